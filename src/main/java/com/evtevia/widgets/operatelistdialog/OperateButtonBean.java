package com.evtevia.widgets.operatelistdialog;

/**
 * One row of an operate list: label, background drawable, colour resource, text size in sp and the
 * code handed to the click listener.
 */
public class OperateButtonBean {
    public String name;
    public int bg;
    public int requestCode;
    public int textColor;
    public int textSize;
}
