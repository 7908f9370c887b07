package io.hammerhead.companionapp.ui.screens.home;

import c1.h0_2;

import io.hammerhead.companionapp.data.models.KarooDevice;

/**
 * Variant 0 copies the device id and any other value copies the ROM version, both through the same
 * clipboard manager.
 */
public final class KarooDetailsActionLambda implements V4.Function0 {
    public final KarooDevice device;
    public final int variant;
    public final h0_2 clipboardManager;

    public KarooDetailsActionLambda(h0_2 clipboardManager, KarooDevice karooDevice, int variant) {
        this.variant = variant;
        this.clipboardManager = clipboardManager;
        this.device = karooDevice;
    }

    @Override // V4.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return KarooDetailsKt$KarooDetails$2$1$1.copyDeviceId(this.clipboardManager, this.device);
            default:
                return KarooDetailsKt$KarooDetails$2$1$1.copyRomVersion(this.clipboardManager, this.device);
        }
    }
}
