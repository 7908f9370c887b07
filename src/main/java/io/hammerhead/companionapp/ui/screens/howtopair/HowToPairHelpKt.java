package io.hammerhead.companionapp.ui.screens.howtopair;

import I4.Unit;

import io.hammerhead.companionapp.ScreenContentLambda;
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayoutKt;
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview;
import io.hammerhead.companionapp.ui.theme.ThemeKt;

import u0.Composer;
import u0.ComposerImpl;
import u0.j0_2;
import u0.q_2;

import u3.k_2;

public final class HowToPairHelpKt {
    public static final void HowToPairHelp(Composer currentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) currentComposer;
        composer.V(-2049861795);
        // The body runs when changed is non-zero or composer.B() returns false. Otherwise only
        // composer.P() runs and no strings are looked up.
        if (changed != 0 || !composer.B()) {
            String message = k_2.b(composer, 2131624040);
            String message2 = k_2.b(composer, 2131624055);
            FullScreenButtonLayoutKt.FullScreenButtonLayout(message, message2, ComposableSingletons$HowToPairHelpKt.INSTANCE.getLambda_1$app_release(), ComposableSingletons$HowToPairHelpKt.INSTANCE.getLambda_2$app_release(), composer, 3456, 0);
        } else {
            composer.P();
        }
        // Re-run this composable when its scope is recomposed
        j0_2 recompose = composer.v();
        if (recompose != null) {
            // This function passes id 21 and Preview passes 22; ScreenContentLambda receives the
            // id together with changed, so the two must stay distinct.
            recompose.d = new ScreenContentLambda(changed, 21);
        }
    }

    private static final Unit helpContentUpdate(int changed, Composer currentComposer, int force) {
        Composer composer = currentComposer;
        // changed | 1 always sets the lowest bit before q_2.U, so a mask of 0 becomes 1 and 6
        // becomes 7.
        HowToPairHelp(composer, q_2.U(changed | 1));
        return Unit.INSTANCE;
    }

    @DarkLightScreenPreview
    private static final void Preview(Composer currentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) currentComposer;
        composer.V(-1151836321);
        if (changed == 0 && composer.B()) {
            composer.P();
        } else {
            ThemeKt.PreviewTheme(ComposableSingletons$HowToPairHelpKt.INSTANCE.getLambda_3$app_release(), composer, 6);
        }
        j0_2 recompose = composer.v();
        if (recompose != null) {
            recompose.d = new ScreenContentLambda(changed, 22);
        }
    }

    private static final Unit previewContentUpdate(int changed, Composer currentComposer, int force) {
        Composer composer = currentComposer;
        Preview(composer, q_2.U(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that lets code outside this class reach the private preview helper.
     */
    public static Unit invokePreviewUpdate(int changed, Composer currentComposer, int force) {
        return previewContentUpdate(changed, currentComposer, force);
    }

    /**
     * Public bridge to the private help helper, passing all three arguments through.
     */
    public static Unit invokeHowToPairHelpUpdate(int changed, Composer currentComposer, int force) {
        return helpContentUpdate(changed, currentComposer, force);
    }
}
