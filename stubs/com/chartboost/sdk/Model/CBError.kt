// Stand-in for the Chartboost network SDK's error causes.
package com.chartboost.sdk.Model

class CBError {
    enum class CBImpressionError {
        INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED
    }

    enum class CBClickError { INTERNAL }
}
