/*
 * Serializable record of an id, a name and a float score.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class ScoreEntity implements Serializable {

	public long id;
	public String name;
	public float score;
}
