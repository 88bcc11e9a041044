/*
 * Splash record whose equals treats two entries as equal when their time window and picture URL
 * match.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SplashEntity {
	public int id = -1;
	public long startTime = 0;
	public long endTime = 0;
	public String picUrl = "";

	/**
	 * id is not compared. The argument must be a non-null SplashEntity, and when the fields differ
	 * the result falls back to Object identity.
	 */
	@Override
	public boolean equals(Object o) {
		SplashEntity tmp = (SplashEntity) o;
		if (startTime == tmp.startTime && endTime == tmp.endTime && picUrl.equals(tmp.picUrl)) {
			return true;
		}
		return super.equals(o);
	}
}
