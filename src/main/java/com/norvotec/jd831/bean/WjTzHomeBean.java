package com.norvotec.jd831.bean;

import java.util.List;

/**
 * The home screen's notices and questionnaires: whether all are read or answered (sfHd, 1 yes) and the list.
 */
public class WjTzHomeBean {
    private int sfHd;
    private List<SyVOListBean> syVOList;

    public int getSfHd() {
        return sfHd;
    }

    public void setSfHd(int sfHd) {
        this.sfHd = sfHd;
    }

    public List<SyVOListBean> getSyVOList() {
        return syVOList;
    }

    public void setSyVOList(List<SyVOListBean> syVOList) {
        this.syVOList = syVOList;
    }
}
