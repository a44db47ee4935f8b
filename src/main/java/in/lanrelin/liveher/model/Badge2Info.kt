/*
 * A badge shown in the badge wall: the badge itself and the series it belongs to. Parcelable, so
 * it travels to the badge detail screen as the "info" extra; o_badge_list is the series under the
 * name the senders use.
 */
package `in`.lanrelin.liveher.model

import android.os.Parcel
import android.os.Parcelable

data class Badge2Info(
    val c_badge: BadgeResponse.BadgeBean = BadgeResponse.BadgeBean(),
    val list: MutableList<BadgeResponse.BadgeBean> = mutableListOf()
) : Parcelable {
    val o_badge_list: MutableList<BadgeResponse.BadgeBean> get() = list

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(c_badge, flags)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Badge2Info> {
        override fun createFromParcel(parcel: Parcel): Badge2Info {
            val badge = parcel.readParcelable<BadgeResponse.BadgeBean>(BadgeResponse.BadgeBean::class.java.classLoader)
                ?: BadgeResponse.BadgeBean()
            val list = mutableListOf<BadgeResponse.BadgeBean>()
            parcel.readTypedList(list, BadgeResponse.BadgeBean)
            return Badge2Info(badge, list)
        }

        override fun newArray(size: Int): Array<Badge2Info?> = arrayOfNulls(size)
    }
}
