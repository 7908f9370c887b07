/*
 * Stateless one-argument callback that uses a selector to choose one of four static helpers on the
 * GATT server callback, client message builder, GATT service or server message fragmenter; it
 * captures no object, so everything the helper needs arrives as the invoke argument.
 */
package io.hammerhead.companionapp.ble;

public final class GattEventFunction implements V4.c_2 {
    public final int selector;

    public GattEventFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return KarooGattServer$gattServerCallback$1.DeviceGATTSession$incrementAttributesRequested$lambda$5((KarooGattServer.DeviceGATTSession) obj);
            case 1:
                return KarooClientMessageBuilder.registerGattEventHandler$lambda$5((KarooClientMessageBuilder.ClientMessageState) obj);
            case 2:
                // Selector 2 casts its argument to Throwable, while the other cases cast to
                // session or state types.
                return KarooGattService.subscribeToClientMessage$lambda$3((Throwable) obj);
            default:
                return KarooServerMessageFragmenter.registerGattEventHandler$lambda$5((KarooServerMessageFragmenter.ServerMessageTransmissionState) obj);
        }
    }
}
