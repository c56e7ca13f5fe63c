/*
 * Finds each required view of a BillActivity's layout by id, casts it, and stores it in the
 * activity's matching field. Five of these views get debounced click listeners that all call the
 * activity's single onClick(View). bind walks the ids in a fixed order and returns an
 * InnerUnbinder holding the target and every clickable view. Calling unbind on it later nulls each
 * assigned field and removes those listeners. It works once: a second call throws because the
 * target reference is cleared after the first.
 */
package com.mitevio.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ViewBinder<T> {
  /**
   * Lookups run in order and stop at the first failure. findRequiredView throws when an id is
   * absent from source, and castView throws when the view is not of the field's type. Fields set
   * before that point stay set and no unbinder is returned. The description string names the field
   * or method in that error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_q, "field 'addQ'");
    target.addQ = finder.castView(view, R.id.add_q, "field 'addQ'");
    view = finder.findRequiredView(source, R.id.linkman_q, "field 'linkmanQ'");
    target.linkmanQ = finder.castView(view, R.id.linkman_q, "field 'linkmanQ'");
    view = finder.findRequiredView(source, R.id.add_z, "field 'addZ'");
    target.addZ = finder.castView(view, R.id.add_z, "field 'addZ'");
    view = finder.findRequiredView(source, R.id.linkman_z, "field 'linkmanZ'");
    target.linkmanZ = finder.castView(view, R.id.linkman_z, "field 'linkmanZ'");
    view = finder.findRequiredView(source, R.id.receiv_add_view, "field 'receivAddView'");
    target.receivAddView = finder.castView(view, R.id.receiv_add_view, "field 'receivAddView'");
    view = finder.findRequiredView(source, R.id.receiv_add_tv, "field 'receivAddTv'");
    target.receivAddTv = finder.castView(view, R.id.receiv_add_tv, "field 'receivAddTv'");
    view = finder.findRequiredView(source, R.id.add_a, "field 'addA'");
    target.addA = finder.castView(view, R.id.add_a, "field 'addA'");
    view = finder.findRequiredView(source, R.id.chargeTv, "field 'chargeTv'");
    target.chargeTv = finder.castView(view, R.id.chargeTv, "field 'chargeTv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.freight_et, "field 'freightEt'");
    target.freightEt = finder.castView(view, R.id.freight_et, "field 'freightEt'");
    view = finder.findRequiredView(source, R.id.receiv_good_et, "field 'receivGoodEt'");
    target.receivGoodEt = finder.castView(view, R.id.receiv_good_et, "field 'receivGoodEt'");
    view = finder.findRequiredView(source, R.id.send_good_et, "field 'sendGoodEt'");
    target.sendGoodEt = finder.castView(view, R.id.send_good_et, "field 'sendGoodEt'");
    view = finder.findRequiredView(source, R.id.protect_price_cb, "field 'protectPriceCb'");
    target.protectPriceCb = finder.castView(view, R.id.protect_price_cb, "field 'protectPriceCb'");
    view = finder.findRequiredView(source, R.id.protect_price_money_et, "field 'protectPriceMoneyEt'");
    target.protectPriceMoneyEt = finder.castView(view, R.id.protect_price_money_et, "field 'protectPriceMoneyEt'");
    view = finder.findRequiredView(source, R.id.protect_price_money_count_et, "field 'protectPriceMoneyCountEt'");
    target.protectPriceMoneyCountEt = finder.castView(view, R.id.protect_price_money_count_et, "field 'protectPriceMoneyCountEt'");
    view = finder.findRequiredView(source, R.id.protect_price_view, "field 'protectPriceView'");
    target.protectPriceView = finder.castView(view, R.id.protect_price_view, "field 'protectPriceView'");
    view = finder.findRequiredView(source, R.id.carry_pay_et, "field 'carryPayEt'");
    target.carryPayEt = finder.castView(view, R.id.carry_pay_et, "field 'carryPayEt'");
    view = finder.findRequiredView(source, R.id.now_pay_cb, "field 'nowPayCb'");
    target.nowPayCb = finder.castView(view, R.id.now_pay_cb, "field 'nowPayCb'");
    view = finder.findRequiredView(source, R.id.now_pay_et, "field 'nowPayEt'");
    target.nowPayEt = finder.castView(view, R.id.now_pay_et, "field 'nowPayEt'");
    view = finder.findRequiredView(source, R.id.now_pay_view, "field 'nowPayView'");
    target.nowPayView = finder.castView(view, R.id.now_pay_view, "field 'nowPayView'");
    view = finder.findRequiredView(source, R.id.back_pay_cb, "field 'backPayCb'");
    target.backPayCb = finder.castView(view, R.id.back_pay_cb, "field 'backPayCb'");
    view = finder.findRequiredView(source, R.id.back_pay_et, "field 'backPayEt'");
    target.backPayEt = finder.castView(view, R.id.back_pay_et, "field 'backPayEt'");
    view = finder.findRequiredView(source, R.id.back_pay_view, "field 'backPayView'");
    target.backPayView = finder.castView(view, R.id.back_pay_view, "field 'backPayView'");
    view = finder.findRequiredView(source, R.id.replace_goods_money_cb, "field 'replaceGoodsMoneyCb' and method 'onClick'");
    target.replaceGoodsMoneyCb = finder.castView(view, R.id.replace_goods_money_cb, "field 'replaceGoodsMoneyCb'");
    // The view is kept on the unbinder because unbind must remove this listener, and unbind nulls
    // target.replaceGoodsMoneyCb just after that.
    unbinder.replaceGoodsMoneyCbView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it. A fast
    // double tap here, or across any of the debounced views, therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view goes to the same onClick, which receives the clicked view so it can
        // tell the sources apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.replace_goods_money_et, "field 'replaceGoodsMoneyEt'");
    target.replaceGoodsMoneyEt = finder.castView(view, R.id.replace_goods_money_et, "field 'replaceGoodsMoneyEt'");
    view = finder.findRequiredView(source, R.id.is_back_order_cb, "field 'isBackOrderCb'");
    target.isBackOrderCb = finder.castView(view, R.id.is_back_order_cb, "field 'isBackOrderCb'");
    view = finder.findRequiredView(source, R.id.send_money_close_cb, "field 'sendMoneyCloseCb'");
    target.sendMoneyCloseCb = finder.castView(view, R.id.send_money_close_cb, "field 'sendMoneyCloseCb'");
    view = finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
    // address_add has no field on the activity, only the click handler. The unbinder's reference
    // is the only one kept for clearing its listener later.
    view = finder.findRequiredView(source, R.id.address_add, "method 'onClick'");
    unbinder.addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_goods, "method 'onClick'");
    unbinder.addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print, "method 'onClick'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder, since it is the only handle that can undo these
    // bindings.
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind needs to undo: the target, plus each view that got a click listener. Views
   * bound only for clicks have no target field to reach them through.
   */
  protected static class InnerUnbinder<T extends BillActivity> implements Unbinder {
    /**
     * unbind() sets this to null to mark the bindings cleared and to drop the reference to the
     * activity.
     */
    private T target;

    View replaceGoodsMoneyCbView;

    View addressAddView;

    View addGoodsView;

    View saveView;

    View printView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot: a repeated call fails here instead of reaching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is nulled, because unbind(T) needs the target to
      // reach them.
      unbind(target);
      target = null;
    }

    /**
     * Resets every field that bind assigned and removes each listener it set. Each listener
     * captures the activity, so removing them stops these views from referring to it.
     */
    protected void unbind(T target) {
      target.title = null;
      target.addQ = null;
      target.linkmanQ = null;
      target.addZ = null;
      target.linkmanZ = null;
      target.receivAddView = null;
      target.receivAddTv = null;
      target.addA = null;
      target.chargeTv = null;
      target.listview = null;
      target.totalCount = null;
      target.freightEt = null;
      target.receivGoodEt = null;
      target.sendGoodEt = null;
      target.protectPriceCb = null;
      target.protectPriceMoneyEt = null;
      target.protectPriceMoneyCountEt = null;
      target.protectPriceView = null;
      target.carryPayEt = null;
      target.nowPayCb = null;
      target.nowPayEt = null;
      target.nowPayView = null;
      target.backPayCb = null;
      target.backPayEt = null;
      target.backPayView = null;

      // The held view is used here because target.replaceGoodsMoneyCb is only nulled on the next
      // line, and address_add and the others below have no target field at all.
      replaceGoodsMoneyCbView.setOnClickListener(null);
      target.replaceGoodsMoneyCb = null;
      target.replaceGoodsMoneyEt = null;
      target.isBackOrderCb = null;
      target.sendMoneyCloseCb = null;
      target.remarkEt = null;

      // These four views were bound for clicks only, so the unbinder's own fields are the sole way
      // to reach them.
      addressAddView.setOnClickListener(null);
      addGoodsView.setOnClickListener(null);
      saveView.setOnClickListener(null);
      printView.setOnClickListener(null);
    }
  }
}
