/*
 * A plain notice with the title "提示", a message and an "确定" button that only closes it; it also
 * declares DialogListener, the no-argument click callback that UpdateDialog uses.
 */
package com.mitevio.driver.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * 提示对话框：显示一条消息和"确定"按钮。
 */
public class TestingDialog extends DialogFragment {

    private String message;

    public interface DialogListener {
        void click();
    }

    /**
     * The message is set before show, because onCreateDialog reads it only when the dialog is
     * built.
     */
    public static TestingDialog getInstance(FragmentManager fm, String msg) {
        TestingDialog dialog = new TestingDialog();
        dialog.setMessage(msg);
        dialog.show(fm, "testing");
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
    }
}
