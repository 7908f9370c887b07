/*
 * Defers one of six calls that take two captured objects, two captured ints and the pair of values
 * given to invoke: a QR scanner, a text divider, an app bar layout, a tour step, the list-pairing
 * route or the account route. Two constructors exist; they differ only in which slot each object
 * argument lands in.
 */
package io.hammerhead.companionapp.ui.components;

import io.hammerhead.companionapp.ui.layouts.AppBarLayoutKt;
import io.hammerhead.companionapp.ui.screens.home.TourKt;
import io.hammerhead.companionapp.ui.screens.home.TourStep;
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingRouteKt;
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountRouteKt;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel;

public final class ComponentTourLambda implements V4.e_2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Stores the objects in the slots of the same name, so kinds 0, 2, 3 and 5 receive them in the
     * order passed.
     */
    public ComponentTourLambda(Object firstArg, Object secondArg, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return QrCodeScannerKt.invokeQrCodeScanner((G0.m_2) firstArg, (V4.c_2) secondArg, changedBits, defaultBits, composer, intValue);
                }
            case 1:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // Reads secondArg first, as the String; with the swapping constructor this
                    // means the String is that constructor's first parameter.
                    return TextDividerKt.invokeTextDivider((String) secondArg, (G0.m_2) firstArg, changedBits, defaultBits, composer, intValue);
                }
            case 2:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return AppBarLayoutKt.renderAppBarLayout((V4.a_2) firstArg, (V4.f_2) secondArg, changedBits, defaultBits, composer, intValue);
                }
            case 3:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return TourKt.recomposeTour((TourStep) firstArg, (V4.a_2) secondArg, changedBits, defaultBits, composer, intValue);
                }
            case 4:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // Also reads secondArg first: the ListPairingViewModel goes in firstArg and
                    // the V4.c_2 in secondArg.
                    return ListPairingRouteKt.invokeListPairingRoute((V4.c_2) secondArg, (ListPairingViewModel) firstArg, changedBits, defaultBits, composer, intValue);
                }
            // Kind 5 and every unmatched kind reach the account route.
            default:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return ManageAccountRouteKt.invokeManageAccountRouteLambda((V4.a_2) firstArg, (ManageAccountViewModel) secondArg, changedBits, defaultBits, composer, intValue);
                }
        }
    }

    /**
     * The trailing boolean only selects this overload and is not stored; the first object goes
     * into secondArg and the second into firstArg. Example: built with ("OR", m, 0, 0, 1, true),
     * kind 1 calls invokeTextDivider("OR", m, 0, 0, ...).
     */
    public ComponentTourLambda(Object firstArg, Object secondArg, int changedBits, int defaultBits, int kind, boolean flag) {
        this.kind = kind;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
