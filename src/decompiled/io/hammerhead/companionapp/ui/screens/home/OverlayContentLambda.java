package io.hammerhead.companionapp.ui.screens.home;

import Z0.N_2;
import Z0.O_2;

import java.util.ArrayList;
import java.util.List;

public final class OverlayContentLambda implements V4.Function1 {
    public final long endTime;
    public final List entries;
    public final O_2 scope;
    public final long startTime;

    public OverlayContentLambda(O_2 overlayScope, long startTime, ArrayList list, long endTime) {
        this.scope = overlayScope;
        this.startTime = startTime;
        this.entries = list;
        this.endTime = endTime;
    }

    @Override // V4.Function1
    public final Object invoke(Object measureObj) {
        N_2 eventFlags = (N_2) measureObj;
        // The constructor only accepts an ArrayList and the field is final, so this cast back from
        // List always holds.
        return KarooContainerKt$Overlay$1$1.placeChildren(this.scope, this.startTime, (ArrayList) this.entries, this.endTime, eventFlags);
    }
}
