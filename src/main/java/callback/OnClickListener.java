package callback;

import android.view.View;

/**
 * A click listener that hands each click to its Listener together with the source id it was made
 * with, so one binding can tell its clickable views apart.
 */
public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // A listener built with null fails here, on the first click, not when constructed.
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
