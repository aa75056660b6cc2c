/*
 * Image button showing the chat icon scaled to fit with its aspect ratio kept.
 */
package com.lanmetra.widgets.topBar

import android.content.Context
import android.widget.ImageButton
import com.lanmetra.thechurchapp.R

/**
 * The top bar's chat button.
 */
class ChatButton(context: Context) : ImageButton(context) {
    init {
        setScaleType(ScaleType.FIT_CENTER)
        setImageResource(R.drawable.chat)
    }
}
