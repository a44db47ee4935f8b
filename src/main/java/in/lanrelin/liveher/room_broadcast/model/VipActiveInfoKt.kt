/*
 * Maps a protobuf VIP activation message onto the VipActiveInfo model.
 */
@file:JvmName("VipActiveInfoKt")

package `in`.lanrelin.liveher.room_broadcast.model

import com.qualebex.proto.BrarimexProtoRoom.VipActivationMessage

fun VipActivationMessage.toVipActiveInfo(): VipActiveInfo {
    // The arguments are positional, so reordering VipActiveInfo's parameters would silently swap
    // same-typed strings.
    return VipActiveInfo(
        header,
        uid,
        head,
        vipLevel,
        vipMsgBackground,
        vipFrame,
        vipModel,
        activationTextEn,
        activationTextAr,
        highlightTextEnList,
        highlightTextArList
    )
}
