/*
 * Pairs one U_2 with an index so four zero-argument actions share a class; invoke picks one of
 * four static methods by index and passes the stored U_2 to it.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount;

import u0.U_2;

public final class ManageAccountBoundAction implements V4.a_2 {
    public final int index;
    public final U_2 state;

    public ManageAccountBoundAction(U_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls showSignOutDialog, 1 calls showDeleteDialog and 2 calls hideSignOutDialog;
        // 3 and any out-of-range index, negatives included, fall through to hideDeleteDialog.
        switch (this.index) {
            case 0:
                return ManageAccountScreenKt$ManageAccountScreen$1$1$1$2.showSignOutDialog(this.state);
            case 1:
                return ManageAccountScreenKt$ManageAccountScreen$1$1$2.showDeleteDialog(this.state);
            case 2:
                return ManageAccountScreenKt.hideSignOutDialog(this.state);
            default:
                return ManageAccountScreenKt.hideDeleteDialog(this.state);
        }
    }
}
