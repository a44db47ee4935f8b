/*
 * A bottom-anchored dialog for picking a future date and time on six wheels (year, month, day,
 * hour, minute, second), preset to today 23:59:59. Each wheel is backed by one of the list fields
 * below, wrapped in a YsWheelAdapter. Whenever year or month changes, the day list is rebuilt to
 * fit that month. Every wheel change runs checkTimeValidity, which parses the chosen values and
 * updates the shown text only when that time is still ahead of now. Save checks again and hands
 * the shown text and epoch seconds to mCallBack before dismissing.
 */
package `in`.lanrelin.liveher.moments.dialog

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.TimeUtils
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.DialogMomentTopDateSelectBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import `in`.lanrelin.liveher.widget.wheel.adapter.YsWheelAdapter
import `in`.lanrelin.liveher.widget.wheel.model.WheelModel
import java.util.Calendar

//动态置顶时间选择框
class MomentTopDateSelectDialog(
    val mContext: Context,
    val mCallBack: (datePick: String, time: Long) -> Unit
) : YSBindingDialog<DialogMomentTopDateSelectBinding>(mContext) {
    /**
     * Each list's index equals its wheel position; the build functions clear and refill these same
     * instances, so new adapters must be set after a rebuild.
     */
    val yearList = mutableListOf<WheelModel>()
    val monthList = mutableListOf<WheelModel>()
    val dayList = mutableListOf<WheelModel>()

    val hourList = mutableListOf<WheelModel>()
    val minList = mutableListOf<WheelModel>()
    val secList = mutableListOf<WheelModel>()

    override fun onCreateViewBinding(): DialogMomentTopDateSelectBinding {
        return DialogMomentTopDateSelectBinding.inflate(layoutInflater)
    }

    override fun DialogMomentTopDateSelectBinding.init() {
        //获取当前时间日期
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)//从0开始计数

        buildYearList()
        buildMothList()
        // buildDayList takes a 1-based month, so the 0-based Calendar value is shifted; this makes
        // the day list fit the current month before expectSelect picks today's index.
        buildDayList(year, month + 1)

        buildHourList()
        buildMinList()
        buildSecList()

        mYear.adapter = YsWheelAdapter(yearList)
        mMonth.adapter = YsWheelAdapter(monthList)
        mDay.adapter = YsWheelAdapter(dayList)

        mHour.adapter = YsWheelAdapter(hourList)
        mMin.adapter = YsWheelAdapter(minList)
        mSec.adapter = YsWheelAdapter(secList)

        //切换至期望的时间日期
        expectSelect(this)

        mYear.setCyclic(false)//关闭循环滚动
        mMonth.setCyclic(false)
        mDay.setCyclic(false)
        mHour.setCyclic(false)
        mMin.setCyclic(false)
        mSec.setCyclic(false)

        mYear.setOnItemSelectedListener {
            // Rebuilds the day list for the newly chosen year and month. Display strings parse as
            // plain ints, e.g. year "2025" and month "2".
            val dayPos = mDay.currentItem//之前选的日期
            buildDayList(yearList[mYear.currentItem].display.toInt(), monthList[mMonth.currentItem].display.toInt())
            mDay.adapter = YsWheelAdapter(dayList)
            // Example: day 31 (index 30) then February with 28 days; index 30 no longer exists, so
            // the wheel jumps to the first day instead of clamping to the last.
            if (dayPos > dayList.size - 1) {
                mDay.currentItem = 0//重置后无上次选择
            }

            checkTimeValidity(this)
        }

        mMonth.setOnItemSelectedListener {
            val dayPos = mDay.currentItem//之前选的日期
            buildDayList(yearList[mYear.currentItem].display.toInt(), monthList[mMonth.currentItem].display.toInt())
            mDay.adapter = YsWheelAdapter(dayList)
            if (dayPos > dayList.size - 1) {
                mDay.currentItem = 0//重置后无上次选择
            }

            checkTimeValidity(this)
        }

        mDay.setOnItemSelectedListener {
            checkTimeValidity(this)
        }

        mHour.setOnItemSelectedListener {
            checkTimeValidity(this)
        }
        mMin.setOnItemSelectedListener {
            checkTimeValidity(this)
        }
        mSec.setOnItemSelectedListener {
            checkTimeValidity(this)
        }

        //点击完成
        mSaveView.setOnClickListenerDebounced {
            // Returns 0 when the chosen moment is not after now, so an expired pick never reaches
            // the callback.
            val millis = checkTimeValidity(this@init, false)
            if (millis <= 0) {
                toastShort(context.getString(R.string.the_time_you_entered_has_expired))
                return@setOnClickListenerDebounced
            }

            // The text is the last valid time written by checkTimeValidity or expectSelect; millis
            // / 1000 gives epoch seconds.
            mCallBack.invoke(mDisplayTime.text.toString(), millis / 1000)
            dismiss()
        }
    }

    /**
     * 检查时间有效性
     */
    fun checkTimeValidity(binding: DialogMomentTopDateSelectBinding, autoSelect: Boolean = true): Long {
        val yearItemPosition: Int = binding.mYear.currentItem
        val monthItemPosition: Int = binding.mMonth.currentItem
        val dayItemPosition: Int = binding.mDay.currentItem
        val hourItemPosition: Int = binding.mHour.currentItem
        val minItemPosition: Int = binding.mMin.currentItem
        val secItemPosition: Int = binding.mSec.currentItem

        // Items are read back through the adapters, so the day wheel uses the freshly rebuilt
        // dayList.
        val yearItem = binding.mYear.adapter.getItem(yearItemPosition) as WheelModel
        val monthItem = binding.mMonth.adapter.getItem(monthItemPosition) as WheelModel
        val dayItem = binding.mDay.adapter.getItem(dayItemPosition) as WheelModel
        val hourItem = binding.mHour.adapter.getItem(hourItemPosition) as WheelModel
        val minItem = binding.mMin.adapter.getItem(minItemPosition) as WheelModel
        val secItem = binding.mSec.adapter.getItem(secItemPosition) as WheelModel
        // Month, day and hour are not zero-padded, giving e.g. "2025/3/7 9:05:00"; only minutes
        // and seconds carry two digits.
        val timeRules = "${yearItem.display}/${monthItem.display}/${dayItem.display} " + "${hourItem.display}:${minItem.display}:${secItem.display}"
        val millis = TimeUtils.string2Millis(timeRules, "yyyy/MM/dd HH:mm:ss")
        val diff = (millis - System.currentTimeMillis())
        // On a past or current time the shown text is left as it was, keeping the last valid pick
        // on screen.
        if (diff <= 0) {
            return 0
        }
        // Writes through the dialog's own binding property rather than the parameter.
        this.binding.mDisplayTime.text = timeRules
        return millis
    }

    /**
     * 切换至期望的时间（今天 23:59:59）
     */
    fun expectSelect(binding: DialogMomentTopDateSelectBinding) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        //日的位置从0开始
        val temporaryDay = day - 1

        //默认选中年份
        var expectYearPosition = -1
        // buildYearList starts at the current year, so this match is normally position 0; if
        // nothing matches, the position stays -1.
        yearList.forEachIndexed { position, wheelModel ->
            if (wheelModel.display == year.toString()) {
                expectYearPosition = position
                return@forEachIndexed
            }
        }

        binding.mYear.currentItem = expectYearPosition
        // Calendar's 0-based month equals the month list index, and day - 1 is valid because the
        // day list was built for this month.
        binding.mMonth.currentItem = month
        binding.mDay.currentItem = temporaryDay
        // Hour, minute and second lists hold their index as the value, so positions 23, 59, 59
        // show 23:59:59.
        binding.mHour.currentItem = 23
        binding.mMin.currentItem = 59
        binding.mSec.currentItem = 59
        //设置展示的时间
        this.binding.mDisplayTime.text = "$year/${month + 1}/$day 23:59:59"
    }


    //创建年份数据源
    fun buildYearList(): List<WheelModel> {
        // Ten consecutive years from the current one, e.g. 2025 through 2034; no past year can be
        // chosen.
        yearList.clear()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        var currentYear: Int
        for (i in 0 until 10) {
            currentYear = year + i
            yearList.add(WheelModel(i, currentYear.toString(), 0L))
        }
        return yearList
    }

    //创建月份数据源
    fun buildMothList(): List<WheelModel> {
        // Index 0..11 shows "1".."12", matching Calendar's 0-based months.
        monthList.clear()
        for (i in 0 until 12) {
            monthList.add(WheelModel(i, (i + 1).toString(), 0L))
        }
        return monthList
    }

    //创建日数据源
    fun buildDayList(year: Int, month: Int): List<WheelModel> {
        //获取输入月份的最大日数
        val days = getDaysInMonth(year, month)
        // One entry per day, index i showing i + 1, e.g. 29 entries for February 2024.
        dayList.clear()
        for (i in 0 until days) {
            dayList.add(WheelModel(i, (i + 1).toString(), 0L))
        }
        return dayList
    }


    fun buildHourList(): MutableList<WheelModel> {
        hourList.clear()
        for (i in 0 until 24) {
            // Hours are not padded, "0" to "23".
            hourList.add(WheelModel(i, i.toString(), 0L))
        }
        return hourList
    }


    fun buildMinList(): MutableList<WheelModel> {
        minList.clear()
        for (i in 0 until 60) {
            // Minutes are padded to two digits, "00" to "59"; seconds below follow the same rule.
            minList.add(WheelModel(i, if (i < 10) "0$i" else "${i}", 0L))
        }
        return minList
    }


    fun buildSecList(): MutableList<WheelModel> {
        secList.clear()
        for (i in 0 until 60) {
            secList.add(WheelModel(i, if (i < 10) "0$i" else "${i}", 0L))
        }
        return secList
    }

    //输入月份，获取及最大天数
    fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        //避免当前日期大于目标月天数时滚动到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        //这步实现0开头排序，避免1月排列为2月
        calendar.set(Calendar.MONTH, month - 1)
        // Example: getDaysInMonth(2024, 2) sets MONTH to 1 (February) and returns 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Anchors the dialog to the bottom of the window.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
}
