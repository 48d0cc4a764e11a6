/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): how far a download has come.
 */
package com.lzy.okgo.model;

public class Progress {

    /** From 0 to 1; 0 while the size is unknown, 1 when done. */
    public float fraction;
}
