/*
 * Gives the top bar button sizes and the now-playing seek bar offsets plain static names outside
 * R. The fields are mutable statics, not compile-time constants, so they cannot serve as switch
 * labels.
 */
package app.resources;

import com.lanmetra.thechurchapp.R;

/**
 * Each constant holds an Android dimension resource id.
 */
public abstract class DimenIds {
    public static int bar_button_size = R.dimen.bar_button_size;
    public static int bar_button_max_icon_size = R.dimen.bar_button_max_icon_size;
    public static int bar_button_right_edge_spacing = R.dimen.bar_button_right_edge_spacing;
    public static int nowplaying_ui_bottom_controls_margin_offset_left = R.dimen.nowplaying_ui_bottom_controls_margin_offset_left;
    public static int nowplaying_ui_bottom_controls_margin_offset_right = R.dimen.nowplaying_ui_bottom_controls_margin_offset_right;
}
