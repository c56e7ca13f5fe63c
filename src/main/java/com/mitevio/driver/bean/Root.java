package com.mitevio.driver.bean;

import java.util.List;

/**
 * A whole reply: {"global":{flag,message},"responses":[{flag,message,items}]}. Global flag 1 means
 * the request as a whole (token included) was accepted.
 */
public class Root {

    private Responses global;
    private List<Responses> responses;

    public boolean isSuccese() {
        return global != null && global.getFlag() == 1;
    }

    public Responses getGlobal() {
        return global;
    }

    public void setGlobal(Responses global) {
        this.global = global;
    }

    public List<Responses> getResponses() {
        return responses;
    }

    public void setResponses(List<Responses> responses) {
        this.responses = responses;
    }
}
