package com.mitevio.driver.bean;

/**
 * app_code is compared with the installed versionCode; app_path is the APK's path on the download host.
 */
public class Version {

    private int app_code;
    private String app_desc;
    private String app_path;

    public int getApp_code() {
        return app_code;
    }

    public void setApp_code(int app_code) {
        this.app_code = app_code;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public String getApp_path() {
        return app_path;
    }

    public void setApp_path(String app_path) {
        this.app_path = app_path;
    }
}
