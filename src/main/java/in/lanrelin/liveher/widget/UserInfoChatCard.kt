/*
 * Shows one user's profile card inside a chat: avatar, name, gender and age, medal, new-user
 * badge, country flag, self description, interest tags and a horizontal photo album. The init
 * block inflates the layout once and sets up both horizontal lists, and setData fills every view
 * from a single UserCardInfoBO. The album list gets its adapter only in setData, because that
 * adapter is built from the card's photos. Tapping a photo opens a full-screen viewer, and tapping
 * the avatar or the profile text navigates through LoginManager.
 */
package `in`.lanrelin.liveher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewUserInfoChatCardBinding
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadNationalFlag2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserCardInfoBO
import `in`.lanrelin.liveher.ui.adapter.AlbumListAdapter
import `in`.lanrelin.liveher.ui.adapter.InterestsTagAdapter
import `in`.lanrelin.liveher.utils.SystemUtils
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

class UserInfoChatCard @JvmOverloads constructor(
    mContext: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(mContext, attributeSet, defStyle) {

    private val mBinding: ViewUserInfoChatCardBinding
    private lateinit var mInterestsAdapter: InterestsTagAdapter
    /**
     * Rebuilt on every setData call. The album click handler reads this property when the click
     * happens, so it always sees the adapter for the latest data.
     */
    private lateinit var mAlbumAdapter: AlbumListAdapter

    /**
     * Inflates with attachToRoot true so the layout becomes this view's child, then makes both
     * lists horizontal and turns off their item animations. Only the interests list gets its
     * adapter here.
     */
    init {
        mBinding = ViewUserInfoChatCardBinding.bind(LayoutInflater.from(mContext)
            .inflate(R.layout.view_user_info_chat_card, this, true))
        mInterestsAdapter = InterestsTagAdapter(context)
        mBinding.rvInterests.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvInterests.adapter = mInterestsAdapter
        mBinding.rvInterests.itemAnimator = null
        mBinding.rvAlbum.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvAlbum.itemAnimator = null
    }

    @SuppressLint("CheckResult")
    fun setData(data: UserCardInfoBO?) {
        // A null card leaves whatever an earlier call displayed untouched.
        if (data == null) {
            return
        }
        val mBinding: ViewUserInfoChatCardBinding = this.mBinding
        mAlbumAdapter = AlbumListAdapter(context, data.bannerList)
        mAlbumAdapter.setOnItemClickListener { position ->
            var index = position
            // Opens the viewer with every album URL and no download button. The album list is the
            // source view for the transition, and the viewer starts at the tapped photo.
            Diooto(context).indicatorVisibility(View.VISIBLE)
                .urls(*mAlbumAdapter.getAllData().toTypedArray())
                .showDownload(false)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .views(mBinding.rvAlbum, R.id.placeHolderView).position(run {
                    // Album order is mirrored in right-to-left layouts
                    if (SystemUtils.isRTL()) {
                        // For example, with 5 photos in RTL, tapping position 1 opens photo 5 - 1
                        // - 1 = 3.
                        index = mAlbumAdapter.getAllData().size - 1 - index
                    }
                    index
                }).loadPhotoBeforeShowBigImage { target, position ->
                    loadImage(target, mAlbumAdapter.getAllData()[position], context) {
                        // Shows the photo without transformation before the viewer loads the large
                        // image.
                        dontTransform()
                    }
                }.start()
        }
        mBinding.genderView.set(data.gender, data.age.toString())
        mBinding.rvAlbum.adapter = mAlbumAdapter
        mBinding.ivAvatar.setData(data.head, data.userStatus)
        mBinding.ivAvatar.setOnClickListenerDebounced {
            // Status 2 sends the user into the room given by inRoomId. Any other status opens the
            // home page, which is also the target of the profile text.
            if (data.userStatus == 2) {
                LoginManager.getInstance().goRoom(data.inRoomId)
            } else {
                LoginManager.getInstance().goHomePage(data.aid, 4000)
            }
        }
        mBinding.tvProfile.setOnClickListenerDebounced {
            LoginManager.getInstance().goHomePage(data.aid, 4000)
        }
        mBinding.tvName.text = data.name
        mBinding.ivMedal.setTycoon(data.vipMedal)
        mBinding.tvNew.visibility = if (data.isNewUser == 1) View.VISIBLE else View.GONE
        if (data.country.isNotEmpty()) {
            mBinding.ivCountry.visibility = View.VISIBLE
            mBinding.ivCountry.loadNationalFlag2(data.country, context, 0, true)
        } else {
            mBinding.ivCountry.visibility = View.GONE
        }
        // An empty description falls back to a stock string.
        mBinding.tvDesc.text = if (data.desc.isNotEmpty()) data.desc else getStr(R.string.pl813_aprofile_aboutme_state)
        // Gender 1 picks the women heading and any other value picks the men heading. Just below,
        // labelStatus 1 replaces either heading with the label tip.
        val desc = getStr(if (data.gender == 1) R.string.pl813_aprofile_aboutme_interests_top_women else R.string.pl813_aprofile_aboutme_interests_top_men)
        // The heading and its tag list hide together when there are no labels.
        mBinding.tvInterests.visibility = if (data.labelList.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.tvInterests.text = if (data.labelStatus == 1) getStr(R.string.pl_profile_label_tip) else desc
        mBinding.ysInterests.visibility = if (data.labelList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The album list hides when there are no photos, so a tap can only come from a non-empty
        // list.
        mBinding.rvAlbum.visibility = if (data.bannerList.isNullOrEmpty()) View.GONE else View.VISIBLE
        mInterestsAdapter.addAll(data.labelList)
        mAlbumAdapter.addAll(data.bannerList)
    }
}
