/*
 * Shows a client's saved receiving addresses, filtered by the phone number typed in the query box,
 * and returns the one the user picks. initView reads clientId and the current address from the
 * intent, builds the adapter over datas, and loads the list through getAddressList. The search
 * button reloads the list, and a delete removes the row once the server confirms it. Tapping a
 * row, or an OK result from the add or edit screen, stores address and calls setResult(), which
 * returns it under "address" and finishes.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevio.driver.adapter.AddressAdapter;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.ResponseListener;
import com.mitevio.driver.net.ClientAddressNet;
import com.mitevio.driver.utils.L;
import com.mitevio.driver.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史收货人列表
 */
public class HistoryAddreessListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * This is the list handed to the adapter. The code only changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<ReceivAddress> datas;
    private AddressAdapter adapter;

    private String clientId;
    /**
     * Holds the selection passed in by the caller, and is later overwritten with the address this
     * screen returns.
     */
    private ReceivAddress address;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_historyaddresslist);
    }

    @Override
    protected void initView() {
        title.setText("选择历史收货人");
        clientId = getIntent().getStringExtra("clientId");
        L.e(clientId);
        address = (ReceivAddress) getIntent().getSerializableExtra("receivAddress");
        datas = new ArrayList<>();
        // The id stays empty when no address was passed in. It is the third argument to the
        // adapter.
        String id ="";
        if(address!=null){
            id=address.getAddress_id();
        }
        listview.setAdapter(adapter = new AddressAdapter(context, datas,id));
        // The first listener handles deletion and the second handles editing, each receiving the
        // row's ReceivAddress.
        adapter.setListener(new ResponseListener<ReceivAddress>() {
            @Override
            public void response(final ReceivAddress data) {
                ClientAddressNet.deleteReceiptAddress(context, data.getAddress_id(), new CallBack<String>() {
                    @Override
                    public void onSucces(String d) {
                        T.showShort(context, "删除成功");
                        // The reported item is removed locally only after the server accepts the
                        // delete, so the list is not fetched again.
                        datas.remove(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErr(int code, String msg) {
                        showMsg(code, msg);
                    }
                });
            }
        },new ResponseListener<ReceivAddress>() {
            @Override
            public void response(ReceivAddress data) {
                // Editing reuses the add screen: the row goes in as "receivAddress" with request
                // code 1, the same code the add button uses.
                Intent intent = new Intent(context, AddReceivAddressActivity.class);
                intent.putExtra("receivAddress",data);
                startActivityForResult(intent, 1);
            }
        });
        listview.setOnItemClickListener(this);
        getAddressList();
    }

    @OnClick({R.id.right_btn, R.id.select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn://添加历史收货人
                Intent intent = new Intent(context, AddReceivAddressActivity.class);
                // Adding passes only clientId, with no address, which is how the add screen is
                // opened empty.
                intent.putExtra("clientId",clientId);
                startActivityForResult(intent, 1);
                break;
            case R.id.select://查询
                getAddressList();
                break;
        }
    }

    void  getAddressList(){
        // The trimmed query text is sent even when empty.
        String phoneNum = editQuery.getText().toString().trim();
        ClientAddressNet.queryReceiptAddress(context, clientId, phoneNum, new CallBack<List<ReceivAddress>>() {
            @Override
            public void onSucces(List<ReceivAddress> data) {
                // Clearing before addAll means a new search replaces the rows instead of
                // appending. A null result leaves the list empty.
                datas.clear();
                if(data!=null){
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so an OK result from either the add or the edit screen ends
        // this screen. It passes on that screen's "address" extra as the selection.
        if(resultCode==RESULT_OK) {
            address = (ReceivAddress) data.getSerializableExtra("address");
            setResult();
        }
    }

    /**
     * Both the row tap and onActivityResult end here. The current address goes back under
     * "address" with RESULT_OK, and the screen closes.
     */
    void setResult(){
        Intent it=new Intent();
        it.putExtra("address",address);
        setResult(RESULT_OK,it);
        finish();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas directly, the list the adapter displays.
        address = datas.get(position);
        setResult();

    }
}
