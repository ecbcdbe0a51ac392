/*
 * Checks, under Robolectric and the stub SDK, what each host listener receives from the adapters
 * and what the shared helpers return. A proxy listener records every call as text, and each test
 * compares the whole ordered list, so a missing, extra or reordered callback fails it. The router
 * is one shared object and the stub keeps its session between tests. The session is therefore
 * reset before each test, and the tests unregister what they register.
 */
package com.yandex.mobile.ads.mediation

import android.view.View
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Model.CBError.CBImpressionError.*
import com.chartboost.sdk.Privacy.model.GDPR
import com.chartboost.sdk.Privacy.model.GDPR.GDPR_CONSENT.*
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.mediation.banner.ChartboostBannerAdapter
import com.yandex.mobile.ads.mediation.banner.MediatedBannerListener
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.rewarded.ChartboostRewardedAdapter
import com.yandex.mobile.ads.mediation.rewarded.MediatedRewardedListener
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A host listener of the given type that hands each call, as its name and arguments, to onCall.
 */
fun <T> listenerOf(type: Class<T>, onCall: (String) -> Unit): T = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        onCall(method.name + args.orEmpty().joinToString(", ", "(", ")"))
        // Listener methods return Unit, so null is a fit result. A call reads as, for example,
        // onInterstitialFailedToLoad(AdRequestError(code=4, description=Failed to load ad)), and
        // one with no arguments ends in ().
        null
    }
)

