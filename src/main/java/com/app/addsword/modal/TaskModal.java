/*
 * A task's id and link, fixed at construction; TaskDetailNetworkModal carries the same two fields.
 */
package com.app.addsword.modal;

public class TaskModal {
    private String id, link;

    public TaskModal(String id, String link) {
        this.id = id;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
