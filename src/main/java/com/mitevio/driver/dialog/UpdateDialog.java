/*
 * A no-title dialog that shows the update description, taken from the tag given when it is shown,
 * with an update and a cancel button. Update hides its own button, shows the progress bar and
 * calls listener; setPregress then moves that bar. Cancel calls cancleListener and dismisses.
 */
package com.mitevio.driver.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitevio.driver.R;

/**
 * 版本更新对话框：显示更新说明（show 时传入的 tag），"立即更新"后显示下载进度。
 */
public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    private TestingDialog.DialogListener listener, cancleListener;
    private ProgressBar progress;
    private View update;

    public void setListener(TestingDialog.DialogListener listener) {
        this.listener = listener;
    }

    public void setCancleListener(TestingDialog.DialogListener cancleListener) {
        this.cancleListener = cancleListener;
    }

    /**
     * Ignored until onCreateView has found the bar, so progress sent before the view exists is
     * lost.
     */
    public void setPregress(int p) {
        if (progress != null) progress.setProgress(p);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        ((TextView) view.findViewById(R.id.desc)).setText(getTag());
        progress = (ProgressBar) view.findViewById(R.id.progress);
        update = view.findViewById(R.id.update);
        update.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update) {
            update.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            if (listener != null) listener.click();
        } else {
            if (cancleListener != null) cancleListener.click();
            dismiss();
        }
    }
}
