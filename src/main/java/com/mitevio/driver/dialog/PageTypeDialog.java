/*
 * Shows the package types from the package_type string array as a list and hands the tapped entry
 * to a listener; getInstance creates the fragment, sets the listener and shows it in one call.
 */
package com.mitevio.driver.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.mitevio.driver.R;
import com.mitevio.driver.interfaces.ResponseListener;

/**
 * 选择包装类型，选中的类型交给监听器。
 */
public class PageTypeDialog extends DialogFragment {

    private ResponseListener<String> listener;

    /**
     * The listener sits in a plain field, not in the arguments Bundle, so a dialog the system
     * recreates has none and a tap then does nothing.
     */
    public static PageTypeDialog getInstance(FragmentManager fm, ResponseListener<String> listener) {
        PageTypeDialog dialog = new PageTypeDialog();
        dialog.listener = listener;
        dialog.show(fm, "page_type");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] types = getResources().getStringArray(R.array.package_type);
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择包装类型")
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.response(types[which]);
                    }
                })
                .create();
    }
}
