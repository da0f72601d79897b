package com.quicksdk.entity;

/**
 * Part of the stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public class UserInfo {
    private String uid;
    private String userName;
    private String platformUsername;
    private String token;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPlatformUsername() {
        return platformUsername;
    }

    public void setPlatformUsername(String platformUsername) {
        this.platformUsername = platformUsername;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
