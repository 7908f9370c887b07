/*
 * Bundles two captured objects with a selector so one class can act as either of two no-argument
 * callbacks: selector 0 passes a ConnectivityManager and its callback object to
 * unregisterCallback, and any other value passes a Context and a receiver object to
 * unregisterReceiverQuietly, returning whatever that call returns.
 */
package io.hammerhead.companionapp.utils;

import V4.a_2;

import android.content.Context;
import android.net.ConnectivityManager;

public final class AvailabilityFlowProvider implements a_2 {
    public final Object arg$0;
    public final Object arg$1;
    public final int switching_field;

    public AvailabilityFlowProvider(Object obj, int i, Object obj2) {
        this.switching_field = i;
        this.arg$0 = obj;
        this.arg$1 = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return AndroidNetworkAvailability$createAvailableFlow$1.unregisterCallback((ConnectivityManager) this.arg$0,
                        (AndroidNetworkAvailability$createAvailableFlow$1$callback$1) this.arg$1);
            default:
                return BluetoothState$Companion$createFlow$1.unregisterReceiverQuietly((Context) this.arg$0,
                        (BluetoothState$Companion$createFlow$1$receiver$1) this.arg$1);
        }
    }
}
