/*
 * The application as the photo selector sees it: its context and the engine that builds the
 * selector's parts.
 */
package com.sq.lib.photo.selector.app;

import android.content.Context;

import com.sq.lib.photo.selector.engine.PictureSelectorEngine;

public interface IApp {
    Context getAppContext();

    PictureSelectorEngine getPictureSelectorEngine();
}
