package com.yunos.tv.edu.base.entity.program;

import com.yunos.tv.edu.base.entity.IEntity;

/**
 * A program (a show) as the gateway lists it: id, name and poster address.
 */
public class Program implements IEntity {

    public String programId;
    public String name;
    public String picUrl;
}
