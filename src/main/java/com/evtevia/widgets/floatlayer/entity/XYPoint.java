package com.evtevia.widgets.floatlayer.entity;

/**
 * An x/y pair in px, used for float layer offsets and anchor positions.
 */
public class XYPoint {
    private int x;
    private int y;

    public XYPoint() {
    }

    public XYPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
