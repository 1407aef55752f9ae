/*
 * Holds one chat style as Gson reads it from JSON and carries it between Android components as a
 * Parcelable. Equality and hashing look only at id and name, so styles that differ just in emoji,
 * sex or hot count as the same entry in sets, maps and list comparisons.
 */
package com.obrato.photon.home.scene

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatStyle(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("emoji") val emoji: String,
    @SerializedName("sex") val sex: Int,
    @SerializedName("hot") val hot: Int
):Parcelable{
    // Two styles are considered equal when id and name match
    override fun equals(other: Any?): Boolean {
        if (other !is ChatStyle) return false

        return id == other.id && name == other.name
    }

    override fun toString(): String {
        return "ChatStyle(id=$id, name=$name, emoji=$emoji, sex=$sex, hot=$hot)"
    }

    /**
     * Hashes the same two fields that equals compares, so equal styles always share a hash; for
     * example id 2 with name "a" gives 31 * 2 + 97 = 159.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(emoji)
        parcel.writeInt(sex)
        parcel.writeInt(hot)
    }

    companion object CREATOR : Parcelable.Creator<ChatStyle> {
        override fun createFromParcel(parcel: Parcel): ChatStyle {
            // Reads the fields in the order writeToParcel wrote them. A null name or emoji makes
            // `!!` throw.
            return ChatStyle(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatStyle?> {
            return arrayOfNulls(size)
        }
    }
}
