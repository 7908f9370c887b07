/*
 * Stateless Function1 that casts its argument to Env and returns the result of
 * ComposableSingletons$GetStartedScreenKt$2.invokeLambda0 for it; a non-Env argument throws
 * ClassCastException.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import io.hammerhead.companionapp.data.models.Env;

import kotlin.jvm.functions.Function1;

public final class GetStartedEnvLambda implements Function1 {

    @Override
    public final Object invoke(Object envArg) {
        Env env = (Env) envArg;
        return ComposableSingletons$GetStartedScreenKt$2.invokeLambda0(env);
    }
}
