package io.hammerhead.companionapp;

/**
 * Singleton screen for the "signup" route. Welcome and SignUpScreen repeat that prefix as literal
 * text in their own routes.
 */
public final class SignUp extends Screen {
    public static final int $stable = 0;
    public static final SignUp INSTANCE = new SignUp();

    private SignUp() {
        super("signup", null);
    }

    /**
     * Any SignUp compares equal to any other, so equality does not depend on INSTANCE being the
     * only one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUp)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash is valid because all instances compare equal.
     */
    @Override
    public int hashCode() {
        return 186820433;
    }

    @Override
    public String toString() {
        return "SignUp";
    }

    /**
     * Route "signup/signup". Equality is by type and the hash is fixed.
     */
    public static final class SignUpScreen extends Screen {
        public static final int $stable = 0;
        public static final SignUpScreen INSTANCE = new SignUpScreen();

        private SignUpScreen() {
            super("signup/signup", null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SignUpScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1645980309;
        }

        @Override
        public String toString() {
            return "SignUp";
        }
    }

    public static final class Welcome extends Screen {
        public static final int $stable = 0;
        public static final Welcome INSTANCE = new Welcome();

        private Welcome() {
            super("signup/welcome", null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Welcome)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1369372251;
        }

        @Override
        public String toString() {
            return "Welcome";
        }
    }
}
