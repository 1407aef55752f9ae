package com.evtevia.mytheme.skin.base;

/**
 * One skinnable attribute of a view: the resource id it points at and that resource's type name
 * ("color", "drawable", ...), as parsed from the view's skin tag.
 */
public class SkinAttr {
    private final int attrId;
    private final String attrType;

    public SkinAttr(int attrId, String attrType) {
        this.attrId = attrId;
        this.attrType = attrType;
    }

    public int getAttrId() {
        return attrId;
    }

    public String getAttrType() {
        return attrType;
    }
}
