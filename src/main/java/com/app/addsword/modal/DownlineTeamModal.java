/*
 * One row of the downline team, held as eleven strings set once by the constructor and then only
 * read. Dates, level and status stay as text, so comparing them is a string comparison unless a
 * caller parses them first.
 */
package com.app.addsword.modal;

public class DownlineTeamModal {
    private String sno, userid, username, mobile, sponsorid, sponsorname, parentuserid, regdate, actdate, level, status;

    /**
     * Eleven positional String parameters in declaration order. A swapped pair still compiles, so
     * callers must match this order exactly.
     */
    public DownlineTeamModal(String sno, String userid, String username, String mobile, String sponsorid, String sponsorname, String parentuserid, String regdate, String actdate, String level, String status) {
        this.sno = sno;
        this.userid = userid;
        this.username = username;
        this.mobile = mobile;
        this.sponsorid = sponsorid;
        this.sponsorname = sponsorname;
        this.parentuserid = parentuserid;
        this.regdate = regdate;
        this.actdate = actdate;
        this.level = level;
        this.status = status;
    }

    public String getSno() {
        return sno;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSponsorid() {
        return sponsorid;
    }

    public String getSponsorname() {
        return sponsorname;
    }

    public String getParentuserid() {
        return parentuserid;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getActdate() {
        return actdate;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }
}
