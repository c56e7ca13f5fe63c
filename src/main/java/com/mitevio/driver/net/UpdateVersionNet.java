/*
 * Asks the server whether a newer app version exists. It posts appType "1" through OkHttpUtils
 * with a plain StringCallback, so no dialog or Context is involved. The reply string is parsed
 * into a Root here. c receives the first Version only when Root reports success, the first
 * Responses has flag 1, and that entry has items. In every other case, including request errors, c
 * is never called.
 */
package com.mitevio.driver.net;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.Root;
import com.mitevio.driver.bean.Version;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 检测版本更新接口
 */
public class UpdateVersionNet extends BaseNet {

    /**
     * 请求更新
     */
    public static void updateVersion(final CallBack<Version> c) {
        // The request opens no progress dialog, so the check can run without any screen context.
        OkHttpUtils.post()
                .url("http://api.example/ms_driver/driver/appversion.do")
                .addParams("appType", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Errors are only logged; the callback hears nothing.
                        L.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        // Because this is not a RootCallback, the envelope is unwrapped here:
                        // first the success flag, then the first response's flag, then its items.
                        Root r = JSON.parseObject(response, Root.class);
                        if (r.isSuccese()) {
                            List<Responses> responses = r.getResponses();
                            // Only the first entry of the responses list is examined, and a flag
                            // other than 1 ends processing silently.
                            if (responses.get(0).getFlag() == 1) {
                                if (responses.get(0).getItems() != null) {
                                    List<Version> versions = JSON.parseArray(responses.get(0).getItems(), Version.class);
                                    // Only the first Version of the parsed list is passed on.
                                    c.onSucces(versions.get(0));
                                }
                            }
                        }
                    }
                });
    }
}
