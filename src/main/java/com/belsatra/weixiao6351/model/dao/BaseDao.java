/*
 * Gives every DAO subclass a manager field, set when the instance is created.
 */
package com.belsatra.weixiao6351.model.dao;

/**
 * Base of the DAOs: each works through the one shared DatabaseManager.
 */
public abstract class BaseDao {

    /**
     * getInstance must already be usable whenever any subclass is created.
     */
    protected final DatabaseManager manager = DatabaseManager.getInstance();
}
