package com.norvotec.jd831.adapter;

/**
 * The person's header at the top of the worker's record lists: the same row as LeaveTopHolder (photo, name,
 * sex and type).
 */
public class AllCodeTopHolder extends LeaveTopHolder {
}
