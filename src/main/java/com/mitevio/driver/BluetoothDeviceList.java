/*
 * Lists the phone's already paired Bluetooth devices by name and address and returns the tapped
 * one's address to the caller. No scan is run, so only devices paired beforehand appear.
 */
package com.mitevio.driver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitevio.driver.utils.T;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices; the picked one's address goes back to the caller under
 * EXTRA_DEVICE_ADDRESS with RESULT_OK.
 */
public class BluetoothDeviceList extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * BillActivity reads the result under this same constant when it stores the chosen printer.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    /**
     * Shared by the adapter and the click handler, so a row's position indexes straight into it.
     */
    private List<BluetoothDevice> datas = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bluetooth_device_list);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("选择蓝牙打印机");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter the list stays empty and the empty view is shown.
        if (bluetoothAdapter == null) {
            T.showShort(context, "您的设备不支持蓝牙功能");
        } else {
            // Filled once here; devices paired later appear only when the screen is opened again.
            datas.addAll(bluetoothAdapter.getBondedDevices());
        }
        ListView listview = (ListView) findViewById(R.id.listview);
        listview.setEmptyView(findViewById(R.id.empty));
        listview.setAdapter(new CommonAdapter<BluetoothDevice>(context, R.layout.content_bluetooth_device, datas) {
            @Override
            public void convert(ViewHolder holder, BluetoothDevice device) {
                holder.setText(R.id.name, device.getName());
                holder.setText(R.id.address, device.getAddress());
            }
        });
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_ADDRESS, datas.get(position).getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }
}
