/*
 * Plain stand-in for PLDroidPlayer (com.pili.pldroid.player; a live-video player that can't be had
 * here): told when the video can't be played (see PLVideoView); returns whether it handled it.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
