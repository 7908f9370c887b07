/*
 * Bundles three no-argument actions behind one class: the selector fixed at construction picks
 * which static helper invoke() runs, and target is cast to the type that helper expects, so a
 * mismatched selector and target fail with ClassCastException.
 */
package io.hammerhead.companionapp.analytics;

import android.content.Context;

import io.hammerhead.companionapp.data.KarooRepositoryKt;
import io.hammerhead.companionapp.logging.LogFileManager;

public final class SwitchableSupplier implements V4.a_2 {
    public final int selector;
    public final Object target;

    public SwitchableSupplier(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AnalyticsLogger.initDeviceIdentifier$lambda$3((AnalyticsLogger) this.target);
            case 1:
                return KarooRepositoryKt.getKarooPreferences$lambda$0((Context) this.target);
            // Any selector other than 0 or 1, including negatives, falls through to the
            // LogFileManager helper.
            default:
                return LogFileManager.uploadsFolder_delegate$lambda$4((LogFileManager) this.target);
        }
    }
}
