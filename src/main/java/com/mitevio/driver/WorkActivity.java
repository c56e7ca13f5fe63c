/*
 * Drives the driver's on-duty screen: it shows whether the driver is on or off work, lets them
 * switch, and offers any new pickup or delivery task in a dialog. On start it registers a
 * "work_task" broadcast receiver, requests a single location fix that is uploaded to the server,
 * and fetches the driver's info to choose the initial state. State changes go through WorkNet
 * callbacks, and the screen only updates after the server succeeds. Task checks run when the
 * screen enters the on-work state and when a broadcast arrives while the screen is visible. The
 * isVisible flag is set in initData and cleared in onPause, and it gates those broadcasts.
 */
package com.mitevio.driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mitevio.driver.bean.DriverInfo;
import com.mitevio.driver.bean.TaskNew;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.dialog.TaskDialog;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.ResponseListener;
import com.mitevio.driver.net.WorkNet;
import com.mitevio.driver.utils.DateUtils;
import com.mitevio.driver.utils.L;

public class WorkActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.on_work)
    ImageButton onWork;
    @BindView(R.id.work_tv)
    TextView workTv;
    @BindView(R.id.off_work)
    ImageButton offWork;
    @BindView(R.id.now_time)
    TextView nowTime;
    @BindView(R.id.on_line_time)
    TextView onlineTime;
    /**
     * Kept as a field so onDestroy can unregister the same instance it registered.
     */
    ReceiveBroadCast receiveBroadCast;
    /**
     * Holds the last server response from getInfo, and stays null until that call succeeds;
     * setOnWork reads its work time.
     */
    DriverInfo info;
    /**
     * True from initData until onPause; broadcasts arriving while it is false are dropped, not
     * queued.
     */
    private boolean isVisible;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work);
    }

    @Override
    protected void initView() {
        // The title text means "take orders".
        title.setText("接单");
        // The receiver and the location request start here, before initData fetches the driver
        // info.
        registerReceiver();
        getLocation();
    }

    @Override
    protected void initData() {
        super.initData();
        isVisible = true;
        getInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * The integer passed to work() is the requested state: 0 asks to go on work and 1 asks to go
     * off work.
     */
    @OnClick({R.id.what, R.id.history, R.id.on_work, R.id.off_work})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.history:
                startActivity(new Intent(context, ReceiveRecordActivity.class));
                break;

            case R.id.on_work:
                work(0);
                break;

            case R.id.off_work:
                work(1);
                break;

        }
    }

    /**
     * Shows only the on-work button, resets the online time to "0分钟" (zero minutes), and shows a
     * prompt telling the driver they are off work and not taking orders. It does not check for
     * tasks.
     */
    void setOffWork() {
        workTv.setVisibility(View.GONE);
        offWork.setVisibility(View.GONE);
        onWork.setVisibility(View.VISIBLE);
        topImg.setImageResource(R.mipmap.receive_top_bg);
        nowTime.setText(DateUtils.getNowTime());
        onlineTime.setText(0 + "分钟");
        showMsg("您处于下班状态，处于不接单状态，请您设置上班？");
    }

    /**
     * Shows the online time from info's work time, or 0 minutes while info has not been loaded.
     */
    void setOnWork() {
        workTv.setVisibility(View.VISIBLE);
        offWork.setVisibility(View.VISIBLE);
        onWork.setVisibility(View.GONE);
        topImg.setImageResource(R.mipmap.receive_top_off_bg);
        nowTime.setText(DateUtils.getNowTime());
        onlineTime.setText(info == null ? "0分钟" : DateUtils.getOnlineTime(context, info.getB_work_time()));
        // Each entry into the on-work state polls once for a pending task.
        getNewStatus();
    }

    /**
     * status is sent as the string "0" or "1". The UI is only switched in onSucces, so after an
     * error the buttons keep their previous state and showMsg reports the code and message.
     */
    void work(int status) {
        WorkNet.work(context, status + "", new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                if (status == 0) {
                    setOnWork();
                } else {
                    setOffWork();
                }
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }


    /**
     * info is assigned before the state is chosen, so setOnWork can compute the online time from
     * it. A status of 0 means on work, and any other value, such as 1 or 2, means off work.
     */
    void getInfo() {
        WorkNet.getInfo(context, new CallBack<DriverInfo>() {
            @Override
            public void onSucces(DriverInfo data) {
                info = data;
                if (data.getStatus() == 0) {
                    setOnWork();
                } else {
                    setOffWork();
                }
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    /**
     * Listens only for the custom action "work_task"; each such broadcast triggers a task check
     * through ReceiveBroadCast.
     */
    void registerReceiver() {
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("work_task");
        context.registerReceiver(receiveBroadCast, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has registered the
        // receiver.
        if (receiveBroadCast != null)
            unregisterReceiver(receiveBroadCast);
    }

    /**
     * Checks for a new task only while the screen is visible, so a broadcast received after
     * onPause does nothing.
     */
    private class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isVisible)
                getNewStatus();
        }
    }

    /**
     * A null response means no task, and nothing is shown. The dialog title uses the pickup label
     * when task_type is 1 and the delivery label for any other value. On confirm, type 1 opens
     * TaskReceiveActivity and type 2 opens TaskSendActivity, each with the whole TaskNew under
     * "tasknew"; any other type opens nothing.
     */
    void getNewStatus() {
        WorkNet.getNewTask(context, new CallBack<TaskNew>() {
            @Override
            public void onSucces(final TaskNew data) {
                if (data != null)
                    TaskDialog.getInstance("您有一个新的" + (data.getTask_type() == 1 ? "上门接货" : "送货上门") + "任务", "任务编号：" + data.getTask_id(), new ResponseListener<String>() {
                        @Override
                        public void response(String result) {
                            if (data.getTask_type() == 1) {
                                Intent intent = new Intent(context, TaskReceiveActivity.class);
                                intent.putExtra("tasknew", data);
                                startActivity(intent);
                            } else if (data.getTask_type() == 2) {
                                Intent intent = new Intent(context, TaskSendActivity.class);
                                intent.putExtra("tasknew", data);
                                startActivity(intent);
                            }
                        }
                    }, getSupportFragmentManager());
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Built in getLocation and handed to mLocationClient; it is null until initView runs.
     */
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    if (UserInfo.getInstance(context) != null)
                        WorkNet.savePosition(context, latitude, longitude, new CallBack<String>() {
                            @Override
                            public void onSucces(String data) {
                                L.e("地址上传成功");
                            }

                            @Override
                            public void onErr(int code, String msg) {
                                L.e("地址上传失败");
                            }
                        });
                } else {
                    L.e("location", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Requests a single battery-saving fix with address data and active Wi-Fi scanning, and
     * rejects mock locations; the result arrives in mLocationListener.
     */
    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        if (mLocationOption.isOnceLocation()) {
            mLocationOption.setOnceLocation(true);
        }
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
}
