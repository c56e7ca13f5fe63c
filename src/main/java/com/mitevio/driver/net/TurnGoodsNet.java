/*
 * Drives the waybill transfer screens. Two paged list queries share one operation and differ only
 * in the istransfer flag and the bean class they parse into. Other calls transfer the selected
 * waybills to a branch, fetch or cancel a collection list by detail_list_id, and attach
 * comma-joined pictures to it. Each call shows the inherited dialog, builds an XML body from a
 * parameter map and hands the reply to a RootCallback subclass. Paging uses the inherited getStart
 * helper and the limit page size.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.TurnGoodsDetail;
import com.mitevio.driver.bean.YesTurnGoods;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单转接口
 */
public class TurnGoodsNet extends BaseNet {

    /**
     * 查看运单(已转接,未转接)
     *
     * @param istransfer (0未转接、1已转接).
     */

    public static void getNoTurnList(final Context context, int start, int istransfer, String searchName, final CallBack<List<NoTurnGoods>> c) {
        // Loads one page of waybills and parses the items into NoTurnGoods. When the response or
        // its items are missing, c gets null.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("istransfer", istransfer + "");
        // Concatenating with "" turns a null searchName into the text "null", whereas
        // getYesTurnList puts the argument in unchanged.
        map.put("searchName", searchName + "");
        // The page index goes through getStart, and the page size comes from the inherited limit
        // field; both are sent as text.
        map.put("start", getStart(start));
        map.put("limit", limit + "");
        // This is the same operation name as getYesTurnList, so the istransfer value the caller
        // passes decides which list is requested.
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_transferGoods", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            List<NoTurnGoods> turnGoodses = JSON.parseArray(response.getItems(), NoTurnGoods.class);
                            c.onSucces(turnGoodses);
                        }
                    }
                });
    }

    /**
     * Loads one page of waybills and parses the items into YesTurnGoods, or returns null when the
     * response or its items are missing.
     */
    public static void getYesTurnList(final Context context, int start, int istransfer, String searchName, final CallBack<List<YesTurnGoods>> c) {
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("istransfer", istransfer + "");
        // searchName goes into the map as given, so null stays null here.
        map.put("searchName", searchName);
        map.put("start", getStart(start));
        map.put("limit", limit + "");
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_transferGoods", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            List<YesTurnGoods> turnGoodses = JSON.parseArray(response.getItems(), YesTurnGoods.class);
                            c.onSucces(turnGoodses);
                        }
                    }
                });
    }

    /**
     * 转人操作
     *
     * @param waybill_ids:选择的转接id
     */
    public static void transferOper(final Context context, String waybill_ids, String transfer_branch_id, final CallBack<String> c) {
        // Sends waybill_ids as a single string together with the target branch id, and reports an
        // empty string on success.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("waybill_ids", waybill_ids);
        map.put("transfer_branch_id", transfer_branch_id);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_transferOper", map);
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
     * 根据detail_list_id查询订单详情
     *
     * @param detail_list_id:集合单编号
     */
    public static void getYesDetail(final Context context, String detail_list_id, final CallBack<TurnGoodsDetail> c) {
        // Fetches one collection list's detail and gives c the first parsed TurnGoodsDetail. The
        // items must hold at least one element, because get(0) is applied to the list without a
        // check.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("detail_list_id", detail_list_id);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_transferDetailListItem", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        List<TurnGoodsDetail> turnGoodsDetails = JSON.parseArray(response.getItems(), TurnGoodsDetail.class);
                        c.onSucces(turnGoodsDetails.get(0));
                    }
                });
    }

    /**
     * 停运操作接口
     *
     * @param detail_list_id:集合单编号
     */
    public static void detailCancle(final Context context, String detail_list_id, final CallBack<String> c) {
        // Stops the collection list with the given id and reports an empty string on success.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("detail_list_id", detail_list_id);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_cancleTransferDetail", map);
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
     * 上传图片
     *
     * @param detail_list_id:集合单编号
     *                                pics:photo:以逗号分隔
     */
    public static void detailPicture(final Context context, String detail_list_id, List<String> pics, final CallBack<String> c) {
        // Sends the collection list id with the picture names joined into one comma-separated
        // picture value.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("detail_list_id", detail_list_id);
        // setPics has to fill the map before maptoXml runs, otherwise the picture value would not
        // appear in the request.
        setPics(pics, map);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_addDetaiListPicture", map);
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
     * Joins the names with a trailing comma and then drops the last character; for example,
     * ["a.png","b.png"] becomes "a.png,b.png," and then "a.png,b.png". pics must hold at least one
     * entry, since for an empty list the substring end would be -1 and throw.
     */
    static void setPics(List<String> pics, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (String s : pics) {
            sb.append(s + ",");
        }
        map.put("picture", sb.toString().substring(0, sb.toString().length() - 1));
    }

}
