/*
 * Carries one int grade across Android Parcel boundaries. writeToParcel writes the grade, and
 * CREATOR rebuilds an object through the package-private Parcel constructor, which reads it back.
 */
package com.belsatra.weixiao6351.model.jentity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysicalRankEntity implements Parcelable {
	public int grade;

	public PhysicalRankEntity() {
	}

	/**
	 * Reads in the same order writeToParcel writes. Any field added later must be written and read
	 * in matching positions, or every later value shifts.
	 */
	PhysicalRankEntity(Parcel source) {
		grade = source.readInt();
	}

	public static final Parcelable.Creator<PhysicalRankEntity> CREATOR = new Parcelable.Creator<PhysicalRankEntity>() {

		@Override
		public PhysicalRankEntity createFromParcel(Parcel source) {
			return new PhysicalRankEntity(source);
		}

		@Override
		public PhysicalRankEntity[] newArray(int size) {
			return new PhysicalRankEntity[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(grade);
	}
}
