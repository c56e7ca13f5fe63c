/*
 * Base for the app's screens. onCreate registers the activity with CActivityManager and warns when
 * the network is down. It then calls the subclass hooks setContentView(Bundle) and initView, with
 * ButterKnife.bind between them. onPause cancels tagged requests, and showMsg turns error codes
 * into a dialog or a return to login.
 */
package com.mitevio.driver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.dialog.TestingDialog;
import com.mitevio.driver.utils.CActivityManager;
import com.mitevio.driver.utils.NetUtils;
import com.mitevio.driver.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseActivity extends FragmentActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CActivityManager.getInstance().addActivity(this);
        context = this;
        if (!NetUtils.isConnected(this)) {
            T.showShort(this, "网络未连接，请检查网络");
        }
        // The layout must be set before bind looks up views. initView runs after binding so that
        // subclasses can use the bound fields.
        setContentView(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        initData();
    }

    protected void initData() {

    }


    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    public void finish(View v) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancleNet();
    }

    protected void cancleNet() {
        OkHttpUtils.getInstance().cancelTag("cancle_net");
    }


    protected void showMsg(int code, String msg) {
        // Code -999 clears the stored UserInfo, opens LoginActivity and finishes this screen. Code
        // -9999 replaces msg with a fixed network-error text.
        if (code == -999) {
            UserInfo.remove(context);
            startActivity(new Intent(context, LoginActivity.class));
            finish();
            T.showShort(context, msg);
        } else if (code == -9999) {
            showMsg("网络连接请求错误，请重试！");
        } else {
            showMsg(msg);
        }
    }


    protected void showMsg(String msg) {
         TestingDialog.getInstance(getSupportFragmentManager(),msg);
    }

}
