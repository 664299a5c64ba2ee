// Stand-in for ExoPlayer 2's util.ListenerSet, reduced to the callback type the app implements.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, ExoFlags flags);
    }
}
