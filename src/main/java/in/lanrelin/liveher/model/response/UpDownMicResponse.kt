/*
 * Reply to taking, leaving, locking or unlocking a mic seat.
 */
package `in`.lanrelin.liveher.model.response

class UpDownMicResponse : BaseResponse() {
    var data: UpDownMicData = UpDownMicData()
}
