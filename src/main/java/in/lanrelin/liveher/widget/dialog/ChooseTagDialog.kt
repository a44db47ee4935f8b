/*
 * Lets the user choose the interest labels of their profile. The labels on offer and the ones
 * already chosen come from the user-label endpoint; Save posts the chosen labels there and, once
 * the server has accepted them, announces them with UpdateInterestsLabelEvent (with the profile
 * progress the reply carries) and closes.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.UpdateInterestsLabelEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastLong
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.PersonalInfoTask
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LabelItem
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

/**
 * The view exists only between onCreateView and onDestroyView, so chipGroup is set and cleared at
 * those two points, and every callback checks it before touching the chips.
 */
class ChooseTagDialog : AppCompatDialogFragment() {

    /** The reply of the user-label endpoint: every label on offer and the user's own. */
    class LabelResponse : BaseResponse() {
        /**
         * When the reply has no data, load leaves the sheet empty and save posts the event with 0
         * and an empty task list.
         */
        var data: Data? = null

        class Data {
            /**
             * All labels on offer, in server order; the chips are built in this order.
             */
            var list: List<LabelItem> = emptyList()
            /**
             * The user's current labels; they are matched to list by label text, not by object.
             */
            var myList: List<LabelItem> = emptyList()
            var progress: Int = 0
            var personalInfoStatus: Int = 0
            var personalInfoTaskList: MutableList<PersonalInfoTask> = mutableListOf()
        }
    }

    /**
     * One request object serves both the GET and the POST, so the save reply is parsed with the
     * same LabelResponse shape as the load reply.
     */
    private val request = OKGoRequest(BaseParser(LabelResponse::class.java))
    private var chipGroup: ChipGroup? = null
    /**
     * Position i in this list belongs to the chip with id i + 1; save depends on that pairing to
     * read back which chips are checked.
     */
    private val labels = ArrayList<LabelItem>()

    fun show(manager: FragmentManager) {
        // Showing after the state is saved would throw IllegalStateException, so the dialog is
        // skipped instead.
        if (!manager.isStateSaved) show(manager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // The window is made transparent so the white background with rounded top corners shows,
        // and it spans the screen width at the bottom.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val r = 16 * density
                // The radii come in x/y pairs from top-left clockwise, so only the two top corners
                // are rounded.
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
        }
        root.addView(TextView(context).apply {
            setText(R.string.widgets_choose_tags_title)
            textSize = 17f
            setTextColor(Color.parseColor("#FF222222"))
            gravity = Gravity.CENTER
        })
        val group = ChipGroup(context)
        chipGroup = group
        root.addView(ScrollView(context).apply { addView(group) },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (320 * density).toInt()))
        root.addView(TextView(context).apply {
            setText(R.string.widgets_save)
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF7B4DFF"))
                cornerRadius = 22 * density
            }
            setOnClickListener { save() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        // The labels are fetched each time the view is created; until the reply arrives the group
        // is empty.
        load()
        return root
    }

    private fun load() {
        // On failure a non-empty message is shown as a long toast; the chips stay as they were.
        request.get(HttpUrls.USER_LABEL, { result ->
            val data = result.data ?: return@get
            val group = chipGroup ?: return@get
            val mine = data.myList.map { it.label }.toSet()
            labels.clear()
            labels.addAll(data.list)
            // Clearing first keeps a repeated load from adding a second set of chips.
            group.removeAllViews()
            // A Chip asks for a Material theme; the app's theme is AppCompat's, so the chips get Material's bridge theme.
            val chipContext = ContextThemeWrapper(requireContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light_Bridge)
            labels.forEachIndexed { index, item ->
                group.addView(Chip(chipContext).apply {
                    // Ids start at 1; for example the third label, index 2, gets id 3.
                    id = index + 1
                    text = item.label
                    isCheckable = true
                    isChecked = item.label in mine
                })
            }
        }, { msg, _, _ -> if (!msg.isNullOrEmpty()) toastLong(msg) })
    }

    private fun save() {
        val group = chipGroup ?: return
        // Example: for labels [A, B, C] with chips 1 and 3 checked, chosen is [A, C]; a chip that
        // is not found counts as unchecked.
        val chosen = labels.filterIndexed { index, _ -> (group.findViewById<Chip>(index + 1))?.isChecked == true }
        val body = toJson {
            // The body is {"labels": ["A", "C"]}; with nothing checked, an empty array is posted.
            put("labels", JSONArray(chosen.map { it.label }))
        }
        request.post(HttpUrls.USER_LABEL, body, { result ->
            val data = result.data
            // The event carries the labels chosen here, while the progress and task fields come
            // from the reply.
            EventBus.getDefault().post(
                UpdateInterestsLabelEvent(
                    chosen.map { it.toInterestTagBean() }.toMutableList(),
                    data?.progress ?: 0,
                    data?.personalInfoStatus ?: 0,
                    data?.personalInfoTaskList ?: mutableListOf()
                )
            )
            // The reply can arrive after the fragment is removed or its state is saved, hence the
            // isAdded check and the state-loss-tolerant dismiss.
            if (isAdded) dismissAllowingStateLoss()
        }, { msg, _, _ -> if (!msg.isNullOrEmpty()) toastLong(msg) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference makes later replies return early rather than touch a dead view.
        chipGroup = null
    }

    companion object {
        const val TAG = "ChooseTagDialog"
    }
}
