/*
 * Wraps eight screen-building calls that each take two captured objects, a captured int and the
 * two values given to invoke; the kind picks the call. Targets include the environment radio
 * button, pager indicators, list-pairing rows and screen, the connected screen, QR pairing, a
 * color preview column and an environment wrapper.
 */
package io.hammerhead.companionapp.ui.components;

import d0.V_2;
import d0.s_2;

import g0.A_2;

import io.hammerhead.companionapp.ble.models.KarooHardwareType;
import io.hammerhead.companionapp.data.models.Env;
import io.hammerhead.companionapp.data.models.ScannedKaroo;
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingScreenKt;
import io.hammerhead.companionapp.ui.screens.paired.ConnectedScreenKt;
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingScreenKt;
import io.hammerhead.companionapp.ui.theme.PreviewKt;
import io.hammerhead.companionapp.ui.utils.LocalEnvKt;

import java.util.List;

import u0.U_2;

public final class ComponentScreenLambda implements V4.e_2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final int changedBits;

    /**
     * Constructor order is changedBits, kind, then the two objects, unlike the other classes here
     * that put kind last or in the middle.
     */
    public ComponentScreenLambda(int changedBits, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // The invoke arguments are cast before dispatch, so a non-Integer second argument throws
        // for every kind.
        u0.m_2 composer = (u0.m_2) o;
        int intValue = (Integer) o1;
        switch (kind) {
            case 0:
                return ChangeEnvDialogKt.recomposeEnvRadioButton((Env) firstArg, (U_2) secondArg, changedBits, composer, intValue);
            case 1:
                return PagerIndicatorsKt.invokePagerIndicators((s_2) firstArg, (A_2) secondArg, changedBits, composer, intValue);
            case 2:
                return ListPairingScreenKt.invokeKarooRowLambda((ScannedKaroo) firstArg, (V4.c_2) secondArg, changedBits, composer, intValue);
            case 3:
                // firstArg is taken as a raw List, so its element type is not checked here.
                return ListPairingScreenKt.invokeListPairingScreenLambda((List) firstArg, (V4.c_2) secondArg, changedBits, composer, intValue);
            case 4:
                return ConnectedScreenKt.invokeConnectedScreen((KarooHardwareType) firstArg, (V4.a_2) secondArg, changedBits, composer, intValue);
            case 5:
                return QrPairingScreenKt.replayPairingScreen((V4.a_2) firstArg, (V4.f_2) secondArg, changedBits, composer, intValue);
            case 6:
                return PreviewKt.invokeColorColumn((V_2) firstArg, (V4.f_2) secondArg, changedBits, composer, intValue);
            // Kind 7 and any unmatched value reach callWithEnv, whose secondArg must itself be a
            // V4.e_2.
            default:
                return LocalEnvKt.callWithEnv((j5.h_2) firstArg, (V4.e_2) secondArg, changedBits, composer, intValue);
        }
    }
}
