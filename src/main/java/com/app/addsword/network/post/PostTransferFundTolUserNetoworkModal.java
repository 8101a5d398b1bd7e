/*
 * Amount, sender id, receiver id and password for one transfer, set once by the constructor. There
 * are no getters, so only reflection reads them.
 */
package com.app.addsword.network.post;

public class PostTransferFundTolUserNetoworkModal {
    private String amount, fromuserid, touserid, password;

    public PostTransferFundTolUserNetoworkModal(String amount, String fromuserid, String touserid, String password) {
        this.amount = amount;
        this.fromuserid = fromuserid;
        this.touserid = touserid;
        this.password = password;
    }
}
