/*
 * Holds one profile entry as three Strings: a column name, a caption and a value. The constructor
 * sets all three together and setters replace them one by one; nothing is checked, so nulls are
 * stored as given.
 */
package com.app.addsword.modal;

public class ProfileModal {
    private String clumnName;
    private String captioin;
    private String value;
    public ProfileModal(String clumnName,String captioin,String value){
        this.clumnName=clumnName;
        this.captioin=captioin;
        this.value=value;
    }

    public String getClumnName() {
        return clumnName;
    }
    public void setClumnName(String clumnName) {
        this.clumnName=clumnName;
    }

    public String getCaptioin() {
        return captioin;
    }
    public void setCaptioin(String captioin) {
        this.captioin=captioin;
    }

    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value=value;
    }
}
