/*
 * Returns a Glide request that loads the app logo mipmap for the given context, with no target, so
 * callers can chain it or pass it on.
 */
package com.mitevio.driver.utils;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.mitevio.driver.R;

public class GlideUtils {
    public static DrawableRequestBuilder<Integer> getDrawableRequestBuilder(Context context)
    {
                DrawableRequestBuilder<Integer> thumbnailRequest = Glide.with(context).load(R.mipmap.app_logo);
                return thumbnailRequest;
    }
}
