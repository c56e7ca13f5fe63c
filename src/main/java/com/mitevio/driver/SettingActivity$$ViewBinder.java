/*
 * Wires the settings screen's views into a SettingActivity and returns an Unbinder that undoes the
 * wiring. bind looks up each required view by id and casts it into the matching field on the
 * target. It also puts a debounced click handler on the save view that calls target.onClick(), and
 * keeps that view on the unbinder so unbind can later detach the listener. unbind may run only
 * once, because it nulls its target reference afterwards.
 */
package com.mitevio.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the save view can be stored on it as the bindings are made.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.isAutoReceive, "field 'isAutoReceive'");
    target.isAutoReceive = finder.castView(view, R.id.isAutoReceive, "field 'isAutoReceive'");
    view = finder.findRequiredView(source, R.id.isAutoRefuse, "field 'isAutoRefuse'");
    target.isAutoRefuse = finder.castView(view, R.id.isAutoRefuse, "field 'isAutoRefuse'");
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the nulled target and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.count = null;
      target.isAutoReceive = null;
      target.isAutoRefuse = null;

      // The save button has no field on the activity, so its listener is removed through the view
      // kept at bind time.
      saveView.setOnClickListener(null);
    }
  }
}
