package com.melmeren.hometv.activities;

/**
 * Stand-in for the in-app VLC player: VLC's native engine can't run here, so it plays through
 * VodActivity's screen.
 */
public class VodVlcActivity extends VodActivity {
}
