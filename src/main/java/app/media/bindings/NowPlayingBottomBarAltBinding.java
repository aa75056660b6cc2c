/*
 * Binds a MediaPlayer view model to a now-playing bottom bar. setViewModel and the player's change
 * callbacks set bit 0 of dirtyFlags. executeBindings then reads the player's visibility flags and
 * playback state to show or hide the live badge, text button and extra button, and to set the
 * play/pause button's content description. A full invalidation, which the constructor triggers,
 * sets bit 2; that pass also attaches the click listener that routes extra-button taps to the
 * player's onExtraButtonClick. dirtyFlags is guarded by synchronized(this): setters and callbacks
 * write it, and executeBindings takes and clears it.
 */
package app.media.bindings;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

import com.lanmetra.thechurchapp.media.MediaPlayer;
import com.lanmetra.util.PlaybackState;
import com.lanmetra.widgets.LiveBadge;

import player.StringIds;

import callback.OnClickListener;

public class NowPlayingBottomBarAltBinding extends NowPlayingBindingBase
implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps each view id to its fixed slot, 5 to 12, in the bindings array. Slot 0 is the root, and
     * slots 1 to 4 are the tag-bound views reset in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    // Bit 0: view model changed; bit 2: full rebind requested.
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Created once with callback id 1. It is attached to the extra button only on a full rebind
     * and calls back into _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    static {
        viewsWithIds = new SparseIntArray();
        includedLayouts = null;
        viewsWithIds.put(IdRes.seek_bar, 5);
        viewsWithIds.put(IdRes.now_playing_scrub_indicator, 6);
        viewsWithIds.put(IdRes.media_bottom_left_buttons, 7);
        viewsWithIds.put(IdRes.nowplaying_rewind, 8);
        viewsWithIds.put(IdRes.nowplaying_play_loading, 9);
        viewsWithIds.put(IdRes.nowplaying_forward, 10);
        viewsWithIds.put(IdRes.media_bottom_right_buttons, 11);
        viewsWithIds.put(IdRes.media_action_menu_button, 12);
    }

    public NowPlayingBottomBarAltBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the length of the bindings array: the root at 0, four tag-bound views at 1 to 4,
        // and the eight id-mapped views at 5 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private NowPlayingBottomBarAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, matching slot 0 that setViewModel registers. Each
        // index and cast must line up with the base constructor's parameter order. A mismatched
        // type throws ClassCastException, and a wrong index of the same type silently swaps two
        // views.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[12]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (LiveBadge) bindings[2]
                , (Button) bindings[3]
                , (View) bindings[6]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[1]
                , (ProgressBar) bindings[9]
                , (ImageButton) bindings[8]
                , (View) bindings[5]
        );
        rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers used while mapping these views, so none keeps a
        // binding tag afterwards.
        rootLayout.setTag(null);
        liveBadge.setTag(null);
        textButton.setTag(null);
        extraButton.setTag(null);
        playPauseButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets bit 2 so the first executeBindings both fills the views and attaches the click
        // listener. This replaces the field's initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so a pending bit 0 is dropped. That is harmless because bit
        // 2 is also inside the 0x5 mask, so the view-model work still runs.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        synchronized (this) {
            // True from any setter or change callback until executeBindings clears the field.
            if (dirtyFlags != 0)  result = true;
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = false;
        // Id 9 is the view model and 13 the position. Any other id returns false, telling the
        // caller this binding does not hold that variable. A null value for id 13 throws
        // NullPointerException when the Integer is unboxed.
        if (9 == variableId) {
            setViewModel((MediaPlayer) variable);
            result = true;
        }
        else if (13 == variableId) {
            setPosition((Integer) variable);
            result = true;
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Only slot 0, the player registered by setViewModel, is ever observed. Any other slot
            // returns false.
            case 0 : {
                result = onChangeViewModel((MediaPlayer) object, fieldId);
                break;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are updating sets a fresh bit and causes another pass instead of being lost.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PlaybackState playbackState = null;
        String playPauseDescription = null;
        boolean liveBadgeVisible = false;
        boolean textButtonVisible = false;
        int liveBadgeVisibility = 0;
        int textButtonVisibility = 0;
        int extraButtonVisibility = 0;
        MediaPlayer player = this.viewModel;
        // 0x5 covers bit 0 (view model changed) and bit 2 (full rebind), so either cause
        // recomputes every bound value.
        long viewModelDirty = _dirtyFlags & 0x5;
        if (viewModelDirty != 0) {
            boolean extraButtonVisible = false;
            // With a null player, every flag stays false and the state stays null. All three
            // optional views then become GONE, and the description falls to the pause text.
            if (player != null) {
                extraButtonVisible = player.isExtraButtonVisible();
                playbackState = player.getPlaybackState();
                liveBadgeVisible = player.isLiveBadgeVisible();
                textButtonVisible = player.isTextButtonVisible();
            }
            if (viewModelDirty != 0) {
                if (extraButtonVisible) {
                    _dirtyFlags |= 0x10;
                }
                else {
                    _dirtyFlags |= 0x8;
                }
            }
            if ((_dirtyFlags & 0x5L) != 0) {
                if (liveBadgeVisible) {
                    _dirtyFlags |= 0x400;
                }
                else {
                    _dirtyFlags |= 0x200;
                }
            }
            if ((_dirtyFlags & 0x5L) != 0) {
                if (textButtonVisible) {
                    _dirtyFlags |= 0x40;
                }
                else {
                    _dirtyFlags |= 0x20;
                }
            }
            extraButtonVisibility = (extraButtonVisible ? View.VISIBLE : View.GONE);
            boolean paused = playbackState == PlaybackState.Paused;
            liveBadgeVisibility = (liveBadgeVisible ? View.VISIBLE : View.GONE);
            textButtonVisibility = (textButtonVisible ? View.VISIBLE : View.GONE);
            if ((_dirtyFlags & 0x5L) != 0) {
                if (paused) {
                    _dirtyFlags |= 0x100;
                }
                else {
                    _dirtyFlags |= 0x80;
                }
            }
            // Only PlaybackState.Paused selects the play description. Any other state, including
            // null, selects the pause description.
            playPauseDescription = this.playPauseButton.getResources().getString(paused ? StringIds.exo_controls_play_description : StringIds.exo_controls_pause_description);
        }

        if ((5L & _dirtyFlags) != 0) {
            this.liveBadge.setVisibility(liveBadgeVisibility);
            this.textButton.setVisibility(textButtonVisibility);
            this.extraButton.setVisibility(extraButtonVisibility);
            // DONUT is API level 4, so the content description is set only on builds at or above
            // it.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.playPauseButton.setContentDescription(playPauseDescription);
            }
        }

        // Only a full rebind attaches the listener. A plain view-model change leaves the existing
        // listener in place.
        if ((_dirtyFlags & 0x4) != 0) {
            this.extraButton.setOnClickListener(clickListener);
        }
    }

    //
    // Setters
    //

    public void setViewModel(MediaPlayer viewModel) {
        // Registers the player in observed slot 0 so its change notifications reach onFieldChange.
        // Passing null removes the previous registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Announces the change under id 9, the same id that setVariable accepts for the view
        // model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int position) {
        // Stores the value without setting a dirty bit or requesting a rebind. executeBindings
        // does not read it, so no view changes.
        this.position = position;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The extra button is the only view given this listener, so sourceId is not checked. A tap
        // while no view model is set does nothing.
        MediaPlayer player = this.viewModel;
        if (player != null) {
            player.onExtraButtonClick(getRoot().getContext());
        }
    }

    private boolean onChangeViewModel(MediaPlayer viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty. Any other field id returns false,
            // reporting that the change does not affect this binding.
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
