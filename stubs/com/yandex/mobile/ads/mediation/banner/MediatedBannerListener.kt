// Stand-in for the host ad SDK's banner listener.
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.yandex.mobile.ads.common.AdRequestError

interface MediatedBannerListener {
    fun onAdLoaded(view: View)
    fun onAdFailedToLoad(error: AdRequestError)
}
