/*
 * Supplies one of three default values on demand, chosen by the kind fixed at construction.
 */
package io.hammerhead.companionapp.notificationlistener;

import io.hammerhead.companionapp.ui.theme.ThemeKt;
import io.hammerhead.companionapp.ui.utils.LocalEnvKt;

public final class NotificationSupplier implements V4.a_2 {
    public final int kind;

    public NotificationSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; every other value, negatives included, falls to the default
        // environment, so kind 5 returns the same as kind 2.
        switch (kind) {
            case 0:
                return NotificationService.getDefaultCategoriesToFilter();
            case 1:
                return ThemeKt.defaultColorPalette();
            default:
                return LocalEnvKt.getDefaultEnv();
        }
    }
}
