/*
 * Mutable holder pairing an attribute name and an integer attribute id with the SkinHandler tied
 * to that attribute. The constructor takes all three without null or range checks. Each field has
 * a plain getter and setter, so any holder of an instance can replace any part later.
 */
package com.evtevia.mytheme.skin.base;

import com.evtevia.mytheme.skin.handler.SkinHandler;

public class SkinCustom {
    private String attrName;
    private int attrId;
    private SkinHandler skinHandler;
    
    public SkinCustom(String attrName, int attrId, SkinHandler skinHandler) {
        this.attrName = attrName;
        this.skinHandler = skinHandler;
        this.attrId = attrId;
    }
    
    public String getAttrName() {
        return attrName;
    }
    
    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }
    
    public SkinHandler getSkinHandler() {
        return skinHandler;
    }
    
    public void setSkinHandler(SkinHandler skinHandler) {
        this.skinHandler = skinHandler;
    }
    
    public int getAttrId() {
        return attrId;
    }
    
    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }
}
