package com.yunos.tv.edu.base.entity;

/**
 * A cartoon star (a character) with its name and picture.
 */
public class CartoonStar implements IEntity {

    /**
     * IEntity makes this Serializable, so fields must stay serializable types.
     */
    public String starId;
    public String name;
    public String picUrl;
}
