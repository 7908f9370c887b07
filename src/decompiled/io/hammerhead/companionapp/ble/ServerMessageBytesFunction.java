/*
 * Pairs a ServerMessage with either a fragmenter or an encoded byte array, and the constructor
 * used fixes the selector, so the payload's real type always matches the case invoke takes.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ble.models.ServerMessage;

public final class ServerMessageBytesFunction implements V4.c_2 {
    public final ServerMessage message;
    // The fragmenter for selector 0, the encoded bytes for selector 1.
    public final Object payload;
    public final int selector;

    public ServerMessageBytesFunction(ServerMessage serverMessage, KarooServerMessageFragmenter karooServerMessageFragmenter) {
        this.selector = 0;
        this.payload = karooServerMessageFragmenter;
        this.message = serverMessage;
    }

    public ServerMessageBytesFunction(ServerMessage serverMessage, byte[] bytes) {
        this.selector = 1;
        this.message = serverMessage;
        this.payload = bytes;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Here the byte array comes from the invoke argument, while in the other case it
                // is the captured payload and the argument is a Throwable.
                return KarooServerMessageFragmenter.encodeAndTransmit$lambda$14((KarooServerMessageFragmenter) this.payload, this.message, (byte[]) obj);
            default:
                return KarooServerMessageFragmenter.encodeErrorState$lambda$15(this.message, (byte[]) this.payload, (Throwable) obj);
        }
    }
}
