package io.hammerhead.companionapp.ui.theme;

import M0.s_2;

import s0.Z_2;

public final class ColorSchemesKt {
    /**
     * These are set once during class initialisation, so every getter returns the same instances
     * for as long as the class is loaded.
     */
    private static final ColorPalette DarkColorPalette;
    private static final Z_2 DarkColorScheme;
    private static final long OnSurfaceDark;
    private static final long OnSurfaceLight;
    private static final ColorPalette LightColorPalette;
    private static final Z_2 LightColorScheme;
    private static final long SurfaceDark;
    private static final long SurfaceLight;

    static {
        long surfaceDark = ColorTokens.INSTANCE.getNeutral04_0d7_KjU();
        SurfaceDark = surfaceDark;
        long onSurfaceDark = ColorTokens.INSTANCE.getWhite_0d7_KjU();
        OnSurfaceDark = onSurfaceDark;
        long surfaceLight = ColorTokens.INSTANCE.getWhite_0d7_KjU();
        SurfaceLight = surfaceLight;
        long onSurfaceLight = ColorTokens.INSTANCE.getBlack_0d7_KjU();
        OnSurfaceLight = onSurfaceLight;
        // Z_2 takes 36 positional values, and swapping two of them still compiles, so keep the
        // order. Positions 16–17 take this theme's surface pair and 21–22 take the other theme's
        // pair. Position 27 repeats onSurfaceDark.
        Z_2 colorScheme = new Z_2(ColorTokens.INSTANCE.getPrimary80_0d7_KjU(), ColorTokens.INSTANCE.getPrimary20_0d7_KjU(), ColorTokens.INSTANCE.getPrimary30_0d7_KjU(), ColorTokens.INSTANCE.getPrimary90_0d7_KjU(), ColorTokens.INSTANCE.getPrimary40_0d7_KjU(), ColorTokens.INSTANCE.getSecondary80_0d7_KjU(), ColorTokens.INSTANCE.getSecondary20_0d7_KjU(), ColorTokens.INSTANCE.getSecondary30_0d7_KjU(), ColorTokens.INSTANCE.getSecondary90_0d7_KjU(), ColorTokens.INSTANCE.getTertiary80_0d7_KjU(), ColorTokens.INSTANCE.getTertiary20_0d7_KjU(), ColorTokens.INSTANCE.getTertiary30_0d7_KjU(), ColorTokens.INSTANCE.getTertiary90_0d7_KjU(), ColorTokens.INSTANCE.getBlack_0d7_KjU(), ColorTokens.INSTANCE.getWhite_0d7_KjU(), surfaceDark, onSurfaceDark, ColorTokens.INSTANCE.getNeutral20_0d7_KjU(), ColorTokens.INSTANCE.getNeutral90_0d7_KjU(), s_2.f, surfaceLight, onSurfaceLight, ColorTokens.INSTANCE.getError50_0d7_KjU(), ColorTokens.INSTANCE.getError20_0d7_KjU(), ColorTokens.INSTANCE.getError30_0d7_KjU(), ColorTokens.INSTANCE.getError90_0d7_KjU(), onSurfaceDark, ColorTokens.INSTANCE.getNeutralVariant30_0d7_KjU(), ColorTokens.INSTANCE.getBlack_0d7_KjU(), ColorTokens.INSTANCE.getNeutral20_0d7_KjU(), ColorTokens.INSTANCE.getNeutral04_0d7_KjU(), ColorTokens.INSTANCE.getNeutral12_0d7_KjU(), ColorTokens.INSTANCE.getNeutral17_0d7_KjU(), ColorTokens.INSTANCE.getNeutral22_0d7_KjU(), ColorTokens.INSTANCE.getNeutral10_0d7_KjU(), ColorTokens.INSTANCE.getNeutral04_0d7_KjU());
        DarkColorScheme = colorScheme;
        // This wraps the scheme built just above, so that scheme must be created first. The light
        // palette differs only at positions 6 to 8 and at 12 and 14, e.g. Green500 here against
        // Green600 there.
        DarkColorPalette = new ColorPalette(colorScheme, ColorTokens.INSTANCE.getNeutral80_0d7_KjU(), ColorTokens.INSTANCE.getError60_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getNeutral04_0d7_KjU(), onSurfaceDark, ColorTokens.INSTANCE.getGreen500_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getYellow400_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getYellow400_0d7_KjU(), ColorTokens.INSTANCE.getBlack_0d7_KjU(), ColorTokens.INSTANCE.getBlue_0d7_KjU(), null);
        // This mirrors the dark scheme. surfaceLight and onSurfaceLight sit at 16–17, the dark
        // pair sits at 21–22, and onSurfaceLight is repeated at 27.
        Z_2 colorScheme2 = new Z_2(ColorTokens.INSTANCE.getPrimary90_0d7_KjU(), ColorTokens.INSTANCE.getPrimary20_0d7_KjU(), ColorTokens.INSTANCE.getPrimary90_0d7_KjU(), ColorTokens.INSTANCE.getPrimary10_0d7_KjU(), ColorTokens.INSTANCE.getPrimary80_0d7_KjU(), ColorTokens.INSTANCE.getSecondary40_0d7_KjU(), ColorTokens.INSTANCE.getWhite_0d7_KjU(), ColorTokens.INSTANCE.getSecondary90_0d7_KjU(), ColorTokens.INSTANCE.getSecondary10_0d7_KjU(), ColorTokens.INSTANCE.getTertiary40_0d7_KjU(), ColorTokens.INSTANCE.getWhite_0d7_KjU(), ColorTokens.INSTANCE.getTertiary90_0d7_KjU(), ColorTokens.INSTANCE.getTertiary10_0d7_KjU(), ColorTokens.INSTANCE.getWhite_0d7_KjU(), ColorTokens.INSTANCE.getBlack_0d7_KjU(), surfaceLight, onSurfaceLight, ColorTokens.INSTANCE.getNeutral90_0d7_KjU(), ColorTokens.INSTANCE.getNeutral30_0d7_KjU(), s_2.f, surfaceDark, onSurfaceDark, ColorTokens.INSTANCE.getError40_0d7_KjU(), ColorTokens.INSTANCE.getWhite_0d7_KjU(), ColorTokens.INSTANCE.getError30_0d7_KjU(), ColorTokens.INSTANCE.getError90_0d7_KjU(), onSurfaceLight, ColorTokens.INSTANCE.getNeutralVariant80_0d7_KjU(), ColorTokens.INSTANCE.getBlack_0d7_KjU(), ColorTokens.INSTANCE.getNeutral98_0d7_KjU(), ColorTokens.INSTANCE.getNeutral80_0d7_KjU(), ColorTokens.INSTANCE.getNeutral90_0d7_KjU(), ColorTokens.INSTANCE.getNeutral90_0d7_KjU(), ColorTokens.INSTANCE.getNeutral85_0d7_KjU(), ColorTokens.INSTANCE.getNeutral96_0d7_KjU(), ColorTokens.INSTANCE.getNeutral96_0d7_KjU());
        LightColorScheme = colorScheme2;
        LightColorPalette = new ColorPalette(colorScheme2, ColorTokens.INSTANCE.getNeutral80_0d7_KjU(), ColorTokens.INSTANCE.getError60_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getNeutral98_0d7_KjU(), onSurfaceLight, ColorTokens.INSTANCE.getGreen600_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getPrimary90_0d7_KjU(), ColorTokens.INSTANCE.getUnspecified_0d7_KjU(), ColorTokens.INSTANCE.getPrimary90_0d7_KjU(), ColorTokens.INSTANCE.getBlack_0d7_KjU(), ColorTokens.INSTANCE.getBlue_0d7_KjU(), null);
    }

    public static final ColorPalette getDarkColorPalette() {
        return DarkColorPalette;
    }

    public static final Z_2 getDarkColorScheme() {
        return DarkColorScheme;
    }

    public static final ColorPalette getLightColorPalette() {
        return LightColorPalette;
    }

    public static final Z_2 getLightColorScheme() {
        return LightColorScheme;
    }

    public static final long getOnSurfaceDark() {
        return OnSurfaceDark;
    }

    public static final long getOnSurfaceLight() {
        return OnSurfaceLight;
    }

    public static final long getSurfaceDark() {
        return SurfaceDark;
    }

    public static final long getSurfaceLight() {
        return SurfaceLight;
    }
}
