/*
 * Holds a waybill that can be picked from a list: its id, date, goods count and destination city
 * from the data, plus a local check flag.
 */
package com.mitevio.driver.bean;

public class NoTurnGoods extends BaseBean {

    private String waybill_id;
    private String date;
    private String goods_total_num;
    private String e_station_city;
    /**
     * Starts false and changes only through setIsCheck; it tracks the checked state alongside the
     * waybill data.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }

    public String getE_station_city() {
        return e_station_city;
    }

    public void setE_station_city(String e_station_city) {
        this.e_station_city = e_station_city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGoods_total_num() {
        return goods_total_num;
    }

    public void setGoods_total_num(String goods_total_num) {
        this.goods_total_num = goods_total_num;
    }
}
