/*
 * Shows one badge in large (icon, name, description, whether it is owned) with the badges of its
 * series below; tapping one of those shows it instead. The badge comes as the Badge2Info extra
 * "info"; without it the screen closes.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityBadgeDetailBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.Badge2Info
import `in`.lanrelin.liveher.model.BadgeResponse

/**
 * Reads the badge extra, sets up the toolbar, shows that badge large through showBadge and fills a
 * horizontal strip with SeriesAdapter. A tap on a strip tile calls showBadge again, so only the
 * large view changes and the strip stays as first built. The large view and the tiles prefer
 * different icon fields: the large view uses icon and falls back to smallIcon, while the tiles use
 * smallIcon and fall back to icon. Both read status 1 as owned.
 */
class BadgeDetailActivity : BaseViewBindingActivity<ActivityBadgeDetailBinding>() {

    override fun onCreateViewBinding(): ActivityBadgeDetailBinding =
        ActivityBadgeDetailBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        @Suppress("DEPRECATION")
        val info = intent.getParcelableExtra<Badge2Info>("info")
        // With no badge there is nothing to show, so the screen finishes before the toolbar or the
        // list is touched, and the return stops the rest of init from running.
        if (info == null) {
            finish()
            return
        }
        binding.mToolBar.apply {
            showBackIcon(true)
            setBackIcon(R.drawable.ic_back)
            setTitle(R.string.badge_detail_title)
        }
        showBadge(info.c_badge)
        // If the series list is empty, the strip still gets one tile, the current badge itself,
        // instead of being left blank.
        val series = info.o_badge_list.ifEmpty { mutableListOf(info.c_badge) }
        binding.rvBadges.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBadges.adapter = SeriesAdapter(series)
    }

    private fun showBadge(badge: BadgeResponse.BadgeBean) {
        binding.imgBadge.loadImage(badge.icon.ifEmpty { badge.smallIcon }, this)
        binding.txtBadgeName.text = badge.name
        binding.txtBadgeDesc.text = badge.desc
        // Only status 1 counts as owned; any other value shows the not-owned text, the same rule
        // the tiles use for their fading.
        binding.txtBadgeStatus.setText(
            if (badge.status == 1) R.string.badge_detail_owned else R.string.badge_detail_not_owned
        )
    }

    private inner class SeriesAdapter(val badges: List<BadgeResponse.BadgeBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Tiles are plain ImageViews built in code, 56dp square with an 8dp gap after each, so
            // no item layout is inflated.
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(56.dp, 56.dp).apply { marginEnd = 8.dp }
            }
            // An anonymous holder is enough because binding only needs itemView.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val badge = badges[position]
            val image = holder.itemView as ImageView
            image.loadImage(badge.smallIcon.ifEmpty { badge.icon }, this@BadgeDetailActivity)
            // Badges not owned yet are drawn faded.
            image.alpha = if (badge.status == 1) 1f else 0.4f
            // The tap swaps the large view to this badge; the strip and its fading stay as they
            // are.
            image.setOnClickListenerDebounced { showBadge(badge) }
        }

        override fun getItemCount(): Int = badges.size
    }
}
