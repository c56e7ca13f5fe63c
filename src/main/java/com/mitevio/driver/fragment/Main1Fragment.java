/*
 * Shows a set of order counts and links to three other screens. After BaseFragment binds the
 * views, initData calls init, which asks UserNet.getIndentNum for an IndentNum and writes its
 * month, day, sent and transfer values into the four bound text views; a failure goes to showMsg
 * with its code. Each of the three buttons starts its own activity.
 */
package com.mitevio.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.R;
import com.mitevio.driver.ReceiveRecordActivity;
import com.mitevio.driver.SettingActivity;
import com.mitevio.driver.WorkActivity;
import com.mitevio.driver.bean.IndentNum;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.UserNet;

public class Main1Fragment extends BaseFragment{

    @BindView(R.id.month_count)
    TextView monthCount;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.send_count)
    TextView sendCount;
    @BindView(R.id.turn_count)
    TextView turnCount;


    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must assign view here, because BaseFragment binds the annotated fields against it right
        // after this returns.
        view=inflater.inflate(R.layout.fragment_main1,container,false);
    }

    @Override
    public void initData() {
        init();
    }

    public void init(){
        // init is public and can be called again to refetch; each reply overwrites the four texts.
        UserNet.getIndentNum(context, new CallBack<IndentNum>() {
            @Override
            public void onSucces(IndentNum data) {
                monthCount.setText(data.getMonthIndent());
                count.setText(data.getDayIndent());
                sendCount.setText(data.getSenddayIndent());
                turnCount.setText(data.getDayTransferIndent());
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        // Ids other than the three buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn1:
                startActivity(new Intent(context,WorkActivity.class));
                break;
            case R.id.btn2:
                startActivity(new Intent(context,ReceiveRecordActivity.class));
                break;
            case R.id.btn3:
                startActivity(new Intent(context,SettingActivity.class));
                break;
        }
    }
}
