/*
 * Binds a KarooGattService to one of two one-argument helpers: selector 0 hands it a
 * ServerMessage, and any other value hands it a ServerMessageTransmissionState, with the service
 * always passed as the helper's first argument.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ble.models.ServerMessage;

public final class GattServiceFunction implements V4.c_2 {
    public final KarooGattService service;
    public final int selector;

    public GattServiceFunction(KarooGattService karooGattService, int i) {
        this.selector = i;
        this.service = karooGattService;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return KarooGattService.fragmentServerMessage$lambda$9(this.service, (ServerMessage) obj);
            default:
                return KarooGattService.subscribeToServerMessage$lambda$6(this.service, (KarooServerMessageFragmenter.ServerMessageTransmissionState) obj);
        }
    }
}
