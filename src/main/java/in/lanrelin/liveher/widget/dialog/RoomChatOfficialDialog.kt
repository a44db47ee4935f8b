/*
 * Shows a list of official or notice messages in a dialog fragment and routes taps on them to
 * other screens, reward dialogs or web pages. OfficialPresenter loads the pages and reports back
 * through the OfficialListInterface callbacks on this class: showLoading, hideLoading, onError and
 * fetchedData. init must run before any callback or dismissal, because it assigns the lateinit
 * listAdapter and presenter that those methods use. While the dialog is open it keeps a ChatUtils
 * flag set, and onDismiss clears that flag. A refreshed page also cancels a notification and posts
 * a HaveReadEvent so unread state elsewhere can update.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.mall.constant.MallConstant
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomChatOfficialBinding
import `in`.lanrelin.liveher.event.CheckMainUnreadEvent
import `in`.lanrelin.liveher.event.HaveReadEvent
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toStoreDress
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.OfficialResponse
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.presenters.OfficialPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.MallActivity
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.act.WearBadgeActivity
import `in`.lanrelin.liveher.ui.adapter.OfficialAdapter
import `in`.lanrelin.liveher.ui.interfaces.OfficialListInterface
import `in`.lanrelin.liveher.utils.ChatUtils
import `in`.lanrelin.liveher.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

class RoomChatOfficialDialog : YSBindingDialogFragment<DialogRoomChatOfficialBinding>(),
        OfficialListInterface {

    companion object {
        /**
         * The values go into the fragment arguments so the lazy fields below can read them. A type
         * of 1 picks the system-message title and the 2/2001 click statistics, a type of 2 sets
         * isInActivity instead of isInNotice, and any other value is treated as notices. A check
         * of 1 makes dismissal post CheckMainUnreadEvent.
         */
        fun newInstance(type: Int = 0, check: Int = 0) = RoomChatOfficialDialog().apply {
            val b = Bundle()
            b.putInt("arg_type", type)
            b.putInt("arg_check", check)
            arguments = b
        }
    }

    /**
     * Missing arguments fall back to 0, which behaves like the default notices type.
     */
    private val type: Int by lazy { arguments?.getInt("arg_type") ?: 0 }
    val check: Int by lazy { arguments?.getInt("arg_check") ?: 0 }
    lateinit var presenter: OfficialPresenter
    lateinit var listAdapter: OfficialAdapter

    override fun onCreateViewBinding(): DialogRoomChatOfficialBinding {
        val binding = DialogRoomChatOfficialBinding.inflate(LayoutInflater.from(requireContext()))
        // The root is fixed at 75% of the screen height. For example, a 2000 px screen gives 1500
        // px, and toInt truncates any fraction.
        val height: Int = (ScreenUtils.getScreenHeight() * 0.75).toInt()
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return binding
    }


    override fun DialogRoomChatOfficialBinding.init() {
        // Only one of the two flags is set here, but onDismiss resets both.
        if (type == 2) {
            ChatUtils.getInstance().isInActivity = true
        } else {
            ChatUtils.getInstance().isInNotice = true
        }
        title.setText(if (type == 1) R.string.chat_item_os else R.string.chat_item_notices)

        ivBack.setOnClickListenerDebounced { dismiss() }

        recyclerview.run {
            // A pull-to-refresh hides any loading or error hint and calls fetchList with false.
            // The first load and the retry button call it with its default argument instead.
            setRefreshListener {
                hintView.showNothing()
                presenter.fetchList(false)
            }
            setLoadMoreListener { presenter.loadMore() }
            setLayoutManager(LinearLayoutManager(requireContext()))
        }

        listAdapter = OfficialAdapter(requireContext())
        // getOrNull makes a position outside the current data do nothing, rather than throw.
        listAdapter.setOnItemClickListener { position ->
            val bean = listAdapter.allData.getOrNull(position)
            bean?.let {
                // news_type 1-4 need no handling on click
                if (bean.news_type != 1 && bean.news_type != 2 && bean.news_type != 3 && bean.news_type != 4) {
                    // For news_type 5, atype selects the event detail screen, the badge screen or
                    // a mall tab. Other atype values do nothing, and no statistics are sent.
                    when (bean.news_type) {
                        5 -> {
                            when (bean.atype) {
                                28 -> {
                                    val intent = Intent(requireContext(), RoomEventDetailActivity::class.java)
                                    intent.putExtra("eventId", bean.room_id)
                                    intent.putExtra("source", 7)
                                    startActivity(intent)
                                }
                                27 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_TICKET).toStoreDress()
                                    startActivity(intent)
                                }

                                12 -> {
                                    val intent = Intent(requireContext(), WearBadgeActivity::class.java)
                                    intent.putExtra("KEY_FROM_SOURCE", 1)
                                    startActivity(intent)
                                }
                                13 -> {

                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_RIDE).toStoreDress()
                                    startActivity(intent)
                                }

                                17 -> {

                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_ADRIFT).toStoreDress()
                                    startActivity(intent)
                                }
                                16 -> {

                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_VOICE_WAVE).toStoreDress()
                                    startActivity(intent)
                                }
                                14 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_MIC_FRAME).toStoreDress()
                                    startActivity(intent)
                                }
                                15 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_CHAT_BUBBLE).toStoreDress()
                                    startActivity(intent)
                                }

                            }
                        }
                        else -> {
                            // Every news type other than 1 to 5 lands here. An atype of 1 opens a
                            // reward dialog chosen by award_type, and any other award_type shows
                            // nothing. The listed atypes open a mall tab, the VIP page or the
                            // event detail screen. Anything else opens the item's URL.
                            when (bean.atype) {
                                1 -> {
                                    when (bean.award_type) {
                                        1 -> {
                                            val dialog = DiamondsRewardDialog(requireContext(), bean.award_num)
                                            dialog.show()
                                            Count.getInstance().onEvent("msg_official_viewmore_click");
                                        }
                                        2 -> {
                                            val dialog = BadgeRewardDialog(requireContext(), bean.award_num, bean.award_icon)
                                            dialog.show()
                                            Count.getInstance().onEvent("msg_official_viewmore_click");
                                        }
                                    }
                                }
                                14 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_MIC_FRAME).toStoreDress()
                                    startActivity(intent)
                                }
                                16 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_VOICE_WAVE).toStoreDress()
                                    startActivity(intent)
                                }
                                8 -> {
                                    LoginManager.getInstance().goMyVIP(requireContext(), 10)
                                }
                                9 -> {
                                    LoginManager.getInstance().goMyVIP(requireContext())
                                }
                                13 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_RIDE).toStoreDress()
                                    startActivity(intent)
                                }
                                17 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_ADRIFT).toStoreDress()
                                    startActivity(intent)
                                }
                                15 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_CHAT_BUBBLE).toStoreDress()
                                    startActivity(intent)
                                }
                                27 -> {
                                    val intent = Intent(requireContext(), MallActivity::class.java)
                                    intent.putExtra("act_mall_type", MallConstant.ACT_MALL_TICKET).toStoreDress()
                                    startActivity(intent)
                                }
                                28 -> {
                                    val intent = Intent(requireContext(), RoomEventDetailActivity::class.java)
                                    intent.putExtra("eventId", bean.room_id)
                                    intent.putExtra("source", 7)
                                    startActivity(intent)
                                }
                                else -> {
                                    run {
                                        if (bean.atype == 1) {
                                            Count.getInstance().onEvent("official_list_click_event");
                                        }
                                        if (bean.atype == 2) {
                                            Count.getInstance().onEvent("official_levelup_click");
                                        }
                                        // Opens bean.url with entry source 14 appended, and passes
                                        // atype and room_id to h5Start.
                                        requireContext().h5Start(bean.atype, bean.url.appendEnterActiveSource(14), bean.room_id, null, 4)
                                        Count.getInstance().onEvent("msg_official_viewmore_click");
                                    }
                                }
                            }
                            // Pulls activityId from the URL query for the statistics below. An
                            // empty URL or a missing parameter gives "". For example,
                            // "…?activityId=55" gives "55".
                            val activityId = if (bean.url.isNotEmpty()) {
                                val uri = Uri.parse(bean.url)
                                uri.getQueryParameter("activityId") ?: ""
                            } else {
                                ""
                            }
                            // Sent after every click routed in this branch, whichever target was
                            // opened. A type of 1 reports 2 and 2001, and other types report 1 and
                            // 1001.
                            Count.getInstance().onEventV2("msg_click", mapOf(
                                    "msg_click_type" to if (type == 1) 2 else 1,
                                    "msg_click_action" to if (type == 1) 2001 else 1001,
                                    "active_id" to activityId
                            ))
                        }
                    }

                }

            }
        }
        recyclerview.setAdapter(listAdapter)

        // The presenter is created only after listAdapter is assigned, because its callbacks read
        // the adapter.
        presenter = OfficialPresenter(this@RoomChatOfficialDialog, type)
        presenter.fetchList()
        // Retry repeats the initial fetch with fetchList's default argument.
        hintView.setOnTryAgainClick {
            presenter.fetchList()
        }
    }

    /**
     * The max argument is ignored, and only the hint view's loading state is shown.
     */
    override fun showLoading(max: Int) {
        binding.hintView.showLoading()
    }

    /**
     * Stops the pull-to-refresh spinner and hides the hint, whether the load succeeded or failed.
     */
    override fun hideLoading() {
        binding.recyclerview.setRefreshing(false);
        binding.hintView.showNothing()
    }

    /**
     * The error view appears only when no items are loaded. If a later page fails, the items
     * already on screen stay visible.
     */
    override fun onError(msg: String?, e: Throwable?, stat: StatModel?) {
        if (listAdapter.allData.isEmpty()) {
            binding.hintView.showError()
        }
    }

    /**
     * A refresh replaces the list, while any other result appends to it. Only a refresh cancels
     * notification 4016 and posts HaveReadEvent, with type 2 for system messages (type 1) and 5
     * otherwise. An empty nextUrl marks the list as having no more pages. If data is null, nothing
     * is added and the no-more state is left as it was.
     */
    override fun fetchedData(isRefresh: Boolean, rsp: OfficialResponse) {
        if (isRefresh) {
            listAdapter.clear()
            NotificationControl.getInstance().cancelMessage(intArrayOf(4016))
            EventBus.getDefault().post(HaveReadEvent().apply {
                type = if (this@RoomChatOfficialDialog.type == 1) 2 else 5
            })
        }
        rsp.data?.let { page ->
            listAdapter.addAll(page.list)
            binding.recyclerview.getSwipeToRefresh()?.setNoMoreData(page.nextUrl.isEmpty())

        }
    }

    /**
     * The ChatUtils flags are cleared here, and the presenter is released, so a reopened dialog
     * starts from a fresh state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (check == 1) {
            EventBus.getDefault().post(CheckMainUnreadEvent())
        }
        presenter.onDestroy()
        ChatUtils.getInstance().isInNotice = false
        ChatUtils.getInstance().isInActivity = false
    }
}
