/*
 * Lets the user pick a country and its dialling code, returning the choice to the caller as an
 * activity result. init reads display flags from the launching intent, wires the main list and a
 * second search list, and starts LoadTask. LoadTask builds the country list off the main thread,
 * either from a bundled JSON asset or from the device's locales plus a PhoneNumberUtil lookup.
 * onPostExecute fills the shared countrys list and the main adapter. onTextChanged then filters
 * countrys into the search adapter and swaps which list is visible, and a tap in either list
 * returns the same four extras and finishes.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.ui.adapter.PhoneCodeSelAdapter
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.CountryCodeItemDecoration
import `in`.lanrelin.liveher.widget.YSToolBarView
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * 选择区号
 */

class PhoneCodeSelectActivity : EasyRecyClerViewV2Activity(), TextWatcher {
    private lateinit var adapter: PhoneCodeSelAdapter
    private var loading: LoadingDialog? = null
    /**
     * Created in init before the task starts; doInBackground uses it only in the locale-based
     * path, to map a region code to its calling code.
     */
    private var numberUtil: PhoneNumberUtil? = null
    /**
     * Remembers every region code seen while scanning locales, so the many locales that share one
     * region yield only the first bean.
     */
    private val countriesSet = HashSet<String>()


    /**
     * Kept so onDestroy can cancel a load that is still in progress.
     */
    private var task: LoadTask? = null


    /**
     * This flag and the next are copied only into locale-built beans; beans parsed from JSON never
     * receive them.
     */
    private var isShowCountryFlag = false
    private var isShowCountryPhoneCode = false
    /**
     * Chooses the data source: true, the default when the extra is absent, parses the asset; false
     * scans installed locales and sorts them.
     */
    private var isSimple = true

    override fun setLayout() {
        setContentView(R.layout.activity_phone_code_select)
        val toolbar = findViewById<YSToolBarView>(R.id.relativeToolbarRoot)
        toolbar.title.setText(R.string.select_phone_code_title)
        val color: Int = ContextCompat.getColor(this, R.color.white_t10)
        toolbar.setBackgroundColor(color)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        isShowCountryFlag = intent.getBooleanExtra("showCountryFlag", false)
        isShowCountryPhoneCode = intent.getBooleanExtra("showCountryCode", false)
        isSimple = intent.getBooleanExtra("showSimpleCountry", true)

        // Must exist before task.execute below, since the background scan dereferences it with !!.
        numberUtil = PhoneNumberUtil.createInstance(this)
        val recyclerView = recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            // The item decoration is attached only for the locale-based list.
            if (!isSimple) {
                recyclerView.addItemDecoration(CountryCodeItemDecoration(this))
            }
            adapter = PhoneCodeSelAdapter(this)
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
        }
        edtSearch = findViewById(R.id.search_src_text)
        rvSearch = findViewById(R.id.rv_search)
        imgClear = findViewById(R.id.img_clear)
        recyclerview = findViewById(R.id.recyclerview)

        edtSearch.addTextChangedListener(this)
        rvSearch.layoutManager = LinearLayoutManager(this)
        seartchAdapter = PhoneCodeSelAdapter(this)
        // Positions here index the filtered list held by seartchAdapter, not the full list, so the
        // lookup must use seartchAdapter.allData.
        seartchAdapter.setOnItemClickListener { postion: Int ->
            val allData: List<CountryBean> = seartchAdapter.allData
            val orNull = allData.getOrNull(postion)
            if (orNull != null) {
                val intent = Intent()
                intent.putExtra("countryName", orNull.countryName)
                intent.putExtra("phoneCode", orNull.countryPhone)
                intent.putExtra("countryCode", orNull.countryCode)
                intent.putExtra("nlang", orNull.nlang)
                setResult(RESULT_OK, intent)
                finish()
            }

        }
        rvSearch.setAdapter(seartchAdapter)
        // Started after both adapters and the search listener are set up, so they exist when
        // onPostExecute delivers results on the main thread.
        task = LoadTask()
        task!!.execute()

        imgClear.setOnClickListenerDebounced {
            edtSearch.setText("")
            KeyboardUtils.hideSoftInput(edtSearch)
        }
    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    override fun onRemuseLoad() {

    }

    /**
     * Handles taps on the full list; getOrNull ignores a position outside the current data instead
     * of throwing. The extra keys match those set by the search list, so the caller reads one
     * format.
     */
    override fun onItemClick(position: Int) {

        val allData: List<CountryBean> = adapter.allData
        val orNull = allData.getOrNull(position)
        if (orNull != null) {
            val intent = Intent()
            intent.putExtra("countryName", orNull.countryName)
            intent.putExtra("phoneCode", orNull.countryPhone)
            intent.putExtra("countryCode", orNull.countryCode)
            intent.putExtra("nlang", orNull.nlang)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * An empty query restores the full list, hides the clear button and returns before any
     * filtering. Otherwise a bean in countrys is kept if its name, region code or calling code
     * contains the lowercased query; e.g. "in" matches a bean with code "IN", and "91" matches by
     * phone code. The results replace the previous search contents. Until loading finishes,
     * countrys is empty, so every search yields nothing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s)) {
            rvSearch.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
            imgClear.visibility = View.GONE
            return
        } else {
            rvSearch.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
            imgClear.visibility = View.VISIBLE
        }

        val data: MutableList<CountryBean> = mutableListOf()

