/*
 * Plain serializable holder of three public long fields with no logic; callers fill and read them
 * directly.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

/**
 * One red-dot entry: the newest item id (last) of a module (id), for one class (cid) where the
 * module is per class. For subscription numbers, id is the subscription number.
 */
public class ModuleNewEntity implements Serializable {
	public long id;
	public long cid;
	public long last;
}
