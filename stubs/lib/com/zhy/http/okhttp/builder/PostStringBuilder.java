// Stand-in for okhttputils' PostStringBuilder: POSTs a text body (text/plain, UTF-8). build()
// takes the body as it is then, so one builder can be given new content and built again.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).tag(tag).post(RequestBody.create(TEXT, content)).build());
    }
}
