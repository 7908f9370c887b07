/*
 * Captures no state but a variant and, on invoke, returns the result of
 * ComposableSingletons$HowToPairScreenKt$3.invokeLambda0 for 0 or invokeDefaultLambda for any
 * other value.
 */
package io.hammerhead.companionapp.ui.screens.howtopair;

public final class PreviewSingletonLambda implements V4.Function0 {
    public final int variant;

    public PreviewSingletonLambda(int id) {
        this.variant = id;
    }

    @Override // V4.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$HowToPairScreenKt$3.invokeLambda0();
            default:
                return ComposableSingletons$HowToPairScreenKt$3.invokeDefaultLambda();
        }
    }
}
