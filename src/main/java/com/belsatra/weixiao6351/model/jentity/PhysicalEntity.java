/*
 * Record with score, rank, courses, advice and comments that can be passed in a Parcel.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 * Only score, rank, title, pid, courses, dateline, advice and url are written, so error, delete,
 * status and comments come back at their defaults after unparcelling.
 */
package com.belsatra.weixiao6351.model.jentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhysicalEntity implements Parcelable {
	
	public long dateline;
	
	public long pid;
	
	//分数
	public String score;
	
	public String error;
	
	public int delete; //数据是否删除
	
	public String title;
	
	public int status;
	
	public PhysicalRankEntity rank;
	
	/**
	 * Starts as an empty list so that readTypedList in the Parcel constructor has a list to fill.
	 */
	public ArrayList<PhysicalScoreEntity> courses = new ArrayList<PhysicalScoreEntity>();
	
	//建议
	public String advice;
	
	public SpaceReplyListEntity comments;
	
	public String url;

	/**
	 * Package-private constructor used by CREATOR; it reads fields in exactly the order
	 * writeToParcel writes them, and any change to one side must be matched on the other.
	 */
	PhysicalEntity(Parcel source) {
		score = source.readString();
		// rank is read with the current thread's context class loader, to match the
		// writeParcelable call below.
		rank = source.readParcelable(Thread.currentThread().getContextClassLoader());
		title = source.readString();
		pid = source.readLong();
		source.readTypedList(courses, PhysicalScoreEntity.CREATOR);
		dateline = source.readLong();
		advice = source.readString();
		url = source.readString();
	}
	
	public static final Parcelable.Creator<PhysicalEntity> CREATOR = new Parcelable.Creator<PhysicalEntity>() {
		
		@Override
		public PhysicalEntity createFromParcel(Parcel source) {
			return new PhysicalEntity(source);
		}

		@Override
		public PhysicalEntity[] newArray(int size) {
			return new PhysicalEntity[size];
		}

	};
	
	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(score);
		parcel.writeParcelable(rank, flags);
		parcel.writeString(title);
		parcel.writeLong(pid);
		parcel.writeTypedList(courses);
		parcel.writeLong(dateline);
		parcel.writeString(advice);
		parcel.writeString(url);
	}
}
