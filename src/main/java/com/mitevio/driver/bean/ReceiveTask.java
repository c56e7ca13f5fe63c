/*
 * Holds one pickup task as text fields. BillActivity copies indent_id, shipper, shipper_phone,
 * shipper_address, shipper_id, station_br and station_city into a new waybill. The other fields
 * are carried for other screens.
 */
package com.mitevio.driver.bean;

/**
 * A pickup segment. shipper_id is the shipper's member number on the client API; station_city and
 * station_br are the pickup's start station. validate_state "1" means the coordinates were checked.
 */
public class ReceiveTask extends BaseBean {

    /**
     * Copied into the waybill's indent_id and sent on every save of that bill.
     */
    private String indent_id;
    private String shipper;
    private String shipper_phone;
    /**
     * Becomes the waybill's station_detail, shown as the pickup address on the bill form.
     */
    private String shipper_address;
    /**
     * Also passed as "clientId" when the consignee picker is opened.
     */
    private String shipper_id;
    private String station_city;
    private String station_br;
    /**
     * Latitude and longitude are kept as text, so any map use must parse them first.
     */
    private String latitude;
    private String longitude;
    private String product_name;
    /**
     * Held as text here, unlike the int count in Goods.
     */
    private String number;
    private String validate_state;

    public String getIndent_id() {
        return indent_id;
    }

    public void setIndent_id(String indent_id) {
        this.indent_id = indent_id;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipper_phone() {
        return shipper_phone;
    }

    public void setShipper_phone(String shipper_phone) {
        this.shipper_phone = shipper_phone;
    }

    public String getShipper_address() {
        return shipper_address;
    }

    public void setShipper_address(String shipper_address) {
        this.shipper_address = shipper_address;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getStation_city() {
        return station_city;
    }

    public void setStation_city(String station_city) {
        this.station_city = station_city;
    }

    public String getStation_br() {
        return station_br;
    }

    public void setStation_br(String station_br) {
        this.station_br = station_br;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getValidate_state() {
        return validate_state;
    }

    public void setValidate_state(String validate_state) {
        this.validate_state = validate_state;
    }
}
