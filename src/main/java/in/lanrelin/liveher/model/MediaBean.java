/*
 * A picture or video sent in a chat or posted: local path, uploaded url and name (object key),
 * size in pixels and bytes, and the static thumbnail of an animated picture.
 */
package in.lanrelin.liveher.model;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private String url = "";
    private String name = "";
    private String path = "";
    private String size = "";
    private String thumbnailStaticUrl = "";
    private int width = 0;
    private int height = 0;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getThumbnailStaticUrl() { return thumbnailStaticUrl; }
    public void setThumbnailStaticUrl(String thumbnailStaticUrl) { this.thumbnailStaticUrl = thumbnailStaticUrl; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
