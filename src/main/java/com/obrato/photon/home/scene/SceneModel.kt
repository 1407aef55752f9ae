/*
 * Groups chat styles under a scene type and name, as Gson reads them from the chat style response.
 * The model also travels as a Parcelable. Equality covers all three fields, but the list
 * comparison relies on ChatStyle.equals, so styles inside it match by id and name only.
 */
package com.obrato.photon.home.scene

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SceneModel(
    @SerializedName("sceneType") val sceneType: Int,
    @SerializedName("sceneName") val sceneName: String,
    @SerializedName("chatStyleList") var chatStyleList: List<ChatStyle>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SceneModel) return false

        if (sceneType != other.sceneType) return false
        if (sceneName != other.sceneName) return false
        if (chatStyleList != other.chatStyleList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sceneType
        result = 31 * result + sceneName.hashCode()
        result = 31 * result + chatStyleList.hashCode()
        return result
    }

    override fun toString(): String {
        return "SceneModel(sceneType=$sceneType, sceneName=$sceneName, chatStyleList=$chatStyleList)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(sceneType)
            writeString(sceneName)
            // Writes the count before the styles so createFromParcel knows how many to read back.
            // Each style is written inline through its own writeToParcel, without a class name.
            writeInt(chatStyleList.size)
            chatStyleList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SceneModel> {
        override fun createFromParcel(parcel: Parcel): SceneModel {
            val sceneType = parcel.readInt()
            val sceneName = parcel.readString()
            val sceneStyleListSize = parcel.readInt()
            val list = mutableListOf<ChatStyle>()
            // With a count of 2, this reads two consecutive style blocks, in the order
            // writeToParcel wrote them.
            repeat(sceneStyleListSize) {
                list.add(ChatStyle.CREATOR.createFromParcel(parcel))
            }

            // Throws if the scene name was read back as null.
            return SceneModel(sceneType, sceneName!!, list)
        }

        override fun newArray(size: Int): Array<SceneModel?> {
            return arrayOfNulls(size)
        }
    }
}
