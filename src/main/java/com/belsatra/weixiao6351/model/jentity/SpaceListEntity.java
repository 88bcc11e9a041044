/*
 * A status string plus the list of StudentSpaceEntity rows.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class SpaceListEntity {
	public String status;
	public ArrayList<StudentSpaceEntity> list;

}
