/*
 * Binds the layout of a BillOfDataActivity: each required view is found by id, cast to its field's
 * type, and stored in the activity. Six of the views also get debounced click listeners that all
 * call the activity's onClick(View). bind goes through the ids in a fixed order and records every
 * clickable view on the InnerUnbinder it returns. That unbinder's unbind sets each assigned field
 * back to null and removes the listeners. It can be called only once, because the target is
 * cleared after the first call.
 */
package com.mitevio.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BillOfDataActivity$$ViewBinder<T extends BillOfDataActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView or castView that fails throws at once, naming the field or method from
   * its description string. Earlier assignments on target are then left in place and no unbinder
   * reaches the caller.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before the first lookup so that clickable views can be stored on it
    // during the walk.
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
    // One lookup serves both the field and the click handler, so the description mentions both for
    // the error message.
    view = finder.findRequiredView(source, R.id.replace_goods_money_cb, "field 'replaceGoodsMoneyCb' and method 'onClick'");
    target.replaceGoodsMoneyCb = finder.castView(view, R.id.replace_goods_money_cb, "field 'replaceGoodsMoneyCb'");
    // The unbinder remembers this view so unbind can remove its listener even after the target
    // field is nulled.
    unbinder.replaceGoodsMoneyCbView = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so rapid
    // repeated taps on this or any other debounced view deliver one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All six listeners call the same handler and pass the clicked view, so that handler must
        // distinguish the sources itself.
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
    // cancle, save and print each become both a field and a click source, so each needs a field
    // assignment and an unbinder reference.
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    unbinder.cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print, "field 'print' and method 'onClick'");
    target.print = finder.castView(view, R.id.print, "field 'print'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // address_add and add_goods are bound for clicks only, with no target field. They come after
    // the field-and-click views, so a missing id here fails only after every field has been set.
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
    // This unbinder is the caller's only way to clear these fields and listeners later.
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return an InnerUnbinder subclass that clears
   * additional bindings in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and one reference per clickable view. Listeners on views that have no
   * activity field can be removed only through these.
   */
  protected static class InnerUnbinder<T extends BillOfDataActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which both flags the bindings as cleared and releases the
     * activity.
     */
    private T target;

    View replaceGoodsMoneyCbView;

    View cancleView;

    View saveView;

    View printView;

    View addressAddView;

    View addGoodsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of repeating the clearing on an already-released
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed in before the field is nulled, because unbind(T) needs it to reset
      // the view fields.
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind: every view field on the target goes back to null and every listener set during
     * bind is removed. Those listeners capture the activity, so removing them ends the views' hold
     * on it.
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

      // The listener is removed through the unbinder's own reference, which is independent of the
      // target field nulled on the next line.
      replaceGoodsMoneyCbView.setOnClickListener(null);
      target.replaceGoodsMoneyCb = null;
      target.replaceGoodsMoneyEt = null;
      target.isBackOrderCb = null;
      target.sendMoneyCloseCb = null;
      target.remarkEt = null;

      // For cancle, save and print, the listener is removed before the matching field is nulled.
      // Both refer to the same view that bind stored.
      cancleView.setOnClickListener(null);
      target.cancle = null;
      saveView.setOnClickListener(null);
      target.save = null;
      printView.setOnClickListener(null);
      target.print = null;

      // These two views have no activity field, so the unbinder's references are the only route to
      // their listeners.
      addressAddView.setOnClickListener(null);
      addGoodsView.setOnClickListener(null);
    }
  }
}
