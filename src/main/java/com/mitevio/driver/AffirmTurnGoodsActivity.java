/*
 * Confirmation screen for transferring a list of untransferred waybills to another branch.
 * initView takes the goods list, destination address and branch id from the intent, shows the
 * summed piece count and lists each waybill. Commit sends the joined waybill ids with the branch
 * id to TurnGoodsNet and closes the screen on success.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.TurnGoodsNet;
import com.mitevio.driver.utils.T;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class AffirmTurnGoodsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * The list passed in as the "goods" extra; the adapter and both helper methods read it.
     */
    private List<NoTurnGoods> datas;
    private CommonAdapter<NoTurnGoods> adapter;
    private String transferBranch_id;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_affirmturngoods);
    }

    @Override
    protected void initView() {
        String add = getIntent().getStringExtra("address");
        datas = (List<NoTurnGoods>) getIntent().getSerializableExtra("goods");
        transferBranch_id = getIntent().getStringExtra("id");
        address.setText(add);
        totalCount.setText("总件数:"+getTotalCount()+"件");
        title.setText("司机转货确认");
        listview.setAdapter(adapter = new CommonAdapter<NoTurnGoods>(context, R.layout.content_affirm_list, datas) {
            @Override
            public void convert(ViewHolder holder, NoTurnGoods turnGoods) {
                holder.setText(R.id.no_num,"运单号:   " +turnGoods.getWaybill_id());
                holder.setText(R.id.no_bar,"到站:   "+turnGoods.getE_station_city());
                holder.setText(R.id.no_time,"开单时间:"+turnGoods.getDate());
                holder.setText(R.id.no_count,turnGoods.getGoods_total_num()+"件");
            }
        });
    }

    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                transfer();
                break;
        }
    }

    /**
     * Sums each item's goods_total_num parsed as an int; for example, "3" and "2" give 5, shown as
     * "总件数:5件", and an empty list gives 0.
     */
    int getTotalCount(){
        int count = 0;
        for (NoTurnGoods goods : datas){
            count += Integer.parseInt(goods.getGoods_total_num());
        }
        return count;
    }

    /**
     * Joins waybill ids with a comma after each one, so ids A and B give "A,B," with a trailing
     * comma; an empty list gives an empty string.
     */
    String getIds(){
        String ids = "";
        for (NoTurnGoods goods : datas){
            ids += goods.getWaybill_id()+",";
        }
        return ids;
    }

    void transfer(){
        TurnGoodsNet.transferOper(context, getIds(), transferBranch_id, new CallBack<String>() {
            @Override
            public void onSucces(String data) {
                T.showLong(context,"转货成功！请及时上传转货凭证图片");
                finish();
            }

            @Override
            public void onErr(int code, String msg) {
                // Errors are shown through the base class's showMsg, and the screen stays open for
                // a retry.
                showMsg(code,msg);
            }
        });
    }
}
