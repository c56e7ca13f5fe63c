/*
 * A progress dialog showing a message, "加载中..." unless one is given, which a touch outside it does
 * not dismiss.
 */
package com.mitevio.driver.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框，请求进行中显示。
 */
public class MyDialog extends ProgressDialog {

    public MyDialog(Context context) {
        this(context, "加载中...");
    }

    public MyDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
        setCanceledOnTouchOutside(false);
    }
}
