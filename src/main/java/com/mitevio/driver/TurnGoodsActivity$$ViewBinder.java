/*
 * Binds the five fields of a TurnGoodsActivity to their views, and sends clicks on the checkbox,
 * find and turn views to the activity's onClick. Each clickable view is also stored in the
 * unbinder, so unbind can remove its listener later. The find and turn views have no field on the
 * activity, so the unbinder's reference is the only one. The listeners are ButterKnife's
 * DebouncingOnClickListener, which ignores a click that arrives before the previous one has
 * finished being handled.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TurnGoodsActivity$$ViewBinder<T extends TurnGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // The view is kept so unbind can remove its listener. If only the field were cleared, the
    // listener would still hold on to the target.
    unbinder.checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three clickable views share this one handler, and onClick tells them apart by view
        // id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    target.noDataView = finder.castView(view, R.id.no_data_view, "field 'noDataView'");
    // The find view is looked up only to attach a click handler; nothing is stored on the
    // activity.
    view = finder.findRequiredView(source, R.id.find, "method 'onClick'");
    unbinder.findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.turn, "method 'onClick'");
    unbinder.turnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TurnGoodsActivity> implements Unbinder {
    private T target;

    /**
     * These hold the three views that have listeners attached, so unbind can detach them.
     */
    View checkboxView;

    View findView;

    View turnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so a repeat call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.edit = null;
      // Listeners are removed through the stored views and not through the target, because find
      // and turn have no target field.
      checkboxView.setOnClickListener(null);
      target.checkbox = null;
      target.listview = null;
      target.noDataView = null;
      findView.setOnClickListener(null);
      turnView.setOnClickListener(null);
    }
  }
}
