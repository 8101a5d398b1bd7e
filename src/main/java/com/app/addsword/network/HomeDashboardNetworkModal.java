package com.app.addsword.network;

public class HomeDashboardNetworkModal {
    private String credit, debit, balance, levelincome;

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getBalance() {
        return balance;
    }

    public String getLevelincome() {
        return levelincome;
    }
}
