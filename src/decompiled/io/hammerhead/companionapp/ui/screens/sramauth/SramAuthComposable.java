/*
 * Holds tag, onAction and flags, and on each two-argument e_2 call casts the inputs to a composer
 * and an int, then passes everything to one of two content functions picked by mode.
 */
package io.hammerhead.companionapp.ui.screens.sramauth;

import V4.e_2;

import u0.m_2;

public final class SramAuthComposable implements e_2 {
    public final int mode;
    public final String tag;
    public final V4.a_2 onAction;
    public final int flags;

    public SramAuthComposable(String tag, V4.a_2 onAction, int flags, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override // V4.e_2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        m_2 composer = (m_2) obj;
        // Only mode 0 picks the route content; any other value, such as 1 or -1, goes to the
        // screen content.
        switch (this.mode) {
            case 0:
                return SramAuthRouteKt.sramAuthRouteContent(this.tag, this.onAction, this.flags, composer, intValue);
            default:
                return SramAuthScreenKt.sramAuthScreenContent(this.tag, this.onAction, this.flags, composer, intValue);
        }
    }
}
