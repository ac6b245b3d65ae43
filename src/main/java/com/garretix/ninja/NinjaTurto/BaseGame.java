package com.garretix.ninja.NinjaTurto;

import android.content.DialogInterface;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity base: the engine's game activity, which also hears when a dialog is cancelled.
 */
public abstract class BaseGame extends BaseGameActivity implements DialogInterface.OnCancelListener {
}
