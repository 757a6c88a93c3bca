package com.norvotec.jd831.bean;

/**
 * A place type (used as a list element type only).
 */
public class PlaceTypeEntity {
}
