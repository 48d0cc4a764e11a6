/*
 * Replacement for ijkplayer (tv.danmaku.ijk.media.player, not served by any registry): a player as
 * its listeners see it, and those listeners. Times are in milliseconds.
 */
package tv.danmaku.ijk.media.player;

/**
 * Only three methods are declared here, whereas ijkplayer's IMediaPlayer also declares pause,
 * seekTo, release and more.
 */
public interface IMediaPlayer {

    void start();

    long getDuration();

    long getCurrentPosition();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
