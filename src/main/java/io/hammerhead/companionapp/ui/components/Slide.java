package io.hammerhead.companionapp.ui.components;

import t3.L4_2;

public enum Slide {
    Slide1,
    Slide2,
    Slide3;

    /**
     * Built once at class initialisation from values(), in declaration order Slide1, Slide2,
     * Slide3. Every getEntries call returns this same instance.
     */
    private static final P4.a_2 $ENTRIES = L4_2.a(values());

    public static P4.a_2 getEntries() {
        return $ENTRIES;
    }
}
