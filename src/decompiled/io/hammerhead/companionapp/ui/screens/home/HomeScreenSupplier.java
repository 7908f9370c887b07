/*
 * Zero-capture Function0 that maps kind to one of eight static callbacks in four singleton holder
 * classes and returns that callback's result.
 */
package io.hammerhead.companionapp.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeScreenSupplier implements Function0 {
    // Selects which of the singleton callbacks is invoked.
    public final int kind;

    public HomeScreenSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 3 and 4 both call a method named noopAction4, but on different holders ($7 and
        // $8); cases 1 and 5 do the same with noopAction1. So the kind numbers are not
        // interchangeable.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$HomeScreenKt$7.defaultCount();
            case 1:
                return ComposableSingletons$HomeScreenKt$7.noopAction1();
            case 2:
                return ComposableSingletons$HomeScreenKt$7.noopAction3();
            case 3:
                return ComposableSingletons$HomeScreenKt$7.noopAction4();
            case 4:
                return ComposableSingletons$HomeScreenKt$8.noopAction4();
            case 5:
                return ComposableSingletons$HomeScreenKt$8.noopAction1();
            case 6:
                return ComposableSingletons$KarooDetailsKt$3.noopAction0();
            // Reached by kind 7 and by any value outside 0 to 6.
            default:
                return ComposableSingletons$TourKt$4.noopAction();
        }
    }
}
