/*
 * Serializable group of UserProfileFieldEntity entries under one type and title.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileListEntity implements Serializable {

	public String type;
	public String title;
	public ArrayList<UserProfileFieldEntity> fields;
}
