/*
 * Converts two vote sources, a protobuf room vote message and a vote record, into the same
 * VoteResponse. The message path copies the operating user and never marks the response as voted.
 * The record path leaves the user empty and works out isVoted from the options. It also rebuilds
 * the app view model's shared voteOptionList.
 */
package `in`.lanrelin.liveher.model.response

import com.qualebex.proto.BrarimexProtoRoom.RoomVoteMessage
import `in`.lanrelin.liveher.CommonApplication

fun RoomVoteMessage.toVoteResponse(): VoteResponse {
    val optionList = ArrayList<OptionItem>()
    val optUserProto = optUser
    val user = OptUser(
            badgeList = optUserProto.badgeList,
            bid = optUserProto.bid,
            head = optUserProto.head,
            identify = optUserProto.identify,
            level = optUserProto.level,
            name = optUserProto.name,
            rid = optUserProto.rid,
            role = optUserProto.role,
            uid = optUserProto.uid,
            vip = optUserProto.vip,
            vipMedal = optUserProto.vipMedal
    )
    optionListList.forEach {
        // The ninth argument, which the record path fills from selfVoted, is always 0 here.
        optionList.add(OptionItem(it.id, it.optionContent, it.userHead, it.aid, it.userName, it.giftIcon, it.giftId, it.votesNum, 0))
    }
    return VoteResponse(
            status = status,
            costBeans = costBeans,
            duration = duration,
            optionType = optionType,
            title = title,
            type = type,
            id = voteId,
            votingUserNum = votingUserNum,
            optUser = user,
            optionList = optionList,
            ctime = ctime,
            endTime = endTime,
            isVoted = false,
            feeType = feeType
    )
}

fun VoteRecordDetailData.toVoteResponse(): VoteResponse {
    val optionList = ArrayList<OptionItem>()
    var isVoted = false
    // Clearing first leaves the shared list holding only this record's self-voted ids, so each
    // call replaces earlier ids rather than merging with them.
    CommonApplication.getInstance().appViewModel.voteOptionList.clear()
    this.optionList.forEach {
        optionList.add(OptionItem(it.id, it.optionContent, it.userHead, it.aid, it.userName, it.giftIcon, it.giftId, it.votesNum, it.selfVoted))
        if (it.selfVoted == 1) {
            // remember the options the current user has already voted for
            CommonApplication.getInstance().appViewModel.voteOptionList.add(it.id)
            // isVoted is true if any option has selfVoted 1: flags 0,1,0 give true, and all zeros
            // give false.
            isVoted = true
        }
    }
    // The unnamed false goes to the parameter that follows isVoted.
    return VoteResponse(
            status = status,
            costBeans = costBeans,
            duration = duration,
            optionType = optionType,
            title = title,
            type = type,
            id = id,
            votingUserNum = votingUserNum,
            optUser = OptUser(),
            optionList = optionList,
            ctime = ctime,
            endTime = endTime,
            isVoted = isVoted,
            false,
            feeType = feeType
    )
}
