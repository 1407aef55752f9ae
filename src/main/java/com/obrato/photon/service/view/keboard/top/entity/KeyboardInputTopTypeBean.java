package com.obrato.photon.service.view.keboard.top.entity;

/**
 * One mode tab of the keyboard top bar and whether it is the selected one.
 */
public class KeyboardInputTopTypeBean {
    private final String name;
    private boolean select;

    public KeyboardInputTopTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
