/*
 * Friends matching a search in the share/mention pickers.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsSearchResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var users: List<FriendData> = emptyList()
    }
}
