package io.hammerhead.companionapp.ui.theme;

import j1.y_2;

import o1.A_2;
import o1.n_2;
import o1.p_2;

import u3.q4_2;

/**
 * Type scale built once in the static block. Every style is read through the getters on INSTANCE.
 */
public final class TextStyles {
    public static final int $stable = 0;
    public static final TextStyles INSTANCE = new TextStyles();
    private static final y_2 body;
    private static final y_2 bodyEmphasized;
    private static final y_2 callout;
    private static final y_2 calloutEmphasized;
    private static final y_2 caption1;
    private static final y_2 caption1Emphasized;
    private static final y_2 caption2;
    private static final y_2 caption2Emphasized;
    private static final y_2 captionLarge;
    private static final long defaultLetterSpacing;
    private static final y_2 footnote;
    private static final y_2 footnoteEmphasized;
    private static final y_2 largeTitle;
    private static final y_2 largeTitleEmphasized;
    private static final y_2 subheadline;
    private static final y_2 subheadlineEmphasized;
    private static final y_2 title1;
    private static final y_2 title1Emphasized;
    private static final y_2 title2;
    private static final y_2 title2Emphasized;
    private static final y_2 title3;
    private static final y_2 title3Emphasized;
    private static final y_2 title4;
    private static final y_2 title4Emphasized;

    private TextStyles() {
    }

    static {
        // The same em value is passed to every style below, so this one argument sets letter
        // spacing for all of them.
        long em = q4_2.a(-0.4d);
        defaultLetterSpacing = em;
        // Every font getter below receives this same p_2.C value.
        n_2 fontFamilyCompanion = p_2.C;
        A_2 normal = A_2.W;
        A_2 bold = A_2.Z_3;
        A_2 semiBold = A_2.Y;
        A_2 medium = A_2.X;
        // Every style passes 0L first, em fifth and 16645977 last. An Emphasized twin differs from
        // its base only in weight. The second q4_2.b value is always the larger one, e.g. 34 and
        // 41 here, and 11 and 13 for caption2.
        largeTitle = new y_2(0L, q4_2.b(34), normal, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(41), 16645977);
        // largeTitle, title1 and title2 use bold for their Emphasized twins.
        largeTitleEmphasized = new y_2(0L, q4_2.b(34), bold, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(41), 16645977);
        title1 = new y_2(0L, q4_2.b(28), normal, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(34), 16645977);
        title1Emphasized = new y_2(0L, q4_2.b(28), bold, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(34), 16645977);
        title2 = new y_2(0L, q4_2.b(22), normal, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(28), 16645977);
        title2Emphasized = new y_2(0L, q4_2.b(22), bold, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(28), 16645977);
        title3 = new y_2(0L, q4_2.b(20), normal, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(25), 16645977);
        // From title3 down, the Emphasized twins use semiBold rather than bold.
        title3Emphasized = new y_2(0L, q4_2.b(20), semiBold, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(25), 16645977);
        title4 = new y_2(0L, q4_2.b(16), normal, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(22), 16645977);
        title4Emphasized = new y_2(0L, q4_2.b(16), semiBold, FontsKt.getRoobert(fontFamilyCompanion), em, q4_2.b(22), 16645977);
        // From body onward every style uses IbmPlexSans instead of Roobert.
        body = new y_2(0L, q4_2.b(17), normal, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(22), 16645977);
        bodyEmphasized = new y_2(0L, q4_2.b(17), semiBold, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(22), 16645977);
        callout = new y_2(0L, q4_2.b(16), normal, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(21), 16645977);
        calloutEmphasized = new y_2(0L, q4_2.b(16), semiBold, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(21), 16645977);
        subheadline = new y_2(0L, q4_2.b(15), normal, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(20), 16645977);
        subheadlineEmphasized = new y_2(0L, q4_2.b(15), semiBold, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(20), 16645977);
        footnote = new y_2(0L, q4_2.b(13), normal, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(18), 16645977);
        footnoteEmphasized = new y_2(0L, q4_2.b(13), semiBold, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(18), 16645977);
        // captionLarge is the only style with medium weight, and it has no Emphasized twin.
        captionLarge = new y_2(0L, q4_2.b(14), medium, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(20), 16645977);
        caption1 = new y_2(0L, q4_2.b(12), normal, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(16), 16645977);
        caption1Emphasized = new y_2(0L, q4_2.b(12), semiBold, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(16), 16645977);
        caption2 = new y_2(0L, q4_2.b(11), normal, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(13), 16645977);
        caption2Emphasized = new y_2(0L, q4_2.b(11), semiBold, FontsKt.getIbmPlexSans(fontFamilyCompanion), em, q4_2.b(13), 16645977);
    }

    /**
     * Each getter returns the shared instance built above, so callers get the same object on every
     * call.
     */
    public final y_2 getBody() {
        return body;
    }

    public final y_2 getBodyEmphasized() {
        return bodyEmphasized;
    }

    public final y_2 getCallout() {
        return callout;
    }

    public final y_2 getCalloutEmphasized() {
        return calloutEmphasized;
    }

    public final y_2 getCaption1() {
        return caption1;
    }

    public final y_2 getCaption1Emphasized() {
        return caption1Emphasized;
    }

    public final y_2 getCaption2() {
        return caption2;
    }

    public final y_2 getCaption2Emphasized() {
        return caption2Emphasized;
    }

    public final y_2 getCaptionLarge() {
        return captionLarge;
    }

    public final y_2 getFootnote() {
        return footnote;
    }

    public final y_2 getFootnoteEmphasized() {
        return footnoteEmphasized;
    }

    public final y_2 getLargeTitle() {
        return largeTitle;
    }

    public final y_2 getLargeTitleEmphasized() {
        return largeTitleEmphasized;
    }

    public final y_2 getSubheadline() {
        return subheadline;
    }

    public final y_2 getSubheadlineEmphasized() {
        return subheadlineEmphasized;
    }

    public final y_2 getTitle1() {
        return title1;
    }

    public final y_2 getTitle1Emphasized() {
        return title1Emphasized;
    }

    public final y_2 getTitle2() {
        return title2;
    }

    public final y_2 getTitle2Emphasized() {
        return title2Emphasized;
    }

    public final y_2 getTitle3() {
        return title3;
    }

    public final y_2 getTitle3Emphasized() {
        return title3Emphasized;
    }

    public final y_2 getTitle4() {
        return title4;
    }

    public final y_2 getTitle4Emphasized() {
        return title4Emphasized;
    }
}
