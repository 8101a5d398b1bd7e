/*
 * Carries one withdrawal-request row as eleven Strings that WithdrawlRequestReportAdapter reads
 * through these getters in onBindViewHolder, each getter feeding one view. The class neither
 * validates nor converts values, so a row shows exactly the stored text. The one exception is
 * status, which the adapter maps to a fixed label.
 */
package com.app.addsword.modal;

public class WithdrawlRequestReportModal {
    private String sno;
    /**
     * Amounts and charges are text. Nothing here computes netamount or checks it against amount
     * less the admin, TDS and other charges.
     */
    private String amount;
    private String admincharge;
    private String tdscharge;
    private String othercharge;
    private String netamount;
    /**
     * mentiondate and approvedate are unparsed text, shown as stored in tvMentionDate and
     * tvApproveDate.
     */
    private String mentiondate;
    private String status;
    private String approvedate;
    private String transactionid;
    private String paymentmode;
    /**
     * The eleven parameters are positional Strings in the same order as the adapter's setData.
     * Swapping two compiles silently. Nulls are accepted here; a null status shows as "Approved".
     */
    public WithdrawlRequestReportModal(String sno,String amount,String admincharge,String tdscharge,String othercharge,String netamount,String mentiondate,String status,String approvedate,
                                       String transactionid,String paymentmode){
        this.sno=sno;
        this.amount=amount;
        this.admincharge=admincharge;
        this.tdscharge=tdscharge;
        this.othercharge=othercharge;
        this.netamount=netamount;
        this.mentiondate=mentiondate;
        this.status=status;
        this.approvedate=approvedate;
        this.transactionid=transactionid;
        this.paymentmode=paymentmode;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    public String getOthercharge() {
        return othercharge;
    }

    public void setOthercharge(String othercharge) {
        this.othercharge = othercharge;
    }

    public String getNetamount() {
        return netamount;
    }

    public void setNetamount(String netamount) {
        this.netamount = netamount;
    }

    public String getMentiondate() {
        return mentiondate;
    }

    public void setMentiondate(String mentiondate) {
        this.mentiondate = mentiondate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changing a field after its row is bound does not update the screen until the adapter rebinds
     * that position.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprovedate() {
        return approvedate;
    }

    public void setApprovedate(String approvedate) {
        this.approvedate = approvedate;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }
}
