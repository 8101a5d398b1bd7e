package com.app.addsword.network;

/** The wallet's figures with the task income. */
public class HomeDashboardNetworkModal extends TotalWalletNetworkModal {
    /**
     * Only this figure is added; credit, debit and balance come from the parent.
     */
    private String levelincome;

    public String getLevelincome() {
        return levelincome;
    }
}
