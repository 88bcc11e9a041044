/*
 * Serializable growth page: delete, error and status fields with a profile, space status and exam.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class GrowthMainEntity implements Serializable {
	public int delete;
	public String error;
	public int status;
	public ProfileEntity profile;
	public SpaceStatusEntity space;
	public ExamEntity exam;
}
