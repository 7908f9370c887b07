/*
 * Wraps a stored B_2 as a one-argument V4.c_2 whose kind picks one of ten static functions. invoke
 * casts the incoming argument to what that function expects and returns its result. Kinds 0 and 2
 * through 6 expect a String, kind 1 a Boolean, and kinds 7, 8 and the default expect a z_2.
 */
package io.hammerhead.companionapp;

import l2.B_2;
import l2.z_2;

public final class NavArgLambda implements V4.c_2 {
    /**
     * Any value other than 0 through 8 falls to the default case, which calls
     * pairingNavGraphBuilder.
     */
    public final int kind;
    public final B_2 navController;

    public NavArgLambda(B_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object argument) {
        return switch (this.kind) {
            case 0 -> {
                B_2 navController = this.navController;
                String value = (String) argument;
                yield CompanionAppNavHostKt$homeNavGraph$5.navigateToSramAuth(navController, value);
            }
            case 1 -> {
                B_2 navController = this.navController;
                // Unboxing a null argument here throws NullPointerException, whereas the String
                // casts let null through to the target.
                boolean flag = (Boolean) argument;
                yield CompanionAppNavHostKt$onboardingNavGraph$1$1.navigateAfterGetStarted(navController, flag);
            }
            case 2 -> {
                B_2 navController = this.navController;
                String value = (String) argument;
                // Kinds 2 and 3 call same-named methods on two different classes, so the two
                // numbers are not interchangeable.
                yield CompanionAppNavHostKt$pairingNavGraph$1$2.navigateToPairingWithKaroo(navController, value);
            }
            case 3 -> {
                B_2 navController = this.navController;
                String value = (String) argument;
                yield CompanionAppNavHostKt$pairingNavGraph$1$3.navigateToPairingWithKaroo(navController, value);
            }
            case 4 -> {
                B_2 navController = this.navController;
                String value = (String) argument;
                yield CompanionAppNavHostKt$pairingNavGraph$1$5.navigateToSramAuth(navController, value);
            }
            case 5 -> {
                B_2 navController = this.navController;
                String value = (String) argument;
                yield CompanionAppNavHostKt$signUpNavGraph$1$1.navigateToSramAuth(navController, value);
            }
            case 6 -> {
                B_2 navController = this.navController;
                String value = (String) argument;
                yield ShareNavHostKt$ShareNavHost$1$1.navigateToSramAuth(navController, value);
            }
            case 7 -> {
                B_2 navController = this.navController;
                z_2 builder = (z_2) argument;
                // From here on the argument is a z_2 rather than a value, and the three kinds
                // reach three different builder functions on CompanionAppNavHostKt.
                yield CompanionAppNavHostKt.onboardingNavGraphBuilder(navController, builder);
            }
            case 8 -> {
                B_2 navController = this.navController;
                z_2 builder = (z_2) argument;
                yield CompanionAppNavHostKt.companionAppNavGraph(navController, builder);
            }
            default -> {
                B_2 navController = this.navController;
                z_2 builder = (z_2) argument;
                yield CompanionAppNavHostKt.pairingNavGraphBuilder(navController, builder);
            }
        };
    }
}
