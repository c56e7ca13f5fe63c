/*
 * Shows task records as a paged pull-to-refresh list split into three tabs. The tab group sets the
 * query pair is_accept and task_status. The first load in initData, a tab switch and a pull-down
 * each reset start to page 1, empty datas and call getRecord, while a pull-up only advances start
 * and appends. Each row shows the task kind, its status and the contact, and a tap opens either
 * the task or its detail screen, depending on that status.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mitevio.driver.bean.ReceiveRecord;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.WorkNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单记录
 */
public class ReceiveRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data_msg)
    TextView noDataMsg;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    List<ReceiveRecord> datas;
    CommonAdapter<ReceiveRecord> adapter;
    /**
     * start is the 1-based page number, and is_accept and task_status are the filters sent with
     * each request; they begin on the first tab's values, 1 and 3.
     */
    int start = 1, is_accept = 1, task_status = 3;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receive_record);
    }

    @Override
    protected void initView() {
        title.setText("接单记录");

        // The first tab is checked before the listener is attached, so this call does not fetch
        // anything; the first fetch is left to initData.
        radiogroup.check(R.id.rb1);
        radiogroup.setOnCheckedChangeListener(this);

        datas = new ArrayList<>();
        listview.setAdapter(adapter = new CommonAdapter<ReceiveRecord>(context, R.layout.content_receive_record, datas) {
            @Override
            public void convert(ViewHolder h, final ReceiveRecord r) {
                LinearLayout bottomLayout = h.getView(R.id.bottom_layout);
                TextView task_type = h.getView(R.id.task_type);
                // Task type 1 is labelled as a pickup task in the title colour, and every other
                // type as a delivery task in the second colour.
                if (r.getTask_type() == 1) {
                    task_type.setText("上门接货任务");
                    task_type.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                } else {
                    task_type.setText("送货上门任务");
                    task_type.setTextColor(ContextCompat.getColor(context, R.color.receive_text_color));

                }

                TextView task_status = h.getView(R.id.task_status);
                // Rows with is_accept 2 hide the status label and show the bottom layout with the
                // remark; all other rows show the status label instead.
                if (r.getIs_accept() == 2) {
                    task_status.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    h.getConvertView().setClickable(false);
                    h.setText(R.id.remark, r.getRemark());
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    task_status.setVisibility(View.VISIBLE);
                    // Status 3 opens TaskReceiveActivity for type 1 and TaskSendActivity for other
                    // types, passing the external id as taskId; status 4 opens
                    // TaskReceiveDetailActivity with that id under the key "id" and with
                    // isComplete set to true.
                    if (r.getTask_status() == 3) {
                        task_status.setText("正在进行");
                        task_status.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                        h.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (r.getTask_type() == 1) {
                                    Intent intent = new Intent(context, TaskReceiveActivity.class);
                                    intent.putExtra("taskId", r.getTask_external_id());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, TaskSendActivity.class);
                                    intent.putExtra("taskId", r.getTask_external_id());
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (r.getTask_status() == 4) {
                        task_status.setText("已完成");
                        task_status.setTextColor(ContextCompat.getColor(context, R.color.receive_text_color));
                        h.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TaskReceiveDetailActivity.class);
                                intent.putExtra("id", r.getTask_external_id());
                                intent.putExtra("isComplete", true);
                                startActivity(intent);
                            }
                        });
                    }
                }

                h.setText(R.id.address, r.getReception_address());
                h.setText(R.id.linkman, r.getReception() + "      " + r.getReception_phone());
                h.setText(R.id.time, r.getCreate_time());
            }
        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                start = 1;
                datas.clear();
                adapter.notifyDataSetChanged();
                getRecord();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up requests the next page, for example start goes from 2 to 3, and the
                // reply is appended to the rows already shown.
                start++;
                getRecord();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        start = 1;
        datas.clear();
        adapter.notifyDataSetChanged();
        getRecord();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        start = 1;
        // Tab rb2 changes only is_accept, so task_status keeps the value the previous tab left, 3
        // or 4, and that value is still sent with the request.
        switch (checkedId) {
            case R.id.rb1:
                is_accept = 1;
                task_status = 3;
                break;
            case R.id.rb2:
                is_accept = 2;
                break;
            case R.id.rb3:
                is_accept = 1;
                task_status = 4;
                break;
        }
        datas.clear();
        adapter.notifyDataSetChanged();
        getRecord();
    }

    void getRecord() {
        // The filters are copied when the request is made, so the reply can be compared with
        // whichever tab is current when it returns.
        final int accept = is_accept, status = task_status;
        WorkNet.getHistoryList(context, start, "" + is_accept, "" + task_status, new CallBack<List<ReceiveRecord>>() {
            @Override
            public void onSucces(List<ReceiveRecord> data) {
                listview.onRefreshComplete();
                // A reply for a tab that was left before it came is dropped.
                if (accept != is_accept || status != task_status) return;
                if (data != null) {
                    datas.addAll(data);
                    // A non-null page, even an empty one, keeps pull-up enabled; a null reply
                    // switches the list to pull-down only, so pulling up asks for no further
                    // pages.
                    listview.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                adapter.notifyDataSetChanged();
                // The empty state is judged on all the rows loaded so far, not only on this page,
                // so an empty later page does not hide the earlier rows.
                setNoDataView(datas.size() == 0);
            }

            @Override
            public void onErr(int code, String msg) {
                listview.onRefreshComplete();
                // A failed page is asked for again by the next pull-up.
                if (start > 1) start--;
                showMsg(code, msg);
            }
        });
    }

    void setNoDataView(boolean flag) {
        if (flag) {
            listview.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            // is_accept 2 is tested first, so tab rb2 gets the no-unaccepted-tasks message
            // whatever task_status holds; otherwise status 3 gives the in-progress message and any
            // other value gives the completed one.
            noDataMsg.setText(is_accept == 2 ? "您暂时没有未接任务" : task_status == 3 ? "您暂时没有进行中任务" : "您暂时没有已完成任务");
        } else {
            listview.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }
}
