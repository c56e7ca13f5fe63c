/*
 * Holds one transfer point's id and name.
 */
package com.mitevio.driver.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A transfer point (中转网点).
 */
public class TurnGoodsBar {

    /**
     * The name setting replaces the JSON key, so these fields read and write transfer_branch_id
     * and transfer_branch, never id or name.
     */
    @JSONField(name = "transfer_branch_id")
    private String id;
    @JSONField(name = "transfer_branch")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
