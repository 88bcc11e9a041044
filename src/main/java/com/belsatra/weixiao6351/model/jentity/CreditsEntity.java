/*
 * Serializable credits summary: a note, a url, the reward figures and a list of CreditRulesEntity.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class CreditsEntity implements Serializable {
	public String note;
	public String url;
	public Reward reward;
	public ArrayList<CreditRulesEntity> rules;

	/**
	 * Reward groups three Credit values, today, total and limit, and each Credit wraps a single
	 * int.
	 */
	public static class Reward implements Serializable {
		public Credit today;
		public Credit total;
		public Credit limit;
	}

	public static class Credit implements Serializable {
		public int credit;
	}
}
