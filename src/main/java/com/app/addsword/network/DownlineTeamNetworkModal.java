/*
 * Holds one downline team member as eleven Strings, among them ids, name, sponsor, parent user id,
 * status, level, mobile and two dates. Each has a plain getter and setter, with no logic beyond
 * assignment.
 */
package com.app.addsword.network;

public class DownlineTeamNetworkModal {
    /**
     * Casing differs by field (userid and username lower case, SponserId and ParentUserId
     * capitalised), and accessor names follow it, e.g. getUserid rather than getUserId.
     */
    private String id,userid,username,SponserId,SponsorName,ParentUserId,Status,userlevel;
    private String Mobile,activationdate,Regdate;

    /**
     * Regdate and activationdate are kept as unparsed text; any date handling is left to the
     * caller.
     */
    public String getRegdate() {
        return Regdate;
    }

    public void setRegdate(String regdate) {
        Regdate = regdate;
    }

    public String getActivationdate() {
        return activationdate;
    }

    public void setActivationdate(String activationdate) {
        this.activationdate = activationdate;
    }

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public void setSponsorName(String sponsorName) {
        SponsorName = sponsorName;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public void setParentUserId(String parentUserId) {
        ParentUserId = parentUserId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * userlevel is a String too, so comparing levels through it compares text, where "10" sorts
     * before "2".
     */
    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
