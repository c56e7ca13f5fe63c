/*
 * Holds a waybill id, a bale number and a store phone, all as strings; it is Serializable through
 * BaseBean.
 */
package com.mitevio.driver.bean;

public class BillBack extends BaseBean {

    private String waybill_id;
    private String bale_no;
    private String store_phone;

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }

    public String getBale_no() {
        return bale_no;
    }

    public void setBale_no(String bale_no) {
        this.bale_no = bale_no;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }
}
