package com.yunos.tv.edu.ui.app.widget.style.inflater;

/**
 * The creator that builds a style view; passed to widget constructors in the place of an
 * {@link InflaterStyle}.
 */
public interface ViewCreator extends InflaterStyle {
}
