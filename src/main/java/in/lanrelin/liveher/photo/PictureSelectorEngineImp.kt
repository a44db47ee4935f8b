/*
 * The app's photo selector engine: the system picker and camera through PhotoUtil.
 */
package `in`.lanrelin.liveher.photo

import com.sq.lib.photo.selector.engine.PictureSelectorEngine

class PictureSelectorEngineImp : PictureSelectorEngine {
    override fun getEngineName(): String = "system"
}
