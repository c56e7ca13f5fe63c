package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.TaskReceiveDetail;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.net.WorkNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上门接货任务明细
 */
public class TaskReceiveDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.listview)
    ListView listview;

    String id;
    /**
     * Defaults to false when the "isComplete" extra is absent, as when TaskReceiveActivity opens
     * this screen. It picks the status label of every row and is passed on to the waybill screen.
     */
    boolean isComplete;


    List<TaskReceiveDetail> datas;
    CommonAdapter<TaskReceiveDetail> adapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // This reuses the send-task detail layout and row layout, so they must provide title,
        // listview, right_btn and the row ids used in convert.
        setContentView(R.layout.activity_task_send_detail);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        isComplete = getIntent().getBooleanExtra("isComplete", false);
        title.setText("上门接货任务明细");
        datas = new ArrayList<>();
        listview.setAdapter(adapter = new CommonAdapter<TaskReceiveDetail>(context, R.layout.content_task_send_detail, datas) {
            @Override
            public void convert(ViewHolder holder, TaskReceiveDetail receiveDetail) {
                if (isComplete) {
                    holder.setText(R.id.task_status, "已完成");
                } else {
                    holder.setText(R.id.task_status, "进行中");
                }
                holder.setText(R.id.name, "收货人:" + receiveDetail.getConsignee());
                holder.setText(R.id.address, "城    市:" + receiveDetail.getE_station_city());
                holder.setText(R.id.phone, receiveDetail.getConsignee_phone());
                holder.setText(R.id.count, receiveDetail.getGoods_total_num() + "件");
            }
        });
        listview.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is cleared before fetching so a repeated initData does not duplicate rows.
        datas.clear();
        getDetail();
    }

    @OnClick(R.id.right_btn)
    public void onClick() {
    }

    void getDetail() {
        WorkNet.getReceiveTaskDetail(context, id, "1", new CallBack<List<TaskReceiveDetail>>() {
            @Override
            public void onSucces(List<TaskReceiveDetail> data) {
                // A null response leaves the list as it is but still refreshes the adapter.
                if (data != null) {
                    datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position maps directly onto datas.
        TaskReceiveDetail taskReceiveDetail = datas.get(position);
        String wayBillId = taskReceiveDetail.getWaybill_id();
        getWayBill(wayBillId);
    }

    void getWayBill(String waybill) {
        BillNet.querWayBill(context, waybill, new CallBack<WayBill>() {
            @Override
            public void onSucces(WayBill data) {
                // The waybill is carried as an intent extra, so WayBill must be Serializable or
                // Parcelable.
                Intent intent = new Intent(context,BillOfDataActivity.class);
                intent.putExtra("wayBill",data);
                intent.putExtra("isComplete",isComplete);
                startActivity(intent);

            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }
}
