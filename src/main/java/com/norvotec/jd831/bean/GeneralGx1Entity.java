package com.norvotec.jd831.bean;

/**
 * One social relation of the general situation: the same fields as a family relation.
 */
public class GeneralGx1Entity extends GeneralGxEntity {
}
