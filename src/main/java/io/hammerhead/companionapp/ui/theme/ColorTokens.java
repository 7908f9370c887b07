package io.hammerhead.companionapp.ui.theme;

import M0.G_2;
import M0.s_2;

/**
 * Palette of color values, each a static final long set once in the static block below. Values are
 * read through the getters on INSTANCE, and the private constructor keeps that the only instance.
 */
public final class ColorTokens {
    public static final int $stable = 0;
    /**
     * Static initializers run in textual order, so INSTANCE is built before the static block
     * assigns any token. The constructor is empty; if it ever read a token it would see 0.
     */
    public static final ColorTokens INSTANCE = new ColorTokens();
    /**
     * Every field here is a blank static final, so the class won't compile unless the static block
     * assigns each one exactly once. Adding a token takes a field here, one assignment below and a
     * getter.
     */
    private static final long Black;
    private static final long BlackA10;
    private static final long BlackA20;
    private static final long BlackA30;
    private static final long BlackA40;
    private static final long BlackA50;
    private static final long BlackA60;
    private static final long BlackA70;
    private static final long BlackA80;
    private static final long BlackA90;
    private static final long Blue;
    private static final long Error10;
    private static final long Error20;
    private static final long Error30;
    private static final long Error40;
    private static final long Error50;
    private static final long Error60;
    private static final long Error70;
    private static final long Error80;
    private static final long Error90;
    private static final long Green500;
    private static final long Green600;
    private static final long Neutral04;
    private static final long Neutral10;
    private static final long Neutral12;
    private static final long Neutral17;
    private static final long Neutral20;
    private static final long Neutral22;
    private static final long Neutral24;
    private static final long Neutral30;
    private static final long Neutral40;
    private static final long Neutral50;
    private static final long Neutral60;
    private static final long Neutral70;
    private static final long Neutral80;
    private static final long Neutral85;
    private static final long Neutral90;
    private static final long Neutral96;
    private static final long Neutral98;
    private static final long NeutralVariant10;
    private static final long NeutralVariant20;
    private static final long NeutralVariant30;
    private static final long NeutralVariant40;
    private static final long NeutralVariant50;
    private static final long NeutralVariant60;
    private static final long NeutralVariant70;
    private static final long NeutralVariant80;
    private static final long NeutralVariant90;
    private static final long Primary10;
    private static final long Primary20;
    private static final long Primary30;
    private static final long Primary40;
    private static final long Primary50;
    private static final long Primary60;
    private static final long Primary70;
    private static final long Primary80;
    private static final long Primary90;
    private static final long Secondary10;
    private static final long Secondary20;
    private static final long Secondary30;
    private static final long Secondary40;
    private static final long Secondary50;
    private static final long Secondary60;
    private static final long Secondary70;
    private static final long Secondary80;
    private static final long Secondary90;
    private static final long SramRed;
    private static final long Tertiary10;
    private static final long Tertiary20;
    private static final long Tertiary30;
    private static final long Tertiary40;
    private static final long Tertiary50;
    private static final long Tertiary60;
    private static final long Tertiary70;
    private static final long Tertiary80;
    private static final long Tertiary90;
    /**
     * Unspecified is the only token not built from a literal through G_2; it takes s_2.g as it is.
     */
    private static final long Unspecified;
    private static final long White;
    private static final long Yellow400;

    private ColorTokens() {
    }

