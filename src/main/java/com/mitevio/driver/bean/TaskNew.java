package com.mitevio.driver.bean;

/**
 * A task waiting for the driver. task_type 1 is a pickup (上门接货), 2 a delivery (送货上门);
 * task_external_id is the id of the pickup or delivery segment it belongs to.
 */
public class TaskNew extends BaseBean {

    private String task_id;
    private String task_external_id;
    private int task_type;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_external_id() {
        return task_external_id;
    }

    public void setTask_external_id(String task_external_id) {
        this.task_external_id = task_external_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
