/*
 * Sends region and transfer-point queries and receipt-address saves as XML-wrapped POSTs through
 * the builder shared from BaseNet. Each method shows the shared waiting dialog, fills a parameter
 * map and turns it into a request body with XmlConverUtil under an operation name. It then
 * executes the request with a RootCallback built around that dialog. The callback's success
 * handler decodes the items JSON into beans or an id and hands the result to c, and errors reach
 * c.onErr through RootCallback.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.Address;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.TurnAddress;
import com.mitevio.driver.bean.TurnGoodsBar;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressNet extends BaseNet {
    //查询区域
    public static void querAddress(Context context, String pid, String name, CallBack<List<Address>> c) {
        // showDialog must run before the callback is built, because the RootCallback copies the
        // dialog field's value at that moment and later cancels that one.
        showDialog(context,"waiting...");
        Map<String,String> map = new HashMap<>();
        map.put("pid",pid);
        map.put("name",name);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_receipt_region",map);
        // The builder is a single static instance, so content replaces the body left by any
        // earlier call before build creates this request.
        builder.content(connet).build().execute(new RootCallback(c,dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                // A null response, which means success with no entries, or a missing items value
                // both yield null rather than an empty list.
                if(response==null||response.getItems()==null){
                    c.onSucces(null);
                }else {
                    // fastjson maps each element of the items array to an Address; an items value
                    // of "[]" gives an empty list, not null.
                    List<Address> addresses = JSON.parseArray(response.getItems(), Address.class);
                    c.onSucces(addresses);
                }
            }
        });
    }

    /**
     * Follows the same flow as querAddress but uses the hex_driver_query_mquyu operation and
     * decodes TurnAddress beans.
     */
    public static void querTurnAddress(Context context, String pid, String name, CallBack<List<TurnAddress>> c) {
        showDialog(context,"waiting...");
        Map<String,String> map = new HashMap<>();
        map.put("pid",pid);
        map.put("name",name);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_query_mquyu",map);
        builder.content(connet).build().execute(new RootCallback(c,dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if(response==null||response.getItems()==null){
                    c.onSucces(null);
                }else {
                    List<TurnAddress> addresses = JSON.parseArray(response.getItems(), TurnAddress.class);
                    c.onSucces(addresses);
                }
            }
        });
    }


    //查询中转网点
    public static void querAllwaysTurnAddress(Context context, String pid, CallBack<List<TurnGoodsBar>> c) {
        showDialog(context,"waiting...");
        Map<String,String> map = new HashMap<>();
        // The region id is sent under the key transferRegion_id, while querTurnAddressBar calls
        // the same operation with transfer_region_id.
        map.put("transferRegion_id",pid);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_allTransferBr",map);
        builder.content(connet).build().execute(new RootCallback(c,dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if(response==null||response.getItems()==null){
                    c.onSucces(null);
                }else {
                    List<TurnGoodsBar> addresses = JSON.parseArray(response.getItems(), TurnGoodsBar.class);
                    c.onSucces(addresses);
                }
            }
        });
    }


    /**
     * Uses the same operation and decoding as querAllwaysTurnAddress and differs only in the key
     * the id is sent under.
     */
    public static void querTurnAddressBar(Context context, String pid, CallBack<List<TurnGoodsBar>> c) {
        showDialog(context,"waiting...");
        Map<String,String> map = new HashMap<>();
        map.put("transfer_region_id",pid);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_allTransferBr",map);
        builder.content(connet).build().execute(new RootCallback(c,dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if(response==null||response.getItems()==null){
                    c.onSucces(null);
                }else {
                    List<TurnGoodsBar> addresses = JSON.parseArray(response.getItems(), TurnGoodsBar.class);
                    c.onSucces(addresses);
                }
            }
        });
    }

    //保存收货地址
    public static void saveAddress(Context context, ReceivAddress address, CallBack<String> c) {
        showDialog(context,"waiting...");
        Map<String,String> map = new HashMap<>();
        map.put("consignee",address.getConsignee());
        map.put("consignee_phone",address.getConsignee_phone());
        map.put("region",address.getRegion());
        // The key regoin_id is sent with this exact spelling and is filled from getRegoin_id.
        map.put("regoin_id",address.getRegoin_id());
        map.put("address",address.getAddress());
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_receipt_address_add",map);
        builder.content(connet).build().execute(new RootCallback(c,dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if(response==null||response.getItems()==null){
                    c.onSucces(null);
                }else {
                    String id = "";
                    try {
                        // items is parsed as a JSON array, and address_id is read from its first
                        // object. An empty array or an absent key raises JSONException, in which
                        // case the trace is printed and c receives neither callback.
                        id = ((JSONObject) new JSONArray(response.getItems())
                                .get(0))
                                .getString("address_id");
                        c.onSucces(id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //更新收货地址
    public static void updateAddress(Context context, ReceivAddress address, CallBack<String> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        // address_id selects the record to update, and the remaining fields go out under the same
        // keys that saveAddress uses.
        map.put("address_id", address.getAddress_id());
        map.put("consignee_phone", address.getConsignee_phone());
        map.put("region", address.getRegion());
        map.put("consignee", address.getConsignee());
        map.put("address", address.getAddress());
        map.put("regoin_id", address.getRegoin_id());
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_receipt_address_update", map);
        builder.content(connet).build().execute(new RootCallback(c, dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if (response == null || response.getItems() == null) {
                    c.onSucces(null);
                } else {
                    try {
                        // Unlike saveAddress, the returned identifier is read from the key id, and
                        // a parse failure again leaves c without a callback.
                        String id = ((JSONObject) new JSONArray(response.getItems())
                                .get(0))
                                .getString("id");
                        c.onSucces(id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
