package com.norvotec.jd831.bean;

/**
 * Posted on EventBus when a notice or questionnaire has been looked at, so the lists that show
 * their read state reload.
 */
public class WenJuanBean {
}
