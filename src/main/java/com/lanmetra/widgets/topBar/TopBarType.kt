/*
 * Kinds of top bar button; Unknown gets no view.
 */
package com.lanmetra.widgets.topBar

enum class TopBarType {
    Unknown,
    AccountMenu,
    Chat,
    NowPlaying,
    RightEdgeSpacer,
    MediaSearch
}
