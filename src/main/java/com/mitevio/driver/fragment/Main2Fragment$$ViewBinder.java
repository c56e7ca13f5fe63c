/*
 * Wires a Main2Fragment to its layout: bind finds ten views by id in source and stores each in the
 * matching fragment field, and gives the right button and the search view debouncing listeners
 * that call target.onClick. The returned unbinder keeps those two clickable views so unbind can
 * remove their listeners before nulling every bound field.
 */
package com.mitevio.driver.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitevio.driver.R;

public class Main2Fragment$$ViewBinder<T extends Main2Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // right_btn is both a field and a click target, so the same view is stored on the fragment and
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    unbinder.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.find, "field 'find' and method 'onClick'");
    target.find = finder.castView(view, R.id.find, "field 'find'");
    unbinder.findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // The layout id listview is stored as noListView and listview2 as yesListView; swapping these
    // ids would swap the two tabs' lists.
    view = finder.findRequiredView(source, R.id.listview, "field 'noListView'");
    target.noListView = finder.castView(view, R.id.listview, "field 'noListView'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'yesListView'");
    target.yesListView = finder.castView(view, R.id.listview2, "field 'yesListView'");
    view = finder.findRequiredView(source, R.id.no_data_msg, "field 'noDataMsg'");
    target.noDataMsg = finder.castView(view, R.id.no_data_msg, "field 'noDataMsg'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view, "field 'noDataView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends Main2Fragment> implements Unbinder {
    private T target;

    View rightBtnView;

    View findView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here instead of touching the fragment a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.backBtn = null;
      target.title = null;
      // Listeners are removed through the views kept by bind, so this works even though the
      // fragment field is nulled on the next line.
      rightBtnView.setOnClickListener(null);
      target.rightBtn = null;
      target.radiogroup = null;
      findView.setOnClickListener(null);
      target.find = null;
      target.edit = null;
      target.noListView = null;
      target.yesListView = null;
      target.noDataMsg = null;
      target.noDataView = null;
    }
  }
}
