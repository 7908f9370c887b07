/*
 * Shares one one-argument callback class among four owners: the selector picks the helper, and
 * target is cast to that helper's owner type, a BleServiceAdapter, fragmenter, V4.c_2 or
 * QrCodeAnalyzer. The caller must pair selector and target correctly, since a wrong pairing only
 * fails at invoke time with ClassCastException.
 */
package io.hammerhead.companionapp.ble;

import io.hammerhead.companionapp.ui.utils.BluetoothStateKt;
import io.hammerhead.companionapp.utils.QrCodeAnalyzer;

import java.util.List;

public final class SwitchableFunction1 implements V4.c_2 {
    public final int selector;
    public final Object target;

    public SwitchableFunction1(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BleServiceAdapter.publishService$lambda$3((BleServiceAdapter) this.target, (BLEService) obj);
            case 1:
                return KarooServerMessageFragmenter.emitProgress$lambda$17((KarooServerMessageFragmenter) this.target, (KarooServerMessageFragmenter.ServerMessageTransmissionState) obj);
            case 2:
                return BluetoothStateKt.deliverEnableResult$lambda$1((V4.c_2) this.target, (f.a_2) obj);
            default:
                return QrCodeAnalyzer.onBarcodesDetected$lambda$2((QrCodeAnalyzer) this.target, (List) obj);
        }
    }
}
