/*
 * Lists the addresses returned for a region id, lets the user narrow them by name, and broadcasts
 * the one tapped. initView reads the province, city and pid extras, binds the grid to datas and
 * calls getAdd. getAdd fills both copyDatas and datas from ClientAddressNet.region. The search box
 * rebuilds datas from copyDatas on each change, and a tap passes that Address to sendBroadcast,
 * which sends the result and closes the screen.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.mitevio.driver.bean.Address;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.ClientAddressNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 县市级地址
 */

public class AreaActivity extends BaseActivity {
    /**
     * This is the displayed list, and the adapter holds the same list object. It is emptied and
     * refilled in place, so notifyDataSetChanged shows the change.
     */
    private List<Address> datas;
    /**
     * Full result list that each search filters from.
     */
    private List<Address> copyDatas;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.gridview)
    GridView gridview;
    private CommonAdapter<Address> adapter;
    private String pid;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.address_tv)
    TextView addressTv;
    private String province;
    private String city;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        title.setText("选择网点");
        line.setVisibility(View.GONE);
        addressTv.setVisibility(View.VISIBLE);
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-sensitive substring test on the receipt name. An empty query
                // matches every entry, so clearing the box restores the whole list. For example,
                // typing "East" keeps "East Gate" and drops "West Gate".
                datas.clear();

                for (Address address : copyDatas) {
                    if (address.getReceipt_name().contains(s.toString())) {
                        datas.add(address);
                    }
                }
                adapter.notifyDataSetChanged();
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        // Breadcrumb of the province and city chosen on the earlier screens.
        addressTv.setText("选择网点" + "  >  省级：" + province + ">  市级:" + city);
        pid = getIntent().getStringExtra("pid");
        // A missing pid is sent to the region query as an empty string.
        if (pid == null) {
            pid = "";
        }
        datas = new ArrayList<>();
        copyDatas = new ArrayList<>();
        gridview.setAdapter(adapter = new CommonAdapter<Address>(context, R.layout.content_address_gridview, datas) {
            @Override
            public void convert(ViewHolder holder, final Address address) {
                holder.setText(R.id.name, address.getReceipt_name());
                holder.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendBroadcast(address);
                    }
                });
            }
        });
        getAdd();
    }

    void getAdd() {
        ClientAddressNet.region(context, pid, "", new CallBack<List<Address>>() {
            @Override
            public void onSucces(List<Address> data) {
                // datas is cleared first, so a null result shows an empty grid while copyDatas is
                // left unchanged.
                datas.clear();
                if(data!=null) {
                    copyDatas.addAll(data);
                    datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                // Error codes go to BaseActivity.showMsg, which may send the user to login.
                showMsg(code, msg);
            }
        });
    }

    /**
     * Packs the tapped address into a ReceivAddress and broadcasts it under "address" with action
     * "receivaddress", then finishes. The full address joins province, city and name with no
     * separator, so "P", "C" and "N" give "PCN". The region id fills both the address id and the
     * region id.
     */
    public void sendBroadcast(Address address) {
        ReceivAddress receivAddress = new ReceivAddress();
        receivAddress.setRegion(address.getReceipt_name());
        receivAddress.setAddress(province + city + address.getReceipt_name());
        receivAddress.setAddress_id(address.getReceipt_region_id());
        receivAddress.setRegoin_id(address.getReceipt_region_id());
        Intent intent = new Intent();
        intent.putExtra("address",receivAddress);
        intent.setAction("receivaddress");
        sendBroadcast(intent);
        finish();
    }
}
