package com.bridalor.drone;

/**
 * The aircraft's album: its online video playback.
 */
public class AirAlbumManager {
    public final AirVideoManager airvideoManager = new AirVideoManager();

    /**
     * Online playback of a video from the album; stream frames are decoded only while it plays.
     */
    public static class AirVideoManager {
        private volatile boolean onlinePlaying = false;

        public boolean isOnlinePlaying() {
            return onlinePlaying;
        }
    }
}
