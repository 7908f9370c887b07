/*
 * Defers calls to one of eight screen, route and layout functions that each take four captured
 * objects, two captured ints and the two values handed to invoke. One constructor is fixed to kind
 * 4, one to kind 2, and a general one takes any kind. For kinds 0, 1, 3 and 5 to 7 built with the
 * general constructor, and for kinds 2 and 4 built with their own constructors, each target
 * receives the constructor's parameters in the order they were passed, because the constructors'
 * slot assignments and the branches' read order cancel out.
 */
package io.hammerhead.companionapp.ui.components;

import N2.i_2;

import Y.B_2;

import io.hammerhead.companionapp.data.models.KarooDevice;
import io.hammerhead.companionapp.data.models.ShareIntent;
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayoutKt;
import io.hammerhead.companionapp.ui.screens.home.HomeRouteKt;
import io.hammerhead.companionapp.ui.screens.home.HomeScreenKt;
import io.hammerhead.companionapp.ui.screens.home.HomeViewModel;
import io.hammerhead.companionapp.ui.screens.paired.FeaturePermissionsScreenKt;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareRouteKt;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel;
import io.hammerhead.companionapp.ui.screens.signup.SignUpRouteKt;
import io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel;

public final class ComponentRouteLambda implements V4.e_2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Fixed to kind 4: parameters go into the slots of the same name, and the kind 4 branch reads
     * them in that order: G0.m_2, KarooDevice, V4.c_2, V4.g_2.
     */
    public ComponentRouteLambda(G0.m_2 firstArg, KarooDevice secondArg, V4.c_2 thirdArg, V4.g_2 fourthArg, int changedBits, int defaultBits) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Seven kinds are named; 7 and any unmatched value, negatives included, reach the sign-up
        // route.
        switch (kind) {
            case 0:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // Every branch casts inside its own case, so the invoke arguments are checked
                    // only after the kind is chosen; a wrong type still throws ClassCastException.
                    return BottomNotificationKt.bottomNotificationComposable((String) secondArg, (G0.m_2) firstArg, (BottomNotificationStatus) thirdArg, (V4.f_2) fourthArg, changedBits,
                            defaultBits, composer, intValue);
                }
            case 1:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // secondArg only needs to be Comparable here, while other kinds cast that slot
                    // to String, V4.a_2, KarooDevice or ShareIntent.
                    return CrossSlideKt.invokeCrossSlide((Comparable) secondArg, (G0.m_2) firstArg, (B_2) thirdArg, (V4.f_2) fourthArg, changedBits, defaultBits, composer, intValue);
                }
            case 2:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // Reads fourthArg before thirdArg, which undoes the order in which the kind 2
                    // constructor stores its two V4.f_2 values.
                    return FullScreenButtonLayoutKt.FullScreenButtonLayoutUpdate((String) secondArg, (String) firstArg, (V4.f_2) fourthArg, (V4.f_2) thirdArg, changedBits, defaultBits, composer,
                            intValue);
                }
            case 3:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return HomeRouteKt.invokeHomeRoute((V4.a_2) secondArg, (V4.a_2) firstArg, (V4.a_2) thirdArg, (HomeViewModel) fourthArg, changedBits, defaultBits, composer, intValue);
                }
            case 4:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return HomeScreenKt.invokeBottomBar((G0.m_2) firstArg, (KarooDevice) secondArg, (V4.c_2) thirdArg, (V4.g_2) fourthArg, changedBits, defaultBits, composer, intValue);
                }
            case 5:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return FeaturePermissionsScreenKt.invokeFeaturePermissionsScreen((V4.a_2) secondArg, (i_2) firstArg, (i_2) thirdArg, (i_2) fourthArg, changedBits, defaultBits, composer, intValue);
                }
            case 6:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return ShareRouteKt.shareRouteForward((ShareIntent) secondArg, (V4.a_2) firstArg, (V4.a_2) thirdArg, (ShareViewModel) fourthArg, changedBits, defaultBits, composer,
                            intValue);
                }
            default:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return SignUpRouteKt.invokeSignUpRoute((V4.a_2) secondArg, (V4.a_2) firstArg, (V4.c_2) thirdArg, (SignUpViewModel) fourthArg, changedBits, defaultBits, composer, intValue);
                }
        }
    }

    /**
     * General constructor: the first parameter lands in secondArg and the second in firstArg.
     * Example: built with (a, b, c, d, 0, 0, 3), kind 3 calls invokeHomeRoute(a, b, c, d, 0, 0,
     * ...).
     */
    public ComponentRouteLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixed to kind 2; its two Strings swap into secondArg and firstArg and its V4.f_2 values are
     * taken as fourthArg then thirdArg, so FullScreenButtonLayoutUpdate gets all four in the order
     * passed here.
     */
    public ComponentRouteLambda(String firstArg, String secondArg, V4.f_2 fourthArg, V4.f_2 thirdArg, int changedBits, int defaultBits) {
        this.kind = 2;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
