/*
 * Walks each ad format through load, show and invalidate against the stub SDK, printing every host
 * callback indented under a heading, with no assertions. Each adapter is invalidated before the
 * next one loads, so no location is left registered in the shared router.
 */
package com.yandex.mobile.ads.mediation

import com.yandex.mobile.ads.mediation.banner.ChartboostBannerAdapter
import com.yandex.mobile.ads.mediation.banner.MediatedBannerListener
import com.yandex.mobile.ads.mediation.interstitial.ChartboostInterstitialAdapter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialListener
import com.yandex.mobile.ads.mediation.rewarded.ChartboostRewardedAdapter
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Plays the host ad SDK and prints every call that reaches its listeners. */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Prints lines such as "  MediatedInterstitialListener.onInterstitialShown()".
     */
    private fun <T> printing(type: Class<T>) = listenerOf(type) { println("  ${type.simpleName}.$it") }

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val ids = mapOf("app_id" to "app", "app_signature" to "signature")
        println("Adapter info: ${ChartboostInterstitialAdapter().getAdapterInfo()}")
        println("Interstitial, ids given directly, with consent:")
        ChartboostInterstitialAdapter().apply {
            // No location key, so this loads the location "Default".
            load(context, printing(MediatedInterstitialListener::class.java), mapOf("user_consent" to true), ids)
            show()
            invalidate()
        }
        println("Rewarded, ids as composite_id:")
        ChartboostRewardedAdapter().apply {
            // The composite id's third part, "end", becomes the location.
            load(context, printing(MediatedRewardedListener::class.java), emptyMap(), mapOf("composite_id" to "app/signature/end"))
            show()
            invalidate()
        }
        println("Banner, 320x50:")
        ChartboostBannerAdapter().apply {
            load(context, printing(MediatedBannerListener::class.java), mapOf("width" to 320, "height" to 50), ids)
            invalidate()
        }
        println("Interstitial, app_signature missing:")
        val listener = printing(MediatedInterstitialListener::class.java)
        // No signature anywhere, so the listener gets an invalid request error and nothing is
        // loaded.
        ChartboostInterstitialAdapter().load(context, listener, emptyMap(), mapOf("app_id" to "app"))
    }
}
