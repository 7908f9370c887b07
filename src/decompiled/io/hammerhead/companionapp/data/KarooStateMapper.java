/*
 * Packs three unrelated one-argument calls into one Function1, chosen by a kind fixed at
 * construction.
 */
package io.hammerhead.companionapp.data;

import android.content.Context;

import io.hammerhead.companionapp.ui.utils.BluetoothStateKt;

import kotlin.jvm.functions.Function1;

public final class KarooStateMapper implements Function1 {

    public final int kind;

    public KarooStateMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 needs a Context; kind 1 and any other kind need a Boolean. A wrong argument type
        // throws ClassCastException.
        return switch (this.kind) {
            case 0 -> KarooRepositoryKt.createMigrations((Context) obj);
            case 1 -> BluetoothStateKt.noopBluetoothCallback((Boolean) obj);
            default -> BluetoothStateKt.bluetoothStateCallback((Boolean) obj);
        };
    }
}
