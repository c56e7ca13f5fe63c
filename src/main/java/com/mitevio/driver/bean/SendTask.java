/*
 * Holds one send task: its id, the driver, the contact's name, phone and address, goods and
 * waybill totals, the list of waybill ids, the creation time and a status. Every field is a
 * string, and the class does not extend BaseBean.
 */
package com.mitevio.driver.bean;

public class SendTask {

    private String send_indent_id;
    private String driver_id;
    private String reception_address;
    private String total_goods;
    private String total_waybill;
    private String reception_phone;
    /**
     * All waybill ids arrive in this one string; any splitting into single ids happens outside
     * this class.
     */
    private String waybill_ids;
    private String create_time;
    private String reception;
    /**
     * Stored as a string rather than an int, so any comparison with numeric codes must parse or
     * match text.
     */
    private String status;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getReception() {
        return reception;
    }

    public void setReception(String reception) {
        this.reception = reception;
    }

    public String getReception_address() {
        return reception_address;
    }

    public void setReception_address(String reception_address) {
        this.reception_address = reception_address;
    }

    public String getReception_phone() {
        return reception_phone;
    }

    public void setReception_phone(String reception_phone) {
        this.reception_phone = reception_phone;
    }

    public String getSend_indent_id() {
        return send_indent_id;
    }

    public void setSend_indent_id(String send_indent_id) {
        this.send_indent_id = send_indent_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_goods() {
        return total_goods;
    }

    public void setTotal_goods(String total_goods) {
        this.total_goods = total_goods;
    }

    public String getTotal_waybill() {
        return total_waybill;
    }

    public void setTotal_waybill(String total_waybill) {
        this.total_waybill = total_waybill;
    }

    public String getWaybill_ids() {
        return waybill_ids;
    }

    public void setWaybill_ids(String waybill_ids) {
        this.waybill_ids = waybill_ids;
    }
}
