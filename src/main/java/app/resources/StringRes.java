/*
 * Names the top bar titles' string ids and empty_string, the title id of an Unknown button.
 */
package app.resources;

import com.lanmetra.thechurchapp.R;

/**
 * Each constant holds an Android string resource id.
 */
public abstract class StringRes {
    public static int button_accountmenu = R.string.button_accountmenu;
    public static int button_chat = R.string.button_chat;
    public static int nowplaying_button = R.string.nowplaying_button;
    public static int button_search = R.string.button_search;
    public static int empty_string = R.string.empty_string;
}
