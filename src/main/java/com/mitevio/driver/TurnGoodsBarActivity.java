/*
 * Lets the user pick a transfer station in two steps: a list of areas, then a grid of stations for
 * the selected area. initView reads the goods, a province-and-city label and a parent id from the
 * intent, using fixed defaults when they are missing, then calls getAdd. getAdd loads the areas
 * under pid, marks the first one selected and calls getTurnGoodsBar to fill the grid with its
 * stations. Tapping a station builds a full address from province_city, area and the station name,
 * and passes it with the goods and the station id to AffirmTurnGoodsActivity.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.bean.TurnAddress;
import com.mitevio.driver.bean.TurnGoodsBar;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.AddressNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：选择站点
 */
public class TurnGoodsBarActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.gridview)
    GridView gridview;

    private CommonAdapter<TurnAddress> addressCommonAdapter;
    private CommonAdapter<TurnGoodsBar> turnGoodsBarCommonAdapter;

    private String pid;
    private String province_city;

    /**
     * The selected area is marked by the isSelect flag on each TurnAddress, not by any index
     * stored in the activity.
     */
    private List<TurnAddress> addresses;
    private List<TurnGoodsBar> turnGoodsBars;

    /**
     * area is the selected area's name, placed in the middle of the address. It is "" until an
     * area is tapped and stays "" for the area named "常用地址". The first area that getAdd selects
     * automatically does not set it.
     */
    private String area = "";

    private List<NoTurnGoods> turnGoodses;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_turngoodsbar);
    }

    @Override
    protected void initView() {
        title.setText("选择转货网点");
        turnGoodses = (List<NoTurnGoods>) getIntent().getSerializableExtra("goods");
        province_city = getIntent().getStringExtra("province_city");

        // A missing or empty label falls back to a fixed default, so the address always has a
        // prefix.
        if (province_city == null || province_city.equals(""))
            province_city = "四川省成都市";

        pid = getIntent().getStringExtra("pid");
        // Only null is replaced by the default; an empty string is kept and sent as is.
        if (pid == null)
            pid = "21";


        addresses = new ArrayList<>();
        turnGoodsBars = new ArrayList<>();
        listview.setAdapter(addressCommonAdapter = new CommonAdapter<TurnAddress>(context, R.layout.content_turnaddress_listview, addresses) {
            @Override
            public void convert(ViewHolder holder, final TurnAddress address) {
                TextView name = holder.getView(R.id.name);
                name.setText(address.getName());
                View view = holder.getConvertView();


                // Both branches set a background, because a reused row may still show the
                // highlight of an area that was selected before.
                if (address.isSelect()) {
                    view.setBackgroundResource(R.drawable.red_left_bg);
                } else {
                    view.setBackgroundResource(R.color.content_color);
                }

                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every area's flag is cleared first, so exactly one area is marked after
                        // the tap.
                        removeSelect();
                        address.setIsSelect(true);
                        // For this area the grid is not reloaded and keeps the stations it was
                        // already showing.
                        if (address.getName().equals("常用地址")) {
                            area = "";

                        } else {
                            // The request runs asynchronously, so area is already set by the time
                            // its stations appear.
                            getTurnGoodsBar(address.getTransfer_region_id());
                            area = address.getName();
                        }

                        addressCommonAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        gridview.setAdapter(turnGoodsBarCommonAdapter = new CommonAdapter<TurnGoodsBar>(context, R.layout.content_turnaddress_gridview, turnGoodsBars) {
            @Override
            public void convert(ViewHolder holder, final TurnGoodsBar turnGoodsBar) {
                holder.setText(R.id.name, turnGoodsBar.getName());
                holder.getView(R.id.name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: "四川省成都市" + an area name + a station name. When area is "", the
                        // address is just the label followed by the station name.
                        String address = province_city + area + turnGoodsBar.getName();

                        Intent intent = new Intent(context, AffirmTurnGoodsActivity.class);
                        intent.putExtra("address", address);
                        intent.putExtra("goods", (Serializable) turnGoodses);
                        intent.putExtra("id", turnGoodsBar.getId());
                        startActivity(intent);
                        // This screen closes after starting the confirm screen, so going back
                        // skips it.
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
                addresses.clear();
                if (data != null) {
                    addresses.addAll(data);
                    if (!data.isEmpty()) {
                        // The first area is highlighted and its stations are requested. area is
                        // not set, so it stays "".
                        data.get(0).setIsSelect(true);
                        getTurnGoodsBar(data.get(0).getTransfer_region_id());
                    }
                }

                addressCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    void getTurnGoodsBar(String pid) {
        AddressNet.querTurnAddressBar(context, pid, new CallBack<List<TurnGoodsBar>>() {
            @Override
            public void onSucces(List<TurnGoodsBar> data) {
                // Each response replaces the whole grid, so only the stations from the latest
                // response are shown.
                turnGoodsBars.clear();
                if (data != null) {
                    turnGoodsBars.addAll(data);
                }
                turnGoodsBarCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

    /**
     * Clears the flag on every loaded area. The caller then marks the new one and redraws the
     * list.
     */
    void removeSelect() {
        for (TurnAddress address : addresses)
            address.setIsSelect(false);

    }

}
