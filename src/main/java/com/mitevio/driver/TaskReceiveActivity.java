package com.mitevio.driver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.mitevio.driver.bean.ReceiveTask;
import com.mitevio.driver.bean.TaskNew;
import com.mitevio.driver.dialog.TaskRefuseDialog;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.ResponseListener;
import com.mitevio.driver.net.WorkNet;
import com.mitevio.driver.utils.MapUtils;
import com.mitevio.driver.utils.T;

/**
 * Shows one pickup task in one of two modes chosen from the launch intent. With a "taskId" extra
 * it shows the accepted-task view: bill and complete buttons plus the map row. Without one it
 * reads the "tasknew" extra and offers accept and refuse.
 */
public class TaskReceiveActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_q)
    TextView addQ;
    @BindView(R.id.linkman_q)
    TextView linkmanQ;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_count)
    TextView goodsCount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.map_tv)
    TextView mapTv;
    @BindView(R.id.map_view)
    LinearLayout mapView;
    @BindView(R.id.btn1)
    ImageButton btn1;
    @BindView(R.id.btn2)
    ImageButton btn2;

    String taskId;
    TaskNew taskNew;
    ReceiveTask task;

    /**
     * True selects the accepted-task layout and button actions. It is set in initView and changed
     * again only after a successful accept, just before the activity finishes.
     */
    boolean isReceive;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_task_receive);
    }

    @Override
    protected void initView() {
        title.setText("上门接货任务");
        taskId = getIntent().getStringExtra("taskId");
        taskNew = (TaskNew) getIntent().getSerializableExtra("tasknew");
        // A missing or empty "taskId" selects the not-yet-accepted mode. The "tasknew" extra is
        // then dereferenced for its external id, so it has to be present.
        if (taskId == null || taskId.equals("")) {
            isReceive = false;
            taskId = taskNew.getTask_external_id();
            getDetail();
        }else{
            isReceive = true;
            getDetail();
        }

    }

    /**
     * Every action here except accept and refuse reads task, which is set only when getDetail
     * returns data; until then those taps do nothing.
     */
    @OnClick({R.id.tel, R.id.btn_map, R.id.btn_daohang, R.id.btn_xiaoyan,R.id.btn1,R.id.btn2,R.id.detail})
    public void onClick(View view) {
        if (task == null && view.getId() != R.id.btn1 && view.getId() != R.id.btn2) return;
        switch (view.getId()) {
            case R.id.tel:
                Uri uri = Uri.parse("tel:" + task.getShipper_phone());
                Intent phoneIntent =
                        new Intent(Intent.ACTION_DIAL, uri);
                startActivity(phoneIntent);
                break;
            case R.id.btn_map:
                MapUtils.map(context, task.getLatitude(), task.getLongitude(), task.getShipper() + ":" + task.getShipper_phone());
                break;
            case R.id.btn_daohang:
                MapUtils.toMap(context, task.getShipper_address(), task.getLatitude(), task.getLongitude());
                break;
            case R.id.btn_xiaoyan:
                MapUtils.checkMap(this, task.getLatitude(), task.getLongitude(), task.getIndent_id());
                break;
            case R.id.detail:
                Intent detailIntent = new Intent(context,TaskReceiveDetailActivity.class);
                detailIntent.putExtra("id",task.getIndent_id());
                startActivity(detailIntent);
                break;
            // btn1 opens the bill screen for an accepted task and otherwise accepts it with
            // isAccept 1 and an empty reason. Its icon is switched to match in setYesReceive and
            // setNoReceive.
            case R.id.btn1:
                if (isReceive)
                {
                    Intent  intent = new Intent(context,BillActivity.class);
                    intent.putExtra("detail",task);
                    startActivity(intent);
                }else {
                    confirmTask(1,"");
                }

                break;
            // btn2 completes an accepted task. Otherwise the refuse dialog collects a reason that
            // is sent with isAccept 2.
            case R.id.btn2:
                if (isReceive){
                    complete();
                }else{
                    TaskRefuseDialog.getInstance(getSupportFragmentManager(), new ResponseListener<String>() {
                        @Override
                        public void response(String data) {
                            confirmTask(2,data);
                        }
                    });
                    break;
                }

        }

    }

    void setNoReceive() {
        line.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);
        btn1.setImageResource(R.mipmap.task_jiedan);
        btn2.setImageResource(R.mipmap.task_refuse);
        addQ.setText(task.getShipper_address());
        linkmanQ.setText(task.getShipper() + "      " + task.getShipper_phone());
        goodsName.setText(task.getProduct_name());
        goodsCount.setText(task.getNumber() + "件");

    }

    void setYesReceive() {
        line.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        btn1.setImageResource(R.mipmap.task_kaidan);
        btn2.setImageResource(R.mipmap.task_complete);
        addQ.setText(task.getShipper_address());
        linkmanQ.setText(task.getShipper() + "      " + task.getShipper_phone());
        goodsName.setText(task.getProduct_name());
        goodsCount.setText(task.getNumber() + "件");
        // Only the exact value "1" shows the validated map label.
        if (task.getValidate_state().equals("1")){
            mapTv.setText("地图(已校验)");
        }else{
            mapTv.setText("地图");
        }
    }

    void getDetail() {
        WorkNet.getReciveTaskDetail(context, taskId, new CallBack<ReceiveTask>() {
            @Override
            public void onSucces(ReceiveTask data) {
                if (data != null) {
                    task = data;
                    // The lookup key becomes the indent id from the response, so in
                    // not-yet-accepted mode taskId changes from the external id to the indent id.
                    taskId = task.getIndent_id();
                    if (isReceive)
                    {
                        setYesReceive();
                    }else{
                        setNoReceive();
                    }
                } else {
                    T.showLong(context, "服务器数据异常.");
                }
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    /**
     * 确认任务
     */
    void confirmTask(int isAccept,String reason) {
        // This uses taskNew's task id rather than taskId. It is reached only when isReceive is
        // false, which is the mode where "tasknew" was read.
        WorkNet.TaskConfirm(context, taskNew.getTask_id(),""+isAccept,reason, new CallBack<String>() {

            @Override
            public void onSucces(String data) {
                // Accept and refuse both close this screen; accept also opens the receive record
                // list first.
                if (isAccept == 1)
                {
                    isReceive = true;
                    T.showShort(context, "接单成功!");
                    startActivity(new Intent(context,ReceiveRecordActivity.class));
                    finish();
                }else{
                     T.showShort(context, "拒绝成功!");
                    finish();
                }

            }

            @Override
            public void onErr(int code, String msg) {
                // A failed confirmation also closes the screen after showing the server message.
                T.showShort(context, msg);
                finish();
            }
        });
    }

    /**
     * 完成
     */
    void complete() {
        WorkNet.taskComplete(context, task.getIndent_id(), new CallBack<String>() {

            @Override
            public void onSucces(String data) {
                T.showShort(context, "接货任务完成成功，请及时将货物运送至门店进行转货操作。");
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with this request code updates the coordinates, and only in memory;
        // later map, navigation and check clicks use the new values.
        if (resultCode == Activity.RESULT_OK && requestCode == MapUtils.CHECKRESULT) {
            LatLng latLng = data.getParcelableExtra("latLng");
            task.setLatitude("" + latLng.latitude);
            task.setLongitude("" + latLng.longitude);
        }
    }
}
