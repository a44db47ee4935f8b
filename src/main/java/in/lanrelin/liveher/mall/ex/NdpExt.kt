/*
 * The design-width scale of ndp in the three forms the screens call it: 15.getNdp(),
 * 0.5.getNdp and getNdp(66), each the value scaled from the 375 design width to whole pixels.
 */
package `in`.lanrelin.liveher.mall.ex

fun Number.getNdp(): Int = this.ndp

val Number.getNdp: Int
    get() = this.ndp

fun getNdp(value: Int): Int = value.ndp
