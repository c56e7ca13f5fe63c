/*
 * Wraps the receipt-address and region requests. Each static method first opens a progress dialog.
 * It then fills a map of server parameter names, turns the map into XML content tagged with a
 * ClientContant operation name, and sends it through the inherited static builder. A RootCallback
 * subclass built with the caller's CallBack and the inherited dialog receives the reply. Its
 * onResponseSucces either parses the response items into beans or simply reports an empty string.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.Address;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.constants.ClientContant;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientAddressNet extends BaseClientNet {

    /**
     * Copies the ReceivAddress fields onto the server's parameter names and sends them with the
     * client id as member_number and a fixed type of "0". On success, c receives the new address
     * id.
     */
    public static void addReceiptAddress(final Context context, String client_id, ReceivAddress address, final CallBack<String> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("receipt_region_id", address.getRegoin_id());
        map.put("recript_city", address.getRegion());
        map.put("user_name", address.getConsignee());
        map.put("phone", address.getConsignee_phone());
        map.put("member_number", client_id);
        map.put("address", address.getAddress());
        map.put("type", "0");
        // maptoXml combines the operation name with every map entry to produce the request
        // content, so a parameter missing from the map is absent from the request.
        String connet = XmlConverUtil.maptoXml(context, ClientContant.SAVERECEIPTADDRESS, map);
        // The content is set on the inherited static builder immediately before build, so each
        // call supplies its own body.
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // With no response or no items, c receives null instead of an id, so
                        // callers must accept null.
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            try {
                                // The items text is read as a JSON array, and the id is the first
                                // element's recript_address_id; for example, items
                                // [{"recript_address_id":"17"}] yields "17".
                                JSONArray array = new JSONArray(response.getItems());
                                JSONObject object = (JSONObject) array.get(0);
                                String id = object.getString("recript_address_id");
                                c.onSucces(id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Lists the addresses stored for one member number and phone, and passes c the list parsed
     * into ReceivAddress beans.
     */
    public static void queryReceiptAddress(final Context context, String member_number, String phone, final CallBack<List<ReceivAddress>> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("member_number", member_number);
        map.put("phone", phone);
        String connet = XmlConverUtil.maptoXml(context, ClientContant.QUERYRECEIPTADDRESS, map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // The null check is folded into the argument, so a missing response
                        // reaches parseArray as null text rather than returning early as the other
                        // methods do.
                        List<ReceivAddress> receivAddresses = JSON.parseArray(response == null ? null : response.getItems(), ReceivAddress.class);
                        c.onSucces(receivAddresses);
                    }
                });
    }

    /**
     * Sends the address id together with the editable fields. Unlike addReceiptAddress, it sends
     * neither member_number nor type.
     */
    public static void updateReceiptAddress(Context context, ReceivAddress address, final CallBack<String> c) {

        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("recript_address_id", address.getAddress_id());
        map.put("recript_city", address.getRegion());
        map.put("phone", address.getConsignee_phone());
        map.put("user_name", address.getConsignee());
        map.put("receipt_region_id", address.getRegoin_id());
        map.put("address", address.getAddress());
        String connet = XmlConverUtil.maptoXml(context, ClientContant.UPDATERECEIPTADDRESS, map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // Only the empty string signals completion; the response content is not
                        // read.
                        c.onSucces("");
                    }
                });
    }

    /**
     * Deletes one address by its recript_address_id and reports an empty string once the server
     * answers successfully.
     */
    public static void deleteReceiptAddress(final Context context, String address_id, final CallBack<String> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("recript_address_id", address_id);
        String connet = XmlConverUtil.maptoXml(context, ClientContant.DELETERECEIPTADDRESS, map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        c.onSucces("");
                    }
                });
    }

    /**
     * Queries regions by parent id pid and name. It returns the Address beans parsed from the
     * items, or null when the response or its items are missing.
     */
    public static void region(final Context context, String pid, String name, final CallBack<List<Address>> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("name", name);
        String connet = XmlConverUtil.maptoXml(context, ClientContant.RECEIPTREGION, map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            List<Address> addresses = JSON.parseArray(response.getItems(), Address.class);
                            c.onSucces(addresses);
                        }
                    }
                });
    }
}
