/*
 * Shows the signed-in user's name and phone and handles three clickable views. Two of them open
 * other screens, and the third sends a work request that returns to the login screen once the
 * server accepts it. initView inflates the layout, and initData fills the views the binder
 * assigned, so initData must run after binding or it dereferences null fields.
 */
package com.mitevio.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.AboutSysActivity;
import com.mitevio.driver.LoginActivity;
import com.mitevio.driver.R;
import com.mitevio.driver.SettingActivity;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.WorkNet;

public class Main3Fragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout is stored in the inherited view field
        // rather than added to container.
        view = inflater.inflate(R.layout.fragment_main3, container, false);
    }

    @Override
    public void initData() {
        backBtn.setVisibility(View.GONE);
        title.setText("个人中心");
        // Name and phone are read from the UserInfo instance for this context as they stand when
        // initData runs, and they are not refreshed afterwards.
        name.setText(UserInfo.getInstance(context).getReal_name());
        phone.setText(UserInfo.getInstance(context).getPhone());
    }

    @OnClick({R.id.setting, R.id.msg,R.id.about})
    public void onClick(View view) {
        // Each case matches one of the three ids the binder attached listeners to; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.setting:
                startActivity(new Intent(context,SettingActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(context,AboutSysActivity.class));
                break;
            case R.id.msg:
                workOff();
                break;
        }
    }

    void workOff(){
        // The request is sent with the value "1". On success LoginActivity starts and the host
        // activity finishes; on failure showMsg reports the code and message.
        WorkNet.work(context, "1", new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                // The screen may have been left before the reply came.
                if (getActivity() == null) return;
                startActivity(new Intent(context, LoginActivity.class));
                getActivity().finish();
            }

            @Override
            public void onErr(int code, String msg) {
               showMsg(code,msg);
            }
        });
    }

}
