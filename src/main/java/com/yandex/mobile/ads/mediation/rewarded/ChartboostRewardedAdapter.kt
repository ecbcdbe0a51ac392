/*
 * Serves Chartboost rewarded ads to the host ad SDK. load runs the shared steps with a callback
 * that creates a RewardedDelegate, registers it with the router under the resolved location, and
 * keeps that location. show asks Chartboost to play that location's rewarded video, and invalidate
 * unregisters the delegate.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context
import com.chartboost.sdk.Chartboost
import com.yandex.mobile.ads.mediation.base.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.ChartboostAdLoader
import com.yandex.mobile.ads.mediation.base.ChartboostDelegateRouter
import com.yandex.mobile.ads.mediation.base.ChartboostExtras

/**
 * Created by the host ad SDK for each rewarded ad it serves from Chartboost.
 */
class ChartboostRewardedAdapter {
    private var rewardedDelegate: RewardedDelegate? = null
    /**
     * Null after any failed load, so show then does nothing.
     */
    private var location: String? = null

    fun load(
        context: Context,
        listener: MediatedRewardedListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val extras = ChartboostExtras(localExtras, serverExtras)
        location = ChartboostAdLoader().load(context, extras, listener::onRewardedAdFailedToLoad) {
            val delegate = RewardedDelegate(it, listener)
            rewardedDelegate = delegate
            ChartboostDelegateRouter.registerRewardedDelegate(it, delegate)
        }
    }

    fun show() {
        location?.let { Chartboost.showRewardedVideo(it) }
    }

    fun invalidate() {
        rewardedDelegate?.let { ChartboostDelegateRouter.unregisterRewardedDelegate(it) }
    }

    fun getAdapterInfo() = AdapterInfoProvider().createAdapterInfo()
}
