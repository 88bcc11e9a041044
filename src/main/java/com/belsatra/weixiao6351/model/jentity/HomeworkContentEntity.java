/*
 * Serializable homework record: author fields, dateline, the ints version, answer, state,
 * finished, times and number, the question and answer contents, statistics, browse history and
 * comments.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeworkContentEntity implements Serializable {
	public long tid;
	public long uid;
	public String title;
	public String name;
	public String avatar;
	public long dateline;
	public int version;
	public int answer;
	public int state;
	public int finished;
	public int times;
	public int number;
	/**
	 * homework has the same type as its container, so parsed data can nest to more than one level.
	 */
	public HomeworkContentEntity homework;
	public Content questions;
	public Content answers;
	public Content first_answers;
	public Content second_answers;
	public Statistics statistics;
	public BrowseRecordListEntity history;
	public ForumsPostsEntity comments;

	/**
	 * Content pairs a text with its PicEntity list and is reused for questions and for every set
	 * of answers.
	 */
	public static class Content implements Serializable {
		public String content;
		public ArrayList<PicEntity> pics;
	}

	/**
	 * Statistics holds three int counters named state0, state2 and state3.
	 */
	public static class Statistics implements Serializable {
		public int state0;
		public int state2;
		public int state3;
	}
}
