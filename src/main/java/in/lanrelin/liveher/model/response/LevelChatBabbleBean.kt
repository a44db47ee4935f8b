/*
 * A chat bubble of the level rewards: its colours, icon, name and whether it is unlocked (status 1).
 * Parcelable, so a list of them travels to the chat bubble screen as the "data" extra.
 */
package `in`.lanrelin.liveher.model.response

import android.os.Parcel
import android.os.Parcelable

data class LevelChatBabbleBean(
    val icon: String = "",
    val name: String = "",
    val startColor: String = "",
    val endColor: String = "",
    val status: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(startColor)
        parcel.writeString(endColor)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LevelChatBabbleBean> {
        override fun createFromParcel(parcel: Parcel): LevelChatBabbleBean = LevelChatBabbleBean(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<LevelChatBabbleBean?> = arrayOfNulls(size)
    }
}
