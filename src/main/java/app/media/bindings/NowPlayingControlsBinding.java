/*
 * Binds a MediaPlayer view model to the now-playing controls, which have no left or right button
 * containers. New players and their change notifications set bit 0 of dirtyFlags, and the
 * constructor's full invalidation sets bit 2. executeBindings applies the player's visibility
 * flags and playback state to the live badge, text button, extra button and play/pause
 * description. It also sets the seek bar's margins from two dimension resources, stretching the
 * bar on the right when the extra button is hidden. A full pass also attaches the extra button's
 * click listener, which forwards taps to the player. dirtyFlags is read and written only under
 * synchronized(this).
 */
package app.media.bindings;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DimenIds;
import app.resources.IdRes;

import com.lanmetra.thechurchapp.media.MediaPlayer;
import com.lanmetra.util.PlaybackState;
import com.lanmetra.util.ViewUtils;
import com.lanmetra.widgets.LiveBadge;

import player.StringIds;

import callback.OnClickListener;

public class NowPlayingControlsBinding extends NowPlayingBindingBase
implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives the six id-only views slots 5 to 10. Slots 1 to 4 are the tagged views and slot 0 the
     * root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(IdRes.seek_bar, 5);
        viewsWithIds.put(IdRes.now_playing_scrub_indicator, 6);
        viewsWithIds.put(IdRes.nowplaying_rewind, 7);
        viewsWithIds.put(IdRes.nowplaying_play_loading, 8);
        viewsWithIds.put(IdRes.nowplaying_forward, 9);
        viewsWithIds.put(IdRes.media_action_menu_button, 10);
    }
    private final RelativeLayout rootLayout;
    // Bit 0: view model changed; bit 2: full rebind requested.
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    public NowPlayingControlsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, four tagged views and six id-mapped views. There are no button
        // containers to hold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private NowPlayingControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both container arguments are null because this layout has no such views. The 1 is the
        // single observed slot used by setViewModel. Indices and casts must follow the base
        // constructor's parameter order; a mismatched type throws ClassCastException.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[10]
                , null
                , null
                , (LiveBadge) bindings[3]
                , (Button) bindings[2]
                , (View) bindings[6]
                , (ImageButton) bindings[9]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[4]
                , (ProgressBar) bindings[8]
                , (ImageButton) bindings[7]
                , (View) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags used to locate these views during mapping.
        this.rootLayout.setTag(null);
        this.liveBadge.setTag(null);
        this.textButton.setTag(null);
        this.extraButton.setTag(null);
        this.playPauseButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Sets bit 2 so the first pass fills every view, sets the seek bar margins and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards any pending bit 0. Bit 2 still passes the 0x5 check, so all
            // values are recomputed anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns as soon as any bit is set, releasing the lock on the way out.
            if (dirtyFlags != 0)  return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        // Id 9 is the view model and 13 the position; other ids give false. A null value for id 13
        // throws NullPointerException on unboxing.
        if (9 == variableId) {
            setViewModel((MediaPlayer) variable);
            result = true;
        }
        else if (13 == variableId) {
            setPosition((Integer) variable);
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MediaPlayer) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means a change during the pass re-marks
            // the field and triggers another pass.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String playPauseDescription = null;
        int liveBadgeVisibility = 0;
        int textButtonVisibility = 0;
        int extraButtonVisibility = 0;
        int seekBarRightMargin = 0;

        MediaPlayer player = this.viewModel;
        // Masks bit 0 (new or changed view model) and bit 2 (full rebind).
        long viewModelDirty = _dirtyFlags & 0x5;
        if (viewModelDirty != 0) {

            boolean extraButtonVisible;
            boolean liveBadgeVisible;
            PlaybackState playbackState;
            boolean textButtonVisible;
            // With a null player, all flags are false and the state is null. The optional views
            // become GONE, the seek bar gets the negated right offset, and the pause description
            // is used.
            if (player != null) {
                extraButtonVisible = player.isExtraButtonVisible();
                liveBadgeVisible = player.isLiveBadgeVisible();
                playbackState = player.getPlaybackState();
                textButtonVisible = player.isTextButtonVisible();
            }
            else {
                playbackState = null;
                textButtonVisible = false;
                extraButtonVisible = false;
                liveBadgeVisible = false;
            }

            if (viewModelDirty != 0) {
                if (extraButtonVisible) {
                    _dirtyFlags |= 0x10;
                    _dirtyFlags |= 0x100;
                }
                else {
                    _dirtyFlags |= 0x8;
                    _dirtyFlags |= 0x80;
                }
            }
            if ((_dirtyFlags & 0x5L) != 0)
            {
                if (liveBadgeVisible) {
                    _dirtyFlags |= 0x1000;
                }
                else {
                    _dirtyFlags |= 0x800;
                }
            }

            if ((_dirtyFlags & 0x5L) != 0)
            {
                if (textButtonVisible) {
                    _dirtyFlags |= 0x40;
                }
                else {
                    _dirtyFlags |= 0x20;
                }
            }

            extraButtonVisibility = extraButtonVisible ? View.VISIBLE : View.GONE;
            // Without the extra button the seek bar extends into its space on the right.
            seekBarRightMargin = extraButtonVisible ? 0 : (int) this.seekBar.getResources().getDimension(DimenIds.nowplaying_ui_bottom_controls_margin_offset_right) * -1;
            liveBadgeVisibility = liveBadgeVisible ? View.VISIBLE : View.GONE;
            boolean paused = playbackState == PlaybackState.Paused;
            textButtonVisibility = textButtonVisible ? View.VISIBLE : View.GONE;

            if ((_dirtyFlags & 0x5L) != 0) {
                if (paused) {
                    _dirtyFlags |= 1024;
                }
                else {
                    _dirtyFlags |= 512;
                }
            }

            // Only a Paused state picks the play description; everything else, null included,
            // picks the pause description.
            playPauseDescription = this.playPauseButton.getResources().getString(paused ? StringIds.exo_controls_play_description : StringIds.exo_controls_pause_description);
        }

        if ((5L & _dirtyFlags) != 0) {
            this.liveBadge.setVisibility(liveBadgeVisibility);
            this.textButton.setVisibility(textButtonVisibility);
            this.extraButton.setVisibility(extraButtonVisibility);
            // The last argument receives seekBarRightMargin and the one before it the negated left
            // offset. The cast binds before the multiplication, so a 16.7 px dimension becomes 16
            // and then -16. The right value is 0 when the extra button is visible; otherwise it is
            // the negated right offset, for example -12 for a 12.0 px dimension.
            ViewUtils.setMargins(this.seekBar, 0, 0, 0, (int) this.seekBar.getResources().getDimension(DimenIds.nowplaying_ui_bottom_controls_margin_offset_left) * -1, seekBarRightMargin);

            // The description is set only when the build SDK is DONUT (API 4) or newer.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.playPauseButton.setContentDescription(playPauseDescription);
            }
        }

        // Only a full rebind sets bit 2, so the listener is attached then and not on every
        // view-model change.
        if ((_dirtyFlags & 0x4) != 0) {
            this.extraButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Only the extra button uses this listener, so sourceId is not examined. A tap with no
        // view model is ignored.
        MediaPlayer player = this.viewModel;
        if (player != null) {
            player.onExtraButtonClick(getRoot().getContext());
        }
    }

    private boolean onChangeViewModel(MediaPlayer viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and reports true. Any other field id returns false.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(MediaPlayer viewModel) {
        // Registers the new player in observed slot 0, replacing any earlier one, so its
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Notifies under id 9, the view-model id accepted by setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPosition(int position) {
        // Only stores the value. No dirty bit is set and executeBindings does not read it, so
        // nothing is redrawn.
        this.position = position;
    }
}
