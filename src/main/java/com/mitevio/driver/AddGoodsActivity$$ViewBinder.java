/*
 * Wires AddGoodsActivity's views. bind looks up each id in the source, assigns the four fields and
 * attaches debounced listeners to the type, choise and save views, and all three listeners forward
 * to the activity's single onClick. The InnerUnbinder keeps the clicked views so unbind can detach
 * their listeners while it nulls the fields. Every lookup is required, so a layout lacking any of
 * these ids fails at bind time.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddGoodsActivity$$ViewBinder<T extends com.mitevio.driver.AddGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.mitevio.driver.AddGoodsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name, "field 'nameEt'");
    // The type view is both a field and a click target, so it is cast into typeTv and also kept in
    // the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.type, "field 'typeTv' and method 'onClick'");
    target.typeTv = finder.castView(view, R.id.type, "field 'typeTv'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.count, "field 'countEt'");
    target.countEt = finder.castView(view, R.id.count, "field 'countEt'");
    view = finder.findRequiredView(source, R.id.choise, "method 'onClick'");
    unbinder.choiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    unbinder.saveView = view;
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

  protected static class InnerUnbinder<T extends com.mitevio.driver.AddGoodsActivity> implements Unbinder {
    private T target;

    View typeView;

    /**
     * choiseView has no activity field, so this reference is the only way unbind can reach it to
     * remove its listener.
     */
    View choiseView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.nameEt = null;
      typeView.setOnClickListener(null);
      target.typeTv = null;
      target.countEt = null;
      choiseView.setOnClickListener(null);
      saveView.setOnClickListener(null);
    }
  }
}
