/*
 * Plain stand-in for PLDroidPlayer (com.pili.pldroid.player; a live-video player that can't be had
 * here): told when the video set is ready (see PLVideoView).
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
