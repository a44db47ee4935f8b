/*
 * A picture or video the user picked: its file path, the cropped copy when it was cropped (may be
 * null), size in bytes, pixel size, duration in milliseconds for videos, and whether it is a flash
 * photo (shown once). id -1 marks the "add" placeholder of picture grids.
 */
package com.sq.lib.photo.selector.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private long id;
    private String path = "";
    private String cutPath;
    private long size;
    private int width;
    private int height;
    private long duration;
    private String mimeType = "";
    private boolean isFlashPhoto;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public boolean isFlashPhoto() { return isFlashPhoto; }
    public void setFlashPhoto(boolean flashPhoto) { isFlashPhoto = flashPhoto; }
}
