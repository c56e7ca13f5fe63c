/*
 * Shows a home-delivery task. initView reads a task id and an optional TaskNew from the launching
 * Intent, and initData picks the id to query and calls getSend. The response fills the address,
 * counts and recipient views. isNew decides which panel appears once data arrives: a new task
 * shows bottomLayout, an existing one shows formView, and btn1 switches to formView later. Tapping
 * detail fetches the waybill of the loaded task and opens TaskSendBillActivity, while btn_map
 * opens MarkerMapActivity.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.SendTask;
import com.mitevio.driver.bean.TaskNew;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.net.WorkNet;
import com.mitevio.driver.utils.T;

public class TaskSendActivity extends BaseActivity {
	@BindView(R.id.title)             TextView        title;
	@BindView(R.id.address)           TextView        address;
	@BindView(R.id.total_count)       TextView        totalCount;
	@BindView(R.id.count)             TextView        count;
	@BindView(R.id.name)              TextView        name;
	@BindView(R.id.phone)             TextView        phone;
	@BindView(R.id.detail)            TextView        detail;
	@BindView(R.id.form_view)         LinearLayout    formView;
	@BindView(R.id.btn1)              ImageButton     btn1;
	@BindView(R.id.btn2)              ImageButton     btn2;
	@BindView(R.id.bottom_layout)     LinearLayout    bottomLayout;
	
	/**
	 * Id sent to getSendTaskDetail: either the Intent's taskId extra or, for a new task, taskNew's
	 * external id.
	 */
	String taskId;
	SendTask task;
	TaskNew taskNew;
	
	/**
	 * Set only in initData and read in getSend's success callback to choose between setNo and
	 * setYes.
	 */
	boolean isNew = false;
	
	@Override
	protected void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_task_send);
	}
	@Override
	protected void initView() {
		title.setText("送货上门任务");
		taskId = getIntent().getStringExtra("taskId");
		taskNew = (TaskNew) getIntent().getSerializableExtra("tasknew");
	}
	@Override
	protected void initData() {
		super.initData();
		// A missing or empty taskId means the screen was opened for a new task, so the id comes
		// from the TaskNew extra instead.
		if(taskId==null || taskId.equals("")){
			isNew = true;
			taskId = taskNew.getTask_external_id();
			getSend();
		}else{
			getSend();
		}
	}
	//网络请求
	private void getSend(){
		WorkNet.getSendTaskDetail(context, taskId, new CallBack<SendTask>() {
			@Override
			public void onSucces(SendTask data) {
				task = data;
				// A null payload only shows a toast and leaves the views and panels as they were.
				if (task == null) {
					T.showLong(context, "服务器数据异常.");
					return;
				}
				address.setText(task.getReception_address());
				// Totals get unit suffixes, e.g. 3 waybills and 12 goods show as 3单 and 12件.
				totalCount.setText(task.getTotal_waybill()+"单");
				count.setText(task.getTotal_goods()+"件");
				name.setText(task.getReception());
				phone.setText(task.getReception_phone());
				if(isNew){
					setNo();//新任务 
				}else{
					setYes();
				}
			}

			@Override
			public void onErr(int code, String msg) {
				showMsg(code, msg);
			}
		});
	}

	@OnClick({R.id.phone, R.id.btn_map, R.id.detail, R.id.btn1,
		R.id.btn2 })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_map:
			startActivity(new Intent(context, MarkerMapActivity.class));
			break;
		case R.id.detail:
			// task is set only when the task request has returned.
			if (task != null) getWayBill(task.getWaybill_ids());
			break;
		case R.id.btn1:
			setYes();
			break;
		default:
			break;
		}
	}
	
	//页面显示控制：setYes 显示表单，setNo 显示底部按钮
	void setNo(){
		bottomLayout.setVisibility(View.VISIBLE);
		formView.setVisibility(View.GONE);
	}
	void setYes(){
		bottomLayout.setVisibility(View.GONE);
		formView.setVisibility(View.VISIBLE);
	}
	
	//网络请求
	void getWayBill(String waybill) {
		// The waybill ids of the loaded task are sent as one string. The result is passed on under
		// wayBill, which TaskSendBillActivity reads back with getSerializableExtra.
		BillNet.querWayBill(context, waybill, new CallBack<WayBill>() {
			@Override
			public void onSucces(WayBill data) {
				Intent intent = new Intent(context, TaskSendBillActivity.class);
				intent.putExtra("wayBill", data);
                intent.putExtra("isComplete",true);
				startActivity(intent);
			}
			@Override
			public void onErr(int code, String msg) {
				showMsg(code, msg);
			}
		});
	}
}
