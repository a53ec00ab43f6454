package com.yunos.tv.edu.ui.app.widget.style;

/**
 * Thrown when a style view's data path names empty data: the view has nothing to show.
 */
public class DataEmptyException extends Exception {
    /**
     * The message names the data path, so the empty binding can be traced from the error.
     */
    public DataEmptyException(String dataPath) {
        super("empty data at " + dataPath);
    }
}
