/*
 * Connects TaskSendActivity's layout to its fields and click handler. bind looks up each required
 * view by id in the source and casts it into the matching target field. For phone, detail, btn1,
 * btn2 and btn_map it also installs a debouncing listener that forwards the click to
 * target.onClick. The returned InnerUnbinder keeps those clickable views so a later unbind can
 * detach the listeners and null every bound field, and it allows that only once per bind.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaskSendActivity$$ViewBinder<T extends com.mitevio.driver.TaskSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    unbinder.phoneView = view;
    // Debouncing filters rapid repeated taps, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail, "field 'detail' and method 'onClick'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.form_view, "field 'formView'");
    target.formView = finder.castView(view, R.id.form_view, "field 'formView'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    unbinder.btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    unbinder.btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // btn_map has no field on the activity, so the unbinder holds the only reference needed to
    // remove its listener later.
    view = finder.findRequiredView(source, R.id.btn_map, "method 'onClick'");
    unbinder.btnMapView = view;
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

  protected static class InnerUnbinder<T extends com.mitevio.driver.TaskSendActivity> implements Unbinder {
    private T target;

    /**
     * Clickable views are kept here rather than read back from the target, because btn_map has no
     * target field and the target's fields are nulled during unbind.
     */
    View phoneView;

    View detailView;

    View btn1View;

    View btn2View;

    View btnMapView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work, so the check above catches any repeat call.
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.address = null;
      target.totalCount = null;
      target.count = null;
      target.name = null;
      // Each listener is removed through the reference held here, so the view no longer keeps an
      // anonymous listener that reaches the activity.
      phoneView.setOnClickListener(null);
      target.phone = null;
      detailView.setOnClickListener(null);
      target.detail = null;
      target.formView = null;
      btn1View.setOnClickListener(null);
      target.btn1 = null;
      btn2View.setOnClickListener(null);
      target.btn2 = null;
      target.bottomLayout = null;
      btnMapView.setOnClickListener(null);
    }
  }
}
