/*
 * Coordinates event requests: each load, join or quit method hands the api object a success
 * listener and an error listener, and those listeners call back into this class to parse JSON and
 * deliver results. Success listeners for lists, details, members, photos and comments cache the
 * raw response, and the matching error listeners read that cache back through getCachedEvents or
 * the parse methods here. parseEventList, parseMembers, parsePhotos and parseComments share one
 * shape: check isSuccess on the whole response, read the message field as JSON text, then
 * deserialize its list field. parseEvent deserializes the message itself.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.EventCommentEntity;
import com.belsatra.weixiao6351.model.jentity.EventEntity;
import com.belsatra.weixiao6351.model.jentity.EventMemberEntity;
import com.belsatra.weixiao6351.model.jentity.EventPhotoEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventController extends BaseController {

	// Maps an event list mode to the cache type it is stored under
	static int toApiType(int type) {
		switch (type) {
			case 0: return 2;
			case 1: return 15;
			case 2: return 16;
			case 3: return 17;
		}
		return 0;
	}
	
	/**
	 * Rebuilds an event list from the cache for the given page index and list mode. It returns
	 * null when nothing is cached, the cached JSON is malformed, or parseEventList rejects it.
	 */
	ArrayList<EventEntity> getCachedEvents(int type, int mode) {
		ArrayList<EventEntity> events = null;
		final String json = CacheManager.getInstance().loadJson(type, toApiType(mode));
		if (!StringUtils.isEmpty(json)) {
			try {
				events = parseEventList(new JSONObject(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return events;
	}
	
	/**
	 * Returns null when isSuccess rejects the response or any step throws. It returns an empty
	 * list when the list value is empty or the text {}, and otherwise the deserialized events.
	 */
	ArrayList<EventEntity> parseEventList(JSONObject jsonObj) {
		ArrayList<EventEntity> events = null;
		try {
			if (isSuccess(jsonObj.toString())) {
				Type type = new EventListType(this).getType();
				// The message value is read as text and parsed a second time to reach its list
				// field.
				String listJson = jsonObj.getString("message");
				JSONObject obj = new JSONObject(listJson);
				listJson = obj.getString("list");
				// A list given as {} is treated as no events and yields an empty list, so it never
				// reaches the deserializer.
				if (!StringUtils.isEmpty(listJson) && !"{}".equals(listJson))
					events = JsonUtils.fromJson(listJson, type);
				else
					events = new ArrayList<EventEntity>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return events;
	}
	
	/**
	 * Being static, it is called without an instance by EventResponseListener and
	 * EventErrorListener; it returns null when isSuccess rejects the response or deserialization
	 * throws.
	 */
	static EventEntity parseEvent(JSONObject jsonObj) {
		try {
			if (isSuccess(jsonObj.toString())) {
				String detailJson = jsonObj.getString("message");
				return JsonUtils.fromJson(detailJson, EventEntity.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same steps as parseEventList, typed for members: null means rejected or failed, and an empty
	 * list means the list field was empty or {}.
	 */
	final ArrayList<EventMemberEntity> parseMembers(JSONObject jsonObj) {
		ArrayList<EventMemberEntity> members = null;
		try {
			if (isSuccess(jsonObj.toString())) {
				Type type = new EventMemberListType(this).getType();
				String listJson = jsonObj.getString("message");
				JSONObject obj = new JSONObject(listJson);
				listJson = obj.getString("list");
				if (!StringUtils.isEmpty(listJson) && !"{}".equals(listJson))
					members = JsonUtils.fromJson(listJson, type);
				else
					members = new ArrayList<EventMemberEntity>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return members;
	}
	
	/**
	 * Same steps as parseEventList, typed for photos, with the same null versus empty-list
	 * outcomes.
	 */
	final ArrayList<EventPhotoEntity> parsePhotos(JSONObject jsonObj) {
		ArrayList<EventPhotoEntity> photos = null;
		try {
			if (isSuccess(jsonObj.toString())) {
				Type type = new EventPhotoListType(this).getType();
				String listJson = jsonObj.getString("message");
				JSONObject obj = new JSONObject(listJson);
				listJson = obj.getString("list");
				if (!StringUtils.isEmpty(listJson) && !"{}".equals(listJson))
					photos = JsonUtils.fromJson(listJson, type);
				else
					photos = new ArrayList<EventPhotoEntity>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return photos;
	}
	
	/**
	 * Same steps as parseEventList, typed for comments; both comment listeners call it on live and
	 * cached JSON.
	 */
	final ArrayList<EventCommentEntity> parseComments(JSONObject jsonObj) {
		ArrayList<EventCommentEntity> list = null;
		try {
			if (isSuccess(jsonObj.toString())) {
				Type type = new EventCommentListType(this).getType();
				String listJson = jsonObj.getString("message");
				JSONObject obj = new JSONObject(listJson);
				listJson = obj.getString("list");
				if (!StringUtils.isEmpty(listJson) && !"{}".equals(listJson))
					list = JsonUtils.fromJson(listJson, type);
				else
					list = new ArrayList<EventCommentEntity>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * The offset feeds both listeners: the response listener reduces it to 0 or 1 when caching,
	 * and the fallback listener divides it by pageSize to find the cached page.
	 */
	public final void loadEventList(final int offset, final int pageSize, final int mode, final ResultCallback listener) {
		api.loadEventList(offset, pageSize, mode, new EventListResponseListener(EventController.this, mode, offset, listener), 
											new EventListCacheFallbackListener(EventController.this, listener, offset, pageSize, mode));
	}
	
	public final void loadEvent(final int eventId, final ResultCallback listener) {
		api.loadEventDetail(eventId, 
				new EventResponseListener(EventController.this, eventId, listener), 
				new EventErrorListener(EventController.this, eventId, listener));
	}
	
	/**
	 * The offset and event id go into the constructor slots that EventMembersResponseListener
	 * names type and page.
	 */
	public final void loadEventMembers(final int eventId, final int offset, final int pageSize, final ResultCallback listener) {
		api.loadEventMembers(eventId, offset, pageSize, 
				new EventMembersResponseListener(EventController.this, offset, eventId, listener), 
				new EventMembersErrorListener(EventController.this, offset, pageSize, eventId, listener));
	}
	
	/**
	 * Join and quit deliver a ResultEntity on success and null on any request error, with no cache
	 * fallback.
	 */
	public final void joinEvent(final int eventId, final ResultCallback listener) {
		api.joinEvent(eventId, new JoinEventResponseListener(EventController.this, listener), 
				new JoinEventErrorListener(EventController.this, listener));
	}
	
	public final void loadEventPhotos(final int eventId, final int offset, final int pageSize, final ResultCallback listener) {
		api.loadEventPhotos(eventId, offset, pageSize, 
				new EventPhotosResponseListener(EventController.this, offset, eventId, listener), 
				new EventPhotosErrorListener(EventController.this, offset, pageSize, eventId, listener));
	}
	
	public final void quitEvent(final int eventId, final ResultCallback listener) {
		api.quitEvent(eventId, new QuitEventResponseListener(EventController.this, listener), 
				new QuitEventErrorListener(EventController.this, listener));
	}
	
	public final void loadEventComments(final int eventId, final int offset, final int pageSize, final ResultCallback listener) {
		api.loadEventComments(eventId, offset, pageSize, 
				new EventCommentsResponseListener(EventController.this, offset, eventId, listener), 
				new EventCommentsErrorListener(EventController.this, offset, pageSize, eventId, listener));
	}

}
