package io.hammerhead.companionapp.ui.theme;

public final class DimensKt {
    /**
     * Must stay declared above defaultPadding, because a static initializer cannot read a later
     * field by its simple name.
     */
    private static final float screenPadding = 16;
    /**
     * defaultPadding copies screenPadding, and bigTextButtonSpacing copies defaultPadding, so all
     * three are 16. Changing screenPadding moves them together.
     */
    private static final float defaultPadding = screenPadding;
    private static final float buttonHeight = 50;
    private static final float bigButtonSpacing = 8;
    private static final float bigTextButtonSpacing = defaultPadding;
    private static final float mockWidth = 300;
    private static final float buttonIconSize = 18;

    public static final float getBigButtonSpacing() {
        return bigButtonSpacing;
    }

    public static final float getBigTextButtonSpacing() {
        return bigTextButtonSpacing;
    }

    public static final float getButtonHeight() {
        return buttonHeight;
    }

    public static final float getButtonIconSize() {
        return buttonIconSize;
    }

    public static final float getDefaultPadding() {
        return defaultPadding;
    }

    public static final float getMockWidth() {
        return mockWidth;
    }

    public static final float getScreenPadding() {
        return screenPadding;
    }
}
