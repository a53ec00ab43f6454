package com.yunos.tv.edu.base.entity.program;

/**
 * A program the child has watched; it tells whether the program is on the blacklist.
 */
public class ProgramHistory extends Program {

    /**
     * Public so that markBlackList can change it after loading.
     */
    public boolean blackList;

    public boolean isBlackList() {
        return blackList;
    }
}
