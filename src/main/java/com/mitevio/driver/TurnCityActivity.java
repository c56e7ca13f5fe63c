/*
 * Shows the cities of one province as a grid that the user can filter by typing, and passes the
 * chosen city on with the goods being moved. initView reads province, pid and the goods list from
 * the launching intent, then wires the filter and the grid adapter, then calls getAdd. getAdd
 * loads the cities under pid into two lists: datas, which the grid shows, and copyDatas, which
 * holds the full set the filter searches. Tapping a city opens TurnGoodsBarActivity with that
 * city's region id, the province-plus-city name and the same goods, then closes this screen.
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
 * 转货
 */

public class TurnCityActivity extends BaseActivity {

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

    private CommonAdapter<TurnAddress> adapter;
    /**
     * datas is the adapter's backing list, and the filter rebuilds it in place. copyDatas keeps
     * every loaded city so that each keystroke filters from the full set, not from the previous
     * result.
     */
    private List<TurnAddress> datas, copyDatas;
    private List<NoTurnGoods> turnGoodses;

    private String province;

    /**
     * pid is sent as the parent id to querTurnAddress. initView overwrites it with the value from
     * the intent.
     */
    private String pid = "";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        title.setText("选择网点");
        editQuery.setHint("查询市");
        province = getIntent().getStringExtra("province");
        province = getIntent().getStringExtra("province");

        addressTv.setVisibility(View.VISIBLE);
        addressTv.setText("选择网点  >  省级：" + province);

        pid = getIntent().getStringExtra("pid");
        // Unchecked cast. This screen never changes the goods list; it only forwards it to the
        // next screen.
        turnGoodses = (List<NoTurnGoods>) getIntent().getSerializableExtra("goods");

        editQuery.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter is a substring match on the name. Typing "成都" keeps "成都市" and drops
                // every name that doesn't contain it. An empty field matches every name, because
                // contains("") is true, so clearing the text brings back the full list.
                datas.clear();
                for (TurnAddress address : copyDatas) {
                    if (address.getName().contains(s.toString())) {
                        datas.add(address);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        datas = new ArrayList<>();
        copyDatas = new ArrayList<>();
        // The adapter is stored as it is created, because the filter and getAdd both call
        // notifyDataSetChanged on it.
        gridview.setAdapter(adapter = new CommonAdapter<TurnAddress>(context, R.layout.content_address_gridview, datas) {
            @Override
            public void convert(ViewHolder holder, TurnAddress address) {
                holder.setText(R.id.name, address.getName());
                holder.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TurnGoodsBarActivity.class);
                        intent.putExtra("pid", address.getTransfer_region_id());
                        // The two names are joined with no separator, e.g. "四川省" + "成都市" gives
                        // "四川省成都市". TurnGoodsBarActivity then uses this as the start of the
                        // address.
                        intent.putExtra("province_city", province + address.getName());
                        intent.putExtra("goods", (Serializable) turnGoodses);
                        startActivity(intent);
                        // This screen closes after starting the next one, so going back from the
                        // station screen does not return to the city grid.
                        finish();
                    }
                });
            }
        });

        getAdd();
    }

    void getAdd() {
        AddressNet.querTurnAddress(context, pid, "", new CallBack<List<TurnAddress>>() {
            @Override
            public void onSucces(List<TurnAddress> data) {
                // Only datas is cleared. copyDatas is filled here and nowhere else, and getAdd
                // runs once from initView.
                datas.clear();
                if (data != null) {
                    copyDatas.addAll(data);
                    datas.addAll(data);
                }
                // The adapter is notified even when data is null, so the grid then shows an empty
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                // On error the message is shown and both lists stay as they were.
                showMsg(code, msg);
            }
        });
    }
}
