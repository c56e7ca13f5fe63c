/*
 * Holds one task record for the receive history: task ids, the driver, the contact's name, phone
 * and address, the creation time, a remark, and integer status, type and acceptance codes. It is
 * Serializable through BaseBean.
 */
package com.mitevio.driver.bean;

public class ReceiveRecord extends BaseBean {

    private String task_id;
    private String driver_id;
    private String reception_phone;
    private String reception;
    private String create_time;
    private String reception_address;
    private String task_external_id;
    /**
     * An int, so a value missing from the data leaves it at 0 rather than null.
     */
    private int task_status;
    private String remark;
    /**
     * An int, so a missing value also reads as 0; no 0 case is handled in this class.
     */
    private int task_type;
    /**
     * An integer code rather than a boolean; this class does not interpret it.
     */
    private int is_accept;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getReception() {
        return reception;
    }

    public void setReception(String reception) {
        this.reception = reception;
    }

    public String getReception_phone() {
        return reception_phone;
    }

    public void setReception_phone(String reception_phone) {
        this.reception_phone = reception_phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReception_address() {
        return reception_address;
    }

    public void setReception_address(String reception_address) {
        this.reception_address = reception_address;
    }

    public String getTask_external_id() {
        return task_external_id;
    }

    public void setTask_external_id(String task_external_id) {
        this.task_external_id = task_external_id;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIs_accept() {
        return is_accept;
    }

    public void setIs_accept(int is_accept) {
        this.is_accept = is_accept;
    }
}
