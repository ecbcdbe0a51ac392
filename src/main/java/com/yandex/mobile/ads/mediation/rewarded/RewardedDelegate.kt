/*
 * Binds one rewarded location to the host listener. initialize asks Chartboost to cache its
 * rewarded video, and each on-method passes a network event, the reward included, to the matching
 * listener call, mapping a load failure's cause to a host error.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Model.CBError
import com.yandex.mobile.ads.mediation.base.AdRequestErrorFactory

internal class RewardedDelegate(
    private val location: String,
    private val listener: MediatedRewardedListener
) {
    fun initialize() {
        Chartboost.cacheRewardedVideo(location)
    }

    fun onAdLoaded() = listener.onRewardedAdLoaded()

    fun onAdLoadFailed(error: CBError.CBImpressionError) =
        listener.onRewardedAdFailedToLoad(AdRequestErrorFactory().mapImpressionError(error))

    fun onAdShown() = listener.onRewardedAdShown()

    fun onAdClicked() = listener.onRewardedAdClicked()

    fun onAdDismissed() = listener.onRewardedAdDismissed()

    fun onRewarded() = listener.onRewarded()
}
