/*
 * Wraps the two PermissionRow content singletons, false-flag first and true-flag second, in their
 * own C0.d_2 objects during class initialization; each getter returns its stored wrapper, so
 * repeated calls yield the same instance.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.e_2;

public final class ComposableSingletons$PermissionRowKt {
    public static final ComposableSingletons$PermissionRowKt INSTANCE = new ComposableSingletons$PermissionRowKt();
    public static e_2 lambda_1;
    public static e_2 lambda_2;

    static {
        // The order here decides which getter returns which: lambda_1 holds the row built with
        // false, lambda_2 the row built with true.
        ComposableSingletons$PermissionRowKt$1 uncheckedContent = ComposableSingletons$PermissionRowKt$1.INSTANCE;
        lambda_1 = new C0.d_2(156664214, uncheckedContent, false);
        ComposableSingletons$PermissionRowKt$2 checkedContent = ComposableSingletons$PermissionRowKt$2.INSTANCE;
        lambda_2 = new C0.d_2(1973587393, checkedContent, false);
    }

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final e_2 getLambda_2$app_release() {
        return lambda_2;
    }
}
