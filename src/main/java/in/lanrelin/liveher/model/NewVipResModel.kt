/*
 * Groups the resource IDs used to draw VIP levels into fixed lists that are read by position. Five
 * of the lists hold seven entries each and line up index by index, so one index gives the badge
 * and card background, the title and both page backgrounds for the same level, while vipLevelList
 * turns that index back into the level number. mTabList stands apart with twenty-five drawables.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getStr

/**
 * Every list is built once per instance; vipNameResList calls getStr on each title ID then, so it
 * holds the results, not IDs. Example: level 10 sits at index 6, giving v10 with vip_bg_7 and
 * vip_title_7; a level such as 7 has no index.
 */
class NewVipResModel {

    //列表选中和非选中切换
    val mTabList = listOf(
        R.drawable.vip_2_s, R.drawable.vip_4_s, R.drawable.vip_8_s, R.drawable.vip_16_s,
        R.drawable.vip_32_s,
        R.drawable.vip_64_s, R.drawable.vip_128_s, R.drawable.vip_256_s, R.drawable.vip_512_s,
        R.drawable.vip_1024_s,
        R.drawable.vip_2_l, R.drawable.vip_4_l, R.drawable.vip_8_l, R.drawable.vip_16_l,
        R.drawable.vip_32_l,
        R.drawable.vip_64_l, R.drawable.vip_128_l, R.drawable.vip_256_l, R.drawable.vip_512_l,
        R.drawable.vip_1024_l,
        R.drawable.vip_2_t, R.drawable.vip_4_t, R.drawable.vip_8_t, R.drawable.vip_16_t,
        R.drawable.vip_32_t
    )

    //特权等级页卡资源
    val vipResList = listOf(
        R.drawable.v1 to R.drawable.vip_bg_1,
        R.drawable.v2 to R.drawable.vip_bg_2,
        R.drawable.v3 to R.drawable.vip_bg_3,
        R.drawable.v4 to R.drawable.vip_bg_4,
        R.drawable.v5 to R.drawable.vip_bg_5,
        R.drawable.v6 to R.drawable.vip_bg_6,
        R.drawable.v10 to R.drawable.vip_bg_7
    )


    //特权等级名称
    val vipNameResList = listOf(
        R.string.vip_title_1.getStr(),
        R.string.vip_title_2.getStr(),
        R.string.vip_title_3.getStr(),
        R.string.vip_title_4.getStr(),
        R.string.vip_title_5.getStr(),
        R.string.vip_title_6.getStr(),
        R.string.vip_title_7.getStr()
    )

    //vip顶部背景
    val vipTopBgList = listOf(
        R.drawable.wat_bg_bottom_1,
        R.drawable.wat_bg_bottom_2,
        R.drawable.wat_bg_bottom_3,
        R.drawable.wat_bg_bottom_4,
        R.drawable.wat_bg_bottom_5,
        R.drawable.wat_bg_bottom_6,
        R.drawable.wat_bg_bottom_7
    )

    //vip底部背景
    val vipBottomBgList = listOf(
        R.drawable.wat_bg_top_1,
        R.drawable.wat_bg_top_2,
        R.drawable.wat_bg_top_3,
        R.drawable.wat_bg_top_4,
        R.drawable.wat_bg_top_5,
        R.drawable.wat_bg_top_6,
        R.drawable.wat_bg_top_7
    )

    //等级对应的列表集合
    val vipLevelList = listOf(1, 2, 3, 4, 5, 6, 10)
}
