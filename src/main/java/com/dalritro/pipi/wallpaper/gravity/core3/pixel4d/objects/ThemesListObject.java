package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import org.json.JSONObject;

/**
 * A 3D (gravity) theme: which of its back, middle and front layers it holds and which of them move
 * in depth, where its files are, and its install state.
 */
public class ThemesListObject extends RenderObject {

    /**
     * Part of the serialised form; changing it stops objects serialised before from reading back.
     */
    public static final long serialVersionUID = 1L;

    public enum Status { NOT_INSTALLED, INSTALLED }

    public boolean backIs4D, middleIs4D, frontIs4D;
    public boolean includedMiddle, includedFront;
    public boolean payed;
    public int category;
    public int idx;
    public int tokensCost;
    public long uploaded;
    public String keywords;
    public String themeFile;
    public String themeInfo;
    public Status status = Status.NOT_INSTALLED;

    public ThemesListObject() {
        super();
    }

    /**
     * A theme whose files lie in folder, described by info (the fields above under their own names).
     */
    public ThemesListObject(String folder, JSONObject info) {
        // Keys missing from info read as 0, false or an empty string, as optInt, optBoolean and
        // optString give.
        super();
        idx = info.optInt("idx");
        category = info.optInt("category");
        backIs4D = info.optBoolean("backIs4D");
        middleIs4D = info.optBoolean("middleIs4D");
        frontIs4D = info.optBoolean("frontIs4D");
        includedMiddle = info.optBoolean("includedMiddle");
        includedFront = info.optBoolean("includedFront");
        themeName = info.optString("themeName");
        // The whole description is kept as text, keys not read here included.
        themeInfo = info.toString();
        themeFile = folder;
        // Built from a folder on disk, so it counts as installed.
        status = Status.INSTALLED;
    }
}
