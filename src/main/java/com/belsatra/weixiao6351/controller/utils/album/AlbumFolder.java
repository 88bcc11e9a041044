/*
 * Holder that AlbumManager.init fills: a bucket's name, its photos newest first, and their count.
 */
package com.belsatra.weixiao6351.controller.utils.album;

import java.util.ArrayList;

/**
 * One folder (bucket) of the device's pictures.
 */
public class AlbumFolder {

    public String name;
    public int count;
    public ArrayList<AlbumPhoto> photoList = new ArrayList<AlbumPhoto>();
}
