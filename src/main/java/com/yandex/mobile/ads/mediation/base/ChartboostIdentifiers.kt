/*
 * Holds the app id and signature needed to start the SDK, plus an optional location.
 */
package com.yandex.mobile.ads.mediation.base

internal data class ChartboostIdentifiers(
    val appId: String,
    val appSignature: String,
    val location: String?,
)
