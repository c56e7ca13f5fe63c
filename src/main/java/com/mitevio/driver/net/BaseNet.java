/*
 * Base of the app's network classes. It keeps a static POST builder with a fixed endpoint and tag,
 * a static dialog that each showDialog call replaces, and helpers for errors and paging.
 * Subclasses set the builder's content for each request and pass the current dialog to a
 * RootCallback, while getVerification issues its own GET carrying a phone parameter.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.dialog.MyDialog;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

public abstract class BaseNet {
    public static final String TAG="cancle_net";
    protected static MyDialog dialog;
    protected static final int limit = 10;
    /**
     * Every subclass POST goes through this one builder, and TAG lets pending requests be
     * cancelled together by tag.
     */
    protected static PostStringBuilder builder = OkHttpUtils.postString().url("http://api.example/ms_driver/common/data.do").tag(TAG);

    protected static void showDialog(Context context,String msg){
        dialog = new MyDialog(context,msg);
        dialog.show();
    }

    protected static void showDialog(Context context){
        dialog = new MyDialog(context);
        dialog.show();
    }

    /**
     * 获取验证码
     */
    public static void getVerification(Context context, String phone, CallBack<String> c) {
        showDialog(context,"waiting...");
        // This GET is tagged with the context rather than TAG. Success reports an empty string
        // whatever the reply holds.
        OkHttpUtils
                .get()
                .url("http://api.example/ms_driver/driver/verfication.do")
                .addParams("phone", phone)
                .tag(context)
                .build()
                .execute(new RootCallback(c,dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                         c.onSucces("");
                    }

                });
    }

    protected static void showErr(CallBack c, int flag, String msg) {
        // Cancels the dialog from the most recent showDialog call, which may belong to a different
        // request than c.
        dialog.cancel();
        c.onErr(flag, msg);
    }

    protected static String getStart(int page) {
        // Example: page 2 with limit 10 gives (2-1)*10 = "10". The result is returned as a string
        // because it goes straight into request parameters.
        return (page - 1) * limit + "";
    }
}
