/*
 * Read-only holder of a direct-team member's six fields. No constructor or setter assigns them, so
 * they stay null unless written from outside the class by reflection.
 */
package com.app.addsword.network;

public class DirectTeamNetworkModal {
    private String UserId, UserName, Mobile, RegDate, ActDate, Status;

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getActDate() {
        return ActDate;
    }

    public String getStatus() {
        return Status;
    }
}
