package com.norvotec.jd831.bean;

/**
 * A place chosen in MapPickerActivity, sent over EventBus: its address, coordinates and, when
 * known, its area code.
 */
public class MapChoiceEntity {

    private String address;
    private double lat;
    private double lon;
    private String areaCode;

    public MapChoiceEntity(String address, double lat, double lon, String areaCode) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
