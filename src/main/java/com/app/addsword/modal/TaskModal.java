package com.app.addsword.modal;

public class TaskModal {
    private String id, name;

    public TaskModal(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
