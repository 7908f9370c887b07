package io.hammerhead.companionapp.data;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import io.hammerhead.companionapp.ble.models.PersistentClientMessage;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.Json;

/**
 * Methods taking a Continuation and returning Object are Kotlin suspend functions as seen from
 * Java.
 */
public interface KarooRepository {
    Object addKaroo(String karooId, Continuation<? super Unit> continuation);

    Object cachePersistentClientMessage(String karooId, PersistentClientMessage message, Continuation<? super Unit> continuation);

    Flow<List<String>> getBondedKaroos();

    Json getJson();

    Flow<?> persistentClientMessageFlow(Class<?> messageClass);

    Object removeKaroo(String karooId, Continuation<? super Unit> continuation);

    /**
     * Takes a Set, so duplicate ids cannot be passed.
     */
    Object removeKaroos(Set<String> karooIds, Continuation<? super Unit> continuation);
}
