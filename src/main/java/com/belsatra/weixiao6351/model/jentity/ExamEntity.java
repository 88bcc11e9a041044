/*
 * Serializable exam result: a Profile with the exam's name, score and dateline, Stat figures for
 * the class and the school, per-course scores and comments.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamEntity implements Serializable {
	public Profile profile;
	/**
	 * The field is named clazz because class is a reserved word in Java and cannot name a field.
	 */
	public Stat clazz;
	public Stat school;
	public ArrayList<ScoreEntity> courses;
	public SpaceReplyListEntity comments;

	public static class Profile implements Serializable {
		public long id;
		public String name;
		public float score;
		public long dateline;
	}

	public static class Stat implements Serializable {
		public Rank rank;
		public float avg;
		public float max;
	}

	/**
	 * Rank holds a float value plus an ord string.
	 */
	public static class Rank implements Serializable {
		public float val;
		public String ord;
	}
}
