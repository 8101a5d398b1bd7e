/*
 * Holds the eight string values of one withdrawal request, which
 * RetrofitInterface.InsertWithdrawlRequest sends as a JSON body. Gson names each JSON key after
 * its field as spelled here, so AdminCharge, TDSCharge and NetAmount go out capitalized. The
 * amounts are strings, so nothing here parses or checks them.
 */
package com.app.addsword.network.post;

public class PostWithdrawlRequestModal {
    private String userid;
    private String amount;
    private String mentionby;
    private String img;
    private String AdminCharge;
    private String TDSCharge;
    private String NetAmount;
    private String password;

    /**
     * Arguments map to fields by position, with adminCharge and netAmount stored in the
     * capitalized fields. Values are stored as given, with no validation or arithmetic between
     * amount, charges and net amount.
     */
    public PostWithdrawlRequestModal(String userid, String amount, String mentionby, String img, String adminCharge, String TDSCharge, String netAmount, String password) {
        this.userid = userid;
        this.amount = amount;
        this.mentionby = mentionby;
        this.img = img;
        this.AdminCharge = adminCharge;
        this.TDSCharge = TDSCharge;
        this.NetAmount = netAmount;
        this.password = password;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMentionby() {
        return mentionby;
    }

    public void setMentionby(String mentionby) {
        this.mentionby = mentionby;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public void setAdminCharge(String adminCharge) {
        AdminCharge = adminCharge;
    }

    public String getTDSCharge() {
        return TDSCharge;
    }

    public void setTDSCharge(String TDSCharge) {
        this.TDSCharge = TDSCharge;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
