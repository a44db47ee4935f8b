/*
 * A picture slot of the profile editor: type 1 a picture (local path while uploading, url once
 * uploaded), 2 the add slot; local rows are the guide tiles with their title, icon and order.
 */
package `in`.lanrelin.liveher.model

class PersonalImageBean {
    var type: Int = 1
    var path: String = ""
    var url: String = ""
    @JvmField
    var upload: Boolean = false
    var local: Boolean = false
    @JvmField
    var showTip: Boolean = false
    var localTitle: String = ""
    var localIcon: String = ""
    var localIndex: Int = 0

    var isUpload: Boolean
        get() = upload
        set(value) {
            upload = value
        }

    var isShowTip: Boolean
        get() = showTip
        set(value) {
            showTip = value
        }
}
