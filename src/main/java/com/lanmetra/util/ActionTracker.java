/*
 * Starts activities from the application context.
 */
package com.lanmetra.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanmetra.thechurchapp.R;
import com.lanmetra.thechurchapp.TheChurchApp;

public final class ActionTracker {
    private ActionTracker() {
    }

    /** Opens the chat address (the chat_url string) in a new task. */
    public static void openChat() {
        Context context = TheChurchApp.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.chat_url)));
        // A non-activity context needs NEW_TASK to start an activity; without it startActivity
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
