/*
 * Stateless one-argument callback that casts its argument to Env and passes it to
 * ComposableSingletons$ChangeEnvDialogKt$1.onEnvSelected; a null argument passes the cast
 * unchanged.
 */
package io.hammerhead.companionapp.ui.components;

import io.hammerhead.companionapp.data.models.Env;

public final class EnvSelectorLambda implements V4.c_2 {
    @Override
    public final Object invoke(Object o) {
        return ComposableSingletons$ChangeEnvDialogKt$1.onEnvSelected((Env) o);
    }
}
