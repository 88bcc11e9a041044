/*
 * Groups five ModuleNewEntity lists named classes, founds, numbers, school and spaces.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class RedDotEntity {

	public ArrayList<ModuleNewEntity> classes;

	public ArrayList<ModuleNewEntity> founds;

	public ArrayList<ModuleNewEntity> numbers;

	public ArrayList<ModuleNewEntity> school;

	public ArrayList<ModuleNewEntity> spaces;
}