    static {
        // No assignment in this block reads another token, so reordering the lines changes no
        // value. Each token stays fixed once the class is initialized.
        Black = G_2.c(4278190080L);
        White = G_2.c(4294967295L);
        // These literals exceed Integer.MAX_VALUE (2147483647), so they must carry the L suffix
        // and are passed to G_2.c as longs.
        BlackA90 = G_2.c(3858759680L);
        BlackA80 = G_2.c(3422552064L);
        BlackA70 = G_2.c(3003121664L);
        BlackA60 = G_2.c(2566914048L);
        // 2147483648L is Integer.MAX_VALUE + 1, the smallest literal in this block that cannot be
        // written as an int.
        BlackA50 = G_2.c(2147483648L);
        // From BlackA40 down the literals fit in an int and go through G_2.b instead. An int
        // literal above 2147483647 does not compile, so a larger value has to move to G_2.c with
        // an L suffix.
        BlackA40 = G_2.b(1711276032);
        BlackA30 = G_2.b(1291845632);
        BlackA20 = G_2.b(855638016);
        BlackA10 = G_2.b(436207616);
        // Each tonal family is assigned from 90 down to 10, the reverse of the field and getter
        // order above.
        Primary90 = G_2.c(4294632704L);
        Primary80 = G_2.c(4292659200L);
        Primary70 = G_2.c(4290686208L);
        Primary60 = G_2.c(4288713216L);
        Primary50 = G_2.c(4286871552L);
        Primary40 = G_2.c(4285095680L);
        Primary30 = G_2.c(4283385856L);
        Primary20 = G_2.c(4281741568L);
        Primary10 = G_2.c(4280294400L);
        Secondary90 = G_2.c(4292666835L);
        Secondary80 = G_2.c(4290694064L);
        Secondary70 = G_2.c(4288588939L);
        Secondary60 = G_2.c(4287141497L);
        Secondary50 = G_2.c(4285430880L);
        Secondary40 = G_2.c(4283916876L);
        Secondary30 = G_2.c(4281678637L);
        Secondary20 = G_2.c(4281086500L);
        Secondary10 = G_2.c(4279835924L);
        Tertiary90 = G_2.c(4292666343L);
        Tertiary80 = G_2.c(4290496719L);
        Tertiary70 = G_2.c(4288918461L);
        Tertiary60 = G_2.c(4286682014L);
        Tertiary50 = G_2.c(4284907150L);
        Tertiary40 = G_2.c(4282802804L);
        Tertiary30 = G_2.c(4280829016L);
        Tertiary20 = G_2.c(4280101947L);
        Tertiary10 = G_2.c(4279244826L);
        Error90 = G_2.c(4294957783L);
        Error80 = G_2.c(4294947758L);
        Error70 = G_2.c(4294936963L);
        Error60 = G_2.c(4294922834L);
        Error50 = G_2.c(4291377467L);
        Error40 = G_2.c(4290256167L);
        Error30 = G_2.c(4287823893L);
        Error20 = G_2.c(4285005836L);
        Error10 = G_2.c(4282449924L);
        // Neutral has steps the other families lack (98, 96, 85, 24, 22, 17, 12, 04). Each of them
        // has its own field and getter.
        Neutral98 = G_2.c(4294639101L);
        Neutral96 = G_2.c(4293915121L);
        Neutral90 = G_2.c(4292994019L);
        Neutral85 = G_2.c(4292730333L);
        Neutral80 = G_2.c(4291086279L);
        Neutral70 = G_2.c(4289309868L);
        Neutral60 = G_2.c(4287533458L);
        Neutral50 = G_2.c(4285823096L);
        Neutral40 = G_2.c(4284243807L);
        Neutral30 = G_2.c(4282664776L);
        Neutral24 = G_2.c(4281217330L);
        Neutral22 = G_2.c(4281743930L);
        Neutral20 = G_2.c(4281217330L);
        Neutral17 = G_2.c(4281480502L);
        Neutral12 = G_2.c(4280098849L);
        Neutral10 = G_2.c(4279835677L);
        Neutral04 = G_2.c(4278914831L);
        NeutralVariant90 = G_2.c(4292928726L);
        NeutralVariant80 = G_2.c(4291086523L);
        NeutralVariant70 = G_2.c(4289244576L);
        NeutralVariant60 = G_2.c(4287533702L);
        NeutralVariant50 = G_2.c(4285823341L);
        NeutralVariant40 = G_2.c(4284178517L);
        NeutralVariant30 = G_2.c(4282599486L);
        NeutralVariant20 = G_2.c(4281152041L);
        NeutralVariant10 = G_2.c(4279770388L);
        Blue = G_2.c(4278221567L);
        Green500 = G_2.c(4281524378L);
        Green600 = G_2.c(4279089781L);
        Yellow400 = G_2.c(4294961408L);
        SramRed = G_2.c(4293204279L);
        int i = s_2.h;
        Unspecified = s_2.g;
    }

    /**
     * Each getter returns its stored field unchanged and computes nothing, so repeated calls
     * always yield the same value.
     */
    public final long getBlack_0d7_KjU() {
        return Black;
    }

    public final long getBlackA10_0d7_KjU() {
        return BlackA10;
    }

    public final long getBlackA20_0d7_KjU() {
        return BlackA20;
    }

    public final long getBlackA30_0d7_KjU() {
        return BlackA30;
    }

    public final long getBlackA40_0d7_KjU() {
        return BlackA40;
    }

    public final long getBlackA50_0d7_KjU() {
        return BlackA50;
    }

    public final long getBlackA60_0d7_KjU() {
        return BlackA60;
    }

    public final long getBlackA70_0d7_KjU() {
        return BlackA70;
    }

    public final long getBlackA80_0d7_KjU() {
        return BlackA80;
    }

    public final long getBlackA90_0d7_KjU() {
        return BlackA90;
    }

    public final long getBlue_0d7_KjU() {
        return Blue;
    }

    public final long getError10_0d7_KjU() {
        return Error10;
    }

    public final long getError20_0d7_KjU() {
        return Error20;
    }

    public final long getError30_0d7_KjU() {
        return Error30;
    }

    public final long getError40_0d7_KjU() {
        return Error40;
    }

    public final long getError50_0d7_KjU() {
        return Error50;
    }

    public final long getError60_0d7_KjU() {
        return Error60;
    }

    public final long getError70_0d7_KjU() {
        return Error70;
    }

    public final long getError80_0d7_KjU() {
        return Error80;
    }

    public final long getError90_0d7_KjU() {
        return Error90;
    }

