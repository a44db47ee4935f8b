/*
 * The badge list of a user; BadgeBean is one badge (icons, name, description, whether it is
 * owned) and is Parcelable so lists of it travel in Intents.
 */
package `in`.lanrelin.liveher.model

import android.os.Parcel
import android.os.Parcelable
import `in`.lanrelin.liveher.model.response.BaseResponse

class BadgeResponse : BaseResponse() {
    var data: List<BadgeBean> = emptyList()

    class BadgeBean() : Parcelable {
        var badge_id: Int = 0
        var name: String = ""
        var desc: String = ""
        var icon: String = ""
        var smallIcon: String = ""
        var svga_icon: String = ""
        /** 1 when the user owns the badge */
        var status: Int = 0

        constructor(parcel: Parcel) : this() {
            badge_id = parcel.readInt()
            name = parcel.readString() ?: ""
            desc = parcel.readString() ?: ""
            icon = parcel.readString() ?: ""
            smallIcon = parcel.readString() ?: ""
            svga_icon = parcel.readString() ?: ""
            status = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(badge_id)
            parcel.writeString(name)
            parcel.writeString(desc)
            parcel.writeString(icon)
            parcel.writeString(smallIcon)
            parcel.writeString(svga_icon)
            parcel.writeInt(status)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BadgeBean> {
            override fun createFromParcel(parcel: Parcel): BadgeBean = BadgeBean(parcel)
            override fun newArray(size: Int): Array<BadgeBean?> = arrayOfNulls(size)
        }
    }
}
