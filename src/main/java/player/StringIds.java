package player;

import com.lanmetra.thechurchapp.R;

/**
 * Each constant holds an Android string resource id of the player.
 */
public abstract class StringIds {
    /**
     * Not final, so each id is read when used, not inlined.
     */
    public static int exo_controls_play_description = R.string.exo_controls_play_description;
    public static int exo_controls_pause_description = R.string.exo_controls_pause_description;
}
