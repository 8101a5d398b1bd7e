/*
 * User id and name, read-only; nothing in the class assigns them.
 */
package com.app.addsword.network;

public class LoginNetworkModal {
    private String UserId, UserName;

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }
}
