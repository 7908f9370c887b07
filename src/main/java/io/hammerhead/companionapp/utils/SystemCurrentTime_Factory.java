/*
 * Dagger factory for SystemCurrentTime, which needs no dependencies: create returns one shared
 * factory that the nested holder builds when first touched, while get and newInstance still
 * construct a new SystemCurrentTime every call.
 */
package io.hammerhead.companionapp.utils;

import dagger.internal.Factory;

public final class SystemCurrentTime_Factory implements Factory {
    public static final class InstanceHolder {
        private static final SystemCurrentTime_Factory INSTANCE;

        static {
            INSTANCE = new SystemCurrentTime_Factory();
        }

        private InstanceHolder() {
        }
    }

    public static SystemCurrentTime_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SystemCurrentTime newInstance() {
        return new SystemCurrentTime();
    }

    @Override
    public SystemCurrentTime get() {
        return SystemCurrentTime_Factory.newInstance();
    }
}
