/*
 * Builds a new waybill for one pickup task and posts it to the server. initView copies the order,
 * shipper and start-station fields from the task into bill, then initForm shows them, binds
 * goodsList to the list and links each optional amount row to its check box. The consignee and the
 * goods come back from two picker screens through onActivityResult, which sets address and appends
 * to goodsList. save checks that both are present and that a freight is typed, then sends every
 * form value through BillNet. On success it keeps the returned waybill id in bill, and print needs
 * that id before it will run.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.ChargeStandar;
import com.mitevio.driver.bean.Goods;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.ReceiveTask;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.utils.FujitsuUtils;
import com.mitevio.driver.utils.SPUtils;
import com.mitevio.driver.utils.T;
import com.mitevio.driver.widget.InScrollListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开单: writes a waybill for a pickup task (the "detail" extra). The shipper side and the ids are
 * kept in bill; save sends the form with bill's waybill_id, which is empty until the first save.
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_q)
    TextView addQ;
    @BindView(R.id.linkman_q)
    TextView linkmanQ;
    @BindView(R.id.add_z)
    TextView addZ;
    @BindView(R.id.linkman_z)
    TextView linkmanZ;
    @BindView(R.id.receiv_add_view)
    LinearLayout receivAddView;
    @BindView(R.id.receiv_add_tv)
    TextView receivAddTv;
    @BindView(R.id.add_a)
    TextView addA;
    @BindView(R.id.chargeTv)
    TextView chargeTv;
    @BindView(R.id.listview)
    InScrollListView listview;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.freight_et)
    EditText freightEt;//运费
    @BindView(R.id.receiv_good_et)
    EditText receivGoodEt;//接货费
    @BindView(R.id.send_good_et)
    EditText sendGoodEt;//送货费
    @BindView(R.id.protect_price_cb)
    CheckBox protectPriceCb;
    @BindView(R.id.protect_price_money_et)
    EditText protectPriceMoneyEt;//保价金额
    @BindView(R.id.protect_price_money_count_et)
    EditText protectPriceMoneyCountEt;//保价费
    @BindView(R.id.protect_price_view)
    LinearLayout protectPriceView;
    @BindView(R.id.carry_pay_et)
    EditText carryPayEt;//提付
    @BindView(R.id.now_pay_cb)
    CheckBox nowPayCb;
    @BindView(R.id.now_pay_et)
    EditText nowPayEt;//现付
    @BindView(R.id.now_pay_view)
    LinearLayout nowPayView;
    @BindView(R.id.back_pay_cb)
    CheckBox backPayCb;
    @BindView(R.id.back_pay_et)
    EditText backPayEt;//回单付
    @BindView(R.id.back_pay_view)
    LinearLayout backPayView;
    @BindView(R.id.replace_goods_money_cb)
    CheckBox replaceGoodsMoneyCb;
    @BindView(R.id.replace_goods_money_et)
    EditText replaceGoodsMoneyEt;//代收货款
    @BindView(R.id.is_back_order_cb)
    CheckBox isBackOrderCb;
    @BindView(R.id.send_money_close_cb)
    CheckBox sendMoneyCloseCb;
    @BindView(R.id.remark_et)
    EditText remarkEt;

    /**
     * Holds the shipper side and the ids sent on save; waybill_id stays null until a save
     * succeeds, and both save and print read it.
     */
    WayBill bill;
    /**
     * Null until a consignee is picked; save refuses to send while it is null, and add_goods sends
     * an empty arrival station then.
     */
    ReceivAddress address;
    /**
     * Backs the list adapter directly, so every change must be followed by showGoods to refresh
     * both the rows and the total.
     */
    List<Goods> goodsList = new ArrayList<>();
    /**
     * Created in initForm; showGoods calls it, so showGoods must not run before initForm.
     */
    CommonAdapter<Goods> adapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill);
    }

    @Override
    protected void initView() {
        title.setText("开单");
        // The "detail" extra is read with no null check, so callers must always pass a
        // ReceiveTask.
        ReceiveTask task = (ReceiveTask) getIntent().getSerializableExtra("detail");
        bill = new WayBill();
        bill.setIndent_id(task.getIndent_id());
        bill.setShipper_id(task.getShipper_id());
        bill.setShipper_name(task.getShipper());
        bill.setShipper_phone(task.getShipper_phone());
        bill.setStation_detail(task.getShipper_address());
        bill.setStation_br(task.getStation_br());
        bill.setStation_city(task.getStation_city());
        initForm();
    }

    /**
     * Shows the shipper from bill and sets up the goods list and the optional-amount rows.
     */
    void initForm() {
        addQ.setText(bill.getStation_detail());
        linkmanQ.setText(bill.getShipper_name() + "      " + bill.getShipper_phone());
        // Each row shows name, packing and the count with the 件 suffix, e.g. a number of 3 shows
        // as "3件".
        listview.setAdapter(adapter = new CommonAdapter<Goods>(context, R.layout.content_bill_goods, goodsList) {
            @Override
            public void convert(ViewHolder holder, Goods goods) {
                holder.setText(R.id.name, goods.getGoods_name());
                holder.setText(R.id.type, goods.getPackge());
                holder.setText(R.id.count, goods.getNumber() + "件");
            }
        });
        // Runs once here so the total reads "共0件" for an empty list, or the sum of any goods a
        // subclass loaded before calling initForm.
        showGoods();
        toggle(protectPriceCb, protectPriceView);
        toggle(nowPayCb, nowPayView);
        toggle(backPayCb, backPayView);
    }

    /**
     * The amount row shows only while its check box is ticked.
     */
    void toggle(CheckBox cb, final View view) {
        // The start state comes from the box as it is now, because the listener fires only on
        // later changes; a box ticked before toggle runs still shows its row.
        view.setVisibility(cb.isChecked() ? View.VISIBLE : View.GONE);
        // A box holds one such listener, so calling toggle again on the same box replaces the
        // earlier one.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                view.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    void showGoods() {
        // Sums the piece counts, e.g. goods of 3 and 5 pieces give "共8件".
        int total = 0;
        for (Goods goods : goodsList) {
            total += goods.getNumber();
        }
        totalCount.setText("共" + total + "件");
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the picked consignee and its arrival station, then fetches the station's charge
     * standard.
     */
    void setAddress(ReceivAddress data) {
        address = data;
        addZ.setText(address.getRegion());
        linkmanZ.setText(address.getConsignee() + "      " + address.getConsignee_phone());
        receivAddView.setVisibility(View.VISIBLE);
        receivAddTv.setText(address.getRegion());
        addA.setText(address.getAddress());
        // The reply is asynchronous, so chargeTv keeps its earlier text until it arrives, and a
        // null reply clears it to an empty string.
        BillNet.getChargeStandar(context, address.getRegoin_id(), new CallBack<ChargeStandar>() {
            @Override
            public void onSucces(ChargeStandar data) {
                chargeTv.setText(data == null ? "" : data.getChargeStandard());
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    @OnClick({R.id.replace_goods_money_cb, R.id.address_add, R.id.add_goods, R.id.save, R.id.print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replace_goods_money_cb:
                // The agent amount field is enabled only while its box is ticked; this box is not
                // passed to toggle, so its field stays visible and only its enabled state follows
                // the box.
                replaceGoodsMoneyEt.setEnabled(replaceGoodsMoneyCb.isChecked());
                break;
            case R.id.address_add://选择收货人
                Intent intent = new Intent(context, HistoryAddreessListActivity.class);
                // Sends the shipper id and the current address, which is null before the first
                // pick, under request code 1.
                intent.putExtra("clientId", bill.getShipper_id());
                intent.putExtra("receivAddress", address);
                startActivityForResult(intent, 1);
                break;
            case R.id.add_goods://添加货物
                Intent goodsIntent = new Intent(context, AddGoodsActivity.class);
                goodsIntent.putExtra("phone", bill.getShipper_phone());
                // Before a consignee is picked the arrival station goes out as an empty string.
                goodsIntent.putExtra("arrivStationBr", address == null ? "" : address.getRegion());
                startActivityForResult(goodsIntent, 2);
                break;
            case R.id.save:
                save();
                break;
            case R.id.print:
                print();
                break;
        }
    }

    void save() {
        String freight = freightEt.getText().toString().trim();
        // The checks run in this order, so only the first missing item is reported: consignee,
        // then goods, then freight.
        if (address == null) {
            showMsg("请选择收货人");
            return;
        }
        if (goodsList.isEmpty()) {
            showMsg("请添加货物");
            return;
        }
        if (TextUtils.isEmpty(freight)) {
            showMsg("请输入运费");
            return;
        }
        // An unticked option sends "0" whatever its input holds.
        boolean protect = protectPriceCb.isChecked();
        boolean agent = replaceGoodsMoneyCb.isChecked();
        // Null bean fields go through str so the request gets "" instead of null; the charge
        // standard is sent as whatever chargeTv currently shows.
        BillNet.saveBill(context, str(bill.getWaybill_id()), str(bill.getIndent_id()), address.getConsignee(),
                address.getConsignee_phone(), bill.getShipper_name(), bill.getShipper_phone(), goodsList, freight,
                num(receivGoodEt, true), num(sendGoodEt, true), num(nowPayEt, nowPayCb.isChecked()),
                num(carryPayEt, true), num(backPayEt, backPayCb.isChecked()), agent ? "1" : "0",
                num(replaceGoodsMoneyEt, agent), isBackOrderCb.isChecked() ? "1" : "0",
                sendMoneyCloseCb.isChecked() ? "1" : "0", num(protectPriceMoneyEt, protect),
                num(protectPriceMoneyCountEt, protect), str(bill.getStation_detail()), str(bill.getStation_br()),
                str(bill.getStation_city()), str(address.getAddress()), address.getRegion(), "",
                chargeTv.getText().toString(), str(address.getAddress_id()), remarkEt.getText().toString().trim(),
                new CallBack<String>() {
                    @Override
                    public void onSucces(String data) {
                        // Keeping the returned id makes the next save send it as waybill_id and
                        // lets print run.
                        bill.setWaybill_id(data);
                        T.showShort(context, "保存成功");
                    }

                    @Override
                    public void onErr(int code, String msg) {
                        showMsg(code, msg);
                    }
                });
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    static String str(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns the trimmed text, or "0" when the option is off or the field is blank: off with "30"
     * gives "0", on with "" gives "0", on with " 30 " gives "30".
     */
    static String num(EditText et, boolean used) {
        String s = et.getText().toString().trim();
        return !used || s.isEmpty() ? "0" : s;
    }

    void print() {
        // Printing needs a server id, so an unsaved bill only shows a message.
        if (TextUtils.isEmpty(bill.getWaybill_id())) {
            showMsg("请先保存运单");
            return;
        }
        FujitsuUtils.printList(context, bill.getWaybill_id());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, leaving address and goods as
        // they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // Request 1 is the consignee picker; the returned address replaces the current one and
            // the charge standard is fetched again.
            setAddress((ReceivAddress) data.getSerializableExtra("address"));
        } else if (requestCode == 2) {
            // Each goods result is appended, so adding the same goods twice lists it twice and
            // counts it twice.
            goodsList.add((Goods) data.getSerializableExtra("goods"));
            showGoods();
        } else if (requestCode == FujitsuUtils.REQUEST_CONNECT_DEVICE) {
            // The picked printer is kept for later prints, then the waybill is printed on it.
            SPUtils.put(context, "mac", data.getStringExtra(BluetoothDeviceList.EXTRA_DEVICE_ADDRESS));
            print();
        }
    }
}
