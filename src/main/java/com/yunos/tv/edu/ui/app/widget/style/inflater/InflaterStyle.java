package com.yunos.tv.edu.ui.app.widget.style.inflater;

/**
 * The style a widget is created with by a style inflater. It carries no settings here: widgets
 * take their settings from their XML attributes, so the style argument of a constructor only
 * marks a style-built view.
 */
public interface InflaterStyle {
}
