package io.hammerhead.companionapp.ui.screens.nobluetooth;

import I4.B_2;

import io.hammerhead.companionapp.ScreenContentLambda;
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview;
import io.hammerhead.companionapp.ui.theme.ThemeKt;

import s0.U1_2;

import u0.j0_2;
import u0.m_2;
import u0.p_2;
import u0.q_2;

public final class NoBluetoothScreenKt {
    public static final void NoBluetoothScreen(m_2 composer, final int $changed) {
        p_2 $composer = (p_2) composer;
        $composer.V(1036628453);
        // Draws whenever $changed is non-zero. With $changed equal to 0, it draws only if B()
        // returns false and calls P() otherwise.
        if ($changed != 0 || !$composer.B()) {
            U1_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableSingletons$NoBluetoothScreenKt.INSTANCE.getLambda_1$app_release(), $composer, 12582912, 127);
        } else {
            $composer.P();
        }
        // The ScreenContentLambda is stored only when v() returns non-null; it captures $changed,
        // and its index, 29 here and 28 in ScreenPreview, must stay distinct.
        j0_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenContentLambda($changed, 29);
        }
    }

    private static final B_2 NoBluetoothScreen$lambda$0(int $changed, m_2 composer, int force) {
        // ORs in bit 0 before q_2.U, so 0 becomes 1 and 6 becomes 7; force is never read.
        NoBluetoothScreen(composer, q_2.U($changed | 1));
        return B_2.a;
    }

    @DarkLightScreenPreview
    private static final void ScreenPreview(m_2 composer, final int $changed) {
        p_2 $composer = (p_2) composer;
        $composer.V(-581180504);
        if ($changed != 0 || !$composer.B()) {
            ThemeKt.PreviewTheme(ComposableSingletons$NoBluetoothScreenKt.INSTANCE.getLambda_2$app_release(), $composer, 6);
        } else {
            $composer.P();
        }
        j0_2 endRestartGroup = $composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenContentLambda($changed, 28);
        }
    }

    private static final B_2 ScreenPreview$lambda$1(int $changed, m_2 composer, int force) {
        // Same rule as NoBluetoothScreen$lambda$0: bit 0 is set and force is ignored.
        ScreenPreview(composer, q_2.U($changed | 1));
        return B_2.a;
    }

    // Recomposition entry point for ScreenPreview.
    public static B_2 restartScreenPreview(int $changed, m_2 composer, int force) {
        return ScreenPreview$lambda$1($changed, composer, force);
    }

    // Recomposition entry point for NoBluetoothScreen.
    public static B_2 restartNoBluetoothScreen(int $changed, m_2 composer, int force) {
        return NoBluetoothScreen$lambda$0($changed, composer, force);
    }
}
