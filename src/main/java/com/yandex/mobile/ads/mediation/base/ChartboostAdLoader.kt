/*
 * Runs the load steps shared by every ad format: parse the identifiers, resolve the location, let
 * the caller register its delegate there, then start the SDK with the app credentials and consent.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError

/**
 * The load that every adapter makes. Returns the location, or null after telling
 * onFailedToLoad why.
 */
internal class ChartboostAdLoader {
    private val adRequestErrorFactory = AdRequestErrorFactory()

    fun load(
        context: Context,
        extras: ChartboostExtras,
        onFailedToLoad: (AdRequestError) -> Unit,
        registerDelegate: (location: String) -> Boolean
    ): String? {
        try {
            val identifiers = extras.parseIdentifiers()
            if (identifiers == null) {
                onFailedToLoad(adRequestErrorFactory.createInvalidRequestError())
                return null
            }
            val location = ChartboostLocationResolver().resolveLocation(identifiers)
            // False means the location is already registered, so the load stops before the SDK is
            // started.
            if (!registerDelegate(location)) {
                onFailedToLoad(adRequestErrorFactory.alreadyLoadingError(location))
                return null
            }
            // Started only after registering, so the delegate is already known to the router when
            // the start is reported.
            ChartboostInitializer().initialize(
                identifiers.appId, identifiers.appSignature, extras.getUserConsent(), context
            )
            return location
        } catch (e: Throwable) {
            onFailedToLoad(adRequestErrorFactory.createGenericError(e.toString()))
            return null
        }
    }
}
