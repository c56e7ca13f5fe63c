/*
 * Holds one region entry from the server, with its id, display name and parent id, plus a local
 * selection flag.
 */
package com.mitevio.driver.bean;

public class Address {

    private String receipt_region_id;
    private String receipt_name;
    private String parent_id;
    /**
     * Not set from the region fields; starts false and changes only through setIsSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getReceipt_region_id() {
        return receipt_region_id;
    }

    public void setReceipt_region_id(String receipt_region_id) {
        this.receipt_region_id = receipt_region_id;
    }

    public String getReceipt_name() {
        return receipt_name;
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }


}
