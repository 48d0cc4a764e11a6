/*
 * Error callback shared by request callbacks, passing a message and an int type.
 */
package com.evlefen.net;

public interface RequestBase {

    void requestError(String err, int type);

}
