/*
 * Single-method callback receiving a message string, a reply id string and two ints.
 */
package com.evlefen.activity.circleandforum;

public interface AddPinglunListener {

    void onAddPinglunListener(String msg, int id, String reply_id, int redId);
}
