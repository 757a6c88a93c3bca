/*
 * Pairs one CodeNameEntity with an ArrayList of them, stored and returned by reference with no
 * checks; because the field is declared as ArrayList, the setter accepts only that class, not
 * other List kinds.
 */
package com.norvotec.jd831.bean;

import java.util.ArrayList;

public class PeoTypeListEntity {

    private CodeNameEntity rydjzt;
    private ArrayList<CodeNameEntity> ryyjzt;

    public CodeNameEntity getRydjzt() {
        return rydjzt;
    }

    public void setRydjzt(CodeNameEntity rydjzt) {
        this.rydjzt = rydjzt;
    }

    public ArrayList<CodeNameEntity> getRyyjzt() {
        return ryyjzt;
    }

    public void setRyyjzt(ArrayList<CodeNameEntity> ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

}
