/*
 * Binds a MediaPlayer view model to the now-playing bottom bar's optional views. A new player, or
 * a change notification from it, sets bit 0 of dirtyFlags; the constructor's full invalidation
 * sets bit 2. executeBindings copies and clears those flags, queries the player once, and applies
 * visibilities and the play/pause description. On a full pass it also attaches the extra button's
 * click listener, which forwards taps to the player with the root view's context. All reads and
 * writes of dirtyFlags happen under synchronized(this), so the setter, callbacks and binding pass
 * can run on different threads.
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

public class NowPlayingBottomBarBinding extends NowPlayingBindingBase
implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Assigns each id-only view a slot from 5 to 12 in the array built by mapBindings. Slots 1 to
     * 4 hold the views found by binding tags instead.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(IdRes.seek_bar, 5);
        viewsWithIds.put(IdRes.now_playing_scrub_indicator, 6);
        viewsWithIds.put(IdRes.media_bottom_left_buttons, 7);
        viewsWithIds.put(IdRes.nowplaying_rewind, 8);
        viewsWithIds.put(IdRes.nowplaying_play_loading, 9);
        viewsWithIds.put(IdRes.nowplaying_forward, 10);
        viewsWithIds.put(IdRes.media_bottom_right_buttons, 11);
        viewsWithIds.put(IdRes.media_action_menu_button, 12);
    }
    private final RelativeLayout rootLayout;
    // Bit 0: view model changed; bit 2: full rebind requested.
    private long dirtyFlags = -1L;
    /**
     * Carries callback id 1 into _internalCallbackOnClick. It is set on the extra button only when
     * bit 2 is present.
     */
    private final View.OnClickListener clickListener;

    public NowPlayingBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots are needed: index 0 for the root, 1 to 4 for tagged views, 5 to 12 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private NowPlayingBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, used by setViewModel's
        // updateRegistration(0, ...). Indices and casts must match the base constructor's
        // parameters in order. A mismatched type fails with ClassCastException, while a same-typed
        // wrong index silently swaps views.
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
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags were only needed to locate these views while mapping, so they are cleared here.
        this.rootLayout.setTag(null);
        this.liveBadge.setTag(null);
        this.textButton.setTag(null);
        this.extraButton.setTag(null);
        this.playPauseButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Forces a full first pass (bit 2) that populates the views and wires the click listener,
        // replacing the starting value -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending bit 0. Bit 2 alone still satisfies the
            // 0x5 check, so nothing is skipped.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        synchronized (this) {
            // Any nonzero bit means a pass is still due. executeBindings resets the field to 0.
            if (dirtyFlags != 0)  result = true;
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = false;
        // Id 9 carries the view model and 13 the position; other ids return false. Unboxing a null
        // Integer for id 13 throws NullPointerException.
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
            // Slot 0 is the only one setViewModel registers, so other slots fall through to false.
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
            // Snapshot-and-clear under the lock: a notification arriving mid-pass sets a new bit,
            // so hasPendingBindings turns true again and another pass follows.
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
        // Nonzero when bit 0 or bit 2 is set, so both a new player and a full rebind recompute all
        // values.
        long viewModelDirty = _dirtyFlags & 0x5;
        if (viewModelDirty != 0) {
            boolean extraButtonVisible = false;
            // A null player leaves every flag false and the state null. All three optional views
            // become GONE and the pause description is used.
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
            // Worked case: a Paused state yields the play description. Any other state, or null,
            // yields the pause description.
            playPauseDescription = this.playPauseButton.getResources().getString(paused ? StringIds.exo_controls_play_description : StringIds.exo_controls_pause_description);
        }

        if ((5L & _dirtyFlags) != 0) {
            this.liveBadge.setVisibility(liveBadgeVisibility);
            this.textButton.setVisibility(textButtonVisibility);
            this.extraButton.setVisibility(extraButtonVisibility);
            // Content descriptions are applied only when the build SDK is at least DONUT, API
            // level 4.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.playPauseButton.setContentDescription(playPauseDescription);
            }
        }

        // Bit 2 appears only after invalidateAll, so the listener is attached once per full rebind
        // and not on each view-model change.
        if ((_dirtyFlags & 0x4) != 0) {
            this.extraButton.setOnClickListener(clickListener);
        }
    }

    //
    // Setters
    //

    public void setViewModel(MediaPlayer viewModel) {
        // Puts the new player in observed slot 0, replacing the previous registration, so its
        // notifications arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Uses id 9, matching the view-model id in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPosition(int position) {
        // Only stores the value. No dirty bit is set and executeBindings never reads it, so the
        // views stay unchanged.
        this.position = position;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Only the extra button carries this listener, so sourceId is ignored. Without a view
        // model the tap is dropped.
        MediaPlayer player = this.viewModel;
        if (player != null) {
            player.onExtraButtonClick(getRoot().getContext());
        }
    }

    private boolean onChangeViewModel(MediaPlayer viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true. Any other field id returns false, reporting
            // the change as not affecting this binding.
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
