/*
 * A friend in the pickers for mentions and sharing; check marks a selected row. Parcelable so a
 * picked list travels back in an Intent.
 */
package `in`.lanrelin.liveher.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves each field at its default, and the Parcel constructor
 * fills them in afterwards.
 */
class FriendData() : Parcelable {
    var aid: String = ""
    var name: String = ""
    var head: String = ""
    var micFrame: String = ""
    var vipMedal: String = ""
    var gender: Int = 0
    var viplevel: Int = 0
    var age: Int = 0
    var check: Boolean = false

    /**
     * The reads must follow writeToParcel field for field: five strings, three ints, then the
     * check flag. Any change in order mixes up the values, and a null string reads back as "".
     */
    constructor(parcel: Parcel) : this() {
        aid = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        head = parcel.readString() ?: ""
        micFrame = parcel.readString() ?: ""
        vipMedal = parcel.readString() ?: ""
        gender = parcel.readInt()
        viplevel = parcel.readInt()
        age = parcel.readInt()
        check = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aid)
        parcel.writeString(name)
        parcel.writeString(head)
        parcel.writeString(micFrame)
        parcel.writeString(vipMedal)
        parcel.writeInt(gender)
        parcel.writeInt(viplevel)
        parcel.writeInt(age)
        // check travels as an int, 1 for true and 0 for false.
        parcel.writeInt(if (check) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * It is named CREATOR because Parcelable requires that name, so a picked list can be rebuilt
     * from an Intent.
     */
    companion object CREATOR : Parcelable.Creator<FriendData> {
        override fun createFromParcel(parcel: Parcel): FriendData = FriendData(parcel)
        override fun newArray(size: Int): Array<FriendData?> = arrayOfNulls(size)
    }
}
