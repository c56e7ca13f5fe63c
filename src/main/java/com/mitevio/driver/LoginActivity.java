/*
 * Runs the phone-number login with an SMS code. initView clears the stored user info and hides the
 * back button. The code button checks the phone number, requests a code, and on success starts a
 * 60-second countdown on that same button. Commit checks the phone and code through Testing, then
 * calls LoginNet.login; on success it opens MainActivity and finishes. Pressing back calls
 * CActivityManager's exit instead of returning to a previous screen.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BaseNet;
import com.mitevio.driver.net.LoginNet;
import com.mitevio.driver.utils.CActivityManager;
import com.mitevio.driver.utils.CountDown;
import com.mitevio.driver.utils.T;
import com.mitevio.driver.utils.Testing;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_tv)
    TextView verificationTv;
    @BindView(R.id.verification_et)
    EditText verificationEt;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // Stored user info is removed whenever this screen opens, so a fresh login is needed.
        UserInfo.remove(context);
        title.setText("登录");
        backBtn.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        CActivityManager.getInstance().exit();
    }

    @OnClick({R.id.verification_tv, R.id.commit})
    public void onClick(View view) {

        // The phone text is read once, before the switch, for both buttons.
        String phone = phoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.verification_tv://获取验证码
                // No request is sent unless Testing.isMobileNO accepts the number.
                if (Testing.isMobileNO(phone, context)) {//验证手机号码
                    BaseNet.getVerification(context, phone, new CallBack<String>() {
                        @Override
                        public void onSucces(String data) {
                            T.showShort(context, "验证码发送成功");
                            // The countdown starts only after the server reports the code was
                            // sent.
                            CountDown.startBtTime(60, context, verificationTv);
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            showMsg(code, msg);
                        }
                    });
                }
                break;
            case R.id.commit://登录
                String verification = verificationEt.getText().toString().trim();
                // login runs only when both the phone and the code pass their checks.
                if (Testing.isMobileNO(phone, context)) {//验证手机号码
                    if (Testing.isCode(verification, context)) {
                        login(phone, verification);
                    }
                }
                break;
        }
    }


    void login(String phone, String verification) {
        LoginNet.login(context, phone, verification, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context,"登录成功");
                // Finishing after starting MainActivity takes this screen off the back stack.
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

}
