/*
 * Logs a driver in with a phone number and verification code. It posts plain form parameters
 * straight to the login endpoint through OkHttpUtils instead of the XML builder. On success it
 * takes the first returned UserInfo, stamps the phone onto it and saves it, and only then tells
 * the caller.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 登录接口
 */
public class LoginNet extends BaseNet {

    /**
     * 登录接口：phone手机号 login_type目前为2，
     */
    public static void login(final Context context, final String phone, String verificationCode, final CallBack<String> c) {
        // This variant of showDialog takes no message; the inherited dialog is then handed to
        // RootCallback.
        showDialog(context);
        // Form fields go out as ordinary POST parameters, so no XML conversion happens for this
        // call.
        OkHttpUtils.post()
                .url("http://api.example/ms_driver/driver/login.do")
                .addParams("phone", phone)
                .addParams("login_type", "2")
                .addParams("verificationCode", verificationCode)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // The items are expected to hold at least one user record, and only the
                        // first one is used.
                        List<UserInfo> infos = JSON.parseArray(response.getItems(), UserInfo.class);
                        UserInfo info = infos.get(0);
                        // The phone argument overwrites the record's phone, so the saved info
                        // carries the number that was typed for login.
                        info.setPhone(phone);
                        // Saving runs before c.onSucces, so the callback runs only after the
                        // record has been passed to saveUserInfo.
                        UserInfo.saveUserInfo(context, info);
                        c.onSucces("");
                    }
                });
    }
}
