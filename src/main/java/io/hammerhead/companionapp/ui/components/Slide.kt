package io.hammerhead.companionapp.ui.components

enum class Slide {
    Slide1,
    Slide2,
    Slide3;

    /**
     * Built once at class initialisation from values(), in declaration order Slide1, Slide2,
     * Slide3. Every getEntries call returns this same instance.
     */
}
