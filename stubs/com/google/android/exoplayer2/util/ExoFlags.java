// Stand-in for ExoPlayer 2's short-lived util.ExoFlags: the set of events handed to a listener.
package com.google.android.exoplayer2.util;

public final class ExoFlags {
}
