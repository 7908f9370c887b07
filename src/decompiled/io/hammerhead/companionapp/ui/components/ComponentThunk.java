/*
 * Defers one of two no-argument actions built from a captured I4.e_2, a U_2 and one more object:
 * confirming an environment change, or submitting sign-in credentials.
 */
package io.hammerhead.companionapp.ui.components;

import io.hammerhead.companionapp.ui.screens.signin.SignInScreenKt;

import u0.U_2;

public final class ComponentThunk implements V4.a_2 {
    public final int kind;
    public final I4.e_2 firstArg;
    public final U_2 secondArg;
    public final Object thirdArg;

    public ComponentThunk(I4.e_2 firstArg, U_2 secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    U_2 state = secondArg;
                    V4.a_2 callback = (V4.a_2) thirdArg;
                    // firstArg is declared as I4.e_2 but must also be a V4.c_2 for kind 0 and a
                    // V4.e_2 for other kinds, and thirdArg must be a V4.a_2 or a U_2 likewise, or
                    // the cast throws ClassCastException.
                    return ChangeEnvDialogKt.onChangeConfirmed((V4.c_2) firstArg, state, callback);
                }
            default:
                {
                    U_2 state = secondArg;
                    U_2 state1 = (U_2) thirdArg;
                    return SignInScreenKt.submitCredentials((V4.e_2) firstArg, state, state1);
                }
        }
    }
}
