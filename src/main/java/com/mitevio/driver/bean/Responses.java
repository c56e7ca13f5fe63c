package com.mitevio.driver.bean;

/**
 * One entry of a reply. items is the JSON array text of the records, parsed by the caller with
 * JSON.parseArray; it is null when the reply has none.
 */
public class Responses {

    private int flag;
    private String message;
    private String items;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
