/*
 * Holds two no-argument callbacks and an int and, when invoked with a Composer and an int, passes
 * them to one of two composable functions. Variant 0 goes to HomeScreenKt.invokeEmptyHomeScreen,
 * and any other variant goes to DeleteAccountDialogKt.invokeDeleteAccountDialogLambda.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.ui.screens.manageaccount.DeleteAccountDialogKt;

import androidx.compose.runtime.Composer;

public final class ScreenDeleteDialogLambda implements V4.Function2 {
    public final V4.Function0 first;
    public final V4.Function0 second;
    public final int flags;
    public final int variant;

    public ScreenDeleteDialogLambda(V4.Function0 first, V4.Function0 second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override // V4.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // Both targets take the same argument shapes, so only the Composer and Integer casts are
        // needed. A wrong variant changes which function runs rather than throwing.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.invokeEmptyHomeScreen(this.first, this.second, this.flags, composer, changed);
            default:
                return DeleteAccountDialogKt.invokeDeleteAccountDialogLambda(this.first, this.second, this.flags, composer, changed);
        }
    }
}
