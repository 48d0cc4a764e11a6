/*
 * Callback that reports a result as an int type together with a string.
 */
package com.evlefen.net;

public interface InputCat {
    void success(int type, String cat);
}
