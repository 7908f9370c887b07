/*
 * Defers one of four screen calls that all take the same inputs: one captured V4.a_2, a captured
 * int and the two values given to invoke. The kind selects among the status switch button, the
 * no-Bluetooth route, the welcome route and the welcome screen content.
 */
package io.hammerhead.companionapp.ui.components;

import io.hammerhead.companionapp.ui.screens.nobluetooth.NoBluetoothRouteKt;
import io.hammerhead.companionapp.ui.screens.signup.WelcomeRouteKt;
import io.hammerhead.companionapp.ui.screens.signup.WelcomeScreenKt;

public final class StatusRouteLambda implements V4.e_2 {
    public final int kind;
    public final V4.a_2 firstArg;
    public final int changedBits;

    public StatusRouteLambda(V4.a_2 firstArg, int changedBits, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Casts happen before the switch, so a non-Integer second argument throws whatever the
        // kind.
        u0.m_2 composer = (u0.m_2) o;
        int intValue = (Integer) o1;
        switch (kind) {
            case 0:
                return StatusViewKt.invokeSwitchButton(firstArg, changedBits, composer, intValue);
            case 1:
                return NoBluetoothRouteKt.restartNoBluetoothRoute(firstArg, changedBits, composer, intValue);
            case 2:
                return WelcomeRouteKt.invokeWelcomeRoute(firstArg, changedBits, composer, intValue);
            default:
                return WelcomeScreenKt.welcomeScreenContent(firstArg, changedBits, composer, intValue);
        }
    }
}
