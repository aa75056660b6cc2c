/*
 * Gives view and menu item ids of the now-playing controls and the top bar plain static names
 * outside R.
 */
package app.resources;

import com.lanmetra.thechurchapp.R;

/**
 * Each constant holds an Android view or menu item id.
 */
public abstract class IdRes {
    public static int seek_bar = R.id.seek_bar;
    public static int now_playing_scrub_indicator = R.id.now_playing_scrub_indicator;
    public static int media_bottom_left_buttons = R.id.media_bottom_left_buttons;
    public static int nowplaying_rewind = R.id.nowplaying_rewind;
    public static int nowplaying_play_loading = R.id.nowplaying_play_loading;
    public static int nowplaying_forward = R.id.nowplaying_forward;
    public static int media_bottom_right_buttons = R.id.media_bottom_right_buttons;
    public static int media_action_menu_button = R.id.media_action_menu_button;
    /**
     * The menuitem_ ids and nowPlayingButton are the item ids under which TopBarTest finds each
     * top bar action view in the window.
     */
    public static int menuitem_accountmenu = R.id.menuitem_accountmenu;
    public static int menuitem_chat = R.id.menuitem_chat;
    public static int nowPlayingButton = R.id.nowPlayingButton;
    public static int menuitem_right_edge_spacer = R.id.menuitem_right_edge_spacer;
    public static int menuitem_search = R.id.menuitem_search;
}
