/*
 * Carries one waybill as a flat set of text fields plus a list of Goods rows, on top of whatever
 * BaseBean declares. Each accessor only reads or writes its own field: none converts, validates,
 * trims or derives a value, and no setter touches a second field. Amounts, counts, flags and dates
 * are therefore all Strings, and any numeric or boolean meaning has to be parsed by the caller.
 * Every field is null until its setter runs.
 */
package com.mitevio.driver.bean;

import java.util.List;

public class WayBill extends BaseBean {

    /**
     * Identifiers are held as text, so any ordering done on them is by characters, not by number:
     * "10" sorts before "9".
     */
    private String waybill_id;
    /**
     * These two are held apart from waybill_id; nothing in this class links them to it or checks
     * them against it.
     */
    private String j_waybill_id;
    private String j_waybill_no;
    private String waybill_type;
    private String waybill_remark;
    private String bale_no;
    /**
     * The station_* fields (city, city code, branch, branch id, detail) describe one station. The
     * e_station_* group below mirrors them name for name, and the two groups are stored
     * independently, with no check that they differ.
     */
    private String station_city;
    private String station_city_code;
    private String station_br;
    private String station_br_id;
    private String station_detail;
    private String e_station_city;
    private String e_station_city_code;
    private String e_station_br;
    private String e_station_br_id;
    private String e_station_detail;
    /**
     * Both transport_bean fields are kept as text, and no relation between them is enforced here.
     */
    private String transport_bean_num;
    private String transport_bean_dk;
    private String cautionmoney;
    /**
     * The is_* fields are flags held as strings; no getter turns them into booleans, so callers
     * must compare the text themselves.
     */
    private String is_receipt;
    /**
     * Each fee from here to receipt_fee is a separate string with no arithmetic attached.
     */
    private String freight;
    /**
     * The two driver id fields are set separately, and either may be null while the other is
     * filled.
     */
    private String s_driver_id;
    private String d_driver_id;
    private String shipper_name;
    private String shipper_phone;
    private String store_phone;
    private String consignee;
    private String consignee_id;
    private String consignee_phone;
    private String is_arriv_sms;
    private String agent_type;
    private String agent_money;
    private String agent_money_fee;
    private String is_withhold;
    private String pay_now;
    private String cod;
    private String insurance_fee;
    private String delivery_fee;
    private String receipt_fee;
    /**
     * Stored as given rather than summed from the fee fields above, so it can disagree with
     * freight, insurance_fee, delivery_fee and the rest unless whoever sets it keeps them in step.
     */
    private String total_amount;
    private String receipt_pay;
    private String seed_time_receive;
    /**
     * Kept as text; seed_fee is not computed from it in this class.
     */
    private String fee_scale;
    private String seed_fee;
    private String seed_fee_ispay;
    private String receiptaddress_id;
    /**
     * Unparsed date text, so no format or time zone is applied here.
     */
    private String date;
    /**
     * Free text; setStatus accepts any value, including null.
     */
    private String status;
    private String is_insured;
    private String is_seed_shipper;
    private String is_seed_receive;
    private String send_indent_id;
    private String indent_id;
    private String indent_status;
    private String shipper_id;
    private String inner_remark;
    private String alliance_business_id;
    private String alliance_business_name;
    private String bill_person_id;
    private String bill_person_name;
    private String coupon_id;
    /**
     * Only stored: the deduction is not subtracted from total_amount anywhere in this class.
     */
    private String coupon_deduction;
    /**
     * Held as text and never incremented here, so a print counter only changes through
     * setWaybill_print_num.
     */
    private String waybill_print_num;
    /**
     * The three goods totals are held apart from goodsInfo and are not recalculated when that list
     * changes; a list of three Goods can sit beside a goods_total_num of any value.
     */
    private String goods_total_volume;
    private String goods_total_weight;
    private String goods_total_num;
    private String goods_name;
    /**
     * The only field not held as a String; null until setGoodsInfo runs.
     */
    private List<Goods> goodsInfo;

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this waybill. The accessors that follow are roughly alphabetical by field name, not in field
     * order.
     */
    public List<Goods> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Keeps the caller's list rather than a copy; later edits to that list show through
     * getGoodsInfo.
     */
    public void setGoodsInfo(List<Goods> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getAgent_money() {
        return agent_money;
    }

    public void setAgent_money(String agent_money) {
        this.agent_money = agent_money;
    }

    public String getAgent_money_fee() {
        return agent_money_fee;
    }

    public void setAgent_money_fee(String agent_money_fee) {
        this.agent_money_fee = agent_money_fee;
    }

    public String getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(String agent_type) {
        this.agent_type = agent_type;
    }

    public String getAlliance_business_id() {
        return alliance_business_id;
    }

    public void setAlliance_business_id(String alliance_business_id) {
        this.alliance_business_id = alliance_business_id;
    }

    public String getAlliance_business_name() {
        return alliance_business_name;
    }

    public void setAlliance_business_name(String alliance_business_name) {
        this.alliance_business_name = alliance_business_name;
    }

    public String getBale_no() {
        return bale_no;
    }

    public void setBale_no(String bale_no) {
        this.bale_no = bale_no;
    }

    public String getBill_person_id() {
        return bill_person_id;
    }

    public void setBill_person_id(String bill_person_id) {
        this.bill_person_id = bill_person_id;
    }

    public String getBill_person_name() {
        return bill_person_name;
    }

    public void setBill_person_name(String bill_person_name) {
        this.bill_person_name = bill_person_name;
    }

    public String getCautionmoney() {
        return cautionmoney;
    }

    public void setCautionmoney(String cautionmoney) {
        this.cautionmoney = cautionmoney;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_id() {
        return consignee_id;
    }

    public void setConsignee_id(String consignee_id) {
        this.consignee_id = consignee_id;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getCoupon_deduction() {
        return coupon_deduction;
    }

    public void setCoupon_deduction(String coupon_deduction) {
        this.coupon_deduction = coupon_deduction;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getD_driver_id() {
        return d_driver_id;
    }

    public void setD_driver_id(String d_driver_id) {
        this.d_driver_id = d_driver_id;
    }

    /**
     * Returns the raw text, so callers that need a date value must parse it themselves.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getE_station_br() {
        return e_station_br;
    }

    public void setE_station_br(String e_station_br) {
        this.e_station_br = e_station_br;
    }

    public String getE_station_br_id() {
        return e_station_br_id;
    }

    public void setE_station_br_id(String e_station_br_id) {
        this.e_station_br_id = e_station_br_id;
    }

    public String getE_station_city() {
        return e_station_city;
    }

    public void setE_station_city(String e_station_city) {
        this.e_station_city = e_station_city;
    }

    public String getE_station_city_code() {
        return e_station_city_code;
    }

    public void setE_station_city_code(String e_station_city_code) {
        this.e_station_city_code = e_station_city_code;
    }

    public String getE_station_detail() {
        return e_station_detail;
    }

    public void setE_station_detail(String e_station_detail) {
        this.e_station_detail = e_station_detail;
    }

    public String getFee_scale() {
        return fee_scale;
    }

    public void setFee_scale(String fee_scale) {
        this.fee_scale = fee_scale;
    }

    public String getFreight() {
        return freight;
    }

    /**
     * Changes freight alone; total_amount and the other fees keep their earlier values.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoods_total_volume() {
        return goods_total_volume;
    }

    public void setGoods_total_volume(String goods_total_volume) {
        this.goods_total_volume = goods_total_volume;
    }

    public String getGoods_total_weight() {
        return goods_total_weight;
    }

    public void setGoods_total_weight(String goods_total_weight) {
        this.goods_total_weight = goods_total_weight;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_total_num() {
        return goods_total_num;
    }

    /**
     * Does not touch goodsInfo, so the count and the list can drift apart.
     */
    public void setGoods_total_num(String goods_total_num) {
        this.goods_total_num = goods_total_num;
    }

    public String getIndent_id() {
        return indent_id;
    }

    public void setIndent_id(String indent_id) {
        this.indent_id = indent_id;
    }

    public String getIndent_status() {
        return indent_status;
    }

    public void setIndent_status(String indent_status) {
        this.indent_status = indent_status;
    }

    public String getInner_remark() {
        return inner_remark;
    }

    public void setInner_remark(String inner_remark) {
        this.inner_remark = inner_remark;
    }

    public String getInsurance_fee() {
        return insurance_fee;
    }

    public void setInsurance_fee(String insurance_fee) {
        this.insurance_fee = insurance_fee;
    }

    public String getIs_arriv_sms() {
        return is_arriv_sms;
    }

    public void setIs_arriv_sms(String is_arriv_sms) {
        this.is_arriv_sms = is_arriv_sms;
    }

    public String getIs_insured() {
        return is_insured;
    }

    public void setIs_insured(String is_insured) {
        this.is_insured = is_insured;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(String is_receipt) {
        this.is_receipt = is_receipt;
    }

    public String getIs_seed_receive() {
        return is_seed_receive;
    }

    public void setIs_seed_receive(String is_seed_receive) {
        this.is_seed_receive = is_seed_receive;
    }

    public String getIs_seed_shipper() {
        return is_seed_shipper;
    }

    public void setIs_seed_shipper(String is_seed_shipper) {
        this.is_seed_shipper = is_seed_shipper;
    }

    public String getIs_withhold() {
        return is_withhold;
    }

    public void setIs_withhold(String is_withhold) {
        this.is_withhold = is_withhold;
    }

    public String getJ_waybill_id() {
        return j_waybill_id;
    }

    public void setJ_waybill_id(String j_waybill_id) {
        this.j_waybill_id = j_waybill_id;
    }

    public String getJ_waybill_no() {
        return j_waybill_no;
    }

    public void setJ_waybill_no(String j_waybill_no) {
        this.j_waybill_no = j_waybill_no;
    }

    public String getPay_now() {
        return pay_now;
    }

    public void setPay_now(String pay_now) {
        this.pay_now = pay_now;
    }

    public String getReceipt_fee() {
        return receipt_fee;
    }

    public void setReceipt_fee(String receipt_fee) {
        this.receipt_fee = receipt_fee;
    }

    public String getReceipt_pay() {
        return receipt_pay;
    }

    public void setReceipt_pay(String receipt_pay) {
        this.receipt_pay = receipt_pay;
    }

    public String getReceiptaddress_id() {
        return receiptaddress_id;
    }

    public void setReceiptaddress_id(String receiptaddress_id) {
        this.receiptaddress_id = receiptaddress_id;
    }

    public String getS_driver_id() {
        return s_driver_id;
    }

    public void setS_driver_id(String s_driver_id) {
        this.s_driver_id = s_driver_id;
    }

    public String getSeed_fee() {
        return seed_fee;
    }

    public void setSeed_fee(String seed_fee) {
        this.seed_fee = seed_fee;
    }

    public String getSeed_fee_ispay() {
        return seed_fee_ispay;
    }

    public void setSeed_fee_ispay(String seed_fee_ispay) {
        this.seed_fee_ispay = seed_fee_ispay;
    }

    public String getSeed_time_receive() {
        return seed_time_receive;
    }

    public void setSeed_time_receive(String seed_time_receive) {
        this.seed_time_receive = seed_time_receive;
    }

    public String getSend_indent_id() {
        return send_indent_id;
    }

    public void setSend_indent_id(String send_indent_id) {
        this.send_indent_id = send_indent_id;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getShipper_phone() {
        return shipper_phone;
    }

    public void setShipper_phone(String shipper_phone) {
        this.shipper_phone = shipper_phone;
    }

    public String getStation_br() {
        return station_br;
    }

    public void setStation_br(String station_br) {
        this.station_br = station_br;
    }

    public String getStation_br_id() {
        return station_br_id;
    }

    public void setStation_br_id(String station_br_id) {
        this.station_br_id = station_br_id;
    }

    public String getStation_city() {
        return station_city;
    }

    public void setStation_city(String station_city) {
        this.station_city = station_city;
    }

    public String getStation_city_code() {
        return station_city_code;
    }

    public void setStation_city_code(String station_city_code) {
        this.station_city_code = station_city_code;
    }

    public String getStation_detail() {
        return station_detail;
    }

    public void setStation_detail(String station_detail) {
        this.station_detail = station_detail;
    }

    public String getStatus() {
        return status;
    }

    /**
     * No transition rules apply: any status string can replace any other.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    /**
     * Accepts any string, including null or non-numeric text, because nothing here parses it.
     */
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTransport_bean_dk() {
        return transport_bean_dk;
    }

    public void setTransport_bean_dk(String transport_bean_dk) {
        this.transport_bean_dk = transport_bean_dk;
    }

    public String getTransport_bean_num() {
        return transport_bean_num;
    }

    public void setTransport_bean_num(String transport_bean_num) {
        this.transport_bean_num = transport_bean_num;
    }

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }

    public String getWaybill_print_num() {
        return waybill_print_num;
    }

    /**
     * Overwrites the count outright rather than adding to it.
     */
    public void setWaybill_print_num(String waybill_print_num) {
        this.waybill_print_num = waybill_print_num;
    }

    public String getWaybill_remark() {
        return waybill_remark;
    }

    public void setWaybill_remark(String waybill_remark) {
        this.waybill_remark = waybill_remark;
    }

    public String getWaybill_type() {
        return waybill_type;
    }

    /**
     * Stored unchecked, like every other field, so no set of allowed types is enforced.
     */
    public void setWaybill_type(String waybill_type) {
        this.waybill_type = waybill_type;
    }

}
