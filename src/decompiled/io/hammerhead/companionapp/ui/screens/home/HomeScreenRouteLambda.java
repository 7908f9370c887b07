/*
 * Stores the arguments of one of three route composables and replays them when invoke is called
 * with a Composer and a changed-flags Integer. Kind 0 calls HomeRouteKt.karooDetailsSheet, kind 1
 * HowToPairRouteKt.rerenderHowToPairRoute, and any other kind SignInRouteKt.rerunSignInRoute. The
 * generic slots take their real type from the casts in each branch, so each constructor must fill
 * them to match.
 */
package io.hammerhead.companionapp.ui.screens.home;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import d0.O_2;

import io.hammerhead.companionapp.data.models.KarooDevice;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairRouteKt;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel;
import io.hammerhead.companionapp.ui.screens.signin.SignInRouteKt;
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenRouteLambda implements Function2 {
    // 0 re-runs the Karoo details sheet, 1 the how-to-pair route, any other value the sign-in route.
    public final int kind;
    public final Function0 callback;
    /**
     * Kind 0 stores an O_2 here, kinds 1 and 2 a Function0.
     */
    public final Object primary;
    /**
     * Kind 0 stores a KarooDevice, kinds 1 and 2 a Function0.
     */
    public final Object secondary;
    /**
     * Kind 0 stores a HomeViewModel, kind 1 a Function0 and other kinds a Function1.
     */
    public final Object tertiary;
    /**
     * Kind 0 stores a KarooDetailsViewModel, kind 1 a HowToPairViewModel and other kinds a
     * SignInViewModel.
     */
    public final ViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * General constructor that takes kind as its last argument. Its Function0 primary and
     * secondary fit kinds 1 and 2, and tertiary must be a Function0 for kind 1 and a Function1
     * otherwise.
     */
    public HomeScreenRouteLambda(Function0 callback, Function0 primary, Function0 secondary, Function tertiary, ViewModel viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The callback goes third here, after the sheet and device, whereas the other two
                // branches pass it first. changed and defaults are the stored values, and intValue
                // is the one given to invoke.
                result = HomeRouteKt.karooDetailsSheet((O_2) this.primary, (KarooDevice) this.secondary, this.callback, (HomeViewModel) this.tertiary, (KarooDetailsViewModel) this.viewModel, this.changed, this.defaults, composer, intValue);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                result = HowToPairRouteKt.rerenderHowToPairRoute(this.callback, (Function0) this.primary, (Function0) this.secondary, (Function0) this.tertiary, (HowToPairViewModel) this.viewModel, this.changed, this.defaults, composer2, intValue2);
                break;
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                result = SignInRouteKt.rerunSignInRoute(this.callback, (Function0) this.primary, (Function0) this.secondary, (Function1) this.tertiary, (SignInViewModel) this.viewModel, this.changed, this.defaults, composer3, intValue3);
                break;
        }
        return result;
    }

    /**
     * Dedicated kind 0 constructor: sheet goes to primary, karooDevice to secondary and
     * homeViewModel to tertiary, which is the layout the kind 0 branch reads back.
     */
    public HomeScreenRouteLambda(O_2 sheet, KarooDevice karooDevice, Function0 callback, HomeViewModel homeViewModel, KarooDetailsViewModel karooDetailsViewModel, int changed, int defaults) {
        this.kind = 0;
        this.primary = sheet;
        this.secondary = karooDevice;
        this.callback = callback;
        this.tertiary = homeViewModel;
        this.viewModel = karooDetailsViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
