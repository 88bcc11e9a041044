/*
 * Image id and url; getBigPic returns that same url unchanged.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class PicEntity implements Serializable {
	
	public long id;
	
	public String url;
	
	public String getBigPic() {
		return url;
	}
}
