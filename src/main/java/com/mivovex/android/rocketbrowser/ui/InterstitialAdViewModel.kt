package com.mivovex.android.rocketbrowser.ui

import androidx.lifecycle.ViewModel

/** Asks for an interstitial ad; the ad module is a stand-in that shows none. */
class InterstitialAdViewModel : ViewModel() {
    private var shouldShow = false

    fun setShouldShow(show: Boolean) {
        shouldShow = show
    }
}
