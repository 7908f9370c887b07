/*
 * Returns, on each invoke, the result of one of five static members chosen by the kind fixed at
 * construction, with no captured arguments.
 */
package io.hammerhead.companionapp.ui.components;

public final class ComposableSingletonThunk implements V4.a_2 {
    public final int kind;

    public ComposableSingletonThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposableSingletons$ChangeEnvDialogKt$1.onDismiss();
            case 1:
                return ComposableSingletons$ContentDialogKt$1.onDismiss();
            case 2:
                return ComposableSingletons$ContentDialogKt$1.onConfirm();
            case 3:
                return ComposableSingletons$PagerIndicatorsKt$1.pageCount();
            // Kind 4 and any value outside 0 to 3, negatives included, call the status-view
            // toggle.
            default:
                return ComposableSingletons$StatusViewKt$2.onToggle();
        }
    }
}
