/*
 * Holds one private constant, DOUBLE_BYTES_SIZE, equal to eight.
 */
package io.hammerhead.companionapp.ble.models;

public final class ServerMessageKt {
    private static final int DOUBLE_BYTES_SIZE = 8;
}
