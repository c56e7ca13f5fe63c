/*
 * Turns a server reply into CallBack results. The body is parsed as a Root, then success or error
 * is chosen from the global status and the first entry's flag, and transport failures are mapped
 * to negative codes. Subclasses supply onResponseSucces, and the loading dialog passed in is
 * cancelled at the start of every reply or failure handler.
 */
package com.mitevio.driver.interfaces;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.Root;
import com.mitevio.driver.dialog.MyDialog;
import com.mitevio.driver.utils.L;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class RootCallback extends Callback<Root> {

    private CallBack c;
    private MyDialog dialog;

    public RootCallback(CallBack c, MyDialog dialog){
        this.c = c;
        this.dialog = dialog;
    }

    @Override
    public Root parseNetworkResponse(Response response) throws Exception {
        // A response body can be read only once, so it is kept in rp and used for both logging and
        // parsing.
        String rp = response.body().string();
        L.e(rp);
        return JSON.parseObject(rp, Root.class);
    }

    @Override
    public void onResponse(Root response) {
        if(dialog!=null) dialog.cancel();
        if (response.isSuccese()) {
            if (response.getResponses() != null && response.getResponses().size() > 0) {
                // Only the first entry decides. Flag 1 means success; any other flag becomes an
                // error carrying that entry's message.
                if (response.getResponses().get(0).getFlag() == 1) {
                    onResponseSucces(response.getResponses().get(0));
                } else  onResponseErr(response.getResponses().get(0).getFlag(), response.getResponses().get(0).getMessage());
            } else {
                // A successful reply with no entries still counts as success, so subclasses must
                // accept a null argument.
                onResponseSucces(null);
            }
        } else {
            onResponseErr(response.getGlobal().getFlag(), response.getGlobal().getMessage());
        }
    }

    public abstract void onResponseSucces(Responses response);


    public  void onResponseErr(int flag,String msg){
        if(dialog!=null) dialog.cancel();
        c.onErr(flag,msg);
    };

    @Override
    public void onError(Call call, Exception e) {
        if(dialog!=null) dialog.cancel();
        //Socket closed被手动取消
        if(e==null) return;
        if(e.getMessage()==null) return;
        // A closed socket whose message lacks "Cancled" is treated as a cancelled call and is
        // reported to no one.
        if(e.getMessage().contains("Socket closed")&&!e.getMessage().contains("Cancled")){ return;}
        if (e.getMessage().contains("No address associated with hostname")) {
            // -9999 marks a failed host-name lookup, and -8888 covers any other failure that has a
            // message.
            c.onErr(-9999, e.getMessage());
        }else {
            c.onErr(-8888, e.getMessage());
        }
    }
}
