package io.hammerhead.companionapp.ui.utils;

/**
 * Each status is a singleton with a private constructor, so identity comparison against INSTANCE
 * is enough to tell them apart.
 */
public interface NotificationPermissionStatus {
    public static final class Denied implements NotificationPermissionStatus {
        public static final int $stable = 0;
        public static final Denied INSTANCE;

        static {
            Denied instance = new Denied();
            INSTANCE = instance;
        }

        private Denied() {
        }
    }

    public static final class Granted implements NotificationPermissionStatus {
        public static final int $stable = 0;
        public static final Granted INSTANCE;

        static {
            Granted instance = new Granted();
            INSTANCE = instance;
        }

        private Granted() {
        }
    }
}
