/*
 * One page of a person's badges on their home page: the badges of one kind (1 anchor, 2
 * guardianship, 3 medal) that the person gained, each with the badges of its series, loaded from
 * /user_info/get/homepage_badge_list for the person the hosting page shows (its "aid" extra, or the
 * signed-in user). An empty answer shows the empty box instead of the list.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.databinding.FragmentBadgeListBinding
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.adapter.PersonalBadgeAdapter

class PersonalBadgeListFragment : BaseViewBindingFragment<FragmentBadgeListBinding>() {

    companion object {
        fun newInstanse(type: Int) = PersonalBadgeListFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    /** The badges of one kind: each gained badge with its series. */
    class PersonalBadgeListResponse : BaseResponse() {
        var data: Data = Data()

        class Data {
            var list: List<PersonalBadgeAdapter.BadgeBean> = emptyList()
        }
    }

    private val request = OKGoRequest(BaseParser(PersonalBadgeListResponse::class.java))
    private val adapter = PersonalBadgeAdapter()

    private val type: Int
        get() = arguments?.getInt("type", 1) ?: 1

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBadgeListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        val aid = activity?.intent?.getStringExtra("aid").orEmpty().ifEmpty { CommonApplication.getInstance().myUid ?: "" }
        request.post3(HttpUrls.GET_BADGE_LIST, toJson {
            put("aid", aid)
            put("badge_type", type)
        }, { response ->
            if (!isBindingInitSuccess()) return@post3
            adapter.setData(response.data.list)
            binding.groupNoneBadge.isVisible = response.data.list.isEmpty()
        }, {
            if (isBindingInitSuccess()) binding.groupNoneBadge.isVisible = adapter.itemCount == 0
        }, tag = HttpUrls.GET_BADGE_LIST + type)
    }

    override fun onDestroyView() {
        OkGo.getInstance().cancelTag(HttpUrls.GET_BADGE_LIST + type)
        super.onDestroyView()
    }
}
