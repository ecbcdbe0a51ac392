/*
 * Chooses the Chartboost location for a request, falling back to the literal "Default" when the
 * identifiers carry none.
 */
package com.yandex.mobile.ads.mediation.base

internal class ChartboostLocationResolver {
    fun resolveLocation(
        chartboostIdentifiers: ChartboostIdentifiers
    ): String {
        return chartboostIdentifiers.location
            ?: "Default"
    }
}
