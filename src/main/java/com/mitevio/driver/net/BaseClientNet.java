/*
 * Holds the request plumbing shared by client network classes. It keeps one static POST builder
 * aimed at ClientContant.BASE and tagged for group cancellation, and one static dialog field that
 * each showDialog call replaces. It also provides an error helper and a page-to-offset helper.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.mitevio.driver.constants.ClientContant;
import com.mitevio.driver.dialog.MyDialog;
import com.mitevio.driver.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

public abstract class BaseClientNet {
    public static final String TAG="cancle_net";
    protected static MyDialog dialog;
    protected static final int limit = 10;
    protected static PostStringBuilder builder = OkHttpUtils.postString().url(ClientContant.BASE).tag(TAG);

    protected static void showDialog(Context context,String msg){
        dialog = new MyDialog(context,msg);
        dialog.show();
    }

    protected static void showDialog(Context context){
        dialog = new MyDialog(context);
        dialog.show();
    }


    protected static void showErr(CallBack c, int flag, String msg) {
        // Cancels whichever dialog was shown last, since every showDialog call overwrites this
        // field.
        dialog.cancel();
        c.onErr(flag, msg);
    }

    protected static String getStart(int page) {
        // Gives the offset of the first row of a page holding limit rows: page 1 gives "0", page 3
        // gives "20", and page 0 would give "-10".
        return (page - 1) * limit + "";
    }
}
