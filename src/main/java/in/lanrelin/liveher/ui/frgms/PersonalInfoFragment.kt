/*
 * The "info" page of a user's personal page. It shares PersonalViewModel with PersonalInfoActivity
 * and binds its state through the collectors of this package: bio, joined time, interests (tags in
 * a flow layout), rides, family card, the four top gifts, protectors and the gift banner. The
 * flows below map the view model's UiState to what each collector shows.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallActivity
import `in`.lanrelin.liveher.model.response.GiftItem
import `in`.lanrelin.liveher.model.response.InterestTagBean
import `in`.lanrelin.liveher.model.response.JoinCartonItem
import `in`.lanrelin.liveher.model.response.LabelItem
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.flowlayout.FlowLayout
import `in`.lanrelin.liveher.widget.flowlayout.TagAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class PersonalInfoFragment : BaseViewBindingFragment<FragmentPersonalInfo2Binding>() {

    companion object {
        fun newInstance(): PersonalInfoFragment = PersonalInfoFragment()
    }

    /**
     * The view model is scoped to the host activity, so this page reads the same UiState that the
     * activity's view model holds.
     */
    private val viewModel: PersonalViewModel by activityViewModels()

    /**
     * The interest tags shown in tabLayoutInterests; InterestsCollector refills it.
     */
    val mTags: MutableList<InterestTagBean> = ArrayList()

    /**
     * The adapter is built in onViewCreated over mTags, so it must not be read before the view
     * exists.
     */
    lateinit var adapter: TagAdapter<InterestTagBean>

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPersonalInfo2Binding = FragmentPersonalInfo2Binding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tag is a text chip with 12dp side padding and 4dp top and bottom padding, drawn on
        // the interest-tag background.
        adapter = object : TagAdapter<InterestTagBean>(mTags) {
            override fun getView(parent: FlowLayout, position: Int, bean: InterestTagBean): View {
                return TextView(parent.context).apply {
                    text = bean.label
                    setPadding(12.getDp(), 4.getDp(), 12.getDp(), 4.getDp())
                    setBackgroundResource(R.drawable.uilists_bg_interest_tag)
                }
            }
        }
        binding.tabLayoutInterests.adapter = adapter
        // The flow and the binding are read once into locals, so every collector below works on
        // this view's binding.
        val uiState = viewModel.uiStateFlow
        val binding = binding
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. On stop, the child
            // coroutines are cancelled. On the next start, all collectors restart and the
            // StateFlow hands each one the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own child coroutine, because collecting a flow derived
                // from a StateFlow does not complete and would hold back the collectors after it.
                launch { collectMappedUiState(uiState, binding) }
                launch { collectJoinedTime(uiState, binding) }
                launch { collectInterests(uiState, this@PersonalInfoFragment, binding) }
                launch { collectRides(uiState, binding, this@PersonalInfoFragment) }
                launch { collectFamilyInfo(uiState, binding) }
                launch { uiState.collectGiftTopFour(this@PersonalInfoFragment) }
                launch { uiState.collectProtectList(this@PersonalInfoFragment) }
                launch { uiState.collectGiftBanner(this@PersonalInfoFragment) }
            }
        }
    }

    /**
     * Shows the user's top gifts (at most four) as icon and count in mGiftTopList; an empty list
     * hides the row. A tap on the row opens the user's gift wall.
     */
    fun updateGiftList(binding: FragmentPersonalInfo2Binding, list: List<GiftItem>) {
        val container = binding.mGiftTopList
        // Clearing first keeps repeated emissions from stacking extra cells.
        container.removeAllViews()
        // The listener is set even for an empty list, but the row is then hidden and cannot be
        // tapped.
        container.setOnClickListenerDebounced {
            // aid and rid are read from the view model at tap time, not when the row was drawn.
            startActivity(Intent(requireContext(), GiftWallActivity::class.java).putExtra("aid", viewModel.aid).putExtra("rid", viewModel.rid()))
        }
        container.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Only the first four gifts are drawn, so a list of six shows gifts one to four.
        list.take(4).forEach { gift ->
            val cell = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val icon = ImageView(requireContext())
            // Each icon is a 48dp square and shows the placeholder until its image loads.
            cell.addView(icon, LinearLayout.LayoutParams(48.getDp(), 48.getDp()))
            icon.loadImage(gift.icon, requireContext()) {
                placeholder(R.drawable.corner_bg)
            }
            cell.addView(TextView(requireContext()).apply {
                // A count of 3 shows as "x3".
                text = "x${gift.num}"
                gravity = Gravity.CENTER
            })
            // A width of 0 with weight 1 splits the row evenly among the cells drawn, so three
            // gifts take a third each.
            container.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}

/**
 * The bio under the user's name.
 */
fun StateFlow<PersonalViewModel.UiState>.asMappedUiState(): Flow<String> = map { it.desc ?: "" }

/**
 * This pairs with asMappedUiState: the bio strings go to a BioCollector over this binding.
 */
fun FragmentPersonalInfo2Binding.asCollector(): FlowCollector<String> = BioCollector(this)

/**
 * A state without registerDay shows an empty string. map does no distinct check, so a new UiState
 * with the same day emits the same string again.
 */
fun StateFlow<PersonalViewModel.UiState>.asJoinedTimeState(): Flow<String> = map { it.registerDay ?: "" }

/**
 * The ride list passes through unchanged, including when it is empty.
 */
fun StateFlow<PersonalViewModel.UiState>.asRidesState(): Flow<List<JoinCartonItem>> = map { it.joinCartonList }

fun StateFlow<PersonalViewModel.UiState>.asInterests(): Flow<List<LabelItem>> = map { it.labelList }

/**
 * States with no info or no giftBanner emit nothing, so the banner keeps its last list until a
 * state with one arrives.
 */
fun StateFlow<PersonalViewModel.UiState>.giftBannerFlow(): Flow<List<RoomBannerBean>> =
    mapNotNull { it.info?.giftBanner }
