/*
 * Supplies the photo selector with the app's choices; the name tells which engine is in use.
 */
package com.sq.lib.photo.selector.engine;

public interface PictureSelectorEngine {
    String getEngineName();
}
