// Stand-in for ExoPlayer 2's source.MediaSourceEventListener and its EventDispatcher: hands an upstream-discarded event to the listener.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void onUpstreamDiscarded(MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    final class EventDispatcher {
        public static void a(EventDispatcher dispatcher, MediaSourceEventListener listener,
                MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            listener.onUpstreamDiscarded(mediaPeriodId, mediaLoadData);
        }
    }
}
