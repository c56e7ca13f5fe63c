/*
 * Binds AffirmTurnGoodsActivity's title, address, total count and list views, then hooks the
 * commit view to the activity's onClick through a debounced listener. Commit is the only click
 * target without a field, so the unbinder keeps its view to remove the listener later, and unbind
 * nulls the four fields. Every lookup is required, so a layout missing any id fails during bind.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AffirmTurnGoodsActivity$$ViewBinder<T extends com.mitevio.driver.AffirmTurnGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.mitevio.driver.AffirmTurnGoodsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    unbinder.commitView = view;
    // Clicks reach onClick only through this listener, and onClick then branches on the view id.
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

  protected static class InnerUnbinder<T extends com.mitevio.driver.AffirmTurnGoodsActivity> implements Unbinder {
    private T target;

    /**
     * The only route back to the commit view, since the activity holds no field for it.
     */
    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; after it target is null and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.address = null;
      target.totalCount = null;
      target.listview = null;
      commitView.setOnClickListener(null);
    }
  }
}
