/*
 * Fills the options menu with one always-shown action item per TOP_BAR entry, each carrying the
 * view its TopBarButton creates for this activity. The public getters build icon buttons through
 * imageButton, which gives them a shared scaling.
 */
package com.lanmetra.thechurchapp;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.lanmetra.widgets.topBar.TopBarButton;
import com.lanmetra.widgets.topBar.TopBarType;

/** An activity whose options menu is the top bar. */
public class BaseActivity extends Activity {
    /**
     * Array order is the order the items are added, so the spacer comes after every button.
     */
    private static final TopBarType[] TOP_BAR = {
            TopBarType.AccountMenu, TopBarType.Chat, TopBarType.NowPlaying, TopBarType.MediaSearch,
            TopBarType.RightEdgeSpacer
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (TopBarType type : TOP_BAR) {
            TopBarButton button = new TopBarButton.Builder().setType(type).build();
            // The built button supplies the item id and title string id; SHOW_AS_ACTION_ALWAYS
            // keeps each item, the spacer included, in the bar instead of an overflow menu.
            menu.add(Menu.NONE, button.getMenuItemId(), Menu.NONE, button.getButtonId())
                    .setEnabled(button.isEnabled())
                    .setActionView(button.createView(this))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true makes the menu shown.
        return true;
    }

    public View getAccountMenuView() {
        return imageButton(R.drawable.account);
    }

    public View getMediaSearchView() {
        return imageButton(R.drawable.search);
    }

    /**
     * FIT_CENTER scales the icon to fit the button while keeping its aspect ratio.
     */
    private ImageButton imageButton(int drawable) {
        ImageButton button = new ImageButton(this);
        button.setScaleType(ImageButton.ScaleType.FIT_CENTER);
        button.setImageResource(drawable);
        return button;
    }
}
