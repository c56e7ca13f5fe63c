/*
 * Holds four order counts kept as strings: daily, monthly, daily send and daily transfer figures.
 */
package com.mitevio.driver.bean;

public class IndentNum {

    /**
     * The values are strings, so any arithmetic on them needs parsing first; an absent value stays
     * null rather than 0.
     */
    private String dayIndent;
    private String monthIndent;
    private String senddayIndent;
    private String dayTransferIndent;

    public String getDayIndent() {
        return dayIndent;
    }

    public void setDayIndent(String dayIndent) {
        this.dayIndent = dayIndent;
    }

    public String getMonthIndent() {
        return monthIndent;
    }

    public void setMonthIndent(String monthIndent) {
        this.monthIndent = monthIndent;
    }

    public String getSenddayIndent() {
        return senddayIndent;
    }

    public void setSenddayIndent(String senddayIndent) {
        this.senddayIndent = senddayIndent;
    }

    public String getDayTransferIndent() {
        return dayTransferIndent;
    }

    public void setDayTransferIndent(String dayTransferIndent) {
        this.dayTransferIndent = dayTransferIndent;
    }
}
