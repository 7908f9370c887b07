package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.ui.screens.manageaccount.DeleteAccountDialogKt;

import androidx.compose.runtime.Composer;

/**
 * One class serves two composables: variant 0 renders the empty home screen, and any other value
 * renders the delete-account dialog with the same callbacks and flags.
 */
public final class ScreenDeleteDialogLambda implements V4.Function2 {
    public final V4.Function0 first;
    public final V4.Function0 second;
    public final int flags;
    public final int variant;

    public ScreenDeleteDialogLambda(V4.Function0 actionCallback, V4.Function0 actionCallback2, int flags, int variant) {
        this.variant = variant;
        this.first = actionCallback;
        this.second = actionCallback2;
        this.flags = flags;
    }

    @Override // V4.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int arg2 = this.variant;
        int flags = this.flags;
        V4.Function0 trailingIcon = this.second;
        V4.Function0 shape = this.first;
        Composer modifier = (Composer) composerObj;
        int messageResourceId = ((Integer) changedObj).intValue();
        // Every non-zero variant reaches the dialog, so a new variant needs its own case above
        // default.
        switch (arg2) {
            case 0:
                return HomeScreenKt.invokeEmptyHomeScreen(shape, trailingIcon, flags, modifier, messageResourceId);
            default:
                return DeleteAccountDialogKt.invokeDeleteAccountDialogLambda(shape, trailingIcon, flags, modifier, messageResourceId);
        }
    }
}
