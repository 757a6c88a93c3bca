package com.norvotec.jd831.bean;

/**
 * The logged-in account (login answer, kept as JSON in the cache under USER_INFO); also an EventBus signal.
 */
public class LoginEntity {
    private String authorization;
    private String publicKey;
    private String yhXdryId;
    private String userId;
    private String userName;
    private String xp;
    private String yhXzqhdm;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getYhXdryId() {
        return yhXdryId;
    }

    public void setYhXdryId(String yhXdryId) {
        this.yhXdryId = yhXdryId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getYhXzqhdm() {
        return yhXzqhdm;
    }

    public void setYhXzqhdm(String yhXzqhdm) {
        this.yhXzqhdm = yhXzqhdm;
    }
}
