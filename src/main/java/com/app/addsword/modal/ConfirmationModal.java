/*
 * Pairs a caption with its value; both are fixed at construction and read only through getters.
 */
package com.app.addsword.modal;

public class ConfirmationModal {
    private String caption, value;

    public ConfirmationModal(String caption, String value) {
        this.caption = caption;
        this.value = value;
    }

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }
}
