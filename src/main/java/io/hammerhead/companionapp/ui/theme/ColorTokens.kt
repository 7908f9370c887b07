package io.hammerhead.companionapp.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Palette of color values, each a val set once when the object is initialized. Reading a token
 * returns its stored value and computes nothing, so repeated reads always yield the same value.
 */
object ColorTokens {
    // No initializer in this object reads another token, so reordering the lines changes no
    // value. Each token stays fixed once the class is initialized.
    val black = Color(4278190080L)
    val white = Color(4294967295L)
    // These literals exceed Integer.MAX_VALUE (2147483647), so they are Long literals and call
    // Color(Long).
    val blackA90 = Color(3858759680L)
    val blackA80 = Color(3422552064L)
    val blackA70 = Color(3003121664L)
    val blackA60 = Color(2566914048L)
    // 2147483648L is Integer.MAX_VALUE + 1, the smallest literal in this block that cannot be
    // written as an int.
    val blackA50 = Color(2147483648L)
    // From blackA40 down the literals fit in an Int and call Color(Int) instead. A literal
    // above 2147483647 is a Long, so a larger value calls Color(Long).
    val blackA40 = Color(1711276032)
    val blackA30 = Color(1291845632)
    val blackA20 = Color(855638016)
    val blackA10 = Color(436207616)
    // Each tonal family is declared from 90 down to 10.
    val primary90 = Color(4294632704L)
    val primary80 = Color(4292659200L)
    val primary70 = Color(4290686208L)
    val primary60 = Color(4288713216L)
    val primary50 = Color(4286871552L)
    val primary40 = Color(4285095680L)
    val primary30 = Color(4283385856L)
    val primary20 = Color(4281741568L)
    val primary10 = Color(4280294400L)
    val secondary90 = Color(4292666835L)
    val secondary80 = Color(4290694064L)
    val secondary70 = Color(4288588939L)
    val secondary60 = Color(4287141497L)
    val secondary50 = Color(4285430880L)
    val secondary40 = Color(4283916876L)
    val secondary30 = Color(4281678637L)
    val secondary20 = Color(4281086500L)
    val secondary10 = Color(4279835924L)
    val tertiary90 = Color(4292666343L)
    val tertiary80 = Color(4290496719L)
    val tertiary70 = Color(4288918461L)
    val tertiary60 = Color(4286682014L)
    val tertiary50 = Color(4284907150L)
    val tertiary40 = Color(4282802804L)
    val tertiary30 = Color(4280829016L)
    val tertiary20 = Color(4280101947L)
    val tertiary10 = Color(4279244826L)
    val error90 = Color(4294957783L)
    val error80 = Color(4294947758L)
    val error70 = Color(4294936963L)
    val error60 = Color(4294922834L)
    val error50 = Color(4291377467L)
    val error40 = Color(4290256167L)
    val error30 = Color(4287823893L)
    val error20 = Color(4285005836L)
    val error10 = Color(4282449924L)
    // Neutral has steps the other families lack (98, 96, 85, 24, 22, 17, 12, 04). Each of them
    // has its own val.
    val neutral98 = Color(4294639101L)
    val neutral96 = Color(4293915121L)
    val neutral90 = Color(4292994019L)
    val neutral85 = Color(4292730333L)
    val neutral80 = Color(4291086279L)
    val neutral70 = Color(4289309868L)
    val neutral60 = Color(4287533458L)
    val neutral50 = Color(4285823096L)
    val neutral40 = Color(4284243807L)
    val neutral30 = Color(4282664776L)
    val neutral24 = Color(4281217330L)
    val neutral22 = Color(4281743930L)
    val neutral20 = Color(4281217330L)
    val neutral17 = Color(4281480502L)
    val neutral12 = Color(4280098849L)
    val neutral10 = Color(4279835677L)
    val neutral04 = Color(4278914831L)
    val neutralVariant90 = Color(4292928726L)
    val neutralVariant80 = Color(4291086523L)
    val neutralVariant70 = Color(4289244576L)
    val neutralVariant60 = Color(4287533702L)
    val neutralVariant50 = Color(4285823341L)
    val neutralVariant40 = Color(4284178517L)
    val neutralVariant30 = Color(4282599486L)
    val neutralVariant20 = Color(4281152041L)
    val neutralVariant10 = Color(4279770388L)
    val blue = Color(4278221567L)
    val green500 = Color(4281524378L)
    val green600 = Color(4279089781L)
    val yellow400 = Color(4294961408L)
    val sramRed = Color(4293204279L)
    /**
     * Unspecified is the only token not built from a literal through Color(); it takes
     * Color.Unspecified as it is.
     */
    val unspecified = Color.Unspecified
}
