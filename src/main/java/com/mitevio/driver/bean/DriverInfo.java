package com.mitevio.driver.bean;

/**
 * status 0 means on duty. b_work_time is when the driver went on duty (yyyy-MM-dd HH:mm:ss).
 */
public class DriverInfo {

    private int status;
    private String b_work_time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getB_work_time() {
        return b_work_time;
    }

    public void setB_work_time(String b_work_time) {
        this.b_work_time = b_work_time;
    }
}
