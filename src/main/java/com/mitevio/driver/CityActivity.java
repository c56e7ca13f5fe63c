/*
 * Lists the cities returned for a province's region id, narrows them by name as the user types,
 * and opens AreaActivity for the city tapped. initView reads the province and pid extras, wires
 * the filter and grid, and calls getAdd. getAdd fills copyDatas with the full result and datas
 * with the shown list. The tapped city's region id becomes AreaActivity's pid, and the city name
 * and province are passed on for its breadcrumb.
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
 * 选择市级
 */

public class CityActivity extends BaseActivity {
    private List<Address> datas;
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
                // Rebuilds the shown list in place from copyDatas, using a case-sensitive
                // substring test on the name. An empty box matches every entry. For example,
                // "North" keeps "North Hill" but drops "north bay".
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
        addressTv.setText("选择网点" + "  >  省级：" + province);
        pid = getIntent().getStringExtra("pid");
        if (pid == null) {
            // Without a pid, the region query is sent an empty string.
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
                        // The next screen queries with this city's region id and shows this
                        // province and city in its breadcrumb.
                        Intent intent = new Intent(context, AreaActivity.class);
                        intent.putExtra("pid", address.getReceipt_region_id());
                        intent.putExtra("province", province);
                        intent.putExtra("city", address.getReceipt_name());
                        startActivity(intent);
                        // This screen finishes as it opens AreaActivity, so Back from there does
                        // not return to this list.
                        finish();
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
                // Clearing before adding keeps one copy of the result on screen; a null result
                // leaves the grid empty.
                datas.clear();
                if(data!=null) {
                    copyDatas.addAll(data);
                    datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                // For code -999, showMsg finishes this screen and opens login.
                showMsg(code, msg);
            }
        });
    }
}
