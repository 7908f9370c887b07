/*
 * Wraps one of three one-argument callbacks on a KarooClientMessageBuilder: the selector given at
 * construction decides which helper invoke(Object) forwards to, with the builder passed first and
 * the argument cast to ClientMessageState or ClientMessage.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ble.models.ClientMessage;

public final class ClientMessageBuilderFunction implements V4.c_2 {
    public final KarooClientMessageBuilder builder;
    public final int selector;

    public ClientMessageBuilderFunction(KarooClientMessageBuilder karooClientMessageBuilder, int i) {
        this.selector = i;
        this.builder = karooClientMessageBuilder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return KarooClientMessageBuilder.emitState$lambda$17(this.builder, (KarooClientMessageBuilder.ClientMessageState) obj);
            case 1:
                return KarooClientMessageBuilder.parseStateToMessage$lambda$24(this.builder, (KarooClientMessageBuilder.ClientMessageState) obj);
            // Selectors other than 0 and 1 expect a ClientMessage argument, not a state, so
            // passing a state here throws ClassCastException.
            default:
                return KarooClientMessageBuilder.emitMessage$lambda$19(this.builder, (ClientMessage) obj);
        }
    }
}
