/*
 * Stores the arguments of one of two button composables and replays them when invoked with a
 * Composer and a changed-flags Integer. The constructor chosen fixes kind. The (String, Function0,
 * ...) one sets 0 and routes to FullScreenButtonLayoutKt.BlueTextButtonUpdate. The (Modifier,
 * String, boolean, Function1, ...) one sets 1 and routes to
 * LiveTrackingButtonKt.invokeLiveTrackingButton.
 */
package io.hammerhead.companionapp.ui.layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.hammerhead.companionapp.ui.screens.home.LiveTrackingButtonKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLayoutLambda implements Function2 {
    // 0 re-runs the full-screen button, any other value the live tracking button.
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    /**
     * Typed as the common Function supertype because kind 0 stores a Function0 and kind 1 a
     * Function1. invoke casts it back, and each constructor pairs its kind with the matching
     * callback type, so the cast fits.
     */
    public final Function callback;
    public final int changed;
    public final int defaults;

    public ButtonLayoutLambda(String text, Function0 onClick, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.callback = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Arguments follow the kind 0 order, with text before modifier; the second branch
                // passes these two the other way round, as its constructor takes them.
                return FullScreenButtonLayoutKt.BlueTextButtonUpdate(this.text, (Function0) this.callback, this.modifier, this.enabled, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return LiveTrackingButtonKt.invokeLiveTrackingButton(this.modifier, this.text, this.enabled, (Function1) this.callback, this.changed, this.defaults, composer2, intValue2);
        }
    }

    public ButtonLayoutLambda(Modifier modifier, String text, boolean enabled, Function1 onValue, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.callback = onValue;
        this.changed = changed;
        this.defaults = defaults;
    }
}
