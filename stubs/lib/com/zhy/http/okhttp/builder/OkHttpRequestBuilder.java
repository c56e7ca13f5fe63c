// Stand-in for okhttputils' OkHttpRequestBuilder: url, tag and parameters shared by the builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    /**
     * This stub keeps no request headers, unlike okhttputils, so requests carry only url, tag and
     * parameters.
     */
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    public B addParams(String key, String val) {
        params.put(key, val);
        return (B) this;
    }

    public abstract RequestCall build();
}
