package io.hammerhead.companionapp.ui.utils;

/**
 * Exposes whether Bluetooth is on and a way to request it.
 */
public interface BluetoothState {
    boolean isEnabled();

    void launchRequestBluetooth();
}
