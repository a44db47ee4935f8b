/*
 * Adds moment content to ShareBean: an optional quoted link (null when absent), text, id, images
 * and user info.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.widget.ImgListData

class MomentShareBean : ShareBean() {
    var mQuote: LinkData? = null
    var mText: String = ""
    var mMid: String = ""
    var mImgsList: List<ImgListData> = emptyList()
    var mUserInfo = UserInfoData()
}
