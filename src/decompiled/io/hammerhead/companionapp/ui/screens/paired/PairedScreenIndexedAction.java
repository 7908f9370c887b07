/*
 * Lets three parameterless callbacks share a class keyed by an int; invoke returns whatever the
 * selected static returnUnit method returns.
 */
package io.hammerhead.companionapp.ui.screens.paired;

// No-argument lambda whose body is selected by index.
public final class PairedScreenIndexedAction implements V4.a_2 {
    public final int index;

    public PairedScreenIndexedAction(int i) {
        this.index = i;
    }

    @Override // V4.a_2
    public final Object invoke() {
        // 0 and 1 target the connected and feature-permission content classes; 2 and any other
        // value, negatives included, fall to the notification-access one, so every path returns
        // B_2.a.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ConnectedScreenKt$1.returnUnit();
            case 1:
                return ComposableSingletons$FeaturePermissionsScreenKt$1.returnUnit();
            default:
                return ComposableSingletons$NotificationAccessScreenKt$1.returnUnit();
        }
    }
}
