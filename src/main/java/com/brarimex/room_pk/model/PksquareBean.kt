/*
 * One PK of the PK square: the room it runs in, status (0 waiting for a challenger, 1 running),
 * the gift it is played for, its length as text and the creator's and challenger's profiles.
 */
package com.brarimex.room_pk.model

data class PksquareBean(
    val pid: String = "",
    val room_id: String = "",
    val pk_status: Int = 0,
    val pk_gift_icon: String = "",
    val pk_time: String = "",
    val pk_creator_info: PkUserInfo = PkUserInfo(),
    val pk_challenger_info: PkUserInfo = PkUserInfo(),
) {
    data class PkUserInfo(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val vipMedal: String = "",
    )
}
