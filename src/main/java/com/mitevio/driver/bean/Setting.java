/*
 * Holds the driver's order settings: the maximum order count as a string, and auto-confirm and
 * auto-cancel switches as integer flags.
 */
package com.mitevio.driver.bean;

public class Setting {

    private String max_indent_num;
    private int is_auto_confirm;
    private int is_auto_cancel;

    public String getMax_indent_num() {
        return max_indent_num;
    }

    public void setMax_indent_num(String max_indent_num) {
        this.max_indent_num = max_indent_num;
    }

    public int getIs_auto_confirm() {
        return is_auto_confirm;
    }

    public void setIs_auto_confirm(int is_auto_confirm) {
        this.is_auto_confirm = is_auto_confirm;
    }

    public int getIs_auto_cancel() {
        return is_auto_cancel;
    }

    public void setIs_auto_cancel(int is_auto_cancel) {
        this.is_auto_cancel = is_auto_cancel;
    }

    /**
     * True only when the flag equals exactly 1, so 0, 2 or an absent value (which defaults to 0)
     * all read as false; isAutoRefuse applies the same rule to is_auto_cancel.
     */
    public boolean isAutoReceive() {
        return is_auto_confirm == 1;
    }

    public boolean isAutoRefuse() {
        return is_auto_cancel == 1;
    }

}
