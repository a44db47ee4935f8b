/*
 * Stand-in for VAP's resource provider (com.tencent.qgame.animplayer.inter.IFetchResource). The
 * stand-in player reads no mix configuration, so it never asks for resources.
 */
package com.tencent.qgame.animplayer.inter

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)
    fun fetchText(resource: Resource, result: (String?) -> Unit)
    fun releaseResource(resources: List<Resource>)
}
