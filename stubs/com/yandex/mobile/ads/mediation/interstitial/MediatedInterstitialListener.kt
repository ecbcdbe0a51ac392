// Stand-in for the host ad SDK's interstitial listener.
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedInterstitialListener {
    fun onInterstitialLoaded()
    fun onInterstitialFailedToLoad(error: AdRequestError)
    fun onInterstitialShown()
    fun onInterstitialClicked()
    fun onInterstitialDismissed()
}
