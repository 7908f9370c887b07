/*
 * Declares the method Hilt_BLEService calls, through its component, to inject a BLEService.
 */
package io.hammerhead.companionapp.ble;

public interface BLEService_GeneratedInjector {
    void injectBLEService(BLEService service);
}
