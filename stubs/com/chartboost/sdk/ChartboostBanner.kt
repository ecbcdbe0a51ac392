// Stand-in for the Chartboost network SDK's banner: a plain solid block of the size asked, for
// the network's creative. Caching tells the listener at once, with no error.
package com.chartboost.sdk

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.chartboost.sdk.Model.CBError

class ChartboostBanner(
    context: Context,
    val location: String,
    width: Int,
    height: Int,
    private val listener: ChartboostBannerListener
) : FrameLayout(context) {
    init {
        layoutParams = LayoutParams(width, height)
        setBackgroundColor(Color.rgb(0, 120, 215))
    }

    fun cache() = listener.onAdCached(this, null)
}

interface ChartboostBannerListener {
    fun onAdCached(banner: ChartboostBanner, error: CBError.CBImpressionError?)
}
