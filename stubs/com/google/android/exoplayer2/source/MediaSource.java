// Stand-in for ExoPlayer 2's source.MediaSource, reduced to the MediaPeriodId the app passes along.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    final class MediaPeriodId {
    }
}
