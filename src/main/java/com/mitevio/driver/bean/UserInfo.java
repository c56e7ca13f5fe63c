/*
 * Stores the logged-in driver's id, token, name and phone as one JSON string. saveUserInfo writes
 * it, getInstance reads it back, and remove deletes it, so the next getInstance returns null.
 */
package com.mitevio.driver.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.utils.SPUtils;

/**
 * The logged-in driver, kept as JSON in SharedPreferences under "user_info". There is none while
 * logged out.
 */
public class UserInfo {

    private static final String KEY = "user_info";

    private String driver_id;
    private String token;
    private String real_name;
    private String phone;

    /**
     * Returns null when no driver is logged in.
     */
    public static UserInfo getInstance(Context context) {
        // Parses a fresh copy on every call, so changes to a returned object are not kept until
        // saveUserInfo is called with it.
        String json = (String) SPUtils.get(context, KEY, "");
        return json.isEmpty() ? null : JSON.parseObject(json, UserInfo.class);
    }

    public static void saveUserInfo(Context context, UserInfo info) {
        SPUtils.put(context, KEY, JSON.toJSONString(info));
    }

    public static void remove(Context context) {
        SPUtils.remove(context, KEY);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
