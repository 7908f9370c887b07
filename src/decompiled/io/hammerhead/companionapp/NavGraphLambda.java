/*
 * Turns a stored B_2 into a no-argument V4.a_2 callback. The kind chosen at construction selects
 * one of 28 static functions, each taking only the B_2, and invoke returns whatever that function
 * returns. Cases are grouped by the class that holds the target: kinds 0 to 11 reach the
 * homeNavGraph classes, 12 to 14 onboarding, 15 to 20 pairing, 21 and 22 sign-up, 23 sram auth,
 * and 24 onward ShareNavHostKt and its nested classes.
 */
package io.hammerhead.companionapp;

import l2.B_2;

public final class NavGraphLambda implements V4.a_2 {
    /**
     * Negative values and anything above 26 all reach the default case, getNavContext, so a
     * mistyped kind picks that target instead of failing.
     */
    public final int kind;
    public final B_2 navController;

    /**
     * The argument order is the same as in NavArgLambda's constructor, but the kind numbers index
     * a different table here, so a number that is valid there leads somewhere else here.
     */
    public NavGraphLambda(B_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$1.navigateToOnboarding(navController);
            }
            case 1 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$1.navigateToPairing(navController);
            }
            case 2 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$1.navigateToSettings(navController);
            }
            case 3 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$2.navigateToSignIn(navController);
            }
            case 4 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$2.navigateToManageAccount(navController);
            }
            case 5 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$2.navigateToPermissions(navController);
            }
            case 6 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$2.setShowTourFlagIfHome(navController);
            }
            case 7 -> {
                B_2 navController = this.navController;
                // Kind 7 calls navigateToOnboardingFresh on homeNavGraph$2, which is separate from
                // kind 0's navigateToOnboarding on homeNavGraph$1.
                yield CompanionAppNavHostKt$homeNavGraph$2.navigateToOnboardingFresh(navController);
            }
            case 8 -> {
                B_2 navController = this.navController;
                // Kinds 8, 9, 10, 14, 19, 20, 22 and 23 each call a method named navigateBack, but
                // each on a different class, so they are separate entries rather than duplicates.
                yield CompanionAppNavHostKt$homeNavGraph$3.navigateBack(navController);
            }
            case 9 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$4.navigateBack(navController);
            }
            case 10 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$5.navigateBack(navController);
            }
            case 11 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$homeNavGraph$5.navigateToSignUp(navController);
            }
            case 12 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$onboardingNavGraph$1$1.navigateToNoBluetooth(navController);
            }
            case 13 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$onboardingNavGraph$1$1.finishActivity(navController);
            }
            case 14 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$onboardingNavGraph$1$2.navigateBack(navController);
            }
            case 15 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$1.navigateToQrPairing(navController);
            }
            case 16 -> {
                B_2 navController = this.navController;
                // Kinds 16 and 17 both call navigateToListPairing, one on pairingNavGraph$1$1 and
                // the other on pairingNavGraph$1$2.
                yield CompanionAppNavHostKt$pairingNavGraph$1$1.navigateToListPairing(navController);
            }
            case 17 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$2.navigateToListPairing(navController);
            }
            case 18 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$4.navigateToPaired(navController);
            }
            case 19 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$4.navigateBack(navController);
            }
            case 20 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$pairingNavGraph$1$5.navigateBack(navController);
            }
            case 21 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$signUpNavGraph$1$1.navigateToWelcome(navController);
            }
            case 22 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$signUpNavGraph$1$1.navigateBack(navController);
            }
            case 23 -> {
                B_2 navController = this.navController;
                yield CompanionAppNavHostKt$sramAuthNavGraph$3.navigateBack(navController);
            }
            case 24 -> {
                B_2 navController = this.navController;
                // Kinds 24 and 25 share ShareNavHostKt$ShareNavHost$1$1, the same class that
                // NavArgLambda kind 6 calls.
                yield ShareNavHostKt$ShareNavHost$1$1.navigateUp(navController);
            }
            case 25 -> {
                B_2 navController = this.navController;
                yield ShareNavHostKt$ShareNavHost$1$1.navigateToSignUp(navController);
            }
            case 26 -> {
                B_2 navController = this.navController;
                yield ShareNavHostKt$ShareNavHost$1$2.navigateToSignIn(navController);
            }
            default -> {
                B_2 navController = this.navController;
                // This is the only target in the table that sits on ShareNavHostKt itself rather
                // than on a nested class.
                yield ShareNavHostKt.getNavContext(navController);
            }
        };
    }
}
