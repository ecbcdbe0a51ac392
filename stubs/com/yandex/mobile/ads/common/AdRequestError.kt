// Stand-in for the host ad SDK's error type.
package com.yandex.mobile.ads.common

data class AdRequestError(val code: Int, val description: String)