        val searchQuery = s.toString().lowercase()
        for (bean in countrys) {
            val containsSearchQuery: Boolean =
                (!TextUtils.isEmpty(bean.countryName) && bean.countryName.lowercase()
                    .contains(searchQuery)) ||
                        (!TextUtils.isEmpty(bean.countryCode) && bean.countryCode.lowercase()
                            .contains(searchQuery)) ||
                        (!TextUtils.isEmpty(bean.countryPhone) && bean.countryPhone.lowercase()
                            .contains(searchQuery))
            if (containsSearchQuery) data.add(bean)
        }

        seartchAdapter.clear()
        seartchAdapter.addAll(data)
    }

    override fun afterTextChanged(s: Editable) {

    }

    /**
     * Inner class so it can read the activity's flags, numberUtil and countriesSet, and write
     * loading and countrys.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadTask : AsyncTask<Void, Void, List<CountryBean>>() {

        override fun onPreExecute() {
            super.onPreExecute()
            loading = LoadingDialog(this@PhoneCodeSelectActivity, getString(R.string.loading))
        }

        override fun doInBackground(vararg voids: Void): List<CountryBean> {


            if (isSimple) {
                // Parses the whole asset text as a JSON array of CountryBean; the sort further
                // down is not applied on this path.
                return GsonUtils.fromJson(localJson, object : TypeToken<List<CountryBean>>() {}.type)
            } else {
                val countryList: MutableList<CountryBean> = mutableListOf()
                val locales = Locale.getAvailableLocales()

                // A locale becomes a bean only when its display name and region code are
                // non-empty, its calling code is non-zero, its region has not been seen before and
                // it is not one of the codes listed below.
                for (locale in locales) {
                    if (locale != null) {
                        val countryCode = locale.country  // 国家代码
                        // The name is rendered in the device's default locale, so it is the same
                        // for every locale of a given region.
                        val countryName = locale.getDisplayCountry(Locale.getDefault()) // 国家名称

                        val isAdded = countriesSet.add(countryCode)  // 判断是否是新的国家
                        val countryPhone =
                            numberUtil!!.getCountryCodeForRegion(countryCode)  // 获取国家电话代码
                        // 排除空国家名称、重复国家、空国家代码和无电话代码的国家
                        if ("" == countryName || !isAdded || countryCode == "" || countryPhone == 0) {
                            continue
                        }

                        when (countryCode) {
                            "CU", "IR", "KP", "SY" -> continue
                        }

                        var bean =
                            CountryBean()
                        bean.setCountryName(countryName)
                        bean.setCountryCode(countryCode)
                        bean.setCountryPhone(countryPhone.toString())

                        // Group number and header text both come from Rubbish.isHotCountry; group
                        // 1 sorts ahead of group 2.
                        bean.setGroupName(
                            getString(
                                if (Rubbish.isHotCountry(countryCode)) R.string.hot_locale else R.string.global_locale
                            )
                        )
                        bean.setGroup(if (Rubbish.isHotCountry(countryCode)) 1 else 2)
                        bean.setShowCountryFlag(isShowCountryFlag)
                        bean.setShowCountryPhoneCode(isShowCountryPhoneCode)
                        countryList.add(bean)

                    }
                }



                // 排序国家
                countryList.sortWith { o1: CountryBean, o2: CountryBean ->
                    compareCountries(
                        o1,
                        o2
                    )
                }

                return countryList
            }

        }

        /**
         * Orders by group, then by name, then by region code. E.g. any group 1 bean precedes any
         * group 2 bean, and within a group "Chad" precedes "Chile" because 'a' < 'i'; names
         * compare with case-sensitive String ordering.
         */
        private fun compareCountries(o1: CountryBean, o2: CountryBean): Int {
            var compareGroup = o1.group.compareTo(o2.group)
            if (compareGroup == 0) {
                compareGroup = o1.countryName.compareTo(o2.countryName)
                if (compareGroup == 0) {
                    compareGroup = o1.countryCode.compareTo(o2.countryCode)
                }
            }
            return compareGroup
        }

        /**
         * Runs on the main thread; countrys receives the data first so that searches typed
         * afterwards can find it.
         */
        override fun onPostExecute(countryBeans: List<CountryBean>) {
            super.onPostExecute(countryBeans)
            countrys.addAll(countryBeans)
            if (loading != null) loading!!.dismiss()
            adapter.addAll(countryBeans)
        }
    }

    /**
     * Only a task in RUNNING state is cancelled; once cancelled, AsyncTask does not call
     * onPostExecute for it, so the adapter is not touched after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != task && task!!.status == AsyncTask.Status.RUNNING) {
            task!!.cancel(true)
            task = null
        }
    }

    /**
     * The complete unfiltered list, used as the source for every search.
     */
    val countrys = ArrayList<CountryBean>()

    val localJson: String
        /**
         * 获取国家本地json数据
         */
        get() {
            // Lines are appended with no separator, which JSON parsing tolerates. If opening or
            // reading fails, the stack trace is printed and whatever text was read so far is
            // returned.
            val sb = StringBuilder()
            val assetManager = assets
            try {
                val bf = BufferedReader(
                    InputStreamReader(
                        assetManager.open("countrys.json"),
                        "utf-8"
                    )
                )
                var line: String?
                bf.use {
                    while ((bf.readLine().also { line = it }) != null) {
                        sb.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sb.toString()
        }

    private lateinit var edtSearch: EditText
    private lateinit var imgClear: ImageView
    private lateinit var recyclerview: EasyRecyclerView

    /**
     * Search results list, shown in place of recyclerview while the query is non-empty.
     */
    lateinit var rvSearch: EasyRecyclerView
    private lateinit var seartchAdapter: PhoneCodeSelAdapter
}
