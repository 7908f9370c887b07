/*
 * Captures a ServerMessage and, on invoke, forwards it with the argument to one of two static
 * helpers on KarooServerMessageFragmenter: selector 0 expects a ServerMessage.Event, and any other
 * value expects a Throwable.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ble.models.ServerMessage;

public final class ServerMessageFunction implements V4.c_2 {
    public final ServerMessage message;
    public final int selector;

    public ServerMessageFunction(ServerMessage serverMessage, int i) {
        this.selector = i;
        this.message = serverMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return KarooServerMessageFragmenter.registerGattEventHandler$lambda$2(this.message, (ServerMessage.Event) obj);
            default:
                return KarooServerMessageFragmenter.fragmentAndTransmit$lambda$14(this.message, (Throwable) obj);
        }
    }
}
