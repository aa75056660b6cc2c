package com.lanmetra.widgets.topBar

import android.content.Context
import android.widget.ImageButton

/**
 * The top bar's button that opens the now-playing screen.
 */
class NowPlayingButton(context: Context) : ImageButton(context) {
    init {
        // No icon is set here; callers set one with setIconDrawableResource.
        setScaleType(ScaleType.FIT_CENTER)
    }

    fun setIconDrawableResource(resId: Int) {
        setImageResource(resId)
    }
}
