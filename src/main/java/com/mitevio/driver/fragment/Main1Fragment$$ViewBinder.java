/*
 * Wires a Main1Fragment to its layout: bind looks up four count TextViews and three buttons by id
 * in source, stores the text views in the fragment's fields and gives each button a debouncing
 * listener that forwards the click to target.onClick. The returned unbinder keeps the button views
 * so it can later detach those listeners and null the fields.
 */
package com.mitevio.driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitevio.driver.R;

public class Main1Fragment$$ViewBinder<T extends Main1Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.month_count, "field 'monthCount'");
    target.monthCount = finder.castView(view, R.id.month_count, "field 'monthCount'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.send_count, "field 'sendCount'");
    target.sendCount = finder.castView(view, R.id.send_count, "field 'sendCount'");
    view = finder.findRequiredView(source, R.id.turn_count, "field 'turnCount'");
    target.turnCount = finder.castView(view, R.id.turn_count, "field 'turnCount'");
    view = finder.findRequiredView(source, R.id.btn1, "method 'onClick'");
    // The fragment has no field for this button, so the unbinder keeps the view to clear its
    // listener later.
    unbinder.btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "method 'onClick'");
    unbinder.btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "method 'onClick'");
    unbinder.btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Main1Fragment> implements Unbinder {
    private T target;

    View btn1View;

    View btn2View;

    View btn3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so bindings are cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four text-view fields and removes the three click listeners; the button views are
     * set by bind, so this relies on bind having run on this unbinder.
     */
    protected void unbind(T target) {
      target.monthCount = null;
      target.count = null;
      target.sendCount = null;
      target.turnCount = null;
      btn1View.setOnClickListener(null);
      btn2View.setOnClickListener(null);
      btn3View.setOnClickListener(null);
    }
  }
}
