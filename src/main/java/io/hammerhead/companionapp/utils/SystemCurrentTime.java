/*
 * Reads the system wall clock; secs divides milliseconds by 1000 and truncates, so 1999 ms gives
 * 1.
 */
package io.hammerhead.companionapp.utils;

public final class SystemCurrentTime implements CurrentTime {
    @Override
    public long millis() {
        return System.currentTimeMillis();
    }

    @Override
    public long secs() {
        return System.currentTimeMillis() / 1000L;
    }
}
