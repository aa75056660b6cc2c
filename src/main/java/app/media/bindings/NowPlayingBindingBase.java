/*
 * Lets callers such as NowPlayingActivity use one binding type whatever layout variant the
 * configuration selects. Each subclass passes its views up to the public fields here and observes
 * the MediaPlayer given to setViewModel. The phone, landscape and large-screen layouts therefore
 * share the same fields and the same way of binding the player.
 */
package app.media.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmetra.thechurchapp.R;
import com.lanmetra.thechurchapp.media.MediaPlayer;
import com.lanmetra.widgets.LiveBadge;

/**
 * The views and variables shared by the three variants of the now-playing controls layout. The
 * left and right button groups are null in the variant that has none.
 */
public abstract class NowPlayingBindingBase extends ViewDataBinding {
    public final ImageButton actionMenuButton;
    public final LinearLayout leftButtons;
    public final LinearLayout rightButtons;
    public final LiveBadge liveBadge;
    public final Button textButton;
    public final View scrubIndicator;
    public final ImageButton forwardButton;
    public final ImageButton extraButton;
    public final ImageButton playPauseButton;
    public final ProgressBar playLoading;
    public final ImageButton rewindButton;
    public final View seekBar;

    /**
     * The player the views reflect; null while unbound.
     */
    protected MediaPlayer viewModel;
    protected int position;

    /**
     * localFieldCount sizes the listener slots that updateRegistration indexes by field id, so it
     * must exceed the highest field id a subclass observes.
     */
    protected NowPlayingBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton actionMenuButton, LinearLayout leftButtons, LinearLayout rightButtons,
            LiveBadge liveBadge, Button textButton, View scrubIndicator, ImageButton forwardButton,
            ImageButton extraButton, ImageButton playPauseButton, ProgressBar playLoading,
            ImageButton rewindButton, View seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.actionMenuButton = actionMenuButton;
        this.leftButtons = leftButtons;
        this.rightButtons = rightButtons;
        this.liveBadge = liveBadge;
        this.textButton = textButton;
        this.scrubIndicator = scrubIndicator;
        this.forwardButton = forwardButton;
        this.extraButton = extraButton;
        this.playPauseButton = playPauseButton;
        this.playLoading = playLoading;
        this.rewindButton = rewindButton;
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(MediaPlayer viewModel);

    /**
     * Inflates the layout variant of the current configuration and creates the binding that
     * matches its root's tag.
     */
    public static NowPlayingBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        // The inflater resolves now_playing_controls against the current qualifiers, so a
        // landscape configuration loads the layout-land file, whose root carries that folder's
        // tag. With attachToRoot false the root comes back unattached even when a parent is given.
        View root = inflater.inflate(R.layout.now_playing_controls, parent, false);
        Object tag = root.getTag();
        if ("layout/now_playing_controls_0".equals(tag)) {
            return new NowPlayingControlsBinding(null, root);
        }
        if ("layout-land/now_playing_controls_0".equals(tag)) {
            return new NowPlayingBottomBarBinding(null, root);
        }
        if ("layout-sw600dp/now_playing_controls_0".equals(tag)) {
            return new NowPlayingBottomBarAltBinding(null, root);
        }
        // Reached for a root with no tag or a tag from a variant not listed above; a new variant
        // needs its own branch.
        throw new IllegalArgumentException("The tag for now_playing_controls is invalid. Received: " + tag);
    }
}
