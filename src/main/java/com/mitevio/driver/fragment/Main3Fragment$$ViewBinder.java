/*
 * Wires Main3Fragment's views to its fields and its click handler. bind looks up each view by id
 * in source, assigns four display fields, and sets listeners on three clickable views that all
 * forward to target.onClick. It returns an InnerUnbinder that keeps the clickable views, so unbind
 * can later clear the fields and detach the listeners. That unbinder can be used only once.
 */
package com.mitevio.driver.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitevio.driver.R;

public class Main3Fragment$$ViewBinder<T extends Main3Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as the view
    // is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id listed here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
    unbinder.settingView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the view on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg, "method 'onClick'");
    unbinder.msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "method 'onClick'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the bound target and the three clickable views so that the bindings made in bind can
   * be undone exactly once.
   */
  protected static class InnerUnbinder<T extends Main3Fragment> implements Unbinder {
    private T target;

    View settingView;

    View msgView;

    View aboutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.backBtn = null;
      target.title = null;
      target.name = null;
      target.phone = null;

      // Listeners are removed through the views stored on the unbinder because the target holds no
      // field for these three views.
      settingView.setOnClickListener(null);

      msgView.setOnClickListener(null);

      aboutView.setOnClickListener(null);
    }
  }
}
