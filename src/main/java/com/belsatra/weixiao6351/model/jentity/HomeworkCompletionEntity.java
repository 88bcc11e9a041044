/*
 * Serializable completion entry: a tid, a name and a long number.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class HomeworkCompletionEntity implements Serializable {
	public long tid;
	public String name;
	public long number;
}
