// Stand-in for the Chartboost network SDK's data use consent.
package com.chartboost.sdk.Privacy.model

data class GDPR(val consent: GDPR_CONSENT) {
    enum class GDPR_CONSENT { BEHAVIORAL, NON_BEHAVIORAL }
}
