/*
 * Serves Chartboost interstitials to the host ad SDK. load runs the shared load steps with a
 * callback that creates an InterstitialDelegate, registers it with the router under the resolved
 * location, and keeps that location. show asks Chartboost to display the kept location. invalidate
 * unregisters the delegate so the router stops passing its callbacks to the host.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.chartboost.sdk.Chartboost
import com.yandex.mobile.ads.mediation.base.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostDelegateRouter
import com.yandex.mobile.ads.mediation.base.ChartboostExtras

/**
 * Created by the host ad SDK for each interstitial ad it serves from Chartboost.
 */
class ChartboostInterstitialAdapter {
    private var interstitialDelegate: InterstitialDelegate? = null
    /**
     * Null after any failed load, so show then does nothing.
     */
    private var location: String? = null

    fun load(
        context: Context,
        listener: MediatedInterstitialListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val extras = ChartboostExtras(localExtras, serverExtras)
        location = ChartboostAdLoader().load(context, extras, listener::onInterstitialFailedToLoad) {
            val delegate = InterstitialDelegate(it, listener)
            interstitialDelegate = delegate
            ChartboostDelegateRouter.registerInterstitialDelegate(it, delegate)
        }
    }

    fun show() {
        location?.let { Chartboost.showInterstitial(it) }
    }

    fun invalidate() {
        interstitialDelegate?.let { ChartboostDelegateRouter.unregisterInterstitialDelegate(it) }
    }

    fun getAdapterInfo() = AdapterInfoProvider().createAdapterInfo()
}
