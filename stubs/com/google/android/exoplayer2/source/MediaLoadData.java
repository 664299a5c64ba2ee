// Stand-in for ExoPlayer 2's source.MediaLoadData: the data of a media load event.
package com.google.android.exoplayer2.source;

public final class MediaLoadData {
}
