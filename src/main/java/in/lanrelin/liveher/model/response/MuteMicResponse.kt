/*
 * Reply to muting one or all mic seats.
 */
package `in`.lanrelin.liveher.model.response

class MuteMicResponse : BaseResponse() {
    var data: MuteMicData = MuteMicData()
}
