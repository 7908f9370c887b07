/*
 * Defers one of two screen calls that share the same argument list, picking the dialog or the
 * get-started screen by kind.
 */
package io.hammerhead.companionapp.ui.components;

import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedScreenKt;

public final class ComponentDialogLambda implements V4.e_2 {
    public final int kind;
    public final V4.c_2 firstArg;
    public final V4.a_2 secondArg;
    public final int changedBits;

    public ComponentDialogLambda(V4.c_2 firstArg, V4.a_2 secondArg, int changedBits, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts run before the switch, so an argument of the wrong type fails the same way
        // for either kind.
        int kind = this.kind;
        u0.m_2 composer = (u0.m_2) o;
        int intValue = (Integer) o1;
        switch (kind) {
            case 0:
                return ChangeEnvDialogKt.recomposeChangeEnvDialog(firstArg, secondArg, changedBits, composer, intValue);
            // Any kind other than 0 selects the get-started screen.
            default:
                return GetStartedScreenKt.invokeGetStartedScreen(firstArg, secondArg, changedBits, composer, intValue);
        }
    }
}
