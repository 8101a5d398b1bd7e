/*
 * Holds one withdrawal request as fourteen Strings, each with a plain getter and setter. They
 * cover ids, amount, the TDS and admin charges, net amount, status, approval and mention dates,
 * MentionBy, payment mode, two transaction ids and img.
 */
package com.app.addsword.network;

public class WithdrawlRequestReportNetworkModal {
    /**
     * There is no other-charge or serial-number field, so the row modal's othercharge and sno
     * cannot be filled from a getter here.
     */
    private String id,UserId,Amount,Status,ApproveDate,TransactionId,MentionBy,MentionDate,PaymentMode,
            OnlineTransactionId,img,TDSCharge,AdminCharge,NetAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    /**
     * If this value reaches the row modal unchanged, anything but an exact "Pending" displays as
     * "Approved", a null too.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    /**
     * OnlineTransactionId is independent of TransactionId; setting one leaves the other unchanged.
     */
    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public void setOnlineTransactionId(String onlineTransactionId) {
        OnlineTransactionId = onlineTransactionId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Accessor names keep the field's capitals: getTDSCharge, not getTdsCharge.
     */
    public String getTDSCharge() {
        return TDSCharge;
    }

    public void setTDSCharge(String TDSCharge) {
        this.TDSCharge = TDSCharge;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public void setAdminCharge(String adminCharge) {
        AdminCharge = adminCharge;
    }

    /**
     * NetAmount is stored as received, not computed from Amount, TDSCharge and AdminCharge.
     */
    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }
}
