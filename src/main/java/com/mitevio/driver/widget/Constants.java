/*
 * Holds a fixed AMap coordinate for Chengdu as latitude and longitude.
 */
package com.mitevio.driver.widget;

import com.amap.api.maps2d.model.LatLng;

public class Constants {

    public static final LatLng CHENGDU = new LatLng(30.679879, 104.064855);// 成都市

}
