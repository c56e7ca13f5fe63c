/*
 * Reopens a saved waybill in the bill form, reusing BillActivity's fields, checks, save and print.
 * initView takes bill from the extra instead of a task, loads its goods, draws the form, then
 * fills every amount and flag from bill and fetches the consignee by id to restore address. The
 * extra cancel button asks the server to cancel this waybill and closes the screen once that
 * succeeds.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.utils.T;

/**
 * A saved waybill (the "wayBill" extra) in the 开单 form. Save rewrites it under its own id; an
 * "isComplete" waybill can only be printed.
 */
public class BillOfDataActivity extends BillActivity {

    @BindView(R.id.cancle)
    Button cancle;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.print)
    Button print;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_of_data);
    }

    @Override
    protected void initView() {
        title.setText("运单详情");
        // Since bill arrives with its waybill_id, print works at once without a save first.
        bill = (WayBill) getIntent().getSerializableExtra("wayBill");
        if (getIntent().getBooleanExtra("isComplete", false)) {
            cancle.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
        }
        // Goods are added before initForm so that its first showGoods counts them.
        if (bill.getGoodsInfo() != null) {
            goodsList.addAll(bill.getGoodsInfo());
        }
        // initForm has to run before fill: it installs the listeners that show or hide the amount
        // rows, and fill then triggers them by setting the boxes.
        initForm();
        chargeTv.setText(bill.getFee_scale());
        freightEt.setText(bill.getFreight());
        receivGoodEt.setText(bill.getDelivery_fee());
        sendGoodEt.setText(bill.getSeed_fee());
        carryPayEt.setText(bill.getCod());
        fill(protectPriceCb, protectPriceMoneyEt, bill.getCautionmoney());
        protectPriceMoneyCountEt.setText(bill.getInsurance_fee());
        fill(nowPayCb, nowPayEt, bill.getPay_now());
        fill(backPayCb, backPayEt, bill.getReceipt_pay());
        // setChecked does not fire the click handler that enables the agent field, so the enabled
        // state is set here by hand.
        replaceGoodsMoneyCb.setChecked("1".equals(bill.getAgent_type()));
        replaceGoodsMoneyEt.setEnabled(replaceGoodsMoneyCb.isChecked());
        replaceGoodsMoneyEt.setText(bill.getAgent_money());
        isBackOrderCb.setChecked("1".equals(bill.getIs_receipt()));
        sendMoneyCloseCb.setChecked("1".equals(bill.getIs_withhold()));
        remarkEt.setText(bill.getWaybill_remark());
        // Until this reply arrives, address is null and save asks for a consignee; on success
        // setAddress also replaces the stored charge text with a freshly fetched one.
        BillNet.getReceivAdreess(context, bill.getReceiptaddress_id(), new CallBack<ReceivAddress>() {
            @Override
            public void onSucces(ReceivAddress data) {
                if (data != null) {
                    setAddress(data);
                }
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    /**
     * Ticks the option when the waybill holds a non-zero amount for it.
     */
    void fill(CheckBox cb, EditText et, String amount) {
        // The text is set first so the amount shows even when it does not parse. For example,
        // "12.5" ticks the box, "0" or "0.00" unticks it, and "" or a null amount throws and
        // unticks it.
        et.setText(amount);
        try {
            cb.setChecked(Double.parseDouble(amount) != 0);
        } catch (NumberFormatException | NullPointerException e) {
            cb.setChecked(false);
        }
    }

    @OnClick({R.id.replace_goods_money_cb, R.id.cancle, R.id.save, R.id.print, R.id.address_add, R.id.add_goods})
    @Override
    public void onClick(View view) {
        // Every button except cancel is handled by BillActivity.
        if (view.getId() != R.id.cancle) {
            super.onClick(view);
            return;
        }
        BillNet.cancleWayBill(context, bill.getWaybill_id(), new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context, "运单已取消");
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }
}
