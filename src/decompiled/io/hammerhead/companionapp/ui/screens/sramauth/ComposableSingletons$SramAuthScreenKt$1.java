/*
 * Shares one two-argument callback that calls SramAuthScreen with an empty string and a new
 * NoOpAction, unless the composer check says to return early; getUnit gives NoOpAction the same
 * B_2.a value this callback returns.
 */
package io.hammerhead.companionapp.ui.screens.sramauth;

import I4.B_2;

import V4.e_2;

import u0.m_2;
import u0.p_2;

final class ComposableSingletons$SramAuthScreenKt$1 implements e_2 {
    public static final ComposableSingletons$SramAuthScreenKt$1 INSTANCE = new ComposableSingletons$SramAuthScreenKt$1();

    public static B_2 getUnit() {
        return invoke$lambda$0();
    }

    private static final B_2 invoke$lambda$0() {
        return B_2.a;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((m_2) o, ((Number) o1).intValue());
        return B_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // The mask 0xb keeps bits 0, 1 and 3, so changed 2 gives 2 and may return early, while 3
        // gives 3 and always calls SramAuthScreen.
        if ((changed & 0xb) == 2) {
            p_2 composerStartRestartGroup = (p_2) composer;
            if (composerStartRestartGroup.B()) {
                composerStartRestartGroup.P();
                return;
            }
        }
        SramAuthScreenKt.SramAuthScreen("", new NoOpAction(), composer, 54);
    }

    public ComposableSingletons$SramAuthScreenKt$1() {}
}
