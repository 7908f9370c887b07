/*
 * Defers one of two static calls behind the no-argument V4.a_2 invoke, passing the stored target
 * as the only argument and returning the call's result.
 */
package io.hammerhead.companionapp;

import io.hammerhead.companionapp.ui.screens.home.HomeViewModel;

public final class ViewModelLambda implements V4.a_2 {
    public final int kind;
    /**
     * Must be a HomeViewModel when kind is 0 and an I4.g_2 for any other kind, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ViewModelLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                Object target = this.target;
                yield CompanionAppNavHostKt$homeNavGraph$1$1.startHomeTour((HomeViewModel) target);
            }
            default -> {
                Object target = this.target;
                yield ShareNavHostKt$ShareNavHost$1$2.finishActivity((I4.g_2) target);
            }
        };
    }
}
