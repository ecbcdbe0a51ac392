/*
 * Loads one Chartboost banner and reports the result to the host. initialize builds a banner of
 * the given size for the location and asks it to cache. The cache callback then gives the host
 * either that banner view itself or an error mapped from the network's cause.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.chartboost.sdk.ChartboostBanner
import com.chartboost.sdk.ChartboostBannerListener
import com.chartboost.sdk.Model.CBError
import com.yandex.mobile.ads.mediation.base.AdRequestErrorFactory

internal class BannerDelegate(
    private val context: Context,
    private val location: String,
    private val width: Int,
    private val height: Int,
    private val listener: MediatedBannerListener
) : ChartboostBannerListener {
    fun initialize() {
        ChartboostBanner(context, location, width, height, this).cache()
    }

    override fun onAdCached(banner: ChartboostBanner, error: CBError.CBImpressionError?) {
        if (error == null) {
            listener.onAdLoaded(banner)
        } else {
            listener.onAdFailedToLoad(AdRequestErrorFactory().mapImpressionError(error))
        }
    }
}
