/*
 * Captures a primary item, two long offsets and a list of further items. invoke casts its single
 * argument and passes everything to KarooContainerKt$Overlay$1$1.placeChildren.
 */
package io.hammerhead.companionapp.ui.screens.home;

import Z0.N_2;
import Z0.O_2;

import java.util.ArrayList;
import java.util.List;

public final class OverlayContentLambda implements V4.Function1 {
    public final long combinedOffset;
    public final List secondaryPlaceables;
    public final O_2 primary;
    public final long alignedOffset;

    public OverlayContentLambda(O_2 primary, long alignedOffset, ArrayList secondaryPlaceables, long combinedOffset) {
        this.primary = primary;
        this.alignedOffset = alignedOffset;
        this.secondaryPlaceables = secondaryPlaceables;
        this.combinedOffset = combinedOffset;
    }

    @Override // V4.Function1
    public final Object invoke(Object scopeArg) {
        N_2 placementScope = (N_2) scopeArg;
        // The list field is declared as List but is cast back to ArrayList here. The constructor's
        // ArrayList parameter is what keeps this cast from failing.
        return KarooContainerKt$Overlay$1$1.placeChildren(this.primary, this.alignedOffset, (ArrayList) this.secondaryPlaceables, this.combinedOffset, placementScope);
    }
}
