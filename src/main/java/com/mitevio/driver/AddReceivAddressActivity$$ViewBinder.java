/*
 * Connects AddReceivAddressActivity's title, region text, three edit fields and commit button to
 * their layout ids, in the order the lookups appear. Each lookup is required, so a missing id
 * stops binding there. tv_1 and commit are both fields and click targets: their views are cast
 * into the fields, kept in the unbinder and given debounced listeners that call the activity's
 * onClick. unbind later removes those two listeners and nulls all six fields.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddReceivAddressActivity$$ViewBinder<T extends com.mitevio.driver.AddReceivAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.mitevio.driver.AddReceivAddressActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    unbinder.tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_1, "field 'edit1'");
    target.edit1 = finder.castView(view, R.id.edit_1, "field 'edit1'");
    view = finder.findRequiredView(source, R.id.edit_2, "field 'edit2'");
    target.edit2 = finder.castView(view, R.id.edit_2, "field 'edit2'");
    view = finder.findRequiredView(source, R.id.edit_3, "field 'edit3'");
    target.edit3 = finder.castView(view, R.id.edit_3, "field 'edit3'");
    // The activity reads this button's label to choose between adding and editing, so btn must
    // stay bound while the form is in use.
    view = finder.findRequiredView(source, R.id.commit, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.commit, "field 'btn'");
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mitevio.driver.AddReceivAddressActivity> implements Unbinder {
    private T target;

    /**
     * Kept because unbind needs the view itself, not just the field, to drop the listener.
     */
    View tv1View;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice is rejected: target is nulled after the first unbind, so the second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      tv1View.setOnClickListener(null);
      target.tv1 = null;
      target.edit1 = null;
      target.edit2 = null;
      target.edit3 = null;
      btnView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
