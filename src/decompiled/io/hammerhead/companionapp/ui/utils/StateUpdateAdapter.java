/*
 * Bundles two captured objects and a selector so one class can stand in for two one-argument
 * callbacks: invoke with switching_field 0 passes both objects and the argument to
 * registerBluetoothStateEffect, and any other value sends them to observeAndDispose, returning
 * that call's result.
 */
package io.hammerhead.companionapp.ui.utils;

import V4.c_2;

import androidx.lifecycle.p_2;
import androidx.lifecycle.s_2;

import d.i_2;

import u0.E_2;

public final class StateUpdateAdapter implements c_2 {
    public final Object arg$0;
    public final Object arg$1;
    public final int switching_field;

    public StateUpdateAdapter(Object obj, int i, Object obj2) {
        this.switching_field = i;
        this.arg$0 = obj;
        this.arg$1 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return BluetoothStateKt.registerBluetoothStateEffect((MutableBluetoothState) this.arg$0, (i_2) this.arg$1, (E_2) obj);
            default:
                return NotificationPermissionStateKt.observeAndDispose((p_2) this.arg$0, (s_2) this.arg$1, (E_2) obj);
        }
    }
}