    public final long getGreen500_0d7_KjU() {
        return Green500;
    }

    public final long getGreen600_0d7_KjU() {
        return Green600;
    }

    public final long getNeutral04_0d7_KjU() {
        return Neutral04;
    }

    public final long getNeutral10_0d7_KjU() {
        return Neutral10;
    }

    public final long getNeutral12_0d7_KjU() {
        return Neutral12;
    }

    public final long getNeutral17_0d7_KjU() {
        return Neutral17;
    }

    public final long getNeutral20_0d7_KjU() {
        return Neutral20;
    }

    public final long getNeutral22_0d7_KjU() {
        return Neutral22;
    }

    public final long getNeutral24_0d7_KjU() {
        return Neutral24;
    }

    public final long getNeutral30_0d7_KjU() {
        return Neutral30;
    }

    public final long getNeutral40_0d7_KjU() {
        return Neutral40;
    }

    public final long getNeutral50_0d7_KjU() {
        return Neutral50;
    }

    public final long getNeutral60_0d7_KjU() {
        return Neutral60;
    }

    public final long getNeutral70_0d7_KjU() {
        return Neutral70;
    }

    public final long getNeutral80_0d7_KjU() {
        return Neutral80;
    }

    public final long getNeutral85_0d7_KjU() {
        return Neutral85;
    }

    public final long getNeutral90_0d7_KjU() {
        return Neutral90;
    }

    public final long getNeutral96_0d7_KjU() {
        return Neutral96;
    }

    public final long getNeutral98_0d7_KjU() {
        return Neutral98;
    }

    public final long getNeutralVariant10_0d7_KjU() {
        return NeutralVariant10;
    }

    public final long getNeutralVariant20_0d7_KjU() {
        return NeutralVariant20;
    }

    public final long getNeutralVariant30_0d7_KjU() {
        return NeutralVariant30;
    }

    public final long getNeutralVariant40_0d7_KjU() {
        return NeutralVariant40;
    }

    public final long getNeutralVariant50_0d7_KjU() {
        return NeutralVariant50;
    }

    public final long getNeutralVariant60_0d7_KjU() {
        return NeutralVariant60;
    }

    public final long getNeutralVariant70_0d7_KjU() {
        return NeutralVariant70;
    }

    public final long getNeutralVariant80_0d7_KjU() {
        return NeutralVariant80;
    }

    public final long getNeutralVariant90_0d7_KjU() {
        return NeutralVariant90;
    }

    public final long getPrimary10_0d7_KjU() {
        return Primary10;
    }

    public final long getPrimary20_0d7_KjU() {
        return Primary20;
    }

    public final long getPrimary30_0d7_KjU() {
        return Primary30;
    }

    public final long getPrimary40_0d7_KjU() {
        return Primary40;
    }

    public final long getPrimary50_0d7_KjU() {
        return Primary50;
    }

    public final long getPrimary60_0d7_KjU() {
        return Primary60;
    }

    public final long getPrimary70_0d7_KjU() {
        return Primary70;
    }

    public final long getPrimary80_0d7_KjU() {
        return Primary80;
    }

    public final long getPrimary90_0d7_KjU() {
        return Primary90;
    }

    public final long getSecondary10_0d7_KjU() {
        return Secondary10;
    }

    public final long getSecondary20_0d7_KjU() {
        return Secondary20;
    }

    public final long getSecondary30_0d7_KjU() {
        return Secondary30;
    }

    public final long getSecondary40_0d7_KjU() {
        return Secondary40;
    }

    public final long getSecondary50_0d7_KjU() {
        return Secondary50;
    }

    public final long getSecondary60_0d7_KjU() {
        return Secondary60;
    }

    public final long getSecondary70_0d7_KjU() {
        return Secondary70;
    }

    public final long getSecondary80_0d7_KjU() {
        return Secondary80;
    }

    public final long getSecondary90_0d7_KjU() {
        return Secondary90;
    }

    public final long getSramRed_0d7_KjU() {
        return SramRed;
    }

    public final long getTertiary10_0d7_KjU() {
        return Tertiary10;
    }

    public final long getTertiary20_0d7_KjU() {
        return Tertiary20;
    }

    public final long getTertiary30_0d7_KjU() {
        return Tertiary30;
    }

    public final long getTertiary40_0d7_KjU() {
        return Tertiary40;
    }

    public final long getTertiary50_0d7_KjU() {
        return Tertiary50;
    }

    public final long getTertiary60_0d7_KjU() {
        return Tertiary60;
    }

    public final long getTertiary70_0d7_KjU() {
        return Tertiary70;
    }

    public final long getTertiary80_0d7_KjU() {
        return Tertiary80;
    }

    public final long getTertiary90_0d7_KjU() {
        return Tertiary90;
    }

    public final long getUnspecified_0d7_KjU() {
        return Unspecified;
    }

    public final long getWhite_0d7_KjU() {
        return White;
    }

    public final long getYellow400_0d7_KjU() {
        return Yellow400;
    }
}
