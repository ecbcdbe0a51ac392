/*
 * Keeps one map per ad format that links a Chartboost location to the delegate waiting on it. It
 * is also the single callback object the SDK reports to, so each callback reaches only the
 * delegate registered for that location. Registering starts a delegate at once if the SDK is
 * already running; otherwise didInitialize starts it later. Unregistering frees the location for
 * another delegate. Callbacks for a location with no delegate are dropped by the null-safe
 * lookups.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.ChartboostDelegate
import com.chartboost.sdk.Model.CBError
import com.yandex.mobile.ads.mediation.banner.BannerDelegate
import com.yandex.mobile.ads.mediation.interstitial.InterstitialDelegate
import com.yandex.mobile.ads.mediation.rewarded.RewardedDelegate

/**
 * Single ChartboostDelegate that routes Chartboost callbacks to the
 * banner, interstitial and rewarded delegates registered for a location.
 */
internal object ChartboostDelegateRouter: ChartboostDelegate() {

    /**
     * Each map holds at most one delegate per location, but the three formats may use the same
     * location string independently.
     */
    private val bannerDelegates: MutableMap<String, BannerDelegate> = HashMap()
    private val interstitialDelegates: MutableMap<String, InterstitialDelegate> = HashMap()
    private val rewardedDelegates: MutableMap<String, RewardedDelegate> = HashMap()

    fun registerBannerDelegate(
        targetLocation: String,
        bannerDelegate: BannerDelegate
    ): Boolean {
        // Returns false and keeps the existing delegate when the location is taken, so a second
        // loader cannot take over its callbacks. The caller can treat false as a conflict.
        if (!bannerDelegates.containsKey(targetLocation)) {
            bannerDelegates[targetLocation] = bannerDelegate
            // If the SDK has not started, the delegate waits until didInitialize calls initialize.
            if (Chartboost.isSdkStarted()) {
                bannerDelegate.initialize()
            }
            return true
        }
        return false
    }

