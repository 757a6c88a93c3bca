package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * A place task: place name, address, type name, task start and end time and the flag sflhpc (0
 * hides the row's tag) (TaskPlaceListHolder).
 */
public class PlaceTaskListEntity implements Serializable {
    private String csmc;
    private String csdz;
    private String cslxLxmc;
    private String rwkssj;
    private String rwjssj;
    private int sflhpc;

    public String getCsmc() {
        return csmc;
    }

    public String getCsdz() {
        return csdz;
    }

    public String getCslxLxmc() {
        return cslxLxmc;
    }

    public String getRwkssj() {
        return rwkssj;
    }

    public String getRwjssj() {
        return rwjssj;
    }

    public int getSflhpc() {
        return sflhpc;
    }
}
