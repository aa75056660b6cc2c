package com.lanmetra.thechurchapp;

/** The launcher: the main screen with the top bar. */
public class MainActivity extends BaseActivity {
}
