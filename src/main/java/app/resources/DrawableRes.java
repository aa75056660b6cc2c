package app.resources;

import com.lanmetra.thechurchapp.R;

/**
 * Each constant holds an Android drawable resource id.
 */
public abstract class DrawableRes {
    /**
     * Not final, so the id is read when used, not inlined.
     */
    public static int title_bar_now_playing = R.drawable.title_bar_now_playing;
}
