// Stand-in for the host ad SDK's adapter info.
package com.yandex.mobile.ads.mediation.base

data class MediatedAdapterInfo(
    val adapterVersion: String? = null,
    val networkName: String? = null,
    val networkSdkVersion: String? = null
) {
    class Builder {
        private var info = MediatedAdapterInfo()

        fun setAdapterVersion(version: String) = apply { info = info.copy(adapterVersion = version) }

        fun setNetworkName(name: String) = apply { info = info.copy(networkName = name) }

        fun setNetworkSdkVersion(version: String) = apply { info = info.copy(networkSdkVersion = version) }

        fun build() = info
    }
}
