// Stand-in for the Chartboost network SDK's callback type: the callbacks the adapter's router
// answers.
package com.chartboost.sdk

import com.chartboost.sdk.Model.CBError

/**
 * Every callback is abstract here, so a subclass must override all of them. In the Chartboost SDK,
 * the delegate's methods have default bodies and a subclass overrides only those it needs.
 */
abstract class ChartboostDelegate {
    abstract fun didInitialize()
    abstract fun didCacheInPlay(location: String)
    abstract fun didCacheMoreApps(location: String)
    abstract fun didDisplayMoreApps(location: String)
    abstract fun didClickMoreApps(location: String)
    abstract fun didCloseMoreApps(location: String)
    abstract fun didDismissMoreApps(location: String)
    abstract fun didFailToLoadMoreApps(location: String, e: CBError.CBImpressionError?)
    abstract fun didFailToLoadInPlay(location: String, e: CBError.CBImpressionError?)
    abstract fun shouldDisplayInterstitial(location: String): Boolean
    abstract fun shouldDisplayRewardedVideo(location: String): Boolean
    abstract fun shouldDisplayMoreApps(location: String): Boolean
    abstract fun shouldRequestInterstitial(location: String): Boolean
    abstract fun shouldRequestMoreApps(location: String): Boolean
    abstract fun didCompleteInterstitial(location: String)
    abstract fun didCompleteRewardedVideo(location: String, reward: Int)
    abstract fun didCacheInterstitial(location: String)
    abstract fun willDisplayVideo(location: String)
    abstract fun didFailToLoadInterstitial(location: String, error: CBError.CBImpressionError)
    abstract fun didFailToRecordClick(location: String?, error: CBError.CBClickError?)
    abstract fun didCloseRewardedVideo(location: String)
    abstract fun willDisplayInterstitial(location: String)
    abstract fun didDisplayInterstitial(location: String)
    abstract fun didFailToLoadRewardedVideo(location: String, error: CBError.CBImpressionError)
    abstract fun didCloseInterstitial(location: String)
    abstract fun didDismissInterstitial(location: String)
    abstract fun didDismissRewardedVideo(location: String)
    abstract fun didDisplayRewardedVideo(location: String)
    abstract fun didCacheRewardedVideo(location: String)
    abstract fun didClickInterstitial(location: String)
    abstract fun didClickRewardedVideo(location: String)
}
