/*
 * One row of the fund-transfer report: serial number, transfer user id, amount and date, all
 * strings fixed at construction. FundTransferReportNetworkModal carries the last three without
 * sno.
 */
package com.app.addsword.modal;

public class FundTransferReportModal {
    private String sno, transferuserid, amount, date;

    public FundTransferReportModal(String sno, String transferuserid, String amount, String date) {
        this.sno = sno;
        this.transferuserid = transferuserid;
        this.amount = amount;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public String getTransferuserid() {
        return transferuserid;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
