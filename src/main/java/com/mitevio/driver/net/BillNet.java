/*
 * Sends waybill and billing requests: it fetches a receipt address or a charge standard by id, and
 * it looks up, cancels or saves a waybill. Each call shows the shared waiting dialog, fills a
 * parameter map, wraps it as XML for a named operation and posts it through BaseNet's shared
 * builder. The RootCallback subclass then decodes the items JSON into the bean that c expects.
 * Lookups report the first record or null, cancelling reports an empty string, saveBill reports a
 * waybill id, and setGoods flattens a goods list into three comma-joined parameters for saveBill.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.BillBack;
import com.mitevio.driver.bean.ChargeStandar;
import com.mitevio.driver.bean.Goods;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillNet extends BaseNet {
    //获取收件地址
    public static void getReceivAdreess(Context context, String id, CallBack<ReceivAddress> c) {
        // The dialog is shown before the callback is built so that the RootCallback captures this
        // dialog and cancels it when the reply or an error arrives.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String connet = XmlConverUtil.maptoXml(context, "hex_receipt_address_by_id", map);
        builder.content(connet).build().execute(new RootCallback(c, dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                // A reply without entries or items, or with an empty items list, passes on null.
                if (response == null || response.getItems() == null) {
                    c.onSucces(null);
                } else {
                    List<ReceivAddress> receivAddresses = JSON.parseArray(response.getItems(), ReceivAddress.class);
                    c.onSucces(receivAddresses.isEmpty() ? null : receivAddresses.get(0));
                }
            }
        });
    }


    //获取收费标准
    public static void getChargeStandar(Context context, String id, CallBack<ChargeStandar> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String connet = XmlConverUtil.maptoXml(context, "hex_get_charge_standar", map);
        builder.content(connet).build().execute(new RootCallback(c, dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if (response == null || response.getItems() == null) {
                    c.onSucces(null);
                } else {
                    List<ChargeStandar> chargeStandars = JSON.parseArray(response.getItems(), ChargeStandar.class);
                    // Only the first charge standard is passed on, and an empty array gives null.
                    c.onSucces(chargeStandars.isEmpty() ? null : chargeStandars.get(0));
                }
            }
        });
    }

    //查询运单
    public static void querWayBill(Context context, String waybillNum, CallBack<WayBill> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("waybill_id", waybillNum);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_queryWaybill", map);
        builder.content(connet).build().execute(new RootCallback(c, dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                if (response == null || response.getItems() == null) {
                    c.onSucces(null);
                } else {
                    List<WayBill> wayBills = JSON.parseArray(response.getItems(), WayBill.class);
                    // A waybill number is expected to match one record, so the first one is used;
                    // an empty list means none was found.
                    c.onSucces(wayBills.isEmpty() ? null : wayBills.get(0));
                }
            }
        });
    }


    //取消运单
    public static void cancleWayBill(Context context, String waybillNum, CallBack<String> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("waybill_id", waybillNum);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_waybillCancellation", map);
        builder.content(connet).build().execute(new RootCallback(c, dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                // The cancellation returns no data, so any reply that passes RootCallback's checks
                // is reported as an empty string.
                c.onSucces("");
            }
        });
    }


    //把货物名称、包装、数量以逗号拼接后放入参数
    static void setGoods(Map<String,String> map,  List<Goods> goodsList){
        // Example: goods (rice, box, 3) and (oil, can, 5) give goods_name "rice,oil", packge
        // "box,can" and goods_num "3,5". A comma follows every entry except the last.
        String goodsName ="" ;
        String packge= "";
        String totalNum = "";
        // An empty list leaves all three values as empty strings, while a null list throws before
        // anything is put into the map.
        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);
            goodsName +=goods.getGoods_name()+(i==goodsList.size()-1?"":",");
            packge += goods.getPackge()+(i==goodsList.size()-1?"":",");
            // Whatever getNumber returns is turned into text by concatenation, so a null value
            // appears as "null".
            totalNum += goods.getNumber()+(i==goodsList.size()-1?"":",");
        }
        map.put("goods_name", goodsName);
        map.put("packge", packge);
        map.put("goods_num", totalNum);
    }



    //保存运单
    public static void saveBill(Context context, String waybill_id, String indent_id, String consignee, String consignee_phone, String shipper_name, String shipper_phone, List<Goods> goodses, String freight, String delivery_fee, String seed_fee, String pay_now, String cod, String receipt_pay, String agent_type, String agent_money, String is_receipt, String is_withhold, String cautionmoney, String insurance_fee, String station_detail, String station_br, String station_city, String e_station_detail, String e_station_br, String e_station_city, String fee_scale, String receiptaddress_id, String remark, CallBack<String> c) {
        // Each argument is sent under its own key, except that remark goes out as waybill_remark
        // and goodses is expanded by setGoods into goods_name, packge and goods_num.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("waybill_id", waybill_id);
        map.put("indent_id", indent_id);
        map.put("consignee", consignee);
        map.put("consignee_phone", consignee_phone);
        map.put("shipper_name", shipper_name);
        map.put("shipper_phone", shipper_phone);
        // setGoods writes into this same map, so the goods keys sit beside the others when the XML
        // is built.
        setGoods(map,goodses);
        map.put("freight", freight);
        map.put("delivery_fee", delivery_fee);
        map.put("seed_fee", seed_fee);
        map.put("pay_now", pay_now);
        map.put("cod", cod);
        map.put("receipt_pay", receipt_pay);
        map.put("agent_type", agent_type);
        map.put("agent_money", agent_money);
        map.put("is_receipt", is_receipt);
        map.put("is_withhold", is_withhold);
        map.put("cautionmoney", cautionmoney);
        map.put("insurance_fee", insurance_fee);
        map.put("station_detail", station_detail);
        map.put("station_br", station_br);
        map.put("station_city", station_city);
        map.put("e_station_detail", e_station_detail);
        map.put("e_station_br", e_station_br);
        map.put("e_station_city", e_station_city);
        map.put("fee_scale", fee_scale);
        map.put("receiptaddress_id", receiptaddress_id);
        map.put("waybill_remark", remark);
        // Null arguments are kept in the HashMap as null values and handed to XmlConverUtil with
        // the rest.
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_addWaybill", map);
        builder.content(connet).build().execute(new RootCallback(c, dialog) {
            @Override
            public void onResponseSucces(Responses response) {
                // Success reports the waybill_id from the first returned record, or the id that was
                // sent when the reply holds none.
                List<BillBack> billBacks = JSON.parseArray(response == null ? null : response.getItems(), BillBack.class);
                c.onSucces(billBacks == null || billBacks.isEmpty() ? waybill_id : billBacks.get(0).getWaybill_id());
            }
        });
    }
}
