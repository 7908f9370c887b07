/*
 * Holds a V4.a_2, a U_2 and an index; invoke passes the first two, in that order, to one of two
 * static confirm methods chosen by the index.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount;

import u0.U_2;

public final class ManageAccountBoundLambda implements V4.a_2 {
    public final V4.a_2 content;
    public final int index;
    public final U_2 state;

    public ManageAccountBoundLambda(V4.a_2 content, U_2 state, int index) {
        this.index = index;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only index 0 reaches confirmSignOut; every other value, such as 1 or -1, calls
        // confirmDeleteAccount.
        switch (this.index) {
            case 0:
                return ManageAccountScreenKt.confirmSignOut(this.content, this.state);
            default:
                return ManageAccountScreenKt.confirmDeleteAccount(this.content, this.state);
        }
    }
}
