/*
 * Gathers driver account requests: the message list, reading and saving order settings, order
 * counts, and a picture upload. All but the upload put their parameters into an XML body sent
 * through the inherited static builder, and they read the first or all parsed items in a
 * RootCallback subclass. The upload posts a multipart file directly through OkHttpUtils. It reads
 * the token from UserInfo.getInstance(context) and returns the response message rather than items.
 */
package com.mitevio.driver.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.IndentNum;
import com.mitevio.driver.bean.Msg;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.Setting;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.utils.XmlConverUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserNet extends BaseNet {

    /**
     * 获取消息
     */
    public static void getMsg(final Context context, final CallBack<List<Msg>> c) {
        // Requests the message list with the type fixed at "1", and gives c the parsed Msg list or
        // null.
        showDialog(context, "waiting...");
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        String connet = XmlConverUtil.maptoXml(context, "hex_message_list", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        if (response == null || response.getItems() == null) {
                            c.onSucces(null);
                        } else {
                            List<Msg> msgs = JSON.parseArray(response.getItems(), Msg.class);
                            c.onSucces(msgs);
                        }
                    }
                });
    }


    /**
     * 订单设置接口
     */
    public static void setting(Context context, String max_indent_num, String is_auto_confirm, String is_auto_cancel, final CallBack<String> c) {
        // Sends the maximum order count and the two auto flags as the strings given, without
        // checking them, and reports an empty string on success.
        showDialog(context);
        Map<String, String> map = new HashMap<>();
        map.put("max_indent_num", max_indent_num);
        map.put("is_auto_confirm", is_auto_confirm);
        map.put("is_auto_cancel", is_auto_cancel);
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_indentSet", map);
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
     * 获取订单设置
     */
    public static void getSetting(Context context, final CallBack<Setting> c) {
        showDialog(context);
        Map<String, String> map = new HashMap<>();
        // The operation takes no parameters, yet an empty map is still converted so that the body
        // carries the operation name.
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_getIndentSet", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // Only the first Setting is returned; the items must contain at least one
                        // element, because there is no null or empty check.
                        List<Setting> settings = JSON.parseArray(response.getItems(), Setting.class);
                        c.onSucces(settings.get(0));
                    }
                });
    }

    /**
     * Reads the order count figures and gives c the first parsed IndentNum. It has the same
     * single-element expectation as getSetting.
     */
    public static void getIndentNum(Context context, final CallBack<IndentNum> c) {
        showDialog(context);
        Map<String, String> map = new HashMap<>();
        String connet = XmlConverUtil.maptoXml(context, "hex_driver_indentNum", map);
        builder.content(connet)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        List<IndentNum> indentNums = JSON.parseArray(response.getItems(), IndentNum.class);
                        c.onSucces(indentNums.get(0));
                    }
                });
    }

    /**
     * Uploads a file as the multipart part "file" with the file name "png". The token from
     * UserInfo.getInstance(context) and media_type=png are sent as URL query parameters.
     */
    public static void updatePic(Context context, File file, final CallBack<String> c) {
        showDialog(context);
        OkHttpUtils.post().
                url("http://files.example/account/common/file_upload.do" + "?token=" + UserInfo.getInstance(context).getToken() + "&media_type=png")
                .addFile("file", "png", file)
                .build()
                .execute(new RootCallback(c, dialog) {
                    @Override
                    public void onResponseSucces(Responses response) {
                        // The result handed on is the response's message field, not its items.
                        c.onSucces(response.getMessage());
                    }
                });
    }
}
