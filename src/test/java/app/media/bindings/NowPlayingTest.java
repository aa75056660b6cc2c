/*
 * Checks that each layout variant of the now-playing screen gets its own binding class and shows
 * the state of the MediaPlayer singleton. It also checks how the binding reacts when that state
 * later changes. Each test starts NowPlayingActivity, takes the binding from the content root's
 * tag and reads its public view fields. Rebinds are posted to the main looper, so tests that
 * change the player idle the looper before asserting. The singleton outlives each test, so
 * resetPlayer first restores a known state.
 */
package app.media.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetra.thechurchapp.media.MediaPlayer;
import com.lanmetra.thechurchapp.media.NowPlayingActivity;
import com.lanmetra.util.PlaybackState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    private static final Intent EXTRA = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/sermon"));

    private final MediaPlayer player = MediaPlayer.getInstance();
    private ActivityController<NowPlayingActivity> controller;

    @Before
    public void resetPlayer() {
        // Set before show(), so the binding starts from these values; Paused appears as the
        // description Play.
        player.setPlaybackState(PlaybackState.Paused);
        player.setLiveBadgeVisible(true);
        player.setTextButtonVisible(true);
        player.setExtraButtonIntent(EXTRA);
    }

    private NowPlayingBindingBase show() {
        controller = Robolectric.buildActivity(NowPlayingActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The cast expects the binding to have stored itself as its root's tag.
        return (NowPlayingBindingBase) content.getChildAt(0).getTag();
    }

    private static void idle() {
        // Runs the rebind posted by requestRebind along with anything else queued on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int margin(NowPlayingBindingBase binding, boolean left) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.seekBar.getLayoutParams();
        return left ? params.leftMargin : params.rightMargin;
    }

    private static int offset(NowPlayingBindingBase binding, int dimen) {
        // The layouts pull the seek bar out by the offset, so expected margins are the negated
        // dimension truncated to int: 12.6 gives -12.
        return -(int) binding.seekBar.getResources().getDimension(dimen);
    }

    private void assertShowsPlayer(NowPlayingBindingBase binding, Class<?> type) {
        assertEquals(type, binding.getClass());
        assertEquals(View.VISIBLE, binding.liveBadge.getVisibility());
        assertEquals(View.VISIBLE, binding.textButton.getVisibility());
        assertEquals(View.VISIBLE, binding.extraButton.getVisibility());
        assertEquals("Play", binding.playPauseButton.getContentDescription());
        binding.extraButton.performClick();
        assertEquals(EXTRA, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void controlsBindThePlayer() {
        NowPlayingBindingBase binding = show();
        assertShowsPlayer(binding, NowPlayingControlsBinding.class);
        // With the extra button shown, only the left offset applies and the right margin stays 0.
        assertEquals(offset(binding, app.resources.DimenIds.nowplaying_ui_bottom_controls_margin_offset_left), margin(binding, true));
        assertEquals(0, margin(binding, false));
    }

    @Test
    @Config(qualifiers = "land")
    public void bottomBarBindsThePlayer() {
        assertShowsPlayer(show(), NowPlayingBottomBarBinding.class);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void altBottomBarBindsThePlayer() {
        assertShowsPlayer(show(), NowPlayingBottomBarAltBinding.class);
    }

    @Test
    public void noViewModelHidesTheOptionalControlsAndIgnoresTaps() {
        NowPlayingBindingBase binding = show();
        binding.setViewModel(null);
        idle();
        assertEquals(View.GONE, binding.liveBadge.getVisibility());
        assertEquals(View.GONE, binding.textButton.getVisibility());
        assertEquals(View.GONE, binding.extraButton.getVisibility());
        // Unbound, the play/pause button falls back to the description Pause.
        assertEquals("Pause", binding.playPauseButton.getContentDescription());
        binding.extraButton.performClick();
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        // Once unbound, the player's changes no longer reach the binding.
        player.setLiveBadgeVisible(true);
        idle();
        assertEquals(View.GONE, binding.liveBadge.getVisibility());
    }

    @Test
    public void playerChangesRebindAfterTheLooperIdles() {
        NowPlayingBindingBase binding = show();
        // Both changes post only one rebind, since requestRebind does not post again while one is
        // pending. Until the looper runs it, the old description stays.
        player.setPlaybackState(PlaybackState.Playing);
        player.setLiveBadgeVisible(false);
        assertEquals("Play", binding.playPauseButton.getContentDescription());
        idle();
        assertEquals("Pause", binding.playPauseButton.getContentDescription());
        assertEquals(View.GONE, binding.liveBadge.getVisibility());
    }

    @Test
    public void noExtraIntentHidesTheExtraButtonAndWidensTheSeekBar() {
        NowPlayingBindingBase binding = show();
        player.setExtraButtonIntent(null);
        idle();
        assertEquals(View.GONE, binding.extraButton.getVisibility());
        // Without the extra button the seek bar takes the right offset as well.
        assertEquals(offset(binding, app.resources.DimenIds.nowplaying_ui_bottom_controls_margin_offset_right), margin(binding, false));
    }

    @Test
    public void setVariableRejectsAnUnknownId() {
        NowPlayingBindingBase binding = show();
        // Answering false for id 1 means the binding has no variable with that id.
        assertFalse(binding.setVariable(1, player));
    }
}
