/*
 * Lists goods in two tabs, not yet transferred and transferred, with paged pull-to-refresh and a
 * text filter. initData sets the title bar, selects the first tab, builds one adapter per list
 * over its own backing list and loads page 1. istransfer picks the tab and start the page, both
 * shared by the two lists; getTurnGoods sends the request for the current tab, the reply is
 * appended to that tab's list, and setNoDataView then shows either the list or an empty
 * placeholder. Tapping a row opens waybill details or transfer details.
 */
package com.mitevio.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mitevio.driver.BillOfDataActivity;
import com.mitevio.driver.R;
import com.mitevio.driver.TurnGoodsActivity;
import com.mitevio.driver.TurnGoodsDetailActivity;
import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.bean.YesTurnGoods;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.net.TurnGoodsNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class Main2Fragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.find)
    TextView find;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.listview)
    PullToRefreshListView noListView;
    @BindView(R.id.listview2)
    PullToRefreshListView yesListView;
    @BindView(R.id.no_data_msg)
    TextView noDataMsg;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    /**
     * Page number sent with each list request; 1 is the first page, and every reset to a fresh
     * list sets it back to 1.
     */
    int start = 1;
    /**
     * 0 selects the untransferred tab and list, 1 the transferred one; onCheckedChanged sets it
     * and both reply handlers check it.
     */
    int istransfer = 0;

    /**
     * Backing lists used by the adapters below; they are cleared on reset and grown with addAll,
     * then the adapter is notified.
     */
    List<NoTurnGoods> noDatas;
    List<YesTurnGoods> yesDatas;
    CommonAdapter<NoTurnGoods> noAdapter;
    CommonAdapter<YesTurnGoods> yesAdapter;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_main2,container,false);
    }

    @Override
    public void initData() {
        backBtn.setVisibility(View.GONE);
        title.setText("我的运单");
        rightBtn.setText("我要转货");
        rightBtn.setVisibility(View.VISIBLE);
        // Checked before the listener is set, so this initial selection does not trigger
        // onCheckedChanged and only the init call below loads data.
        radiogroup.check(R.id.rb1);
        radiogroup.setOnCheckedChangeListener(this);


        noDatas=new ArrayList<>();
        noListView.setAdapter(noAdapter = new CommonAdapter<NoTurnGoods>(context, R.layout.content_no_turngoods, noDatas) {
            @Override
            public void convert(ViewHolder holder, final NoTurnGoods turnGoods) {
                holder.setText(R.id.no_num, "运单号:   " + turnGoods.getWaybill_id());
                holder.setText(R.id.no_bar, "到站:   " + turnGoods.getE_station_city());
                holder.setText(R.id.no_time, turnGoods.getDate());
                holder.setText(R.id.no_count, turnGoods.getGoods_total_num() + "件");
                // Rows are recycled, so the listener is set again on every convert to point at the
                // current row's waybill id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWayBill(turnGoods.getWaybill_id());
                    }
                });
            }
        });
        // Pull-down starts over from page 1 on an empty list; pull-up asks for the next page, e.g.
        // after pages 1 and 2 start becomes 3 and the reply is appended.
        noListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                noDatas.clear();
                start = 1;
                getTurnGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                start++;
                getTurnGoods();
            }
        });


        yesDatas=new ArrayList<>();
        yesListView.setAdapter(yesAdapter = new CommonAdapter<YesTurnGoods>(context, R.layout.content_yes_turngoods, yesDatas) {
            @Override
            public void convert(ViewHolder holder, final YesTurnGoods yesTurnGoods) {
                holder.setText(R.id.yes_bar, "转货网点:   " + yesTurnGoods.getTransfer_branch());
                holder.setText(R.id.yes_count, "总件数:   " + yesTurnGoods.getTotal_num() + "件");
                holder.setText(R.id.yes_time, yesTurnGoods.getTransfer_date());
                TextView isPic = holder.getView(R.id.is_pic);
                // "0" gets the first label in title_color; any other value gets the second label
                // in receive_text_color.
                if (yesTurnGoods.getIsPicture().equals("0")) {
                    isPic.setText("未传凭证");
                    isPic.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                } else {
                    isPic.setText("已传凭证");
                    isPic.setTextColor(ContextCompat.getColor(context, R.color.receive_text_color));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TurnGoodsDetailActivity.class);
                        // The detail screen receives only the detail list id, under the key id.
                        intent.putExtra("id", yesTurnGoods.getDetail_list_id());
                        startActivity(intent);
                    }
                });

            }

        });
        // Same paging as the first list, using the shared start counter.
        yesListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                yesDatas.clear();
                start = 1;
                getTurnGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                start++;
                getTurnGoods();
            }
        });
        init();
    }

    /**
     * Reloads the current tab from page 1 after clearing its list; the other tab's list is left as
     * it is.
     */
    public void init() {
        if (istransfer == 0) {
            noDatas.clear();
        } else {
            yesDatas.clear();
        }
        start = 1;
        getTurnGoods();
    }

    @OnClick({R.id.right_btn, R.id.find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                startActivity(new Intent(context, TurnGoodsActivity.class));
                break;
            case R.id.find:
                // Searching reuses the reload steps of init, so the filter in edit is applied from
                // page 1 of the current tab.
                if (istransfer == 0) {
                    noDatas.clear();
                } else {
                    yesDatas.clear();
                }
                start = 1;
                getTurnGoods();
                break;
        }
    }


    /**
     * Dispatches on istransfer; getNOdata and getYesData read start and the edit text at call
     * time, so both must be set first.
     */
    void getTurnGoods() {
        if (istransfer == 0) {
            getNOdata();
        } else {
            getYesData();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs resets the page, clears the filter, shows the chosen list and empties it
        // before the fetch, so old rows are not shown while the request is pending.
        start = 1;
        edit.setText("");
        switch (checkedId) {
            case R.id.rb1:
                istransfer = 0;
                edit.setHint("请输入到站查询");
                yesListView.setVisibility(View.GONE);
                noListView.setVisibility(View.VISIBLE);
                noDatas.clear();
                noAdapter.notifyDataSetChanged();
                break;
            case R.id.rb2:
                edit.setHint("请输入网点查询");
                istransfer = 1;
                noListView.setVisibility(View.GONE);
                yesListView.setVisibility(View.VISIBLE);
                yesDatas.clear();
                yesAdapter.notifyDataSetChanged();
                break;
        }
        getTurnGoods();
    }


    /**
     * true hides both lists and shows the placeholder with a message for the current tab; false
     * shows only the current tab's list.
     */
    void setNoDataView(boolean flag) {
        if (flag) {
            noListView.setVisibility(View.GONE);
            yesListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataMsg.setText(istransfer == 0 ? "您暂时没有未转货订单" : "您暂时没有已转货订单");
        } else {
            if (istransfer == 0) {
                noListView.setVisibility(View.VISIBLE);
                yesListView.setVisibility(View.GONE);
            } else {
                noListView.setVisibility(View.GONE);
                yesListView.setVisibility(View.VISIBLE);
            }
            noDataView.setVisibility(View.GONE);
        }
    }

    void getNOdata() {
        // The trimmed filter text is sent along with the page and the tab flag.
        String br = edit.getText().toString().trim();
        TurnGoodsNet.getNoTurnList(context, start, istransfer, br, new CallBack<List<NoTurnGoods>>() {
            @Override
            public void onSucces(List<NoTurnGoods> data) {
                // Ends the refresh spinner before any early return, so a dropped reply does not
                // leave it running.
                noListView.onRefreshComplete();
                if (istransfer != 0) return; // the tab was left before the reply came
                if (data != null) {
                    // A non-null page keeps pull-up enabled for the next page; null turns paging
                    // off, leaving only pull-down, and the rows loaded so far stay.
                    noListView.setMode(PullToRefreshBase.Mode.BOTH);
                    noDatas.addAll(data);
                } else {
                    noListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                noAdapter.notifyDataSetChanged();
                // If the list is still empty after this reply, e.g. after a null first page, the
                // placeholder is shown instead of the list.
                setNoDataView(noDatas.size()==0);
            }

            @Override
            public void onErr(int code, String msg) {
                noListView.onRefreshComplete();
                if (start > 1) start--; // the failed page is asked for again by the next pull-up
                showMsg(code, msg);
            }
        });
    }

    void getYesData() {
        String br = edit.getText().toString().trim();
        TurnGoodsNet.getYesTurnList(context, start, istransfer, br, new CallBack<List<YesTurnGoods>>() {
            @Override
            public void onSucces(List<YesTurnGoods> data) {
                // Mirrors the untransferred handler, for the transferred list and tab 1.
                yesListView.onRefreshComplete();
                if (istransfer != 1) return; // the tab was left before the reply came
                if (data != null) {
                    yesListView.setMode(PullToRefreshBase.Mode.BOTH);
                    yesDatas.addAll(data);
                } else {
                    yesListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                yesAdapter.notifyDataSetChanged();
                setNoDataView(yesDatas.size() == 0);
            }

            @Override
            public void onErr(int code, String msg) {
                yesListView.onRefreshComplete();
                if (start > 1) start--; // the failed page is asked for again by the next pull-up
                showMsg(code, msg);
            }
        });
    }

    /**
     * Fetches the full waybill for a tapped row and opens BillOfDataActivity with it and
     * isComplete set to true; a failure only shows a message.
     */
    void getWayBill(String waybill) {
        BillNet.querWayBill(context, waybill,  new CallBack<WayBill>() {
            @Override
            public void onSucces(WayBill data) {
                Intent intent = new Intent(context, BillOfDataActivity.class);
                intent.putExtra("wayBill", data);
                intent.putExtra("isComplete", true);
                startActivity(intent);
            }

            @Override
            public void onErr(int code, String msg) {
                showMsg(code, msg);
            }
        });
    }

}
