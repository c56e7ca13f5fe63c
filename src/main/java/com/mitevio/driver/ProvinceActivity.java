/*
 * Lets the user pick a region from a grid, then hands that choice to CityActivity. initView sets
 * up a text filter and the grid adapter, then getAdd fetches the region list with an empty pid.
 * Two lists are kept: copyDatas holds every fetched entry, while datas, which the adapter shows,
 * holds only the entries that match the current search text.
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
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.ClientAddressNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点——省
 */
public class ProvinceActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.gridview)
    GridView gridview;

    private List<Address> datas, copyDatas;
    private CommonAdapter<Address> adapter;
    private String pid;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        title.setText("选择网点");

        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds datas from copyDatas on every edit, using a case-sensitive substring
                // match on the name. Empty text matches every entry, because contains("") is true;
                // typing "an" keeps only the names that contain "an".
                datas.clear();
                for (Address a : copyDatas) {
                    if (a.getReceipt_name().contains(s.toString())) {
                        datas.add(a);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pid = "";
        datas = new ArrayList<>();
        copyDatas = new ArrayList<>();
        gridview.setAdapter(adapter = new CommonAdapter<Address>(context, R.layout.content_address_gridview, datas) {
            @Override
            public void convert(ViewHolder h, final Address address) {
                h.setText(R.id.name, address.getReceipt_name());
                h.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CityActivity.class);

                        // The tapped entry's region id becomes CityActivity's pid, and finish
                        // removes this screen from the back stack.
                        intent.putExtra("pid", address.getReceipt_region_id());
                        intent.putExtra("province", address.getReceipt_name());
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        getAdd();
    }


    //取区域内的网点
    void getAdd() {
        ClientAddressNet.region(context, pid, "", new CallBack<List<Address>>() {
            @Override
            public void onSucces(List<Address> data) {
                // On success the visible list is replaced by the reply, while the reply is
                // appended to copyDatas; a null reply leaves the grid empty.
                datas.clear();
                if (data != null) {
                    copyDatas.addAll(data);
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
}
