/*
 * Reply with a drawn lucky number.
 */
package `in`.lanrelin.liveher.model.response

class LuckyNumberV2Response : BaseResponse() {
    var data: Data = Data()

    class Data {
        var luckyNum: Int = 0
    }
}
