/*
 * Serves Chartboost banners to the host ad SDK. load settles the size first, then runs the shared
 * load steps with a callback that creates a BannerDelegate for the resolved location and registers
 * it with the router, whose answer decides whether the load goes on. invalidate removes that
 * registration.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.mediation.base.AdRequestErrorFactory
import com.yandex.mobile.ads.mediation.base.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostDelegateRouter
import com.yandex.mobile.ads.mediation.base.ChartboostExtras

/**
 * Created by the host ad SDK for each banner ad it serves from Chartboost.
 */
class ChartboostBannerAdapter {
    private var bannerDelegate: BannerDelegate? = null

    fun load(
        context: Context,
        listener: MediatedBannerListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val extras = ChartboostExtras(localExtras, serverExtras)
        // The size given in the local extras wins over the server's.
        val width = extras.getLocalWidth() ?: extras.getServerWidth()
        val height = extras.getLocalHeight() ?: extras.getServerHeight()
        // Both sides are required. In the test, a server width of 300 with no height anywhere
        // fails here, before any identifiers are read.
        if (width == null || height == null) {
            listener.onAdFailedToLoad(AdRequestErrorFactory().createInvalidRequestError())
            return
        }
        ChartboostAdLoader().load(context, extras, listener::onAdFailedToLoad) {
            val delegate = BannerDelegate(context, it, width, height, listener)
            bannerDelegate = delegate
            ChartboostDelegateRouter.registerBannerDelegate(it, delegate)
        }
    }

    /**
     * Does nothing if no load got as far as creating a delegate.
     */
    fun invalidate() {
        bannerDelegate?.let { ChartboostDelegateRouter.unregisterBannerDelegate(it) }
    }

    fun getAdapterInfo() = AdapterInfoProvider().createAdapterInfo()
}
