package io.hammerhead.companionapp.data;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import io.hammerhead.companionapp.data.models.Env;
import io.hammerhead.companionapp.data.models.User;

import kotlinx.coroutines.flow.Flow;

public interface UserSettingsRepository {
    Flow<Env> getEnv();

    Flow<User.Session> getSession();

    /**
     * The result arrives as a Boolean. saveTourShown takes no argument, so it cannot carry a value
     * for the flag.
     */
    Object getTourShown(Continuation<? super Boolean> continuation);

    Object saveTourShown(Continuation<? super Unit> continuation);

    Object updateEnv(Env env, Continuation<? super Unit> continuation);

    Object updateSession(User.Session session, Continuation<? super Unit> continuation);
}
