/*
 * Holds the detail of one waybill on a receive task: consignee name and phone, date, goods count,
 * destination city and branch, and the waybill id, all as strings.
 */
package com.mitevio.driver.bean;

public class TaskReceiveDetail {

    /**
     * These are the consignee's details, unlike the reception fields used by the task classes.
     */
    private String consignee;
    private String consignee_phone;
    private String date;
    private String goods_total_num;
    private String e_station_city;
    private String waybill_id;
    /**
     * Sits beside e_station_city, and like the other fields it is null when absent from the data.
     */
    private String e_station_br;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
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

    public String getE_station_br() {
        return e_station_br;
    }

    public void setE_station_br(String e_station_br) {
        this.e_station_br = e_station_br;
    }

    public String getGoods_total_num() {
        return goods_total_num;
    }

    public void setGoods_total_num(String goods_total_num) {
        this.goods_total_num = goods_total_num;
    }

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }
}
