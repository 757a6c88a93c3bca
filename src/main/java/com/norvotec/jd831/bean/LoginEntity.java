/*
 * Holds the logged-in user: the authorization and publicKey values, the user's ids, name, xp and
 * yhXzqhdm. Only userName and xp have setters, so they are the only fields code can change on the
 * cached object; every other field keeps the value it was deserialized with.
 */
package com.norvotec.jd831.bean;

/**
 * The logged-in user as answered by /certificat/login and kept in the cache (USER_INFO).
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

    public String getPublicKey() {
        return publicKey;
    }

    public String getYhXdryId() {
        return yhXdryId;
    }

    public String getUserId() {
        return userId;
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
}
