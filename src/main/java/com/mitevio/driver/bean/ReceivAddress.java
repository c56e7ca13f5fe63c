/*
 * Holds one consignee address as read from JSON by fastjson. Each field marked with an alternate
 * name accepts either its own key or that alternate, so one class reads both reply shapes.
 * BillActivity shows these fields, fetches a charge standard by regoin_id and sends address_id on
 * save.
 */
package com.mitevio.driver.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A consignee address. The driver API sends the field names as keys; the client API
 * (ClientContant.BASE) sends recript_address_id, user_name, phone, recript_city and receipt_region_id.
 */
public class ReceivAddress extends BaseBean {

    /**
     * Sent as the address id on save, and compared by AddressAdapter to mark the selected row.
     */
    @JSONField(alternateNames = "recript_address_id")
    private String address_id;
    @JSONField(alternateNames = "user_name")
    private String consignee;
    @JSONField(alternateNames = "phone")
    private String consignee_phone;
    @JSONField(alternateNames = "recript_city")
    private String region;
    /**
     * BillActivity uses this id to fetch the arrival station's charge standard.
     */
    @JSONField(alternateNames = "receipt_region_id")
    private String regoin_id;
    /**
     * Has no alternate name, so both replies must use the key "address" for the street.
     */
    private String address;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegoin_id() {
        return regoin_id;
    }

    public void setRegoin_id(String regoin_id) {
        this.regoin_id = regoin_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
