/*
 * Binds TaskSendBillActivity's views and clicks. bind resolves each id from the source and casts
 * it into its target field. It attaches debouncing listeners that forward to target.onClick for
 * btn_map, btn_daohang, btn_xiaoyan, print, save and tel_phone. The InnerUnbinder it returns holds
 * those six clickable views, and its unbind, allowed once, clears the listeners and nulls every
 * target field. Every lookup is required, so the layout must contain all of these ids for binding
 * to finish.
 */
package com.mitevio.driver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitevio.driver.widget.InScrollListView;

public class TaskSendBillActivity$$ViewBinder<T extends com.mitevio.driver.TaskSendBillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    // recycler is found and cast like the text fields; castView fails if the view's actual class
    // does not fit the field type.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.add_q, "field 'addQ'");
    target.addQ = finder.castView(view, R.id.add_q, "field 'addQ'");
    view = finder.findRequiredView(source, R.id.linkman_q, "field 'linkmanQ'");
    target.linkmanQ = finder.castView(view, R.id.linkman_q, "field 'linkmanQ'");
    view = finder.findRequiredView(source, R.id.add_z, "field 'addZ'");
    target.addZ = finder.castView(view, R.id.add_z, "field 'addZ'");
    view = finder.findRequiredView(source, R.id.linkman_z, "field 'linkmanZ'");
    target.linkmanZ = finder.castView(view, R.id.linkman_z, "field 'linkmanZ'");
    // Views with both a field and a listener are stored twice: once in the target field and once
    // on the unbinder, whose copy unbind uses to detach the listener.
    view = finder.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onClick'");
    target.btnMap = finder.castView(view, R.id.btn_map, "field 'btnMap'");
    unbinder.btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_daohang, "field 'btnDaohang' and method 'onClick'");
    target.btnDaohang = finder.castView(view, R.id.btn_daohang, "field 'btnDaohang'");
    unbinder.btnDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xiaoyan, "field 'btnXiaoyan' and method 'onClick'");
    target.btnXiaoyan = finder.castView(view, R.id.btn_xiaoyan, "field 'btnXiaoyan'");
    unbinder.btnXiaoyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.cost_type, "field 'costType'");
    target.costType = finder.castView(view, R.id.cost_type, "field 'costType'");
    view = finder.findRequiredView(source, R.id.cost_money, "field 'costMoney'");
    target.costMoney = finder.castView(view, R.id.cost_money, "field 'costMoney'");
    view = finder.findRequiredView(source, R.id.cost_send_money, "field 'costSendMoney'");
    target.costSendMoney = finder.castView(view, R.id.cost_send_money, "field 'costSendMoney'");
    view = finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.pay_status, "field 'payStatus'");
    // print, save and tel_phone have no target fields, so the unbinder reference is the only one
    // available for removing their listeners.
    view = finder.findRequiredView(source, R.id.print, "method 'onClick'");
    unbinder.printView = view;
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
    view = finder.findRequiredView(source, R.id.tel_phone, "method 'onClick'");
    unbinder.telPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to supply an extended unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mitevio.driver.TaskSendBillActivity> implements Unbinder {
    private T target;

    /**
     * Held apart from the target because three of these views have no target field at all and the
     * rest are nulled during unbind.
     */
    View btnMapView;

    View btnDaohangView;

    View btnXiaoyanView;

    View printView;

    View saveView;

    View telPhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is null after the first unbind, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.totalCount = null;
      target.recycler = null;
      target.addQ = null;
      target.linkmanQ = null;
      target.addZ = null;
      target.linkmanZ = null;
      // Each listener is removed while the view is still referenced here, so the view no longer
      // holds an anonymous listener that reaches the activity.
      btnMapView.setOnClickListener(null);
      target.btnMap = null;
      btnDaohangView.setOnClickListener(null);
      target.btnDaohang = null;
      btnXiaoyanView.setOnClickListener(null);
      target.btnXiaoyan = null;
      target.listview = null;
      target.costType = null;
      target.costMoney = null;
      target.costSendMoney = null;
      target.payStatus = null;
      // These three views have no target field to null, so detaching their listeners is all unbind
      // does for them.
      printView.setOnClickListener(null);
      saveView.setOnClickListener(null);
      telPhoneView.setOnClickListener(null);
    }
  }
}
