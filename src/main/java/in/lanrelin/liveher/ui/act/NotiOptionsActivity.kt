/*
 * The notification options that Settings' push row opens (LoginManager.goNotiOptions): a switch a
 * row of NotiOptionsAPIImpl's list (room live notifications, private messages), each set from the
 * server's settings. A toggle sends its key as 1 or 0; when the server refuses it, the switch goes
 * back.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.databinding.ActivityNotiOptionsBinding
import `in`.lanrelin.liveher.databinding.ItemNotiOptionBinding
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.NotiOptionsListBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.NotiOptionsResponse
import `in`.lanrelin.liveher.net.impl.NotiOptionsAPIImpl

class NotiOptionsActivity : BaseViewBindingActivity<ActivityNotiOptionsBinding>() {

    private val api = NotiOptionsAPIImpl()

    override fun onCreateViewBinding(): ActivityNotiOptionsBinding =
        ActivityNotiOptionsBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.back.setOnClickListener { finish() }
        // A nonzero code only toasts the server's message and builds no rows. Code 0 hands
        // data.setting to fetchListBean, which turns it into the rows. A failed request toasts its
        // message.
        api.fetchNotiOptions(DataListener<NotiOptionsResponse> { result ->
            if (result.code != 0) toastShort(result.msg)
            else api.fetchListBean(result.data.setting, DataListener<List<NotiOptionsListBean>> { showRows(it) })
        }, ErrorListener { msg, _, _ -> toastShort(msg) })
    }

    private fun showRows(rows: List<NotiOptionsListBean>) {
        // Clearing first keeps a second call from adding the rows twice.
        binding.optionList.removeAllViews()
        for (bean in rows) {
            // Passing true attaches each row to optionList.
            val row = ItemNotiOptionBinding.inflate(layoutInflater, binding.optionList, true)
            row.title.setText(bean.title)
            row.optionSwitch.isChecked = bean.isChecked
            // By the time the click listener runs, the switch has already toggled, so isChecked
            // holds the value the user asked for.
            row.optionSwitch.setOnClickListener {
                val on = row.optionSwitch.isChecked
                // bean.isChecked changes only when the server answers code 0, so it always holds
                // the last accepted value. Example: a switch turned from on to off is refused, a
                // toast appears, and refused puts it back on.
                api.push(toJson { put(bean.key, if (on) 1 else 0) }, DataListener<BaseResponse> { result ->
                    if (result.code == 0) bean.isChecked = on else refused(row, bean, result.msg)
                }, ErrorListener { msg, _, _ -> refused(row, bean, msg) })
            }
        }
    }

    private fun refused(row: ItemNotiOptionBinding, bean: NotiOptionsListBean, msg: String?) {
        toastShort(msg)
        // Setting isChecked in code does not fire the click listener, so putting the switch back
        // sends no new request.
        row.optionSwitch.isChecked = bean.isChecked
    }

    override fun onDestroy() {
        // Pending requests are cancelled before the screen is torn down.
        api.cancelRequest()
        super.onDestroy()
    }
}
