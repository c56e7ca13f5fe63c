/*
 * Connects TurnGoodsDetailActivity's annotated fields to views found in the given source, and
 * wires the save and print views to its onClick method, using Butter Knife's Finder to look up and
 * cast each view. bind returns an InnerUnbinder that keeps both clickable views. Its unbind can
 * later detach their listeners and null every bound field, and it may run only once per bind.
 */
package com.mitevio.driver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TurnGoodsDetailActivity$$ViewBinder<T extends com.mitevio.driver.TurnGoodsDetailActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required: the quoted text names the field or method in the error raised when
   * the id is absent from source.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // Kept so unbind can detach this listener later; the same is done for the print view below.
    unbinder.saveView = view;
    // The debouncing listener drops rapid repeat taps, then forwards the click to the activity's
    // onClick, which tells save from print by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.print, "method 'onClick'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mitevio.driver.TurnGoodsDetailActivity> implements Unbinder {
    private T target;

    View saveView;
    View printView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a second unbind fail fast instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.address = null;
      target.totalCount = null;
      saveView.setOnClickListener(null);
      target.save = null;
      target.recycler = null;
      target.listview = null;
      printView.setOnClickListener(null);
    }
  }
}
