/*
 * Enum of two Karoo mock entries, each pairing a drawable resource with three float layout values
 * that the getters return unchanged.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.R;

enum KarooMock {
    /**
     * The constructor order is drawable, horizontal padding, vertical padding, vertical offset, so
     * for K2 0.195f is the horizontal padding, 0.19f the vertical padding and -0.075f the vertical
     * offset.
     */
    K2(R.drawable.img_karoo_2, 0.195f, 0.19f, -0.075f),
    K24(R.drawable.img_karoo_3, 0.17f, 0.2f, -0.1f);

    /**
     * Fields are declared in a different order from the constructor arguments; only the
     * constructor decides which value lands in which field.
     */
    private final int drawable;
    private final float horizontalPadding;
    private final float verticalOffset;
    private final float verticalPadding;

    KarooMock(int drawable, float horizontalPadding, float verticalPadding, float verticalOffset) {
        this.drawable = drawable;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.verticalOffset = verticalOffset;
    }

    public final int getDrawable() {
        return this.drawable;
    }

    public final float getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public final float getVerticalPadding() {
        return this.verticalPadding;
    }

    public final float getVerticalOffset() {
        return this.verticalOffset;
    }
}
