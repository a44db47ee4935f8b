/*
 * Shows the diamond lucky-box form and checks the diamond amount and box count against limits
 * before handing them to the send listener. setData copies the limits from the bound BoxData, or
 * keeps the current ones, into the four fields. It then fills the hints and tip texts, prefills
 * both inputs with their minimums and attaches text watchers. The watchers recolour each input and
 * turn the send button on only while both values are in range. The debounced click runs the same
 * range checks again and either calls onDiamondSend or shakes the field that is out of range.
 */
package `in`.lanrelin.liveher.luckybox.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.luckybox.R
import `in`.lanrelin.liveher.luckybox.databinding.ViewDiamondBoxBinding
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxSendListener
import `in`.lanrelin.liveher.luckybox.model.BoxData
import `in`.lanrelin.liveher.utils.VibratorUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class DiamondBoxHolder(p: ViewGroup, val listener: LuckyBoxSendListener) :
    BaseViewHolder<BoxData>(p, R.layout.view_diamond_box) {
    /**
     * These defaults apply until a BoxData with lucky_box_conf is bound; because each value is
     * only overwritten when that config is present, a recycled holder bound to data without it
     * keeps the previous item's limits.
     */
    var beans_max = 20000
        private set
    var beans_min = 1000
        private set
    var num_max = 500
        private set
    var num_min = 100
        private set

    @SuppressLint("CheckResult")
    override fun setData(data: BoxData?) {
        val binding = ViewDiamondBoxBinding.bind(itemView)
        // Each limit is copied separately, and only when lucky_box_conf is non-null; a null data
        // or config leaves all four fields unchanged.
        data?.lucky_box_conf?.apply {
            this@DiamondBoxHolder.beans_max = this.beans_max
        }
        data?.lucky_box_conf?.apply {
            this@DiamondBoxHolder.beans_min = this.beans_min
        }
        data?.lucky_box_conf?.apply {
            this@DiamondBoxHolder.num_max = this.num_max
        }
        data?.lucky_box_conf?.apply {
            this@DiamondBoxHolder.num_min = this.num_min
        }
        binding.apply {
            edtDiamond.apply {
                // The hint and the tip below each input are built from the limits just copied, so
                // they always show the range the checks below enforce.
                hint = context.getString(
                    R.string.num_hit,
                    beans_min.toString(),
                    beans_max.toString()
                )
            }
            txtDiamondTips.apply {
                text =
                    context.getString(R.string.num_hit2, beans_min.toString(), beans_max.toString())
            }
            edtBox.apply {
                hint = context.getString(
                    R.string.num_hit,
                    num_min.toString(),
                    num_max.toString()
                )
            }
            txtBoxTips.apply {
                text =
                    context.getString(R.string.num_hit2, num_min.toString(), num_max.toString())
            }
            txtSend.apply {
                setOnClickListenerDebounced {
                    // Empty or non-numeric text parses to 0, which then fails the range check
                    // whenever the minimum is above 0.
                    val diamond = edtDiamond.text.toString().toIntOrNull() ?: 0
                    val numText = edtBox.text.toString().toIntOrNull() ?: 0
                    // An empty blessing falls back to the field's hint text, so a blessing string
                    // is always passed to the listener.
                    val blessing: String =
                        if (edtBlessing.text.isNullOrEmpty()) edtBlessing.hint.toString() else edtBlessing.text.toString()
                            .replace("\n", "\t")
                    // The diamond amount is checked before the box count, so only one field shakes
                    // per click; with the defaults, diamond 500 and boxes 50 shake only the
                    // diamond field.
                    if (diamond >= beans_min && diamond <= beans_max) {
                        if (numText >= num_min && numText <= num_max) {
                            listener.onDiamondSend(diamond, numText, blessing)
                        } else {
                            VibratorUtil.shake(true, edtBox)
                        }
                    } else {
                        VibratorUtil.shake(true, edtDiamond)
                    }
                }
            }
            edtDiamond.apply {
                // The length cap is the digit count of the maximum: 20000 allows 5 characters, so
                // 99999 can still be typed, but the watcher colours it red and disables sending.
                filters =
                    arrayOf(InputFilter.LengthFilter(beans_max.toString().length))
                // The initial text is set before the watcher is added, so it does not run the
                // watcher; the send button keeps its layout state until the first edit.
                text = Editable.Factory.getInstance().newEditable(beans_min.toString())
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // 在文本更改之前调用的回调函数
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // 在文本更改时调用的回调函数
                        if (!TextUtils.isEmpty(s)) {
                            setTextColor(Color.parseColor(if (s.toString().toIntOrNull() in IntRange(beans_min, beans_max)) "#873300" else "#ff0000"))
                            binding.txtSend.apply {
                                // Sending is enabled only when both fields are in range, which
                                // matches the checks in the click handler; the other field is read
                                // directly through the binding.
                                if (s.toString()
                                        .toIntOrNull() in IntRange(beans_min, beans_max)
                                    && binding.edtBox.text.toString()
                                        .toIntOrNull() in IntRange(num_min, num_max)
                                ) {
                                    isEnabled = true
                                    setBackgroundResource(R.drawable.bg_btn_room_box_action)
                                    setTextColor(Color.parseColor("#E05601"))
                                } else {
                                    isEnabled = false
                                    setBackgroundResource(R.drawable.shape_luck_box_normal_bg)
                                    setTextColor(Color.parseColor("#FFCECE"))
                                }
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // 在文本更改之后调用的回调函数
                    }
                })
            }
            edtBox.apply {
                // For the box count the cap follows num_max: 500 allows 3 digits.
                filters =
                    arrayOf(InputFilter.LengthFilter(num_max.toString().length))
                text = Editable.Factory.getInstance().newEditable(num_min.toString())
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // 在文本更改之前调用的回调函数
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // 在文本更改时调用的回调函数
                        if (!TextUtils.isEmpty(s)) {
                            // This mirrors the diamond watcher with the two ranges swapped, so an
                            // edit in either field re-evaluates the button against both values.
                            setTextColor(Color.parseColor(if (s.toString().toIntOrNull() in IntRange(num_min, num_max) ) "#873300" else "#ff0000"))
                            binding.txtSend.apply {
                                if (s.toString()
                                        .toIntOrNull() in IntRange(num_min, num_max)
                                    && binding.edtDiamond.text.toString()
                                        .toIntOrNull() in IntRange(beans_min, beans_max)
                                ) {
                                    isEnabled = true
                                    setBackgroundResource(R.drawable.bg_btn_room_box_action)
                                    setTextColor(Color.parseColor("#E05601"))
                                } else {
                                    isEnabled = false
                                    setBackgroundResource(R.drawable.shape_luck_box_normal_bg)
                                    setTextColor(Color.parseColor("#FFCECE"))
                                }
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // 在文本更改之后调用的回调函数
                    }
                })
            }
        }

    }
}
