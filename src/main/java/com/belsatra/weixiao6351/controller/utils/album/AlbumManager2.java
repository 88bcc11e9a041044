/*
 * Keeps the picks in static lists so every screen reads and changes the same state without passing
 * it along. The mode-aware calls use the list that isAnswerMode selects, so the flag must be set
 * before them. The question and answer accessors reach a list directly, whatever the mode. The
 * state outlives screens, so clear must be called to start a fresh pick.
 */
package com.belsatra.weixiao6351.controller.utils.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the screen being edited, shared by the album picker, the photo grids,
 * the previews and the upload. The homework screen keeps two picks, question and answer;
 * isAnswerMode says which of them the calls below work on. At most 9 pictures make one pick.
 */
public final class AlbumManager2 {

    /**
     * Enforced only through isFull; addPhoto and setSelectedPhotos add without checking it.
     */
    public static final int MAX_COUNT = 9;

    /** True while the homework answer pictures are being picked. */
    public static boolean isAnswerMode;

    private static final ArrayList<AlbumPhoto> questionPhotos = new ArrayList<AlbumPhoto>();
    private static final ArrayList<AlbumPhoto> answerPhotos = new ArrayList<AlbumPhoto>();

    /** The album picker takes one picture only. */
    private static boolean singleChoice;

    /** The picker was opened from elsewhere than the album screen. */
    private static boolean fromAlbum;

    private AlbumManager2() {
    }

    /**
     * The current pick.
     */
    public static ArrayList<AlbumPhoto> getPhotos() {
        // Returns the live list, so changes made through it change the pick.
        return isAnswerMode ? answerPhotos : questionPhotos;
    }

    /**
     * The pick is replaced by the picker's choice.
     */
    public static void setSelectedPhotos(List<AlbumPhoto> photos) {
        ArrayList<AlbumPhoto> current = getPhotos();
        // Guards against being passed the pick itself, such as the list from getPhotos: clearing
        // first would empty the argument too and leave nothing to add back.
        if (current != photos) {
            current.clear();
            current.addAll(photos);
        }
    }

    public static void addPhoto(AlbumPhoto photo) {
        getPhotos().add(photo);
    }

    public static void removeImage(int index) {
        // The index must lie within 0 to getCount() - 1, else ArrayList throws
        // IndexOutOfBoundsException.
        getPhotos().remove(index);
    }

    public static int getCount() {
        return getPhotos().size();
    }

    public static boolean isEmpty() {
        return getPhotos().isEmpty();
    }

    public static boolean isFull() {
        // With 9 pictures, 9 >= 9 makes the pick full.
        return getPhotos().size() >= MAX_COUNT;
    }

    /**
     * Empties both picks.
     */
    public static void clear() {
        // Ignores isAnswerMode and empties both lists.
        questionPhotos.clear();
        answerPhotos.clear();
    }

    public static boolean isSingleChoice() {
        return singleChoice;
    }

    public static void setSingleChoice(boolean single) {
        singleChoice = single;
    }

    public static void setFromAlbum(boolean value) {
        fromAlbum = value;
    }

    /**
     * The file uri of the first picture of the pick, or null when nothing was picked.
     */
    public static Uri getSelectedUri(Activity activity) {
        ArrayList<AlbumPhoto> photos = getPhotos();
        if (photos.isEmpty()) {
            return null;
        }
        // Only the first picture counts, which suits the single-choice picker; its path becomes a
        // file uri whatever it holds.
        return Uri.fromFile(new File(photos.get(0).path));
    }

    public static Bitmap loadBitmapFromPath(String path) throws IOException {
        // Checked first so a missing file throws FileNotFoundException instead of yielding a null
        // bitmap.
        if (!new File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        // A throwaway AlbumPhoto with orientation 0 reuses the scaled decode; 0 matches no rotate
        // constant, so the picture is never turned. The result is null when the file exists but
        // cannot be decoded.
        return new AlbumPhoto(null, path, null, 0).getBitmap();
    }

    public static ArrayList<AlbumPhoto> getQuestionPhotos() {
        return questionPhotos;
    }

    public static ArrayList<AlbumPhoto> getAnswerPhotos() {
        return answerPhotos;
    }

    /**
     * Adds to the question list whatever isAnswerMode says, with no MAX_COUNT check.
     */
    public static void addQuestionPhoto(AlbumPhoto photo) {
        questionPhotos.add(photo);
    }

    public static void addAnswerPhoto(AlbumPhoto photo) {
        answerPhotos.add(photo);
    }

    public static void clearQuestionPhotos() {
        questionPhotos.clear();
    }

    public static void clearAnswerPhotos() {
        answerPhotos.clear();
    }
}
