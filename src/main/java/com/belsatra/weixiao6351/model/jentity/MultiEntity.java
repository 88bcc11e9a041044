/*
 * Groups four separate ContactEntity lists: classmates, friends, parents and teachers. Each getter
 * and setter only stores and returns the list reference as given, with no copying or checks. A
 * field stays null until its setter is called, and the caller and this object then share the same
 * list.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.List;

public class MultiEntity {
	private List<ContactEntity> classmates;
	private List<ContactEntity> friends;
	private List<ContactEntity> parents;
	private List<ContactEntity> teachers;
	public List<ContactEntity> getClassmates() {
		return classmates;
	}
	public List<ContactEntity> getFriends() {
		return friends;
	}
	public List<ContactEntity> getParents() {
		return parents;
	}
	public List<ContactEntity> getTeachers() {
		return teachers;
	}
	public void setClassmates(List<ContactEntity> classmates) {
		this.classmates = classmates;
	}
	public void setFriends(List<ContactEntity> friends) {
		this.friends = friends;
	}
	public void setParents(List<ContactEntity> parents) {
		this.parents = parents;
	}
	public void setTeachers(List<ContactEntity> teachers) {
		this.teachers = teachers;
	} 
}
