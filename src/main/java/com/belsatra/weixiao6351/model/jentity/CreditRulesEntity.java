/*
 * Serializable credit rule: its name, credit value and rewardnum count.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class CreditRulesEntity implements Serializable {
	public String rulename;
	public int credit;
	public int rewardnum;
}
