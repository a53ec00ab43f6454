package com.yunos.tv.edu.recently.entity;

/**
 * A program of the child's play history: id, name, poster, its show type (3 episodes, 4 issues)
 * and the last episode played.
 */
public class DbItemProgram {
    public String id;
    public String name;
    /**
     * The fields left unset stay null or 0.
     */
    public int showType;
    public int lastSequence;
    public String lastplayFileName;
    public String picHorizontal;
}
