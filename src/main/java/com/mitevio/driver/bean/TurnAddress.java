/*
 * Holds one transfer region read from the same JSON keys Address uses, but stored under other Java
 * names, plus a local selection flag. It is Serializable through BaseBean.
 */
package com.mitevio.driver.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TurnAddress extends BaseBean {

    /**
     * receipt_name maps to name, parent_id maps to pid, and receipt_region_id maps to
     * transfer_region_id, so the getters differ from the server keys.
     */
    @JSONField(name = "receipt_name")
    private String name;
    @JSONField(name = "parent_id")
    private String pid;
    @JSONField(name = "receipt_region_id")
    private String transfer_region_id;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getTransfer_region_id() {
        return transfer_region_id;
    }

    public void setTransfer_region_id(String transfer_region_id) {
        this.transfer_region_id = transfer_region_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


}
