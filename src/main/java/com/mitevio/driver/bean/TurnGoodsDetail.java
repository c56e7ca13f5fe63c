/*
 * Holds one detail record: branch fields, a total count, one string of comma-joined pictures and a
 * nested list of waybill rows, all as plain text. Setters store values as given and getters return
 * them unchanged. The one derived view is getPics, which splits the picture string on each call
 * and caches nothing, so it always reflects the latest setPicture.
 */
package com.mitevio.driver.bean;

import java.util.ArrayList;
import java.util.List;

public class TurnGoodsDetail {
    private String detail_list_id;
    private String transfer_branch_id;
    private String transfer_branch;
    /**
     * Several entries joined by commas in one string; getPics is the only place that splits it.
     */
    private String picture;
    /**
     * Kept as text and never checked against the size of waybills, so it is not recomputed when
     * that list changes.
     */
    private String total_num;
    private List<WaybillsBean> waybills;

    public String getDetail_list_id() {
        return detail_list_id;
    }

    public void setDetail_list_id(String detail_list_id) {
        this.detail_list_id = detail_list_id;
    }

    public String getTransfer_branch_id() {
        return transfer_branch_id;
    }

    public void setTransfer_branch_id(String transfer_branch_id) {
        this.transfer_branch_id = transfer_branch_id;
    }

    public String getTransfer_branch() {
        return transfer_branch;
    }

    public void setTransfer_branch(String transfer_branch) {
        this.transfer_branch = transfer_branch;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Builds a fresh list on every call, so changing the returned list leaves picture untouched.
     * picture must be non-null, since equals is called on it and null throws NullPointerException;
     * an empty string yields an empty list. String.split drops trailing empty pieces but keeps
     * leading and inner ones: "p1,p2" gives two entries, "p1," gives one, and ",p1" gives an empty
     * string followed by "p1".
     */
    public List<String> getPics() {
        List<String> pics = new ArrayList<>();
        if (!picture.equals("")) {
            for (String s : picture.split(",")) {
                pics.add(s);
            }
        }
        return pics;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this object;
     * it stays null until setWaybills runs.
     */
    public List<WaybillsBean> getWaybills() {
        return waybills;
    }

    public void setWaybills(List<WaybillsBean> waybills) {
        this.waybills = waybills;
    }

    /**
     * One row of the waybill list; each value is stored and returned as given, with no parsing of
     * date or goods_total_num.
     */
    public static class WaybillsBean {
        private String waybill_id;
        private String e_station_city;
        private String e_station_br;
        private String date;
        private String goods_total_num;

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

        public String getE_station_br() {
            return e_station_br;
        }

        public void setE_station_br(String e_station_br) {
            this.e_station_br = e_station_br;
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
}
