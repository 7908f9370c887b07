/*
 * One Function1 class serving six home-screen callbacks. kind picks the static helper, and target
 * is the object captured when the callback was built, passed along with the invoke argument. The
 * casts in each branch fix what target and argument must be for that kind.
 */
package io.hammerhead.companionapp.ui.screens.home;

import android.content.Context;

import io.hammerhead.companionapp.data.models.KarooDevice;

import java.util.List;

import kotlin.jvm.functions.Function1;

import u0.U_2;

public final class HomeActionFunction implements Function1 {
    /**
     * Kind 0 needs a KarooDetailsViewModel, 1 a List, 2 a Function1, 3 a HomeViewModel, 4 a U_2,
     * and any other kind a Context.
     */
    public final Object target;
    // Selects which callback is invoked with the captured target.
    public final int kind;

    public HomeActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        Object result;
        switch (this.kind) {
            case 0:
                result = HomeRouteKt$KarooDetailsSheet$1.signInFromSheet((KarooDetailsViewModel) this.target, (KarooDevice) argument);
                break;
            case 1:
                // Here the argument, an Integer, comes first and the captured List second, unlike
                // the other branches.
                result = HomeScreenKt$HomeScreen$1.deviceIdAt((Integer) argument, (List) this.target);
                break;
            case 2:
                result = HomeScreenKt$HomeScreen$1.openKarooDetails((Function1) this.target, (String) argument);
                break;
            case 3:
                result = HomeRouteKt.switchKarooDevice((HomeViewModel) this.target, (KarooDevice) argument);
                break;
            case 4:
                result = HomeRouteKt.setDetailsKarooId((U_2) this.target, (String) argument);
                break;
            // Kinds 5 and above, and negative kinds, all share this branch.
            default:
                result = HomeRouteKt.shareLiveTracking((Context) this.target, (String) argument);
                break;
        }
        return result;
    }
}
