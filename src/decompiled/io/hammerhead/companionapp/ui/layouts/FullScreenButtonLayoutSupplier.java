/*
 * Zero-capture Function0 that dispatches on kind to one of two static callbacks of
 * ComposableSingletons$FullScreenButtonLayoutKt$1 and returns whatever that callback returns.
 */
package io.hammerhead.companionapp.ui.layouts;

import kotlin.jvm.functions.Function0;

public final class FullScreenButtonLayoutSupplier implements Function0 {
    // Selects which of the singleton callbacks is invoked.
    public final int kind;

    public FullScreenButtonLayoutSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$FullScreenButtonLayoutKt$1.onGoClick();
            // Any kind other than 0, such as 1 or -1, reaches onSkipClick.
            default:
                return ComposableSingletons$FullScreenButtonLayoutKt$1.onSkipClick();
        }
    }
}
