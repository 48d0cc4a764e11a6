/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry): the
 * browser's look, as the callers name it. They ask only for these values, which are how the
 * browser screen always behaves, so MNImageBrowser need not keep them.
 */
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    /** How the pages slide; the default is the pager's plain slide. */
    public enum TransformType {
        Transform_Default
    }

    /** Indicator_Number: "current/total" under the pictures. */
    public enum IndicatorType {
        Indicator_Number
    }

    /** Screenorientation_Default: the screen turns with the device. */
    public enum ScreenOrientationType {
        Screenorientation_Default
    }
}
