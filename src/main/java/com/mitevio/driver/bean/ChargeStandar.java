/*
 * Holds a name paired with its charge standard text, both as plain strings.
 */
package com.mitevio.driver.bean;

public class ChargeStandar {

    private String name;
    private String chargeStandard;

    public String getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
