/*
 * Form for adding or editing a consignee address for a client. A broadcast receiver fills the
 * region, the consignee's name, phone and detail address are typed in, and commit sends the record
 * to ClientAddressNet. Passing an existing ReceivAddress puts the screen in edit mode, which is
 * recorded only as the button label "修改"; save later reads that label to pick the update call over
 * the add call. On success the record goes back to the caller as the "address" extra with
 * RESULT_OK and the screen closes. The receiver registered in initView stays active until
 * onDestroy.
 */
package com.mitevio.driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.ClientAddressNet;
import com.mitevio.driver.utils.T;
import com.mitevio.driver.utils.Testing;

public class AddReceivAddressActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_1)
    TextView tv1;//收货人地址
    @BindView(R.id.edit_1)
    EditText edit1;//收货人
    @BindView(R.id.edit_2)
    EditText edit2;//收货人电话
    @BindView(R.id.edit_3)
    EditText edit3;//收货人详细地址
    @BindView(R.id.commit)
    Button btn;
    private ReceiveBroadCast receiveBroadCast;
    /**
     * Null until an address is passed in or the first broadcast arrives; save refuses to continue
     * while it is null.
     */
    private ReceivAddress receivAddress;
    private String clientId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receivaddress);
    }

    @Override
    protected void initView() {
        clientId = getIntent().getStringExtra("clientId");
        title.setText("添加到站");
        registerReceiver();

        receivAddress = (ReceivAddress) getIntent().getSerializableExtra("receivAddress");
        if (receivAddress != null) {
            btn.setText("修改");
            tv1.setText(receivAddress.getRegion());
            edit1.setText(receivAddress.getConsignee());
            edit2.setText(receivAddress.getConsignee_phone());
            edit3.setText(receivAddress.getAddress());
        }
    }

    @OnClick({R.id.tv_1,R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Opened without a result request; in this code the region field changes only
                // through ReceiveBroadCast.
                startActivity(new Intent(context,ProvinceActivity.class));
                break;
            case R.id.commit:
                save();
                break;
        }
    }

    void save() {
        if (receivAddress == null){
            showMsg("请选择到站网点");
            return;
        }
        // A record without a region counts as no station chosen, even in edit mode.
        if (receivAddress.getRegion() == null || receivAddress.getRegion().equals("")){
            showMsg("请选择到站网点");
            return;
        }
        String name = edit1.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            showMsg("请输入收货人姓名");
            return;
        }
        String phone = edit2.getText().toString().trim();
        if (!Testing.isMobileNO(phone,context)){
            return;
        }
        // The detail address is not checked and may be empty.
        String address = edit3.getText().toString().trim();
        receivAddress.setConsignee(name);
        receivAddress.setConsignee_phone(phone);
        receivAddress.setAddress(address);
        // Mode comes from the button label set in initView; for example, an intent carrying
        // receivAddress shows "修改" and goes to editOnNet.
        if (btn.getText().toString().trim().equals("修改")){
            editOnNet();
        }else{
            saveOnNet();
        }
    }

    void saveOnNet(){
        ClientAddressNet.addReceiptAddress(context, clientId, receivAddress, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                // The add call returns the new record's id, which is stored before the record is
                // sent back.
                receivAddress.setAddress_id(data);
                setResult();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    void editOnNet(){
        ClientAddressNet.updateReceiptAddress(context, receivAddress, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showShort(context,"修改成功");
                setResult();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code,msg);
            }
        });
    }

    void registerReceiver(){
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receivaddress");
        // The export-flag argument exists from API 33, so from that version the receiver is
        // registered as not exported; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiveBroadCast,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiveBroadCast,intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiveBroadCast);
    }

    void setResult(){
        Intent intent = new Intent();
        intent.putExtra("address",receivAddress);
        setResult(RESULT_OK,intent);
        finish();
    }

    private class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReceivAddress address = (ReceivAddress) intent.getSerializableExtra("address");
            // With no record yet, the broadcast record is taken whole; otherwise only address,
            // region and address id are copied, which keeps the consignee name and phone already
            // set.
            if (receivAddress == null){
                receivAddress = address;
            }else{
                receivAddress.setAddress(address.getAddress());
                receivAddress.setRegion(address.getRegion());
                receivAddress.setAddress_id(address.getAddress_id());
            }
            tv1.setText(receivAddress.getRegion());
        }
    }
}
