/*
 * Lists the user's messages. initView sets the title, attaches a CommonAdapter over datas that
 * fills each row with a message's time, title and content, and then calls getMsg. getMsg fetches
 * the messages through UserNet, adds them to datas and refreshes the adapter. Errors go to
 * showMsg.
 */
package com.mitevio.driver;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mitevio.driver.bean.Msg;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.UserNet;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;
    private List<Msg> datas;
    private CommonAdapter<Msg> adapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msgcenter);
    }

    @Override
    protected void initView() {
        title.setText("消息中心");
        datas = new ArrayList<>();
        // Each row comes from content_msgcenter_listview, and convert fills its three text views
        // from one Msg.
        listview.setAdapter(adapter = new CommonAdapter<Msg>(context, R.layout.content_msgcenter_listview, datas) {

            @Override
            public void convert(ViewHolder holder, Msg msg) {
                holder.setText(R.id.tv_time, msg.getTime());
                holder.setText(R.id.tv_title, msg.getTitle());
                holder.setText(R.id.tv_content, msg.getContent());
            }

        });
        getMsg();

    }

    void getMsg() {
        UserNet.getMsg(context, new CallBack<List<Msg>>() {
            @Override
            public void onSucces(List<Msg> data) {
                if (data != null) {
                    // The results are appended without clearing datas, so each call adds to the
                    // rows already shown.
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
