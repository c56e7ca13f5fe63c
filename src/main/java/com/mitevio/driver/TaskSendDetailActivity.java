/*
 * Sets up the home-delivery task detail screen. initView sets the title, shows rightBtn with its
 * label, and attaches a CommonAdapter over datas using the content_task_send_detail row layout. It
 * then calls getDetail.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.TaskSendDetail;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskSendDetailActivity extends BaseActivity {
	@BindView(R.id.title)       TextView        title;
	@BindView(R.id.right_btn)   Button          rightBtn;
	@BindView(R.id.listview)    ListView        listview;
	
	CommonAdapter<TaskSendDetail> adapter;
	List<TaskSendDetail> datas = new ArrayList<>();


	@Override
	protected void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_task_send_detail);
	}

	@Override
	protected void initView() {
		title.setText("送货上门任务明细");
		rightBtn.setText("地图");
		rightBtn.setVisibility(View.VISIBLE);
		
		// The adapter is assigned inside the call, so the field and the ListView refer to the same
		// instance.
		listview.setAdapter(adapter = new CommonAdapter<TaskSendDetail>(context,R.layout.content_task_send_detail,datas) {
			@Override
			public void convert(ViewHolder holder, TaskSendDetail taskSendDetail) {
			}
		});
		getDetail();
	}

	@OnClick(R.id.right_btn)
	public void onClick() {
	}

	void getDetail(){
		
	}

}
