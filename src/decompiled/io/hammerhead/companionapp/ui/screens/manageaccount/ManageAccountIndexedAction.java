/*
 * Lets six parameterless handlers share one class keyed by an int; invoke returns the result of
 * the static method that index selects, and the index is its only state.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount;

// No-argument lambda whose body is selected by index.
public final class ManageAccountIndexedAction implements V4.a_2 {
    public final int index;

    public ManageAccountIndexedAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 reach onConfirmClick and onDismissClick, and 2 to 4 reach onBackClick,
        // onSignOutClick and onDeleteClick; 5 and any other value, negatives included, return
        // ManageAccountRouteKt.unitResult().
        switch (this.index) {
            case 0:
                return ComposableSingletons$DeleteAccountDialogKt$4.onConfirmClick();
            case 1:
                return ComposableSingletons$DeleteAccountDialogKt$4.onDismissClick();
            case 2:
                return ComposableSingletons$ManageAccountScreenKt$4.onBackClick();
            case 3:
                return ComposableSingletons$ManageAccountScreenKt$4.onSignOutClick();
            case 4:
                return ComposableSingletons$ManageAccountScreenKt$4.onDeleteClick();
            default:
                return ManageAccountRouteKt.unitResult();
        }
    }
}
