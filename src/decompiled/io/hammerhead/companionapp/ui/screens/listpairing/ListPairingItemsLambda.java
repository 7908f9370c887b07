/*
 * Binds a list and a V4.c_2 callback at construction; each invoke casts its argument to s_2 and
 * passes it with both stored values to populateKarooList, returning that result unchanged.
 */
package io.hammerhead.companionapp.ui.screens.listpairing;

import e0.s_2;

import java.util.List;

public final class ListPairingItemsLambda implements V4.c_2 {
    public final V4.c_2 action;
    public final List items;

    public ListPairingItemsLambda(List items, V4.c_2 action) {
        this.items = items;
        this.action = action;
    }

    @Override
    public final Object invoke(Object argument) {
        return ListPairingScreenKt$ListPairingScreen$1.populateKarooList(this.items, this.action, (s_2) argument);
    }
}
