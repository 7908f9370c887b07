/*
 * Creates the content singleton's C0.d_2 wrapper once, in the static initializer, and hands it out
 * through the getter; lambda_1 is public and not final, so any reassignment changes what later
 * getter calls return.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.e_2;

public final class ComposableSingletons$ConnectedScreenKt {
    public static final ComposableSingletons$ConnectedScreenKt INSTANCE = new ComposableSingletons$ConnectedScreenKt();
    public static e_2 lambda_1;

    static {
        ComposableSingletons$ConnectedScreenKt$1 content = ComposableSingletons$ConnectedScreenKt$1.INSTANCE;
        lambda_1 = new C0.d_2(-1129666252, content, false);
    }

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
