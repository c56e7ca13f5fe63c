/*
 * Connects five views to ReceiveRecordActivity's fields: the title, the empty-state message and
 * its container, the tab group and the pull-to-refresh list. bind resolves each one by id in the
 * source, casts it to the field's type and returns an unbinder. The unbinder nulls all five fields
 * and drops its target, so it can run only once before throwing.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ReceiveRecordActivity$$ViewBinder<T extends ReceiveRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If any of these ids is missing, findRequiredView fails at that point with the quoted field
    // name, and the views after it are not bound.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.no_data_msg, "field 'noDataMsg'");
    target.noDataMsg = finder.castView(view, R.id.no_data_msg, "field 'noDataMsg'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view, "field 'noDataView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared."); 
      unbind(target);
      this.target = null;
    }

    /**
     * Subclasses that supply their own unbinder through createUnbinder can override this to clear
     * more fields, while unbind() stays final and keeps the guard against a second call.
     */
    protected void unbind(T target) {
      target.title = null;
      target.noDataMsg = null;
      target.radiogroup = null;
      target.listview = null;
      target.noDataView = null;
    }
  }
}
