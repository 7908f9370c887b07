/*
 * Captures a connected flag and an int so the pair can later be replayed through
 * StatusViewKt.invokeConnectedView. invoke unboxes the Composer and Integer it receives and passes
 * all four values on.
 */
package io.hammerhead.companionapp.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StatusViewLambda implements Function2 {
    public final boolean connected;
    public final int changed;

    /**
     * Parameters come in the order (changed, connected), the reverse of the field order, so
     * callers must not swap them.
     */
    public StatusViewLambda(int changed, boolean connected) {
        this.connected = connected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return StatusViewKt.invokeConnectedView(this.connected, this.changed, composer, intValue);
    }
}
