/*
 * Two-argument callback that passes a state and an event to an applyEvent helper: selector 0
 * routes a ClientMessageState and a ClientMessage.Event to the client message builder, and any
 * other value routes a ServerMessageTransmissionState and a ServerMessage.Event to the fragmenter,
 * with target cast to the matching owner.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ble.models.ClientMessage;
import io.hammerhead.companionapp.ble.models.ServerMessage;

public final class SwitchableFunction2 implements V4.e_2 {
    public final int selector;
    public final Object target;

    public SwitchableFunction2(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return KarooClientMessageBuilder.applyEvent$lambda$2((KarooClientMessageBuilder) this.target, (KarooClientMessageBuilder.ClientMessageState) obj, (ClientMessage.Event) obj2);
            default:
                return KarooServerMessageFragmenter.applyEvent$lambda$2((KarooServerMessageFragmenter) this.target, (KarooServerMessageFragmenter.ServerMessageTransmissionState) obj, (ServerMessage.Event) obj2);
        }
    }
}
