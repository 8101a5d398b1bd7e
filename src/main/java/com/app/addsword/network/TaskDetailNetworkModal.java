/*
 * A task's id and link, read-only and assigned nowhere in the class.
 */
package com.app.addsword.network;

public class TaskDetailNetworkModal {
    private String id, link;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
