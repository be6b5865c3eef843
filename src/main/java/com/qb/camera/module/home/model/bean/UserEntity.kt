/*
 * Carries the server's user record and writes it to, and reads it back from, a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and types.
 */
package com.qb.camera.module.home.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The server's user. Pro access follows vipIsExpired; vipExpiredIn is the expiry in seconds, and
 * subsPeriodType the plan (400 yearly, 210 weekly, 300 monthly).
 */
data class UserEntity(
    var id: String = "",
    var givenName: String? = null,
    var familyName: String? = null,
    var avatarUrl: String? = null,
    var vipIsExpired: Boolean = true,
    var vipExpiredIn: Long = 0,
    var longVipFlag: Boolean = false,
    var subsPeriodType: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(avatarUrl)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader takes only 1 as
        // true.
        parcel.writeInt(if (vipIsExpired) 1 else 0)
        parcel.writeLong(vipExpiredIn)
        parcel.writeInt(if (longVipFlag) 1 else 0)
        parcel.writeInt(subsPeriodType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserEntity> {
        /**
         * Reads the fields in the order they were written; a null id becomes the empty string,
         * while the other strings stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): UserEntity = UserEntity(
            parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt() == 1, parcel.readLong(), parcel.readInt() == 1, parcel.readInt()
        )

        override fun newArray(size: Int): Array<UserEntity?> = arrayOfNulls(size)
    }
}
