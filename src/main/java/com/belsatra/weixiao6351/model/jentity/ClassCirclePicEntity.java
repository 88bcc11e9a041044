/*
 * Serializable picture reference. getBigPic appends to AppConfig.picUrl, so pid 42 gives picUrl
 * followed by ?density=[WIFI]&pid=42, with the bracketed token left as literal text.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.AppConfig;

import java.io.Serializable;

public class ClassCirclePicEntity implements Serializable {

	public long pid;
	public String pic;
	
	public String getBigPic() {
		return AppConfig.picUrl + "?density=[WIFI]&pid=" + pid;
	}
}
