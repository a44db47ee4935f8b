/*
 * Shows a full-width drop-down list of topic types under an anchor view and reports the chosen
 * type to the caller. The popup, its binding and the list adapter are built once in init and
 * reused, and showPopup refills the adapter each time it opens. The show callback fires just
 * before the popup appears. The dismiss callback fires on every dismissal, including the one that
 * follows a pick.
 */
package `in`.lanrelin.liveher.moments.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.CreateTopicAdapter
import `in`.lanrelin.liveher.moments.databinding.LayoutMomentTypePopBinding
import `in`.lanrelin.liveher.moments.model.TopicType

class MomentTypePopWindow(
    val mContext: Activity,
    private val click: (TopicType) -> Unit,
    private val show: () -> Unit,
    private val dismiss: () -> Unit
) {

    private val binding: LayoutMomentTypePopBinding
    private val popupWindow: PopupWindow
    private val listAdapter: CreateTopicAdapter

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_moment_type_pop, null)
        binding = LayoutMomentTypePopBinding.bind(view)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and true makes the popup
        // focusable.
        popupWindow = PopupWindow(view, -1, -2, true)
        popupWindow.setBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.color.transparent))
        popupWindow.setOnDismissListener{
            dismiss.invoke()
        }
        listAdapter = CreateTopicAdapter(mContext)
        // getOrNull skips a position that has no item, but the popup still closes. click runs
        // before dismissPopup, so the caller gets the pick before its dismiss callback fires.
        listAdapter.setOnItemClickListener {
            val topicType = listAdapter.getAllData().getOrNull(it)
            topicType?.let { type -> click.invoke(type) }
            dismissPopup()
        }
        val mRecyclerView = binding.mRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = listAdapter
    }

    fun isShow(): Boolean {
        return popupWindow.isShowing
    }

    fun showPopup(view: View, typeList: List<TopicType>) {
        listAdapter.clear()
        listAdapter.addAll(typeList)
        show.invoke()
        popupWindow.showAsDropDown(view)
    }

    fun dismissPopup() {
        popupWindow.dismiss()
    }
}
