/*
 * Shows one waybill passed in the Intent under wayBill. initView fills in the origin and
 * destination addresses and contacts, a goods list, the totals and charges, and whether the
 * delivery fee has been paid. If the extra is missing, only the title is set.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.Goods;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.widget.InScrollListView;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskSendBillActivity extends BaseActivity {
	@BindView(R.id.title)          TextView        title;
	@BindView(R.id.total_count)    TextView        totalCount;
	@BindView(R.id.recycler)       RecyclerView    recycler;
	@BindView(R.id.add_q)          TextView        addQ;
	@BindView(R.id.linkman_q)      TextView        linkmanQ;
	@BindView(R.id.add_z)          TextView        addZ;
	@BindView(R.id.linkman_z)      TextView        linkmanZ;
	@BindView(R.id.btn_map)        TextView        btnMap;
	@BindView(R.id.btn_daohang)    TextView        btnDaohang;
	@BindView(R.id.btn_xiaoyan)    TextView        btnXiaoyan;
	@BindView(R.id.listview)       InScrollListView listview;
	@BindView(R.id.cost_type)      TextView         costType;
	@BindView(R.id.cost_money)     TextView         costMoney;
	@BindView(R.id.cost_send_money) TextView         costSendMoney;
	@BindView(R.id.pay_status)     TextView         payStatus;
	@Override
	protected void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_task_send_bill);
	}

	@Override
	protected void initView() {
		title.setText("运单详情");
		WayBill bill = (WayBill) getIntent().getSerializableExtra("wayBill");
		// When the extra is missing, it returns early, leaving every view but the title as the
		// layout defines it.
		if (bill == null) return;
		// Only the detail part goes through defaultString, so a null detail adds nothing, e.g.
		// city A, branch B and detail null give AB.
		addQ.setText(bill.getStation_city() + bill.getStation_br() + StringUtils.defaultString(bill.getStation_detail()));
		linkmanQ.setText(bill.getShipper_name() + "  " + bill.getShipper_phone());
		addZ.setText(bill.getE_station_city() + bill.getE_station_br() + StringUtils.defaultString(bill.getE_station_detail()));
		linkmanZ.setText(bill.getConsignee() + "  " + bill.getConsignee_phone());
		List<String> rows = new ArrayList<>();
		// A null goods list still gets an adapter, just with no rows.
		if (bill.getGoodsInfo() != null) {
			// Each goods item becomes one row of name, package and count, e.g. name X, package box
			// and number 2 give X  box  2件.
			for (Goods g : bill.getGoodsInfo()) rows.add(g.getGoods_name() + "  " + g.getPackge() + "  " + g.getNumber() + "件");
		}
		listview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
		totalCount.setText(bill.getGoods_total_num() + "件");
		costType.setText("现付" + bill.getPay_now() + " 提付" + bill.getCod() + " 回单付" + bill.getReceipt_pay());
		costMoney.setText("￥" + bill.getTotal_amount());
		costSendMoney.setText("￥" + bill.getSeed_fee());
		// Only the exact string 1 counts as paid; null or any other value shows the unpaid text.
		payStatus.setText("1".equals(bill.getSeed_fee_ispay()) ? "已付" : "未付");
	}



	@OnClick({R.id.btn_map, R.id.btn_daohang, R.id.btn_xiaoyan,R.id.tel_phone,R.id.save,R.id.print})
	public void onClick(View view) {
		switch (view.getId()) {
			default:
				break;
		}
	}
}
