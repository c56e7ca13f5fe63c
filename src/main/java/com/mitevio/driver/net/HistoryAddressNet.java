/*
 * Handles a driver's saved receipt addresses and goods prices. Each method opens the inherited
 * dialog and puts its parameters into a map. It then converts the map to XML under a literal
 * operation name and executes the request through the inherited static builder. A RootCallback
 * subclass forwards either the parsed bean list, null when the response carries no items, or an
 * empty string for the delete request.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.GoodsPrice;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAddressNet extends BaseNet {

    /**
     * Looks up the addresses recorded for a consignee phone number, and gives c the list of
     * ReceivAddress beans or null.
     */
    public static void querAddress(final Context context, String phoneNum, final CallBack<List<ReceivAddress>> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("consignee_phone", phoneNum);
        // The operation name is written as a literal here rather than taken from a constants
        // class; the request only reaches the intended operation while this text matches it
        // exactly.
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_receipt_address_list", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            List<ReceivAddress> receivAddresses = JSON.parseArray(response.getItems(), ReceivAddress.class);
                            c.onSucces(receivAddresses);
                        }
                    }
                });
    }

    /**
     * Deletes a saved address. The id is sent under the key address_id, not the recript_address_id
     * key used by ClientAddressNet.
     */
    public static void deleteAddress(final Context context, String id, final CallBack<String> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("address_id", id);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_receipt_address_delete", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // Success carries no data, so the callback gets an empty string.
                        c.onSucces("");
                    }
                });
    }

    /**
     * Fetches goods prices for a shipper phone and an arrival station, and gives c the GoodsPrice
     * list or null.
     */
    public static void getGoodsPrice(final Context context, String phone, String arrivStationBr, final CallBack<List<GoodsPrice>> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("shipper_phone", phone);
        // The arrivStationBr argument is sent under the server name e_station_br.
        map.put("e_station_br", arrivStationBr);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_goodsPrice", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            List<GoodsPrice> goodsPriceList = JSON.parseArray(response.getItems(), GoodsPrice.class);
                            c.onSucces(goodsPriceList);
                        }
                    }
                });
    }
}
