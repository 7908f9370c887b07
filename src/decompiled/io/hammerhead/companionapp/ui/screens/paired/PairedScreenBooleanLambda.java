/*
 * Adapts a Boolean argument to one of two static returnUnit methods chosen by the stored index,
 * returning that call's result.
 */
package io.hammerhead.companionapp.ui.screens.paired;

public final class PairedScreenBooleanLambda implements V4.c_2 {
    public final int index;

    public PairedScreenBooleanLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing happens before the switch, so for every index a null argument throws
        // NullPointerException and a non-Boolean throws ClassCastException; index 0 goes to the
        // false-flag row's method, any other value to the true-flag row's.
        boolean b = ((Boolean) obj).booleanValue();
        switch (this.index) {
            case 0:
                return ComposableSingletons$PermissionRowKt$1.returnUnit(b);
            default:
                return ComposableSingletons$PermissionRowKt$2.returnUnit(b);
        }
    }
}
