/*
 * Starts the Chartboost SDK at most once. It applies any consent choice, sets the router as
 * delegate, starts the SDK with the app credentials, reports mediation info and turns off
 * auto-caching.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Privacy.model.GDPR

internal class ChartboostInitializer {
    fun initialize(appId: String, appSignature: String, userConsent: Boolean?, context: Context) {
        // Once the SDK has started, later calls do nothing, and any other credentials passed in
        // are ignored.
        if (Chartboost.isSdkStarted().not()) {
            // Null consent passes nothing to the SDK; true maps to behavioral and false to
            // non-behavioral.
            userConsent?.let {
                val consent = if (it) {
                    GDPR.GDPR_CONSENT.BEHAVIORAL
                } else {
                    GDPR.GDPR_CONSENT.NON_BEHAVIORAL
                }

                Chartboost.addDataUseConsent(context, GDPR(consent))
            }
            // Set before the start call so the router is already in place for the SDK's callbacks.
            Chartboost.setDelegate(ChartboostDelegateRouter)
            Chartboost.startWithAppId(context, appId, appSignature)
            Chartboost.setMediation(
                Chartboost.CBMediation.CBMediationOther,
                Chartboost.getSDKVersion(),
                "8.3.1.1"
            )
            Chartboost.setAutoCacheAds(false)
        }
    }
}
