/*
 * Builds the notification-access content wrapper once at class initialization and keeps it in
 * lambda_1, which the getter returns; the field is mutable, so a later assignment would replace it
 * for every caller.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.e_2;

public final class ComposableSingletons$NotificationAccessScreenKt {
    public static final ComposableSingletons$NotificationAccessScreenKt INSTANCE = new ComposableSingletons$NotificationAccessScreenKt();
    public static e_2 lambda_1;

    static {
        ComposableSingletons$NotificationAccessScreenKt$1 content = ComposableSingletons$NotificationAccessScreenKt$1.INSTANCE;
        lambda_1 = new C0.d_2(-788787990, content, false);
    }

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
