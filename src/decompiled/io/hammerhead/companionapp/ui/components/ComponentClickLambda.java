/*
 * Adapts a one-argument callback: the value handed to invoke is combined with two values captured
 * at construction and routed, by kind, to a link click, a preview view factory, an onboarding
 * toggle or a pairing mode choice.
 */
package io.hammerhead.companionapp.ui.components;

import android.content.Context;

import androidx.lifecycle.u_2;

import c1.Q0_2;

import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedRouteKt;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairRouteKt;

import u0.N0_2;
import u0.U_2;

public final class ComponentClickLambda implements V4.c_2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ComponentClickLambda(Object firstArg, int kind, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object o) {
        // Each branch converts the incoming argument to a different type, so an object of a given
        // kind must only be called with that kind's type; unboxing a null Integer or Boolean
        // throws NullPointerException.
        switch (kind) {
            case 0:
                {
                    int intValue = (Integer) o;
                    return HyperlinkKt.onLinkClick((j1.e_2) firstArg, (Q0_2) secondArg, intValue);
                }
            case 1:
                {
                    Context context = (Context) o;
                    return QrCodeScannerKt.createPreviewView((u_2) firstArg, (U_2) (N0_2) secondArg, context);
                }
            case 2:
                {
                    boolean booleanValue = (Boolean) o;
                    U_2 state = (U_2) (N0_2) secondArg;
                    return GetStartedRouteKt.onSkipOnboardingChanged((V4.c_2) firstArg, state, booleanValue);
                }
            default:
                {
                    boolean booleanValue = (Boolean) o;
                    return HowToPairRouteKt.selectPairingMode((V4.a_2) firstArg, (V4.a_2) secondArg, booleanValue);
                }
        }
    }
}
