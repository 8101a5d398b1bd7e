package com.app.addsword.network;

public class LoginNetworkModal {
    private String username, username2;

    public String getUsername() {
        return username;
    }

    public String getUsername2() {
        return username2;
    }
}
