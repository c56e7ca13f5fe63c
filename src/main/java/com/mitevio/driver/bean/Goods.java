/*
 * Holds one goods line of a waybill: name, packing and piece count, which the bill form lists and
 * sums.
 */
package com.mitevio.driver.bean;

public class Goods extends BaseBean {

    private String goods_name;
    private String packge;
    /**
     * The piece count; BillActivity adds these up for the total line.
     */
    private int number;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPackge() {
        return packge;
    }

    public void setPackge(String packge) {
        this.packge = packge;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
