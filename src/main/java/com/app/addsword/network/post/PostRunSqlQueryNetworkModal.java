/*
 * Wraps one query string with no getter, so only reflection can read it back.
 */
package com.app.addsword.network.post;

public class PostRunSqlQueryNetworkModal {
    private String query;

    public PostRunSqlQueryNetworkModal(String query) {
        this.query = query;
    }
}
