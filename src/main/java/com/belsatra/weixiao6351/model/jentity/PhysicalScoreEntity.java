/*
 * Moves a name string and a value string through an Android Parcel. writeToParcel writes name then
 * value, and CREATOR hands the Parcel to the constructor below, which reads them back in that
 * order.
 */
package com.belsatra.weixiao6351.model.jentity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysicalScoreEntity implements Parcelable {
	public String name;
	public String value;

	public PhysicalScoreEntity() {
	}

	/**
	 * Order must match writeToParcel, name first and then value; swapping the reads would swap the
	 * two strings.
	 */
	PhysicalScoreEntity(Parcel source) {
		name = source.readString();
		value = source.readString();
	}

	public static final Parcelable.Creator<PhysicalScoreEntity> CREATOR = new Parcelable.Creator<PhysicalScoreEntity>() {

		@Override
		public PhysicalScoreEntity createFromParcel(Parcel source) {
			return new PhysicalScoreEntity(source);
		}

		@Override
		public PhysicalScoreEntity[] newArray(int size) {
			return new PhysicalScoreEntity[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(name);
		parcel.writeString(value);
	}
}
