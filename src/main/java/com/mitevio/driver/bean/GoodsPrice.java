/*
 * Holds a goods name, total count and freight as strings, filled by fastjson through @JSONField
 * key mappings.
 */
package com.mitevio.driver.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GoodsPrice extends BaseBean {

    /**
     * The JSON key goods_total_num is read into sumNum, so the Java name and the server key differ
     * here.
     */
    @JSONField(name = "goods_total_num")
    private String sumNum;

    @JSONField(name = "goods_name")
    private String goodsName;

    @JSONField(name = "freight")
    private String freight;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
