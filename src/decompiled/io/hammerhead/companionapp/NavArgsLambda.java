/*
 * Holds only a kind number and routes its single argument to one of seven static functions. The
 * argument is cast to F_2 for kinds 0 to 2, to X.l_2 for kinds 3 and 4, and to l2.h_2 for kind 5,
 * kind 6 and any other value.
 */
package io.hammerhead.companionapp;

import X.l_2;

import l2.F_2;

public final class NavArgsLambda implements V4.c_2 {
    public final int kind;

    public NavArgsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        return switch (this.kind) {
            case 0 -> {
                F_2 builder = (F_2) argument;
                yield CompanionAppNavHostKt$homeNavGraph$2.popUpToHome(builder);
            }
            case 1 -> {
                F_2 builder = (F_2) argument;
                yield CompanionAppNavHostKt$pairingNavGraph$1$4.popUpToPairing(builder);
            }
            case 2 -> {
                F_2 builder = (F_2) argument;
                yield CompanionAppNavHostKt$signUpNavGraph$1$1.popUpToSignUp(builder);
            }
            case 3 -> {
                // This l_2 is X.l_2 from the import, not the l2.l_2 used by the navigation
                // lambdas.
                l_2 scope = (l_2) argument;
                yield CompanionAppNavHostKt.sramAuthEnterTransition(scope);
            }
            case 4 -> {
                l_2 scope = (l_2) argument;
                yield CompanionAppNavHostKt.sramAuthExitTransition(scope);
            }
            case 5 -> {
                l2.h_2 builder = (l2.h_2) argument;
                yield Pairing.PairingScreen.configureKarooArgument(builder);
            }
            default -> {
                l2.h_2 builder = (l2.h_2) argument;
                yield SramAuth.configureNavArgument(builder);
            }
        };
    }
}
