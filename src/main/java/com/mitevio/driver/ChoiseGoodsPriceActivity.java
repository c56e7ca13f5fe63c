/*
 * Shows the goods sent before for a phone number and arrival station, and returns the one chosen.
 * initView reads the phone, name and arrivStationBr extras, binds the list to datas and calls
 * getGoodsPriceList. That method appends the results of HistoryAddressNet.getGoodsPrice. Tapping a
 * row sets RESULT_OK with that row's goods name under "name" and finishes.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mitevio.driver.bean.GoodsPrice;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.HistoryAddressNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiseGoodsPriceActivity extends BaseActivity {
    private List<GoodsPrice> datas;
    private CommonAdapter<GoodsPrice> adapter;
    private String phone;
    /**
     * Goods name the caller had chosen. It is used only to mark the matching row as checked.
     */
    private String name;
    private String arrivStationBr;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goodsprice);
    }

    @Override
    protected void initView() {
        title.setText("添加货物历史");
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        arrivStationBr = getIntent().getStringExtra("arrivStationBr");

        datas = new ArrayList<>();
        listview.setAdapter(adapter = new CommonAdapter<GoodsPrice>(context, R.layout.content_history_goods, datas) {
            @Override
            public void convert(ViewHolder holder, final GoodsPrice goodsPrice) {
                holder.setText(R.id.tv1, goodsPrice.getGoodsName());
                // A row shows the name, then the count followed by 件, then the freight after ￥.
                // For example, a sum of 3 and a freight of 20 show "3件" and "￥20".
                holder.setText(R.id.tv2, goodsPrice.getSumNum() + "件");
                holder.setText(R.id.tv3, "￥" + goodsPrice.getFreight());
                // Pre-checks the row whose goods name equals the "name" extra and unchecks the
                // others, whose view may be a recycled checked row. A null extra checks none.
                ((CheckBox)holder.getView(R.id.checkbox)).setChecked(name!=null&&name.equals(goodsPrice.getGoodsName()));
                // A tap anywhere on the row, not just on the checkbox, returns the choice.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("name",goodsPrice.getGoodsName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        getGoodsPriceList();
    }

    void getGoodsPriceList() {
        HistoryAddressNet.getGoodsPrice(context, phone, arrivStationBr, new CallBack<List<GoodsPrice>>() {
            @Override
            public void onSucces(List<GoodsPrice> data) {
                // Results are appended to datas without clearing it; getGoodsPriceList is called
                // only from initView. A null result still refreshes the adapter.
                if (data != null) {
                    datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErr(int code, String msg) {
                // Errors go through BaseActivity.showMsg.
                showMsg(code, msg);
            }
        });
    }
}
