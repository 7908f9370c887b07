/*
 * Zero-capture Function0 that picks one of two static callbacks by kind and returns its result.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import kotlin.jvm.functions.Function0;

public final class GetStartedScreenSupplier implements Function0 {
    // Selects which of the two callbacks is invoked.
    public final int kind;

    public GetStartedScreenSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects invokeLambda1; every other value, such as 1 or 5, falls to
        // GetStartedScreenKt$GetStartedScreen$1.unitResult.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$GetStartedScreenKt$2.invokeLambda1();
            default:
                return GetStartedScreenKt$GetStartedScreen$1.unitResult();
        }
    }
}
