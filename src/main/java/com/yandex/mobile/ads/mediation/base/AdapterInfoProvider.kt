/*
 * Describes this adapter to the mediation layer with a fixed adapter version, the network name and
 * the SDK version read at runtime.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Chartboost

internal class AdapterInfoProvider {
    private val chartboostVersionProvider = ChartboostVersionProvider()

    fun createAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.3.1.1")
            .setNetworkName("chartboost")
            .setNetworkSdkVersion(getSafeSdkVersion())
            .build()
    }

    /**
     * If the SDK call throws anything or returns a blank string, this yields the literal text
     * "null" rather than failing.
     */
    private fun getSafeSdkVersion() =
        (try {
            Chartboost.getSDKVersion()
        } catch (e: Throwable) {
            null
        })?.takeIf { it.isNotBlank() } ?: "null"
}
