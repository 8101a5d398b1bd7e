/*
 * One member row of the direct team, held as seven strings fixed at construction with no setters.
 * DirectTeamNetworkModal has the other six under capitalised names; sno is the one extra here.
 */
package com.app.addsword.modal;

public class DirectTeamModal {
    private String sno, userid, username, mobile, regdate, actdate, status;

    /**
     * Every parameter is a String, so the compiler will not catch two swapped arguments; pass them
     * in declaration order.
     */
    public DirectTeamModal(String sno, String userid, String username, String mobile, String regdate, String actdate, String status) {
        this.sno = sno;
        this.userid = userid;
        this.username = username;
        this.mobile = mobile;
        this.regdate = regdate;
        this.actdate = actdate;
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

    public String getRegdate() {
        return regdate;
    }

    public String getActdate() {
        return actdate;
    }

    public String getStatus() {
        return status;
    }
}
