package com.facebook.drawee.drawable;

/**
 * Stand-in for Fresco's ScalingUtils (image library; the drawee 3.6.0 AAR served here no longer
 * holds it): only the named scale types.
 */
public class ScalingUtils {

    /** How a picture is fitted into its bounds. */
    public interface ScaleType {
        ScaleType FIT_XY = new Named("fit_xy");
        ScaleType FIT_START = new Named("fit_start");
        ScaleType FIT_CENTER = new Named("fit_center");
        ScaleType FIT_END = new Named("fit_end");
        ScaleType CENTER = new Named("center");
        ScaleType CENTER_INSIDE = new Named("center_inside");
        ScaleType CENTER_CROP = new Named("center_crop");
    }

    static final class Named implements ScaleType {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
