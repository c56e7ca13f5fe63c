/*
 * Opens map screens for a customer location given as latitude and longitude strings. Each method
 * first rejects a coordinate equal to "0" with a message. It then either starts an in-app map
 * Activity with a LatLng extra or passes the address and coordinates to an external navigation app
 * through a custom URI.
 */
package com.mitevio.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;
import com.mitevio.driver.CheckAddress;
import com.mitevio.driver.MarkerMapActivity;

public class MapUtils {
    /**
     * checkMap's result comes back to the calling Activity's onActivityResult under this code.
     */
    public static final int CHECKRESULT =5769;

    public static void map(final Context context, String lat, String lng, String address) {
        // Only the exact text "0" is rejected, so "0.0" passes. A non-numeric string makes
        // Double.parseDouble throw NumberFormatException.
        if(lat.equals("0")||lng.equals("0")){
            T.showLong(context, "客户经纬度地址错误，无法定位！");
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat),
                Double.parseDouble(lng));
        Intent intent = new Intent(context, MarkerMapActivity.class);
        intent.putExtra("latlng", latLng);
        intent.putExtra("title", address);
        context.startActivity(intent);
    }

    public static void checkMap(Activity context,String lat, String lng,String id) {
        if(lat.equals("0")||lng.equals("0")){
            T.showLong(context, "客户经纬度地址错误，无法定位！");
            return;
        }
        Intent intent = new Intent(context, CheckAddress.class);
        LatLng latLng = new LatLng(Double.parseDouble(lat),
                Double.parseDouble(lng));
        intent.putExtra("latlng", latLng);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, CHECKRESULT);
    }

    /**
     * Unlike address, lat and lng go into the URI as raw text, so they must already be plain
     * numeric strings.
     */
    public static void toMap(final Context context, String address,String lat, String lng) {
        if(lat.equals("0")||lng.equals("0")){
            T.showLong(context, "客户经纬度地址错误，无法定位！");
            return;
        }
        // address goes into the URI encoded as poiid. setPackage limits the intent to the AMap
        // app, and without it installed startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?sourceApplication=快捷达&poiid="
                        + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&level=10&dev=0&style=2"));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
