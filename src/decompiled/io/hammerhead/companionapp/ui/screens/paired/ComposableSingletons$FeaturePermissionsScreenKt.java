/*
 * Wraps the feature-permissions content singleton once in a C0.d_2 during class initialization;
 * getLambda_1$app_release returns that stored wrapper rather than creating one per call.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.e_2;

public final class ComposableSingletons$FeaturePermissionsScreenKt {
    public static final ComposableSingletons$FeaturePermissionsScreenKt INSTANCE = new ComposableSingletons$FeaturePermissionsScreenKt();
    public static e_2 lambda_1;

    static {
        ComposableSingletons$FeaturePermissionsScreenKt$1 content = ComposableSingletons$FeaturePermissionsScreenKt$1.INSTANCE;
        lambda_1 = new C0.d_2(1018859083, content, false);
    }

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
