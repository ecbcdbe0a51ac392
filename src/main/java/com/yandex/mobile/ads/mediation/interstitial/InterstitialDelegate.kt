/*
 * Binds one interstitial location to the host listener. initialize asks Chartboost to cache the
 * location, and each on-method passes a network event to the matching listener call, mapping a
 * load failure's cause to a host error.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Model.CBError
import com.yandex.mobile.ads.mediation.base.AdRequestErrorFactory

internal class InterstitialDelegate(
    private val location: String,
    private val listener: MediatedInterstitialListener
) {
    fun initialize() {
        Chartboost.cacheInterstitial(location)
    }

    fun onAdLoaded() = listener.onInterstitialLoaded()

    fun onAdLoadFailed(error: CBError.CBImpressionError) =
        listener.onInterstitialFailedToLoad(AdRequestErrorFactory().mapImpressionError(error))

    fun onAdShown() = listener.onInterstitialShown()

    fun onAdClicked() = listener.onInterstitialClicked()

    fun onAdDismissed() = listener.onInterstitialDismissed()
}
