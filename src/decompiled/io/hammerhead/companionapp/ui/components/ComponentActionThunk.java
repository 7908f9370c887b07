/*
 * Packs a no-argument UI action into one object: the constructor fixes a kind and two arguments,
 * and invoke casts those arguments to the types that kind's target expects and forwards them.
 * Seven targets are reachable, covering environment selection, pairing, account deletion, sharing,
 * password reset and sign-up login. Nothing runs until invoke is called, and each call repeats the
 * forward.
 */
package io.hammerhead.companionapp.ui.components;

import N2.i_2;

import android.content.Context;

import c1.Q0_2;

import io.hammerhead.companionapp.data.models.Env;
import io.hammerhead.companionapp.data.models.ShareIntent;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairRouteKt;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountRouteKt;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareRouteKt;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel;
import io.hammerhead.companionapp.ui.screens.signin.SignInScreenKt;
import io.hammerhead.companionapp.ui.screens.signup.SignUpRouteKt;
import io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel;

import u0.N0_2;
import u0.U_2;

public final class ComponentActionThunk implements V4.a_2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Parameter order is first argument, kind, second argument, so kind is not the first
     * parameter.
     */
    public ComponentActionThunk(Object firstArg, int kind, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // A kind of 6 or above, or a negative one, reaches the sign-up login branch.
        switch (kind) {
            case 0:
                return ChangeEnvDialogKt.onEnvSelected((U_2) firstArg, (Env) secondArg);
            case 1:
                {
                    V4.a_2 callback = (V4.a_2) secondArg;
                    // firstArg must pass both the i_2 and the N2.h_2 cast, otherwise a
                    // ClassCastException is thrown when invoke runs rather than at construction.
                    return HowToPairRouteKt.onCameraPairingClick((N2.h_2) (i_2) firstArg, callback);
                }
            case 2:
                {
                    U_2 state = (U_2) (N0_2) secondArg;
                    return ManageAccountRouteKt.onDeleteStateChanged((V4.a_2) firstArg, state);
                }
            case 3:
                return ShareRouteKt.cancelAndDone((ShareViewModel) firstArg, (V4.a_2) secondArg);
            case 4:
                return ShareRouteKt.startShareIntent((ShareViewModel) firstArg, (ShareIntent) secondArg);
            case 5:
                return SignInScreenKt.openForgotPassword((Q0_2) firstArg, (Env) secondArg);
            default:
                return SignUpRouteKt.startAccountLogin((Context) firstArg, (SignUpViewModel) secondArg);
        }
    }
}
