package com.norvotec.jd831.bean;

/**
 * A care case of one person; posted empty on EventBus when its information has changed.
 */
public class OnePeoCeInfoEntity {
}
