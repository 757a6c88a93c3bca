/*
 * Holds the four base addresses from /certificat/getAddr. The class has no setters or constructor,
 * so the private fields are filled only by reflection-based deserialization, or stay null.
 */
package com.norvotec.jd831.bean;

/**
 * The workstation's hosts answered by /certificat/getAddr.
 */
public class ChangeWorkEntity {

    private String baseApi;
    private String commonBaseApi;
    private String staticBaseApi;
    private String faceBaseApi;

    public String getBaseApi() {
        return baseApi;
    }

    public String getCommonBaseApi() {
        return commonBaseApi;
    }

    public String getStaticBaseApi() {
        return staticBaseApi;
    }

    public String getFaceBaseApi() {
        return faceBaseApi;
    }
}
