/*
 * A user's profile page: who they are, counts, pictures, honours, guardians, gifts, labels, rides,
 * the room they are in and their family.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.RideAnimInfo
import `in`.lanrelin.liveher.model.RoomBannerBean

/**
 * Carries a whole profile page as read-only values: identity and levels, follow counts, the room
 * the user is in, banners, three honour lists, guardians, top gifts, labels and rides. Lists
 * default to empty and numbers to 0, while the Ramadan, worn-ride, decoration and family blocks
 * are nullable and default to null, so each must be checked before use. newUser is read through
 * isNewUser, which returns the raw Int rather than a Boolean.
 */
data class PersonalData(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val vipMedal: String = "",
    val videoUrl: String = "",
    val age: Int = 0,
    val gender: Int = 0,
    val uLevel: Int = 0,
    val vipLevel: Int = 0,
    val country: String = "",
    val devote: String = "",
    val followed: Int = 0,
    val follower: Int = 0,
    val friends: Int = 0,
    val isFollowed: Int = 0,
    val desc: String = "",
    val registerDay: String = "",
    val floatScreen: String = "",
    val screenSourceVap: String = "",
    val inRoomId: String = "",
    val inRoomName: String = "",
    val inRoomHead: String = "",
    val ridData: RidData = RidData(),
    val banner: List<String> = emptyList(),
    val giftBannerList: List<RoomBannerBean> = emptyList(),
    val honorList: List<HonorItem> = emptyList(),
    val eventHonorList: List<HonorItem> = emptyList(),
    val achievementHonorList: List<HonorItem> = emptyList(),
    val guardianTopThree: List<PersonalInfoProtect> = emptyList(),
    val giftTopFour: List<GiftItem> = emptyList(),
    val labelList: List<LabelItem> = emptyList(),
    val joinCartonList: List<JoinCartonItem> = emptyList(),
    val ramadanVo: RamadanVo? = null,
    val wearActorJoinCarton: RideAnimInfo? = null,
    val decorationVO: DecorationVo? = null,
    val familyInfo: FamilyInfo? = null,
    val newUser: Int = 0
) {
    /**
     * Returns newUser as it came, so callers compare it with a number rather than test it as true
     * or false.
     */
    fun isNewUser(): Int = newUser
}
