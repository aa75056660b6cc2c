/*
 * Checks that each top bar action view sits in MainActivity's window under its menu item id and
 * has the expected size. It also checks that tapping chat or now-playing starts the right
 * activity. A second test covers when TopBarButton.createView gives null and what an Unknown
 * button defaults to.
 */
package com.lanmetra.widgets.topBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resources.IdRes;
import app.resources.StringRes;

import com.lanmetra.thechurchapp.MainActivity;
import com.lanmetra.thechurchapp.R;
import com.lanmetra.thechurchapp.media.NowPlayingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBarTest {
    private static TopBarButton button(TopBarType type) {
        return new TopBarButton.Builder().setType(type).build();
    }

    @Test
    public void mainActivityShowsTheTopBarAndHandlesTaps() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {IdRes.menuitem_accountmenu, IdRes.menuitem_chat, IdRes.nowPlayingButton,
                IdRes.menuitem_search, IdRes.menuitem_right_edge_spacer};
        for (int id : ids) {
            // Each action view is shown in the bar under its item's id.
            View view = activity.findViewById(id);
            // The spacer is as wide as the right-edge spacing; every other button is square at the
            // button size.
            int width = id == IdRes.menuitem_right_edge_spacer
                    ? activity.getResources().getDimensionPixelSize(R.dimen.bar_button_right_edge_spacing)
                    : TopBarButton.Companion.getButtonSize();
            assertEquals(width, view.getLayoutParams().width);
            assertEquals(TopBarButton.Companion.getButtonSize(), view.getLayoutParams().height);
        }

        activity.findViewById(IdRes.menuitem_chat).performClick();
        // Expected on the application's record, where a start through the application context, as
        // in ActionTracker.openChat, is logged.
        Intent chat = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(activity.getString(R.string.chat_url), chat.getDataString());

        activity.findViewById(IdRes.nowPlayingButton).performClick();
        // Expected on the activity's own record; only the target class is compared.
        Intent nowPlaying = shadowOf(activity).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), nowPlaying.getComponent().getClassName());
    }

    @Test
    public void createViewGivesNullWhereNoViewApplies() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(button(TopBarType.Chat).createView(null));
        // A plain Activity lacks BaseActivity's getAccountMenuView and getMediaSearchView, and
        // these types then give null.
        assertNull(button(TopBarType.AccountMenu).createView(plain));
        assertNull(button(TopBarType.MediaSearch).createView(plain));
        TopBarButton unknown = button(TopBarType.Unknown);
        assertNull(unknown.createView(plain));
        // Unknown has menu item id 0 and the empty_string title id.
        assertEquals(0, unknown.getMenuItemId());
        assertEquals(StringRes.empty_string, unknown.getButtonId());
    }
}
