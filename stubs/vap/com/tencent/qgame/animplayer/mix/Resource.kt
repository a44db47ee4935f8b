/*
 * Stand-in for VAP's mixed-in resource (com.tencent.qgame.animplayer.mix.Resource): one image or
 * text slot of an animation, which an IFetchResource fills.
 */
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Resource(
    var id: String = "",
    var tag: String = "",
    var type: String = "",
    var loadType: String = ""
) {
    var bitmap: Bitmap? = null

    override fun toString(): String = "Resource(id=$id, tag=$tag, type=$type, loadType=$loadType)"
}
