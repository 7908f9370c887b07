/*
 * Returns the same B_2.a value the shared screen callback uses, and does nothing else.
 */
package io.hammerhead.companionapp.ui.screens.sramauth;

public final class NoOpAction implements V4.a_2 {
    @Override // V4.a_2
    public final Object invoke() {
        return ComposableSingletons$SramAuthScreenKt$1.getUnit();
    }
}
