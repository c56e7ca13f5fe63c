/*
 * Lists the waybills that have not yet been transferred, one page at a time, lets the user tick
 * some or all of them, and sends the ticked ones to TurnProvinceActivity. initData calls init,
 * which resets the page number and the selection and then loads page 1 through getTurnGoods.
 * Pull-down reloads from page 1, pull-up appends the next page, and the find button reloads using
 * the text in edit as the search term. Each waybill's tick state is stored in its NoTurnGoods
 * object, so the row checkboxes, the select-all box and the turn button all read and write that
 * one flag.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.TurnGoodsNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TurnGoodsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    /**
     * start is the page number sent to getNoTurnList, and it begins at 1. Pull-up adds one to it;
     * pull-down, find and init set it back to 1.
     */
    private int start = 1;
    private CommonAdapter<NoTurnGoods> adapter;
    private List<NoTurnGoods> datas;
    /**
     * turnDatas collects the ticked waybills to send when turn is pressed. It is emptied only in
     * init.
     */
    private List<NoTurnGoods> turnDatas;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_turn_goods);
    }

    @Override
    protected void initView() {
        title.setText("我要转货");

        datas = new ArrayList<>();
        turnDatas = new ArrayList<>();
        // datas is the adapter's list. Loads only clear it or append to it, so rows from earlier
        // pages stay on screen.
        listview.setAdapter(adapter = new CommonAdapter<NoTurnGoods>(context, R.layout.content_turngoods, datas) {
            @Override
            public void convert(ViewHolder holder, final NoTurnGoods turnGoods) {
                holder.setText(R.id.no_num, "运单号:   " + turnGoods.getWaybill_id());
                holder.setText(R.id.no_bar, "到站:   " + turnGoods.getE_station_city());
                holder.setText(R.id.no_time, turnGoods.getDate());
                holder.setText(R.id.no_count, turnGoods.getGoods_total_num() + "件");
                final CheckBox mcb = holder.getView(R.id.checkbox);
                // Row views are reused, so the checkbox is set from the item every time a row is
                // drawn, not left as the previous item had it.
                mcb.setChecked(turnGoods.isCheck());
                mcb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        turnGoods.setIsCheck(mcb.isChecked());
                        // Changing any single row clears the select-all box, because the list may
                        // no longer be fully selected.
                        checkbox.setChecked(false);

                    }
                });

            }
        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is cleared before the request because onSucces appends to whatever is
                // already there.
                datas.clear();
                start = 1;
                getTurnGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 shown, start is 2. Pull-up makes it 3 and appends
                // that page's rows below the existing ones.
                start++;
                getTurnGoods();
            }
        });
    }

    @Override
    protected void initData() {
        // init uses datas, turnDatas and adapter, which are created in initView.
        super.initData();
        init();
    }

    public void init() {
        turnDatas.clear();
        datas.clear();
        start = 1;
        checkbox.setChecked(false);
        getTurnGoods();
    }

    @OnClick({R.id.find, R.id.turn, R.id.checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find:
                // Search clears the list and starts again from the first page.
                start = 1;
                datas.clear();
                getTurnGoods();
                break;
            case R.id.checkbox:
                // Select-all writes the box's new state to every waybill loaded so far and redraws
                // the list. Pages loaded later keep their own flags.
                setDataCheck(checkbox.isChecked());
                break;
            case R.id.turn:
                // Only waybills currently in datas are checked. Ticks on rows removed by a reload
                // do not count.
                for (NoTurnGoods goods : datas) {
                    if (goods.isCheck())
                        turnDatas.add(goods);
                }

                // If nothing is ticked, a prompt is shown and no screen is opened.
                if (turnDatas.size() == 0) {
                    showMsg("请选择您要转货的运单.");
                    break;
                }

                Intent intent = new Intent(context, TurnProvinceActivity.class);
                // turnDatas is an ArrayList, which implements Serializable, so this cast succeeds.
                intent.putExtra("goods", (Serializable) turnDatas);
                startActivity(intent);
                break;
        }
    }

    void getTurnGoods() {
        // The search term is trimmed, so a field holding only spaces is sent as an empty string.
        String br = edit.getText().toString().trim();
        TurnGoodsNet.getNoTurnList(context, start, 0, br, new CallBack<List<NoTurnGoods>>() {
            @Override
            public void onSucces(List<NoTurnGoods> data) {
                // A null result adds nothing, but the empty-state view and the refresh indicator
                // are still updated.
                if (data != null)
                    datas.addAll(data);
                adapter.notifyDataSetChanged();
                // The empty-state view replaces the list only when no rows are loaded at all. A
                // later page that returns nothing leaves the earlier rows showing.
                setNoDataView(datas.size() == 0);
                // Refresh is marked complete on success and on error alike, so the pull indicator
                // always stops.
                listview.onRefreshComplete();
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
                listview.onRefreshComplete();
            }
        });
    }

    /**
     * A true flag shows the no-data view and hides the list; false does the reverse.
     */
    void setNoDataView(boolean flag) {
        if (flag) {
            noDataView.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    void setDataCheck(boolean check) {
        for (NoTurnGoods goods : datas) {
            goods.setIsCheck(check);
        }
        adapter.notifyDataSetChanged();
    }
}
