/*
 * Zero-capture Function1 that routes its argument to one of six static callbacks, spread over
 * three singleton holder classes and chosen by kind, and returns the callback's result.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.data.models.KarooDevice;

import kotlin.jvm.functions.Function1;

public final class HomeScreenFunction implements Function1 {
    // Selects which of the singleton callbacks is invoked.
    public final int kind;

    public HomeScreenFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        Object result;
        // Kinds 0, 3 and 4 cast the argument to KarooDevice, while kinds 1, 2 and the default cast
        // it to String, so the caller must pass the matching type.
        switch (this.kind) {
            case 0:
                result = ComposableSingletons$HomeScreenKt$7.noopDeviceAction((KarooDevice) argument);
                return result;
            case 1:
                result = ComposableSingletons$HomeScreenKt$7.noopStringAction((String) argument);
                return result;
            case 2:
                result = ComposableSingletons$HomeScreenKt$7.noopTextAction((String) argument);
                return result;
            // Cases 3 and 4 both take a KarooDevice but call different methods of
            // ComposableSingletons$KarooDetailsKt$3.
            case 3:
                result = ComposableSingletons$KarooDetailsKt$3.deviceAction1((KarooDevice) argument);
                return result;
            case 4:
                result = ComposableSingletons$KarooDetailsKt$3.deviceAction2((KarooDevice) argument);
                return result;
            // Any kind outside 0 to 4 lands here.
            default:
                result = ComposableSingletons$LiveTrackingButtonKt$3.textAction((String) argument);
                return result;
        }
    }
}
