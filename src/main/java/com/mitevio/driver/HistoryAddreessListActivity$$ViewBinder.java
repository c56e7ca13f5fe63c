/*
 * Binds the history-address screen's title, query box and list to the activity's fields, and sends
 * clicks on the add and search buttons to its onClick through debouncing listeners. bind returns
 * an InnerUnbinder that keeps the two click views so that unbind can detach their listeners and
 * null the fields. Unbinding works only once: a second call throws IllegalStateException.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HistoryAddreessListActivity$$ViewBinder<T extends com.mitevio.driver.HistoryAddreessListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView takes the description string for its error message when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    // The click view is kept in the unbinder because the activity has no field for it, and unbind
    // needs it to clear the listener.
    unbinder.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select, "method 'onClick'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mitevio.driver.HistoryAddreessListActivity> implements Unbinder {
    private T target;

    View rightBtnView;

    View selectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails instead of touching the
      // cleared fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.editQuery = null;
      target.listview = null;

      rightBtnView.setOnClickListener(null);

      selectView.setOnClickListener(null);
    }
  }
}