@RunWith(RobolectricTestRunner::class)
class ChartboostAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    // No location key, so a load with just these resolves to "Default".
    private val ids = mapOf("app_id" to "a", "app_signature" to "b")
    private val invalidRequest = AdRequestError(2, "Invalid ad request parameters")
    private val router = ChartboostDelegateRouter

    @Before
    fun resetSession() {
        // Without this, a load could meet a session started by an earlier test and skip both the
        // start and the consent.
        Chartboost.sdkStarted = false
        Chartboost.consent = null
    }

    @Test
    fun interstitialLoadsShowsAndReportsToTheHost() {
        val listener = listenerOf(MediatedInterstitialListener::class.java) { calls += it }
        val adapter = ChartboostInterstitialAdapter()
        val extras = ids + ("location" to "jobs")
        // The SDK is not started yet, so this load starts it and records BEHAVIORAL consent. Once
        // the start is reported, the delegate is loaded.
        adapter.load(context, listener, mapOf("user_consent" to true), extras)
        adapter.show()
        // Router callbacks are called by hand here; NO_AD_FOUND is expected to reach the host as
        // code 4.
        router.didClickInterstitial("jobs")
        router.didFailToLoadInterstitial("jobs", NO_AD_FOUND)
        // Fails as already loading because "jobs" is still registered, so it never starts the SDK
        // and consent stays BEHAVIORAL.
        ChartboostInterstitialAdapter().load(context, listener, emptyMap(), extras)
        adapter.invalidate()
        router.didClickInterstitial("jobs")
        assertEquals(GDPR(BEHAVIORAL), Chartboost.consent)
        assertEquals(
            listOf(
                "onInterstitialLoaded()", "onInterstitialShown()", "onInterstitialDismissed()",
                "onInterstitialClicked()", "onInterstitialFailedToLoad(${AdRequestError(4, "Failed to load ad")})",
                "onInterstitialFailedToLoad(" +
                    "${AdRequestError(2, "Target location already started to load. Location id: jobs")})"
            ),
            calls
        )
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        val listener = listenerOf(MediatedRewardedListener::class.java) { calls += it }
        val adapter = ChartboostRewardedAdapter()
        adapter.load(context, listener, emptyMap(), mapOf("composite_id" to "a/b/jobs"))
        adapter.show()
        adapter.invalidate()
        // No signature anywhere, so this fails as an invalid request.
        ChartboostRewardedAdapter().load(context, listener, emptyMap(), mapOf("app_id" to "a"))
        assertEquals(
            listOf(
                "onRewardedAdLoaded()", "onRewardedAdShown()", "onRewarded()", "onRewardedAdDismissed()",
                "onRewardedAdFailedToLoad($invalidRequest)"
            ),
            calls
        )
    }

    @Test
    fun bannerTakesTheLocalSizeBeforeTheServers() {
        val views = mutableListOf<Any>()
        val listener = object : MediatedBannerListener {
            override fun onAdLoaded(view: View) {
                views += view.layoutParams.width to view.layoutParams.height
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                views += error
            }
        }
        val adapter = ChartboostBannerAdapter()
        // Local 320x50 beats the server's 1x1, and the banner view takes its layout size from the
        // delegate's arguments.
        adapter.load(context, listener, mapOf("width" to 320, "height" to 50), ids + ("width" to "1") + ("height" to "1"))
        adapter.invalidate()
        ChartboostBannerAdapter().load(context, listener, emptyMap(), ids + ("width" to "300"))
        assertEquals(listOf(320 to 50, invalidRequest), views)
    }

    @Test
    fun adapterInfoNamesTheNetworkAndVersions() {
        assertEquals(MediatedAdapterInfo("8.3.1.1", "chartboost", "8.3.1"), ChartboostBannerAdapter().getAdapterInfo())
    }

    @Test
    fun extrasGiveIdentifiersDirectlyOrFromCompositeId() {
        fun ids(vararg server: Pair<String, String>) = ChartboostExtras(emptyMap(), mapOf(*server)).parseIdentifiers()

        val direct = ids("app_id" to "a", "app_signature" to "b", "location" to "c", "composite_id" to "x/y/z")
        assertEquals(ChartboostIdentifiers("a", "b", "c"), direct)
        // With only app_id given directly, the pair comes from composite_id. A two-part composite
        // leaves the location key in use, while a blank third part (next line) gives null despite
        // that key.
        assertEquals(ChartboostIdentifiers("x", "y", "c"), ids("app_id" to "a", "location" to "c", "composite_id" to "x/y"))
        assertEquals(ChartboostIdentifiers("x", "y", null), ids("location" to "c", "composite_id" to "x/y/ "))
        assertNull(ids("composite_id" to " /y/z"))
        assertNull(ids())
    }

    @Test
    fun extrasOfTheWrongTypeAreNull() {
        // Local values must already be Int or Boolean: a String width, a Long height and a String
        // consent all read as null, as does a non-numeric server width.
        val extras = ChartboostExtras(mapOf("width" to "1", "height" to 1L, "user_consent" to "true"), mapOf("width" to "w"))
        assertEquals(listOf(null, null, null, null), listOf(extras.getLocalWidth(), extras.getLocalHeight(), extras.getServerWidth(), extras.getUserConsent()))
    }

    @Test
    fun impressionErrorsMapToHostErrors() {
        val causes = listOf(INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED)
        // INTERNET_UNAVAILABLE and NETWORK_FAILURE both give code 3, and only SESSION_NOT_STARTED
        // adds its name to the message.
        assertEquals(
            listOf(1, 3, 3, 4).map { AdRequestError(it, "Failed to load ad") } +
                AdRequestError(1, "Failed to load ad. SESSION_NOT_STARTED"),
            causes.map(AdRequestErrorFactory()::mapImpressionError)
        )
    }

    @Test
    fun routerInitializesADelegateRegisteredAfterTheStartAndRoutesByLocation() {
        // The stub caches only through its delegate. It is set by hand rather than by a start, so
        // no start callback is ever sent.
        Chartboost.setDelegate(router)
        fun register(location: String) = InterstitialDelegate(
            location, listenerOf(MediatedInterstitialListener::class.java) { calls += "$location $it" }
        ).also { router.registerInterstitialDelegate(location, it) }

        val before = register("before")
        Chartboost.sdkStarted = true
        // Registered after sdkStarted is set, so the router loads it at once. "before" was
        // registered earlier and, with no start callback, is never loaded.
        val after = register("after")
        router.didClickInterstitial("before")
        router.unregisterInterstitialDelegate(before)
        router.unregisterInterstitialDelegate(after)
        assertEquals(listOf("after onInterstitialLoaded()", "before onInterstitialClicked()"), calls)
    }

    @Test
    fun initializerStartsTheSdkOnceWithTheConsentGiven() {
        ChartboostInitializer().initialize("a", "b", false, context)
        // The SDK is already started, so this call's consent of true does not replace the first
        // call's NON_BEHAVIORAL.
        ChartboostInitializer().initialize("a", "b", true, context)
        assertEquals(GDPR(NON_BEHAVIORAL), Chartboost.consent)
        assertSame(router, Chartboost.delegate)
        assertEquals("CBMediationOther 8.3.1 8.3.1.1", Chartboost.mediation)
        assertFalse(Chartboost.autoCache)

        resetSession()
        // A null consent still starts the SDK but records no consent.
        ChartboostInitializer().initialize("a", "b", null, context)
        assertTrue(Chartboost.isSdkStarted())
        assertNull(Chartboost.consent)
    }

    @Test
    fun locationFallsBackToDefaultOnlyWhenMissing() {
        val resolver = ChartboostLocationResolver()
        assertEquals("Default", resolver.resolveLocation(ChartboostIdentifiers("a", "b", null)))
        // Only a missing location falls back to "Default"; a blank one is kept as given.
        assertEquals(" ", resolver.resolveLocation(ChartboostIdentifiers("a", "b", " ")))
    }
}
