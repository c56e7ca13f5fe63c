package com.mitevio.driver;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds TaskReceiveActivity's annotated fields and routes clicks on seven views to its single
 * onClick, which dispatches on the view id.
 */
public class TaskReceiveActivity$$ViewBinder<T extends TaskReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is absent from the inflated layout, so
    // activity_task_receive must contain every id listed here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_q, "field 'addQ'");
    target.addQ = finder.castView(view, R.id.add_q, "field 'addQ'");
    view = finder.findRequiredView(source, R.id.linkman_q, "field 'linkmanQ'");
    target.linkmanQ = finder.castView(view, R.id.linkman_q, "field 'linkmanQ'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is assigned without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.map_tv, "field 'mapTv'");
    target.mapTv = finder.castView(view, R.id.map_tv, "field 'mapTv'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    // Each clickable view is kept on the unbinder so its listener can be removed in unbind.
    unbinder.btn1View = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, which limits double submissions of accept, refuse or complete.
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
    // From here on the views have no field in the activity and are bound only for their click
    // handler.
    view = finder.findRequiredView(source, R.id.tel, "method 'onClick'");
    unbinder.telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_map, "method 'onClick'");
    unbinder.btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_daohang, "method 'onClick'");
    unbinder.btnDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xiaoyan, "method 'onClick'");
    unbinder.btnXiaoyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail, "method 'onClick'");
    unbinder.detailView = view;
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

  protected static class InnerUnbinder<T extends TaskReceiveActivity> implements Unbinder {
    private T target;

    View btn1View;

    View btn2View;

    View telView;

    View btnMapView;

    View btnDaohangView;

    View btnXiaoyanView;

    View detailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field and click listener set in bind; the listeners capture the activity, so
     * removing them drops those references.
     */
    protected void unbind(T target) {
      target.title = null;
      target.addQ = null;
      target.linkmanQ = null;
      target.goodsName = null;
      target.goodsCount = null;
      target.line = null;
      target.mapTv = null;
      target.mapView = null;
      btn1View.setOnClickListener(null);
      target.btn1 = null;
      btn2View.setOnClickListener(null);
      target.btn2 = null;
      telView.setOnClickListener(null);
      btnMapView.setOnClickListener(null);
      btnDaohangView.setOnClickListener(null);
      btnXiaoyanView.setOnClickListener(null);
      detailView.setOnClickListener(null);
    }
  }
}
