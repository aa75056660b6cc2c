package com.lanmetra.thechurchapp.media;

import android.app.Activity;
import android.os.Bundle;

import app.media.bindings.NowPlayingBindingBase;

/** Shows the now-playing controls bound to the player. */
public class NowPlayingActivity extends Activity {
    private NowPlayingBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null parent: the root is attached by setContentView below, not here.
        binding = NowPlayingBindingBase.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // Binding registers a callback on the shared player, which onDestroy removes again.
        binding.setViewModel(MediaPlayer.getInstance());
    }

    @Override
    protected void onDestroy() {
        // The single player would otherwise keep observing this screen's binding.
        binding.setViewModel(null);
        super.onDestroy();
    }
}
