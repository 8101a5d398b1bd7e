/*
 * Holds seven String fields for a confirmation detail: user id, mobile, sponsor id and name, user
 * name, password and transaction password. Each has a plain getter and setter, and there is no
 * other logic.
 */
package com.app.addsword.network;

public class ConfirmationDetailNetworkModal {
    /**
     * Names keep their own spellings, USerId with a capital S and SponserId beside SponsorName, so
     * callers must use getUSerId and getSponserId as written.
     */
    private String USerId, Mobile, SponserId, SponsorName, UserName, Password, TransPassword;

    public String getUSerId() {
        return USerId;
    }

    public void setUSerId(String USerId) {
        this.USerId = USerId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTransPassword() {
        return TransPassword;
    }

    public void setTransPassword(String transPassword) {
        TransPassword = transPassword;
    }
}
