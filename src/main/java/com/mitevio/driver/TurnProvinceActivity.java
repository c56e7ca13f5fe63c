/*
 * Lists transfer provinces in a grid, with a search box that filters them by name, and opens
 * TurnCityActivity for the tapped province. The full server list stays in copyDatas, while datas
 * holds what the grid shows. Each change to the query rebuilds datas from copyDatas. Any "goods"
 * list received from the previous screen is passed on to the city screen.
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

import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.bean.TurnAddress;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.AddressNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 转货省页面
 */
public class TurnProvinceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.gridview)
    GridView gridview;
    private List<TurnAddress> datas;
    private List<TurnAddress> copyDatas;
    private CommonAdapter<TurnAddress> adapter;
    private String pid = "";
    private List<NoTurnGoods> turnGoodses;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        title.setText("选择网点");
        editQuery.setHint("查询省");
        // Null when the caller sent no goods; the click handler checks for that before forwarding
        // it.
        turnGoodses = (List<NoTurnGoods>) getIntent().getSerializableExtra("goods");
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-sensitive substring test, so an empty query matches every
                // entry and "Hu" keeps both "Hubei" and "Hunan".
                datas.clear();
                for (TurnAddress data : copyDatas) {
                    if (data.getName().contains(s.toString())) {
                        datas.add(data);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        datas = new ArrayList<>();
        copyDatas = new ArrayList<>();
        // Only the name view in each cell responds to taps.
        gridview.setAdapter(adapter = new CommonAdapter<TurnAddress>(context, R.layout.content_address_gridview, datas) {
            @Override
            public void convert(ViewHolder holder, final TurnAddress address) {
                holder.setText(R.id.name, address.getName());
                holder.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The province's transfer_region_id is passed on as "pid", together with
                        // its name.
                        Intent intent = new Intent(context, TurnCityActivity.class);
                        intent.putExtra("pid", address.getTransfer_region_id());
                        intent.putExtra("province", address.getName());
                        if (turnGoodses!=null){
                            intent.putExtra("goods", (Serializable) turnGoodses);
                        }
                        startActivity(intent);
                        // This screen closes after starting the city screen, so going back from
                        // there skips it.
                        finish();
                    }
                });
            }
        });
        getAdd();
    }

    void getAdd() {
        // Success replaces what the grid shows but appends to copyDatas. A null result clears the
        // grid and leaves copyDatas as it was.
        AddressNet.querTurnAddress(context, "0", "", new CallBack<List<TurnAddress>>() {
            @Override
            public void onSucces(List<TurnAddress> data) {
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
