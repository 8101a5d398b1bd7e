/*
 * A reply's user id and message, read-only and assigned nowhere in the class.
 */
package com.app.addsword.network.post;

public class PostResponseNetworkModal {
    private String userid, msg;

    public String getUserid() {
        return userid;
    }

    public String getMsg() {
        return msg;
    }
}
