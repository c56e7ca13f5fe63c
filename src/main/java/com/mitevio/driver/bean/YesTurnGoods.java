/*
 * Holds one summary row with a detail list id, branch, date, count and picture flag, each stored
 * and returned as plain text with no conversion.
 */
package com.mitevio.driver.bean;

public class YesTurnGoods {

    private String detail_list_id;
    private String transfer_branch;
    /**
     * Unparsed date text, so any ordering by date needs the caller to parse it.
     */
    private String transfer_date;
    /**
     * A count held as text: "10" and "9" compare as strings unless parsed first.
     */
    private String total_num;
    /**
     * A flag kept as a String rather than a boolean, so callers compare its text.
     */
    private String isPicture;

    public String getIsPicture() {
        return isPicture;
    }

    public void setIsPicture(String isPicture) {
        this.isPicture = isPicture;
    }

    public String getDetail_list_id() {
        return detail_list_id;
    }

    public void setDetail_list_id(String detail_list_id) {
        this.detail_list_id = detail_list_id;
    }

    public String getTransfer_branch() {
        return transfer_branch;
    }

    public void setTransfer_branch(String transfer_branch) {
        this.transfer_branch = transfer_branch;
    }

    public String getTransfer_date() {
        return transfer_date;
    }

    public void setTransfer_date(String transfer_date) {
        this.transfer_date = transfer_date;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
