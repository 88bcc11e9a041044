/*
 * Bundles a thread, a video and a reply list into one detail object.
 */
package com.belsatra.weixiao6351.model.jentity;

public class OverturnClassDetailEntity {
	/**空间信息*/
	public ThreadEntity thread;
	/**短视频信息*/
	public VideoEntity video;
	/**回复列表*/
	public ReplyListEntity posts;

}
