// Stand-in for ExoPlayer 2's analytics.AnalyticsListener: receives a player's events.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;

public interface AnalyticsListener {
    void onEvents(Player player, ExoFlags events);
}
