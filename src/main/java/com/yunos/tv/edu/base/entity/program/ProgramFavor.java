package com.yunos.tv.edu.base.entity.program;

/**
 * A program among the child's favourites.
 */
public class ProgramFavor extends Program {
}
