/*
 * Three ordered values with ordinals 0 to 2.
 */
package io.hammerhead.companionapp.ui.components

enum class Slide {
    Slide1,
    Slide2,
    Slide3;
}
