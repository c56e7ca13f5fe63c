/*
 * Binds consignee addresses to rows showing name, phone, and arrival station with street. It marks
 * the row whose address_id equals the id given at construction, and forwards each row's delete and
 * edit taps to listeners that are set later.
 */
package com.mitevio.driver.adapter;

import android.content.Context;
import android.view.View;

import com.mitevio.driver.R;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.interfaces.ResponseListener;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 历史收货人列表，标出当前选中的地址，每行可编辑或删除。
 */
public class AddressAdapter extends CommonAdapter<ReceivAddress> {

    /**
     * A null id leaves every row unmarked; the id is fixed for the adapter's life.
     */
    private String selectedId;
    private ResponseListener<ReceivAddress> deleteListener, editListener;

    public AddressAdapter(Context context, List<ReceivAddress> datas, String selectedId) {
        super(context, R.layout.item_address, datas);
        this.selectedId = selectedId;
    }

    public void setListener(ResponseListener<ReceivAddress> deleteListener, ResponseListener<ReceivAddress> editListener) {
        this.deleteListener = deleteListener;
        this.editListener = editListener;
    }

    @Override
    public void convert(ViewHolder holder, final ReceivAddress address) {
        holder.setText(R.id.name, address.getConsignee());
        holder.setText(R.id.phone, address.getConsignee_phone());
        // A null street shows as nothing after the arrival station.
        holder.setText(R.id.address, "到站：" + address.getRegion() + "  " + (address.getAddress() == null ? "" : address.getAddress()));
        holder.getView(R.id.selected).setVisibility(selectedId != null && selectedId.equals(address.getAddress_id()) ? View.VISIBLE : View.GONE);
        // The listeners are set again on every bind because rows are recycled, so each tap reports
        // the address the row currently shows.
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored.
                if (deleteListener != null) deleteListener.response(address);
            }
        });
        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) editListener.response(address);
            }
        });
    }
}
