/*
 * Two-outcome callback, with one method for success and one for cancel.
 */
package com.evlefen.net;

public interface LesectInterface {

    void onSuccess();

    void onCancel();

}
