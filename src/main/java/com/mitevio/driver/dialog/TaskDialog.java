/*
 * Shows a new-task reminder with a title and text, where "查看" hands the text to the listener and
 * "稍后" only closes it. getInstance looks up the last reminder by its tag in the given fragment
 * manager before showing the new one under the same tag.
 */
package com.mitevio.driver.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.mitevio.driver.interfaces.ResponseListener;

/**
 * 新任务提醒：标题和内容，"查看"时回调监听器。
 */
public class TaskDialog extends DialogFragment {

    /**
     * The one fragment tag shared by every reminder, which is how getInstance finds the previous
     * one.
     */
    private static final String TAG = "task_dialog";
    /**
     * Kept in plain fields rather than the arguments Bundle, so a dialog recreated by the system
     * is built with a null title, message and listener.
     */
    private String title, content;
    private ResponseListener<String> listener;

    public static TaskDialog getInstance(String title, String content, ResponseListener<String> listener, FragmentManager fm) {
        // A newer reminder replaces the one still showing, so they do not pile up.
        DialogFragment old = (DialogFragment) fm.findFragmentByTag(TAG);
        if (old != null) old.dismiss();
        TaskDialog dialog = new TaskDialog();
        dialog.title = title;
        dialog.content = content;
        dialog.listener = listener;
        dialog.show(fm, TAG);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener gets the content, not the title.
                        if (listener != null) listener.response(content);
                    }
                })
                .setNegativeButton("稍后", null)
                .create();
    }
}