    fun unregisterBannerDelegate(
        bannerDelegate: BannerDelegate
    ) {
        // Matches on the value with equals rather than on the key, so the caller only needs the
        // delegate. Every entry holding that delegate is removed.
        val iterator = bannerDelegates.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.value == bannerDelegate) {
                iterator.remove()
            }
        }
    }

    /**
     * Same contract as registerBannerDelegate, but for interstitial locations.
     */
    fun registerInterstitialDelegate(
        targetLocation: String,
        interstitialDelegate: InterstitialDelegate
    ): Boolean {
        if (!interstitialDelegates.containsKey(targetLocation)) {
            interstitialDelegates[targetLocation] = interstitialDelegate
            if (Chartboost.isSdkStarted()) {
                interstitialDelegate.initialize()
            }
            return true
        }
        return false
    }

    fun unregisterInterstitialDelegate(
        interstitialDelegate: InterstitialDelegate
    ) {
        val iterator: MutableIterator<Map.Entry<String, InterstitialDelegate>> =
            interstitialDelegates.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.value == interstitialDelegate) {
                iterator.remove()
            }
        }
    }

    /**
     * Same contract as registerBannerDelegate, but for rewarded locations.
     */
    fun registerRewardedDelegate(
        targetLocation: String,
        rewardedDelegate: RewardedDelegate
    ): Boolean {
        if (!rewardedDelegates.containsKey(targetLocation)) {
            rewardedDelegates[targetLocation] = rewardedDelegate
            if (Chartboost.isSdkStarted()) {
                rewardedDelegate.initialize()
            }
            return true
        }
        return false
    }

    fun unregisterRewardedDelegate(
        rewardedDelegate: RewardedDelegate
    ) {
        val iterator: MutableIterator<Map.Entry<String, RewardedDelegate>> =
            rewardedDelegates.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.value == rewardedDelegate) {
                iterator.remove()
            }
        }
    }

    /**
     * The SDK calls this once it finishes starting. It initializes all delegates of every format
     * that were registered before then.
     */
    override fun didInitialize() {
        for (delegate in bannerDelegates.values) {
            delegate.initialize()
        }
        for (delegate in interstitialDelegates.values) {
            delegate.initialize()
        }
        for (delegate in rewardedDelegates.values) {
            delegate.initialize()
        }
    }

    /**
     * In-Play and More Apps callbacks are ignored. Only interstitial and rewarded events are
     * forwarded, and banner delegates get nothing from this router except initialize.
     */
    override fun didCacheInPlay(location: String) {
    }

    override fun didCacheMoreApps(location: String) {
    }

    override fun didDisplayMoreApps(location: String) {
    }

    override fun didClickMoreApps(location: String) {
    }

    override fun didCloseMoreApps(location: String) {
    }

    override fun didDismissMoreApps(location: String) {
    }

    override fun didFailToLoadMoreApps(location: String, e: CBError.CBImpressionError?) {
    }

    override fun didFailToLoadInPlay(location: String, e: CBError.CBImpressionError?) {
    }

    /**
     * Display of interstitials and rewarded videos is always allowed, as are interstitial
     * requests, while More Apps display and requests are always refused.
     */
    override fun shouldDisplayInterstitial(location: String): Boolean {
        return true
    }

    override fun shouldDisplayRewardedVideo(location: String): Boolean {
        return true
    }

    override fun shouldDisplayMoreApps(location: String): Boolean {
        return false
    }

    override fun shouldRequestInterstitial(location: String): Boolean {
        return true
    }

    override fun shouldRequestMoreApps(location: String): Boolean {
        return false
    }

    override fun didCompleteInterstitial(location: String) {
    }

    /**
     * The reward amount is not passed on; the delegate is only told the video completed.
     */
    override fun didCompleteRewardedVideo(location: String, reward: Int) {
        rewardedDelegates[location]?.onRewarded()
    }

    /**
     * The SDK reporting a cached interstitial is what counts as a successful load.
     */
    override fun didCacheInterstitial(location: String) {
        interstitialDelegates[location]?.onAdLoaded()
    }

    override fun willDisplayVideo(location: String) {

    }

    /**
     * The delegate receives the raw Chartboost impression error.
     */
    override fun didFailToLoadInterstitial(
        location: String,
        error: CBError.CBImpressionError
    ) {
        interstitialDelegates[location]?.onAdLoadFailed(error)
    }

    override fun didFailToRecordClick(location: String?, error: CBError.CBClickError?) {
    }

    override fun didCloseRewardedVideo(location: String) {
    }

    override fun willDisplayInterstitial(location: String) {
    }

    /**
     * Display of the interstitial is reported to the delegate as shown.
     */
    override fun didDisplayInterstitial(location: String) {
        interstitialDelegates[location]?.onAdShown()
    }

    override fun didFailToLoadRewardedVideo(
        location: String,
        error: CBError.CBImpressionError
    ) {
        rewardedDelegates[location]?.onAdLoadFailed(error)
    }

    override fun didCloseInterstitial(location: String) {
    }

    /**
     * Dismiss is the event forwarded for closing, while didCloseInterstitial above does nothing.
     */
    override fun didDismissInterstitial(location: String) {
        interstitialDelegates[location]?.onAdDismissed()
    }

    override fun didDismissRewardedVideo(location: String) {
        rewardedDelegates[location]?.onAdDismissed()
    }

    override fun didDisplayRewardedVideo(location: String) {
        rewardedDelegates[location]?.onAdShown()
    }

    override fun didCacheRewardedVideo(location: String) {
        rewardedDelegates[location]?.onAdLoaded()
    }

    override fun didClickInterstitial(location: String) {
        interstitialDelegates[location]?.onAdClicked()
    }

    override fun didClickRewardedVideo(location: String) {
        rewardedDelegates[location]?.onAdClicked()
    }
}
