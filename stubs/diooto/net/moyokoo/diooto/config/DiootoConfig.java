/*
 * Stand-in for the Diooto viewer's settings (net.moyokoo.diooto.config.DiootoConfig): the content
 * type and the options that the builder collects.
 */
package net.moyokoo.diooto.config;

import android.view.View;

public class DiootoConfig {

    public static final int PHOTO = 1;
    public static final int VIDEO = 2;

    public int type = PHOTO;
    public String[] imageUrls = new String[0];
    public View[] views;
    public int position = 0;
    public boolean immersive = false;
    public int indicatorVisibility = View.VISIBLE;
    public boolean bottomDragClose = false;
    public boolean clickClose = true;
    public boolean showCloseBtn = false;
    public boolean showDownload = true;
}
