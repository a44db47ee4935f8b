/*
 * A badge shown in the badge wall: the badge itself and the series it belongs to. Parcelable, as
 * it travels to the badge detail screen under the "info" extra.
 */
package `in`.lanrelin.liveher.model

import android.os.Parcel
import android.os.Parcelable

data class Badge2Info(
    val c_badge: BadgeResponse.BadgeBean = BadgeResponse.BadgeBean(),
    val o_badge_list: MutableList<BadgeResponse.BadgeBean> = mutableListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BadgeResponse.BadgeBean::class.java.classLoader) ?: BadgeResponse.BadgeBean(),
        parcel.createTypedArrayList(BadgeResponse.BadgeBean.CREATOR) ?: mutableListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(c_badge, flags)
        parcel.writeTypedList(o_badge_list)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Badge2Info> {
        override fun createFromParcel(parcel: Parcel): Badge2Info = Badge2Info(parcel)
        override fun newArray(size: Int): Array<Badge2Info?> = arrayOfNulls(size)
    }
}
