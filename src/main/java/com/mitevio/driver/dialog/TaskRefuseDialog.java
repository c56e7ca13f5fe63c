/*
 * Asks for the reason a task is refused in a free-text field; "确定" hands the trimmed text to the
 * listener and "取消" closes without calling it.
 */
package com.mitevio.driver.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.mitevio.driver.interfaces.ResponseListener;

/**
 * 拒绝任务：输入拒绝原因，确定后把原因交给监听器。
 */
public class TaskRefuseDialog extends DialogFragment {

    private ResponseListener<String> listener;

    public static TaskRefuseDialog getInstance(FragmentManager fm, ResponseListener<String> listener) {
        TaskRefuseDialog dialog = new TaskRefuseDialog();
        dialog.listener = listener;
        dialog.show(fm, "task_refuse");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The EditText is built in code and captured by the click listener, which reads its text
        // only when "确定" is pressed.
        final EditText reason = new EditText(getActivity());
        reason.setHint("请输入拒绝原因");
        return new AlertDialog.Builder(getActivity())
                .setTitle("拒绝任务")
                .setView(reason)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The reason is trimmed but not checked, so an empty string reaches the
                        // listener when nothing was typed.
                        if (listener != null) listener.response(reason.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
