/*
 * Binds a navigation call to a B_2 and a stored target so it can run later through the no-argument
 * V4.a_2 invoke. The kind picks one of three static navigation functions, and invoke returns that
 * function's result.
 */
package io.hammerhead.companionapp;

import l2.B_2;
import l2.l_2;

public final class NavActionLambda implements V4.a_2 {
    public final int kind;
    public final Object target;
    public final B_2 navController;

    /**
     * The kind must be 0 or 1 here, because any other value reaches the default branch, which
     * casts the l_2 target to String and throws ClassCastException.
     */
    public NavActionLambda(l_2 target, B_2 navController, int kind) {
        this.kind = kind;
        this.target = target;
        this.navController = navController;
    }

    /**
     * Fixes the kind at 2, so this instance always takes the default branch with a String target.
     */
    public NavActionLambda(B_2 navController, String target) {
        this.kind = 2;
        this.navController = navController;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                Object target = this.target;
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$1.navigateToSignInAfterLogin((l_2) target, navController);
            }
            case 1 -> {
                Object target = this.target;
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$1.navigateHomeIfLoginClicked((l_2) target, navController);
            }
            default -> {
                String text = (String) this.target;
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$signUpNavGraph$1$2.navigateToSignInClearingBackStack(navController, text);
            }
        };
    }
}
