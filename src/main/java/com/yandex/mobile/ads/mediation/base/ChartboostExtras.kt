/*
 * Reads the adapter settings from two sources: local extras, which hold app-supplied objects, and
 * server extras, which hold strings. These settings are the Chartboost identifiers, the banner
 * size and user consent. Each getter returns null instead of throwing when a value is missing or
 * malformed.
 */
package com.yandex.mobile.ads.mediation.base

import android.text.TextUtils

internal class ChartboostExtras(
        private val localExtras: Map<String, Any>,
        private val serverExtras: Map<String, String>
) {
    fun parseIdentifiers(): ChartboostIdentifiers? {
        var appId: String? = serverExtras["app_id"]
        var appSignature: String? = serverExtras["app_signature"]
        var location: String? = serverExtras["location"]

        // The composite id is read only when the app id or signature is empty, and it is split on
        // "/". For example, "a/b/c" gives app id "a", signature "b" and location "c". "a/b" keeps
        // the location from the "location" key, and a lone "a" changes nothing.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
            val compositeId = serverExtras["composite_id"]
            if (compositeId != null) {
                val parts = compositeId.split("/")
                if (parts.size >= 2) {
                    appId = nullIfBlank(parts[0])
                    appSignature = nullIfBlank(parts[1])
                }

                if (parts.size >= 3) {
                    location = nullIfBlank(parts[2])
                }
            }
        }
        // Returns null unless both app id and signature are non-null; the location may stay null.
        return if (appId != null && appSignature != null) ChartboostIdentifiers(
                appId,
                appSignature,
                location
        ) else null
    }

    /**
     * A value that is not an Int makes the cast throw, and the catch turns that into null.
     */
    fun getLocalHeight(): Int? = try {
        localExtras["height"] as Int?
    } catch (e: Exception) {
        null
    }

    fun getLocalWidth(): Int? = try {
        localExtras["width"] as Int?
    } catch (e: Exception) {
        null
    }

    /**
     * Server values are text to parse, so "250" gives 250 and "abc" gives null.
     */
    fun getServerHeight(): Int? = try {
        serverExtras["height"]?.toInt()
    } catch (e: Exception) {
        null
    }

    fun getServerWidth(): Int? = try {
        serverExtras["width"]?.toInt()
    } catch (e: Exception) {
        null
    }

    /**
     * Any value that is missing or not a Boolean gives null, which means no consent choice.
     */
    fun getUserConsent(): Boolean? = localExtras["user_consent"] as? Boolean

    private fun nullIfBlank(string: String?): String? =
            if (string.isNullOrBlank()) null else string
}
