/*
 * Binds one device to one callback. When invoked with no arguments, it hands both to one of four
 * static helpers chosen by variant and returns that helper's result.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.data.models.KarooDevice;

public final class KarooDeviceActionLambda implements V4.Function0 {
    public final KarooDevice device;
    public final V4.Function1 onSelect;
    public final int variant;

    public KarooDeviceActionLambda(V4.Function1 onSelect, KarooDevice karooDevice, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.device = karooDevice;
    }

    @Override // V4.Function0
    public final Object invoke() {
        // Variants 0, 1 and 2 each pick a fixed helper; 3 and every other value, negatives
        // included, fall through to KarooDetailsKt.onSwitchClick.
        switch (this.variant) {
            case 0:
                return HomeScreenKt$HomeScreen$1$1$3.switchDevice(this.onSelect, this.device);
            case 1:
                return KarooDetailsKt$KarooDetails$2$1$3.signInClick(this.onSelect, this.device);
            case 2:
                return HomeScreenKt.invokeDeviceDetails(this.onSelect, this.device);
            default:
                return KarooDetailsKt.onSwitchClick(this.onSelect, this.device);
        }
    }
}
