/*
 * Bundles three zero-argument actions in one class: invoke switches on the stored index and hands
 * the stored value, cast to the type its target expects, to one static method, returning that
 * method's result.
 */
package io.hammerhead.companionapp.ui.screens.listpairing;

import u0.U_2;

// No-argument lambda whose body is selected by index; value is its captured argument.
public final class ListPairingIndexedAction implements V4.a_2 {
    public final int index;
    public final Object value;

    public ListPairingIndexedAction(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 cast value to U_2; any other index casts it to
        // ListPairingViewModel.State, so a value that does not match its index throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                return ListPairingScreenKt$ListPairingScreen$1.openDrawer((U_2) this.value);
            case 1:
                return ListPairingScreenKt.invokeShowDrawerLambda((U_2) this.value);
            default:
                return ListPairingViewModel.State.computeScanKaroos((ListPairingViewModel.State) this.value);
        }
    }
}
