/*
 * Captures two booleans and a selector so that, when invoked with a DeviceGATTSession, it calls
 * one of three subscription-update helpers on the GATT server callback: selector 0 updates
 * notifications, 1 attributes, and any other value messages, with both booleans passed through in
 * constructor order.
 */
package io.hammerhead.companionapp.ble;

public final class GattSessionFunction implements V4.c_2 {
    public final boolean enabled;
    public final boolean flag;
    public final int selector;

    public GattSessionFunction(int i, boolean enabled, boolean flag) {
        this.selector = i;
        this.enabled = enabled;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return KarooGattServer$gattServerCallback$1.updateNotificationsSubscription$lambda$4(this.enabled, this.flag, (KarooGattServer.DeviceGATTSession) obj);
            case 1:
                return KarooGattServer$gattServerCallback$1.updateAttributesSubscription$lambda$3(this.enabled, this.flag, (KarooGattServer.DeviceGATTSession) obj);
            default:
                return KarooGattServer$gattServerCallback$1.updateMessagesSubscription$lambda$2(this.enabled, this.flag, (KarooGattServer.DeviceGATTSession) obj);
        }
    }
}
