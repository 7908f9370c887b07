package io.hammerhead.companionapp.ui.screens.home;

import c1.h0_2;

import io.hammerhead.companionapp.data.models.KarooDevice;

/**
 * Variant 0 copies the device id and any other value copies the ROM version, both through the same
 * scope.
 */
public final class KarooDetailsActionLambda implements V4.Function0 {
    public final KarooDevice device;
    public final int variant;
    public final h0_2 scope;

    public KarooDetailsActionLambda(h0_2 scope, KarooDevice karooDevice, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.device = karooDevice;
    }

    @Override // V4.Function0
    public final Object invoke() {
        int arg1 = this.variant;
        KarooDevice text = this.device;
        h0_2 trailingIcon = this.scope;
        switch (arg1) {
            case 0:
                return KarooDetailsKt$KarooDetails$2$1$1.copyDeviceId(trailingIcon, text);
            default:
                return KarooDetailsKt$KarooDetails$2$1$1.copyRomVersion(trailingIcon, text);
        }
    }
}
