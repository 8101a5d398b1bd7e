/*
 * One row of task income: serial number, from-user id, amount, date and level, all strings fixed
 * at construction. Amount is text, so any totalling must parse it first.
 */
package com.app.addsword.modal;

public class TaskIncomeModal {
    private String sno, fromuserid, amount, date, level;

    public TaskIncomeModal(String sno, String fromuserid, String amount, String date, String level) {
        this.sno = sno;
        this.fromuserid = fromuserid;
        this.amount = amount;
        this.date = date;
        this.level = level;
    }

    public String getSno() {
        return sno;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getLevel() {
        return level;
    }
}
