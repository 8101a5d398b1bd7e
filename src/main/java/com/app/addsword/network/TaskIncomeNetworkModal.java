/*
 * Holds one income entry as ten Strings, each with a plain getter and setter. They are the record
 * and user ids, the source user id, the income, admin charge, TDS percentage and charge, payable
 * amount, entry date and a level.
 */
package com.app.addsword.network;

public class TaskIncomeNetworkModal {
    /**
     * All figures are text and the class does no arithmetic, so tdscharge is not derived from
     * tdsper and paybleamount is not checked against directincome less the charges.
     */
    private String id,userid,fromuserid,directincome,admincharge,tdsper,tdscharge,paybleamount,entrydate;
    /**
     * Declared apart from the others with a capital L; its accessors are getLvl and setLvl.
     */
    private String Lvl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public void setDirectincome(String directincome) {
        this.directincome = directincome;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdsper() {
        return tdsper;
    }

    public void setTdsper(String tdsper) {
        this.tdsper = tdsper;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public void setPaybleamount(String paybleamount) {
        this.paybleamount = paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getLvl() {
        return Lvl;
    }

    public void setLvl(String lvl) {
        Lvl = lvl;
    }
}
