/*
 * Abstracts the clock so callers read the current time in milliseconds or seconds.
 */
package io.hammerhead.companionapp.utils;

public interface CurrentTime {
    long millis();

    long secs();
}
