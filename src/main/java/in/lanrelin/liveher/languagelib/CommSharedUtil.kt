/*
 * Stores and reads ints through YSPreferencesManager, with one shared instance created on the
 * first getInstance call.
 */
package `in`.lanrelin.liveher.languagelib

import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

class  CommSharedUtil{
    fun putInt(key: String?, value: Int){
        // A null key is ignored on write and yields defValue on read.
        if(key==null)
            return
        YSPreferencesManager.setValue(key,value)
    }
    fun getInt(key:String?,defValue: Int):Int{
        if(key==null)
            return defValue
        // defValue also covers a null store from getMMMKV.
        return YSPreferencesManager.getMMMKV()?.getInt(key, defValue) ?: defValue


    }
    companion object{
        @JvmField
        var helper: CommSharedUtil?=null
        @JvmStatic
        fun getInstance(): CommSharedUtil {
            if(helper==null)
                helper= CommSharedUtil()
            return helper!!
        }
    }
}
