// Stand-in for ExoPlayer 2's analytics.AnalyticsCollector: hands a player's events on to a listener.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;

public class AnalyticsCollector {
    public static void f(AnalyticsCollector collector, Player player, AnalyticsListener listener, ExoFlags flags) {
        listener.onEvents(player, flags);
    }
}
