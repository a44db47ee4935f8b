/*
 * A picture slot of the profile editor: type 1 a picture (local path while uploading, url once
 * uploaded), 2 the add slot, 0 a guide tile with its title, icon and order; local marks a picture
 * picked on this device, shown from its path.
 */
package `in`.lanrelin.liveher.model

class PersonalImageBean {
    var type: Int = 1
    var path: String = ""
    var url: String = ""
    @JvmField
    var upload: Boolean = false
    @JvmField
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

    var isLocal: Boolean
        get() = local
        set(value) {
            local = value
        }

    var isShowTip: Boolean
        get() = showTip
        set(value) {
            showTip = value
        }
}
