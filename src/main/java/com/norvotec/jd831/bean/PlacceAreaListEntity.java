/*
 * Holds one place for display; fields have getters only and are filled by a reflection-based
 * parser. tp lists the photos, so a place sent without photos gives null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * A place: name, type name, address and photos (PlaceTopHolder).
 */
public class PlacceAreaListEntity {
    private String csmc;
    private String cslxLxmc;
    private String xxdz;
    private List<String> tp;

    public String getCsmc() {
        return csmc;
    }

    public String getCslxLxmc() {
        return cslxLxmc;
    }

    public String getXxdz() {
        return xxdz;
    }

    public List<String> getTp() {
        return tp;
    }
}
