/*
 * Binds WorkActivity's annotated views and click handlers to a layout, and returns an Unbinder
 * that later clears them. bind looks up each view by id in source, casts it into the matching
 * field on target, and attaches a click listener to the four clickable views that forwards to
 * target.onClick. Each clickable view is also stored in InnerUnbinder, which is the only reference
 * kept for the what and history views. InnerUnbinder.unbind nulls every bound field, detaches each
 * listener, and can run only once per bind.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkActivity$$ViewBinder<T extends WorkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted description
        // names the field in that error; castView then narrows the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
        target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
        view = finder.findRequiredView(source, R.id.on_work, "field 'onWork' and method 'onClick'");
        target.onWork = finder.castView(view, R.id.on_work, "field 'onWork'");
        // The view is kept here as well as in target.onWork, so unbind can still reach it to clear
        // the listener.
        unbinder.onWorkView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so onClick sees one call per burst
        // of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.work_tv, "field 'workTv'");
        target.workTv = finder.castView(view, R.id.work_tv, "field 'workTv'");
        view = finder.findRequiredView(source, R.id.off_work, "field 'offWork' and method 'onClick'");
        target.offWork = finder.castView(view, R.id.off_work, "field 'offWork'");
        unbinder.offWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.now_time, "field 'nowTime'");
        target.nowTime = finder.castView(view, R.id.now_time, "field 'nowTime'");
        view = finder.findRequiredView(source, R.id.on_line_time, "field 'onlineTime'");
        target.onlineTime = finder.castView(view, R.id.on_line_time, "field 'onlineTime'");
        // what and history have no field on the activity, so the unbinder holds the only reference
        // used to detach their listeners.
        view = finder.findRequiredView(source, R.id.what, "method 'onClick'");
        unbinder.whatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.history, "method 'onClick'");
        unbinder.historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkActivity> implements Unbinder {
        private T target;

        View whatView;
        View historyView;
        View onWorkView;
        View offWorkView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind fails loudly
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the unbinder's own view references, because the activity
         * has no field for what and history.
         */
        protected void unbind(T target) {
            target.title = null;
            target.topImg = null;
            onWorkView.setOnClickListener(null);
            target.onWork = null;
            target.workTv = null;
            offWorkView.setOnClickListener(null);
            target.offWork = null;
            target.nowTime = null;
            target.onlineTime = null;
            whatView.setOnClickListener(null);
            historyView.setOnClickListener(null);
        }
    }
}
