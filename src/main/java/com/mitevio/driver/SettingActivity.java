/*
 * Settings screen for taking orders: on start it loads the current settings from the server into a
 * count field and two checkboxes, and on save it checks the count and posts the values back.
 * getSetting and setting both go through UserNet with callbacks that either update the UI or show
 * the error. A successful save shows a toast and closes the screen.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.Setting;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.UserNet;
import com.mitevio.driver.utils.T;

//设置
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.isAutoReceive)
    CheckBox isAutoReceive;
    @BindView(R.id.isAutoRefuse)
    CheckBox isAutoRefuse;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        title.setText("接单设置");
        // The load is asynchronous, so the fields are filled only when onSucces runs.
        getSetting();
    }

    @OnClick(R.id.save)
    public void onClick() {
        String max_indent_num = count.getText().toString().trim();
        // Rejects empty text, anything that does not parse as an int (for example "abc" or
        // "99999999999", both giving -1) and negatives such as "-2"; "0" passes.
        if (max_indent_num.equals("") || parseCount(max_indent_num) < 0) {
            showMsg("请正确输入叠加接单数量");
            return;
        }
        boolean is_auto_confirm = isAutoReceive.isChecked();
        boolean is_auto_cancel = isAutoRefuse.isChecked();
        // The trimmed text is sent as typed, not the parsed number, so "007" goes out as "007".
        setting(max_indent_num, is_auto_confirm, is_auto_cancel);
    }

    //无法解析时返回-1
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * @param max_indent_num  接单数量
     * @param is_auto_confirm 是否自动接单
     * @param is_auto_cancel  是否自动拒绝
     */
    void setting(String max_indent_num, boolean is_auto_confirm, boolean is_auto_cancel) {
        // Checkbox states are sent as the strings "1" or "0".
        UserNet.setting(context, max_indent_num, is_auto_confirm ? "1" : "0", is_auto_cancel ? "1" : "0", new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context, "设置成功");
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    void getSetting() {
        UserNet.getSetting(context, new CallBack<Setting>() {
            @Override
            public void onSucces(Setting data) {
                // A missing count falls back to "3" in the field.
                count.setText(data.getMax_indent_num() == null ? "3" : data.getMax_indent_num());
                isAutoReceive.setChecked(data.isAutoReceive());
                isAutoRefuse.setChecked(data.isAutoRefuse());
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }
}
