/*
 * Resolves a country code to a display name, either by splitting a code of the form prefix_name or
 * by looking it up in a list of country entries. That list is read lazily from the bundled
 * countrys.json asset and kept in a shared, mutable singleton field.
 */
package `in`.lanrelin.liveher.utils

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.CommonApplication
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch

object CountryController {
    @JvmField
    var mCountryList: List<CountryBean> = ArrayList()


    @Keep
    data class CountryBean(
        val countryCode: String,
        val countryName: String,
        val countryNameAR: String,
        val isShowCountryFlag: Boolean,
        val isShowCountryPhoneCode: Boolean,
        val nlang: Int
    )

    fun getCountryNameByCountryCode(code: String): String {
        // 国家码形如 XX_名称 时，直接取下划线后面的名称
        if (code.contains("_")) {
            val codes = code.split("_")
            // Only codes with exactly one underscore qualify: "SA_Riyadh" yields "Riyadh", while
            // "A_B_C" splits into three parts and falls through to the list lookup.
            if (codes.size == 2) {
                return codes[1]
            }
        }


        if (mCountryList.isEmpty()) {
            // The asset is read inside a coroutine launched on the application view model's scope,
            // so this call does not wait for it. The lookup below runs against whatever the list
            // holds at that moment.
            CommonApplication.getInstance().appViewModel.viewModelScope.launch {

                val sb = StringBuilder()
                val am = CommonApplication.getInstance().assets
                val reader: BufferedReader?
                try {
                    reader = BufferedReader(
                        InputStreamReader(
                            am.open("countrys.json"),
                            "utf-8"
                        )
                    )
                    reader.use {
                        var mLine: String? = reader.readLine()
                        while (mLine != null) {
                            sb.append(mLine)
                            mLine = reader.readLine()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val type = object : TypeToken<List<CountryBean>>() {}.type
                mCountryList = GsonUtil.fromJson<List<CountryBean>>(sb.toString(), type)

            }
        }
        mCountryList.find { it.countryCode == code }?.let {
            return it.countryName
        }

        // Returned when no entry has an exactly matching countryCode.
        return ""
    }
}
