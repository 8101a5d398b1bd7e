/*
 * Credit, debit and balance as strings. The class computes nothing, so balance is not derived from
 * the other two here.
 */
package com.app.addsword.network;

public class TotalWalletNetworkModal {
    private String credit, debit, balance;

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getBalance() {
        return balance;
    }
}
