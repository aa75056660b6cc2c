package com.lanmetra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The badge that marks a live stream; its layouts give it its word and colour. */
public class LiveBadge extends TextView {
    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public LiveBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
