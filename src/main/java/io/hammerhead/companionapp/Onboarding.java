package io.hammerhead.companionapp;

/**
 * Singleton screen for the "onboarding" route. The nested screens repeat that prefix as literal
 * text, so a rename must be made in each one.
 */
public final class Onboarding extends Screen {
    public static final int $stable = 0;
    public static final Onboarding INSTANCE = new Onboarding();

    private Onboarding() {
        super("onboarding", null);
    }

    /**
     * Equality is by type, not identity, so any Onboarding instance equals INSTANCE.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Onboarding)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value is enough because every instance compares equal, which keeps hashCode
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return 912440244;
    }

    @Override
    public String toString() {
        return "Onboarding";
    }

    /**
     * Route "onboarding/get_started". Equality and hashing work the same way as in the parent.
     */
    public static final class GetStarted extends Screen {
        public static final int $stable = 0;
        public static final GetStarted INSTANCE = new GetStarted();

        private GetStarted() {
            super("onboarding/get_started", null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetStarted)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1984617755;
        }

        @Override
        public String toString() {
            return "GetStarted";
        }
    }

    public static final class NoBluetooth extends Screen {
        public static final int $stable = 0;
        public static final NoBluetooth INSTANCE = new NoBluetooth();

        private NoBluetooth() {
            super("onboarding/no_bluetooth", null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoBluetooth)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1249777005;
        }

        @Override
        public String toString() {
            return "NoBluetooth";
        }
    }
}
