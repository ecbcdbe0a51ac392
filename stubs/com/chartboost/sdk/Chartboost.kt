// Stand-in for the Chartboost network SDK: it serves no ads; it starts a session, and caching and
// showing answer at once through the delegate, so that the adapter's code runs.
package com.chartboost.sdk

import android.content.Context
import com.chartboost.sdk.Privacy.model.GDPR

object Chartboost {
    enum class CBMediation { CBMediationOther }

    // Kept between calls, as the SDK's session is; a test's own call may reset them.
    var sdkStarted = false
    var consent: GDPR? = null
    var delegate: ChartboostDelegate? = null
        private set
    var mediation: String? = null
    var autoCache = true

    fun isSdkStarted() = sdkStarted

    fun getSDKVersion() = "8.3.1"

    fun addDataUseConsent(context: Context, dataUseConsent: GDPR) {
        consent = dataUseConsent
    }

    fun setDelegate(chartboostDelegate: ChartboostDelegate) {
        delegate = chartboostDelegate
    }

    /**
     * Ignores context and ids and reports the start at once, where the real SDK starts
     * asynchronously.
     */
    fun startWithAppId(context: Context, appId: String, appSignature: String) {
        sdkStarted = true
        delegate?.didInitialize()
    }

    fun setMediation(mediation: CBMediation, libraryVersion: String, adapterVersion: String) {
        this.mediation = "$mediation $libraryVersion $adapterVersion"
    }

    fun setAutoCacheAds(autoCacheAds: Boolean) {
        autoCache = autoCacheAds
    }

    fun cacheInterstitial(location: String) {
        if (delegate?.shouldRequestInterstitial(location) == true) delegate?.didCacheInterstitial(location)
    }

    fun showInterstitial(location: String) {
        if (delegate?.shouldDisplayInterstitial(location) != true) return
        delegate?.didDisplayInterstitial(location)
        delegate?.didDismissInterstitial(location)
    }

    fun cacheRewardedVideo(location: String) {
        delegate?.didCacheRewardedVideo(location)
    }

    fun showRewardedVideo(location: String) {
        if (delegate?.shouldDisplayRewardedVideo(location) != true) return
        delegate?.didDisplayRewardedVideo(location)
        delegate?.didCompleteRewardedVideo(location, 1)
        delegate?.didDismissRewardedVideo(location)
    }
}
