/*
 * The room's welcome text ("xxx" stands for the newcomer's name).
 */
package `in`.lanrelin.liveher.model.response

class WelcomeMsgResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var welcome_word: String = ""
    }
}
