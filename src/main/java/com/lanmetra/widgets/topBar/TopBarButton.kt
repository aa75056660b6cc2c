/*
 * Describes one top-bar slot chosen by a TopBarType and turns it into an Android view, a menu item
 * id and a string resource id. Callers configure a nested Builder and call build(), which passes
 * the type and enabled flag to the private constructor. createView sizes every view it makes from
 * the shared dimensions in the companion. It returns null for a null context, for a type with no
 * case, or when the account or search view cannot be obtained.
 */
package com.lanmetra.widgets.topBar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources.DimenIds
import app.resources.DrawableRes
import app.resources.IdRes
import app.resources.StringRes
import com.lanmetra.thechurchapp.BaseActivity
import com.lanmetra.thechurchapp.TheChurchApp
import com.lanmetra.thechurchapp.media.MediaPlayer
import com.lanmetra.util.ActionTracker
import java.lang.ref.WeakReference

class TopBarButton private constructor(private val type: TopBarType, val isEnabled: Boolean) {
    companion object {
        /**
         * These sizes are read once, from the application context, when the companion is first
         * used, so that context must already be available at that point.
         */
        val buttonSize: Int = TheChurchApp.getAppContext().getResources()
            .getDimensionPixelSize(DimenIds.bar_button_size)
        val maxIconSize: Int = TheChurchApp.getAppContext().getResources()
            .getDimensionPixelSize(DimenIds.bar_button_max_icon_size)
        private val rightEdgeSpacing: Int = TheChurchApp.getAppContext().getResources()
            .getDimensionPixelSize(DimenIds.bar_button_right_edge_spacing)
    }

    /**
     * The span is 2 for every type, including the spacer.
     */
    fun getSpanSize(): Int {
        return 2
    }


    fun createView(context: Context?): View? {
        if (context == null) {
            return null
        }
        // The now-playing listener holds only this weak reference, so it does not keep the context
        // alive. If the context has been collected, showNowPlaying receives null.
        val contextRef = WeakReference(context)
        var view: View? = null
        when (type) {
            TopBarType.AccountMenu -> {
                // A safe cast is used here. If the context is not a BaseActivity, or the activity
                // returns no view, view stays null and the layout params are skipped.
                val activity = context as? BaseActivity
                view = activity?.getAccountMenuView()
                view?.setLayoutParams(ViewGroup.LayoutParams(buttonSize, buttonSize))
            }

            TopBarType.Chat -> {
                view = ChatButton(context)
                view.setLayoutParams(ViewGroup.LayoutParams(buttonSize, buttonSize))
                view.setOnClickListener { v: View? -> this.onChatClick(v) }
            }

            TopBarType.NowPlaying -> {
                view = NowPlayingButton(context)
                view.setIconDrawableResource(DrawableRes.title_bar_now_playing)
                view.setLayoutParams(ViewGroup.LayoutParams(buttonSize, buttonSize))
                view.setOnClickListener { v: View? -> this.onNowPlayingClick(contextRef, v) }
            }

            TopBarType.RightEdgeSpacer -> {
                view = View(context)
                // The spacer is rightEdgeSpacing wide and buttonSize tall, and it gets no click
                // handler.
                view.setLayoutParams(ViewGroup.LayoutParams(rightEdgeSpacing, buttonSize))
            }

            TopBarType.MediaSearch -> {
                val activity = context as? BaseActivity
                view = activity?.getMediaSearchView()
                view?.setLayoutParams(ViewGroup.LayoutParams(buttonSize, buttonSize))
            }

            else -> {}
        }
        return view
    }

    /**
     * Any type without a case, such as the Builder's default Unknown, maps to 0.
     */
    val menuItemId: Int
        get() = when (type) {
            TopBarType.AccountMenu -> IdRes.menuitem_accountmenu
            TopBarType.Chat -> IdRes.menuitem_chat
            TopBarType.NowPlaying -> IdRes.nowPlayingButton
            TopBarType.RightEdgeSpacer -> IdRes.menuitem_right_edge_spacer
            TopBarType.MediaSearch -> IdRes.menuitem_search
            else -> 0
        }

    /**
     * RightEdgeSpacer and any unmatched type fall back to empty_string.
     */
    val buttonId: Int
        get() = when (type) {
            TopBarType.AccountMenu -> StringRes.button_accountmenu
            TopBarType.Chat -> StringRes.button_chat
            TopBarType.NowPlaying -> StringRes.nowplaying_button
            TopBarType.MediaSearch -> StringRes.button_search
            else -> StringRes.empty_string
        }

    private fun onChatClick(view: View?) {
        ActionTracker.openChat()
    }

    private fun onNowPlayingClick(contextRef: WeakReference<Context>, view: View?) {
        MediaPlayer.getInstance().showNowPlaying(contextRef.get())
    }

    /**
     * Builder for TopBarButtons
     */
    data class Builder(
        private var type: TopBarType = TopBarType.Unknown,
        private var enabled: Boolean = true
    ) {

        /**
         * No validation is done, so building without calling setType gives an Unknown button whose
         * createView returns null.
         */
        fun build(): TopBarButton {
            return TopBarButton(this.type, this.enabled)
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setType(type: TopBarType): Builder {
            this.type = type
            return this
        }
    }
}
