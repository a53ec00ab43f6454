package com.yunos.tv.edu.business.entity.mtop;

/**
 * The kinds of recommended objects, by their value in the gateway's answers.
 */
public enum ObjectTypeEnum {
    /**
     * Matched against an item's type with equals, so case counts.
     */
    PROGRAM("PROGRAM");

    private final String value;

    ObjectTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
