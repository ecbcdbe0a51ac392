// Stand-in for the host ad SDK's rewarded ad listener.
package com.yandex.mobile.ads.mediation.rewarded

import com.yandex.mobile.ads.common.AdRequestError

interface MediatedRewardedListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: AdRequestError)
    fun onRewardedAdShown()
    fun onRewardedAdClicked()
    fun onRewardedAdDismissed()
    fun onRewarded()
}
