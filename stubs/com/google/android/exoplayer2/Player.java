// Stand-in for ExoPlayer 2's Player (no served release has util.ExoFlags); only passed along to AnalyticsListener.
package com.google.android.exoplayer2;

public interface Player {
}
