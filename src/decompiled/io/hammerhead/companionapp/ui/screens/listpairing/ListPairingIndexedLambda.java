/*
 * Bundles three one-argument functions in one class: invoke switches on the stored index and
 * passes its argument, cast to the target's parameter type, to one static method, returning its
 * result.
 */
package io.hammerhead.companionapp.ui.screens.listpairing;

import io.hammerhead.companionapp.data.models.ScannedKaroo;

// Single-argument lambda whose body is selected by index.
public final class ListPairingIndexedLambda implements V4.c_2 {
    public final int index;

    public ListPairingIndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object argument) {
        // Indices 0 and 1 expect a String and reach two different onStringClick methods; any other
        // index expects a ScannedKaroo and returns scannedKarooKey's result.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ListPairingScreenKt$2.onStringClick((String) argument);
            case 1:
                return ComposableSingletons$ListPairingScreenKt$3.onStringClick((String) argument);
            default:
                return ListPairingScreenKt$ListPairingScreen$1.scannedKarooKey((ScannedKaroo) argument);
        }
    }
}
