/*
 * Three read-only strings with no setter; they stay null unless written from outside the class by
 * reflection.
 */
package com.app.addsword.network;

public class FundTransferReportNetworkModal {
    private String ToUserId, Amount, EntryDate;

    public String getToUserId() {
        return ToUserId;
    }

    public String getAmount() {
        return Amount;
    }

    public String getEntryDate() {
        return EntryDate;
    }
}
