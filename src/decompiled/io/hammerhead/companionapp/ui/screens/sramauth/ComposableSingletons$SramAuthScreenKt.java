/*
 * Class initialization wraps the shared ComposableSingletons$SramAuthScreenKt$1 instance in one
 * d_2 and stores it in lambda_1.
 */
package io.hammerhead.companionapp.ui.screens.sramauth;

import C0.d_2;

import V4.e_2;

public final class ComposableSingletons$SramAuthScreenKt {
    public static final ComposableSingletons$SramAuthScreenKt INSTANCE = new ComposableSingletons$SramAuthScreenKt();
    /**
     * Public and non-final, so callers can read or replace it; the getter returns whatever it
     * currently holds.
     */
    public static e_2 lambda_1;

    static {
        ComposableSingletons$SramAuthScreenKt$1 composableSingletons$SramAuthScreenKt$1 = ComposableSingletons$SramAuthScreenKt$1.INSTANCE;
        lambda_1 = new d_2(843241112, composableSingletons$SramAuthScreenKt$1, false);
    }

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
