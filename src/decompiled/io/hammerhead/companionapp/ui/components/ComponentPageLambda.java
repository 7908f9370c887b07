/*
 * Holds three captured objects plus two ints and, when invoke receives its two arguments, forwards
 * everything to one of eight layout or route functions chosen by kind. The objects are stored
 * untyped and cast per branch, so the kind fixes which concrete types each slot must hold. Each
 * branch appends the same trailing values: the two captured ints, then the first invoke argument
 * cast to u0.m_2 and the second unboxed from Integer.
 */
package io.hammerhead.companionapp.ui.components;

import d0.v_2;

import io.hammerhead.companionapp.ble.models.KarooHardwareType;
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayoutKt;
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedRouteKt;
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel;
import io.hammerhead.companionapp.ui.screens.home.HomeScreenKt;
import io.hammerhead.companionapp.ui.screens.home.KarooContainerKt;
import io.hammerhead.companionapp.ui.screens.paired.PairedRouteKt;
import io.hammerhead.companionapp.ui.screens.pairing.PairingRouteKt;
import io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel;
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingRouteKt;
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel;
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel;

public final class ComponentPageLambda implements V4.e_2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * General constructor: the caller chooses kind, and each object lands in the slot of the same
     * name.
     */
    public ComponentPageLambda(Object firstArg, Object secondArg, Object thirdArg, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0 to 6 are matched explicitly; 7 and any other value go to the QR pairing route.
        switch (kind) {
            case 0:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    // An invoke argument that is not an Integer throws ClassCastException; a null
                    // one throws NullPointerException on unboxing.
                    int intValue = (Integer) o1;
                    return ListItemContainerKt.invokeListItemContainer((v_2) firstArg, (String) secondArg, (V4.f_2) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            case 1:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // The button layout takes secondArg before firstArg; the dedicated kind 1
                    // constructor lists its parameters in that same order, so they reach the call
                    // as written.
                    return FullScreenButtonLayoutKt.BigOutlineButtonUpdate((String) secondArg, (V4.a_2) firstArg, (G0.m_2) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            case 2:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return GetStartedRouteKt.recomposeRoute((V4.c_2) firstArg, (V4.a_2) secondArg, (GetStartedViewModel) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            case 3:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return HomeScreenKt.invokeTopBar((G0.m_2) firstArg, (V4.a_2) secondArg, (V4.a_2) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            case 4:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // thirdArg must itself be a V4.e_2 and is passed along as a value, not called
                    // here.
                    return KarooContainerKt.KarooContainerLambda((KarooHardwareType) firstArg, (G0.m_2) secondArg, (V4.e_2) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            case 5:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return PairedRouteKt.recomposePairedRoute((V4.a_2) firstArg, (V4.c_2) secondArg, (SignInViewModel) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            case 6:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return PairingRouteKt.invokePairingRoute((V4.a_2) firstArg, (V4.a_2) secondArg, (PairingViewModel) thirdArg, changedBits, defaultBits, composer, intValue);
                }
            default:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return QrPairingRouteKt.replayQrPairingRoute((V4.c_2) firstArg, (V4.a_2) secondArg, (QrPairingViewModel) thirdArg, changedBits, defaultBits, composer, intValue);
                }
        }
    }

    /**
     * Overload that always builds kind 1; it takes the String first and the V4.a_2 second,
     * matching BigOutlineButtonUpdate's argument order, and stores them in the secondArg and
     * firstArg slots.
     */
    public ComponentPageLambda(String secondArg, V4.a_2 firstArg, G0.m_2 thirdArg, int changedBits, int defaultBits) {
        this.kind = 1;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
