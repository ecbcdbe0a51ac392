/*
 * Builds the AdRequestError values that the adapter reports, and translates Chartboost impression
 * errors into a numeric code plus a message. Each method returns a new object, and the class keeps
 * no state.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Model.CBError
import com.yandex.mobile.ads.common.AdRequestError

class AdRequestErrorFactory {

    internal fun createGenericError(description: String) =
        AdRequestError(1, description)

    internal fun createInvalidRequestError(
        errorMessage: String = "Invalid ad request parameters"
    ) = AdRequestError(2, errorMessage)

    /**
     * Uses the same code as an invalid request and appends the location id, so the message shows
     * which location was already loading.
     */
    internal fun alreadyLoadingError(locationId: String): AdRequestError {
        return AdRequestError(
            2,
            "Target location already started to load. Location id: $locationId"
        )
    }

    internal fun mapImpressionError(cacheError: CBError.CBImpressionError): AdRequestError {
        // NO_AD_FOUND gets code 4, the two connectivity errors share code 3 and INTERNAL gets code
        // 1. Any other value also gets code 1 but has the enum name appended, so the message still
        // shows the cause.
        return when (cacheError) {
            CBError.CBImpressionError.NO_AD_FOUND ->
                AdRequestError(
                    4,
                    "Failed to load ad"
                )
            CBError.CBImpressionError.INTERNET_UNAVAILABLE,
            CBError.CBImpressionError.NETWORK_FAILURE ->
                AdRequestError(
                    3,
                    "Failed to load ad"
                )
            CBError.CBImpressionError.INTERNAL ->
                AdRequestError(
                    1,
                    "Failed to load ad"
                )
            else -> AdRequestError(
                1,
                "Failed to load ad. ${cacheError.name}"
            )
        }
    }
}
