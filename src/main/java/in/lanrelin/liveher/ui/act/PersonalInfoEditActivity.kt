/*
 * Drives a screen where the user edits their profile: avatar, name, birthday, gender, country,
 * about text, interest tags, an intro video and an eight-slot photo album. Values flow in from the
 * view model's singleEvent stream, which collectFlows turns into UI updates. InitUserInfo stores
 * the profile in mPageData, and refreshUI then paints every field from it. User actions go back to
 * the view model through dialogs, pickers and onActivityResult. Album edits mutate beans inside
 * mImgAdapter and then call ensureEightSlotsAndRefresh, which reorders them. The Save button only
 * appears once changePic is set and no slot is still uploading.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfoEditBinding
import `in`.lanrelin.liveher.databinding.ItemListChoseInterestTagMeBinding
import `in`.lanrelin.liveher.dialog.LoginHeadDialog
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.UpdateInterestsLabelEvent
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.setGender2
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.PersonalImageBean
import `in`.lanrelin.liveher.model.PersonalInfoBean
import `in`.lanrelin.liveher.model.PersonalInfoTask
import `in`.lanrelin.liveher.model.response.InterestTagBean
import `in`.lanrelin.liveher.moments.view.PostPhotoItemDecoration
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.PersonalInfoImgAdapter
import `in`.lanrelin.liveher.ui.interfaces.EditCallback
import `in`.lanrelin.liveher.utils.DoubleUtil
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.viewmodel.PersonalInfoEditViewModel
import `in`.lanrelin.liveher.viewmodel.SingleEvent
import `in`.lanrelin.liveher.widget.PersonalProgressView
import `in`.lanrelin.liveher.widget.dialog.ChooseGenderDialog
import `in`.lanrelin.liveher.widget.dialog.ChooseTagDialog
import `in`.lanrelin.liveher.widget.dialog.EditAboutMeDialog
import `in`.lanrelin.liveher.widget.dialog.EditNameDialog
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.dialog.PersonalHeadOptDialog
import `in`.lanrelin.liveher.widget.dialog.PersonalPicOptDialog
import `in`.lanrelin.liveher.widget.dialog.PersonalVideoOptDialog
import `in`.lanrelin.liveher.widget.dialog.RadioResult
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.DragAndSwipeAdapterInterface
import `in`.lanrelin.liveher.widget.easyrecyclerview.ItemSwipeCallback
import `in`.lanrelin.liveher.widget.flowlayout.FlowLayout
import `in`.lanrelin.liveher.widget.flowlayout.TagAdapter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

import java.util.Calendar

/**
 * One activity serves as click listener for every editable row and as EditCallback for the name
 * and about dialogs. It holds the current profile in mPageData and keeps the album adapter and tag
 * list in sync with it.
 */
@SuppressLint("Range")
class PersonalInfoEditActivity : BaseViewBindingActivity<ActivityPersonalInfoEditBinding>(),
    View.OnClickListener, EditCallback {

    lateinit var mImgAdapter: PersonalInfoImgAdapter
    var dialog: LoadingDialog? = null
    var mPageData: PersonalInfoBean? = null
    var nameDialog: EditNameDialog? = null
    var aboutDialog: EditAboutMeDialog? = null
    var changePic = false
    val mTags: MutableList<InterestTagBean> = ArrayList()
    lateinit var mTagAdapter: TagAdapter<InterestTagBean>

    /**
     * All network updates and uploads go through this view model, and their results come back as
     * SingleEvent values that collectFlows handles.
     */
    val viewModel: PersonalInfoEditViewModel by viewModels()

    /**
     * These are request codes matched in onActivityResult: nameCode is 998 and descCode is 999,
     * alongside the literal 100 used for country selection.
     */
    var nameCode: Int
    var descCode: Int

    init {
        nameCode = 998
        descCode = 999
    }

    /**
     * Twelve localized sign names in a fixed order. refreshUI indexes them with starSign - 1, so
     * the order of the add calls below must match the server's numbering: 1 Aries to 12 Pisces
     * (horoscope_generic is Gemini).
     */
    @JvmField
    val title = ArrayList<String>()

    /**
     * Setup order matters. The album and tag adapters must exist before collectFlows starts,
     * because events from getUserInfo call refreshUI, which touches both.
     */
    override fun init(savedInstanceState: Bundle?) {

        title.add(getString(R.string.aries))
        title.add(getString(R.string.taurus))
        title.add(getString(R.string.horoscope_generic))
        title.add(getString(R.string.cancer))

        title.add(getString(R.string.leo))
        title.add(getString(R.string.virgo))
        title.add(getString(R.string.libra))
        title.add(getString(R.string.scorpio))

        title.add(getString(R.string.sagittarius))
        title.add(getString(R.string.capricorn))
        title.add(getString(R.string.aquarius))
        title.add(getString(R.string.pisces))

        // The title bar's menu click is routed to onClick.
        binding.titleBar.apply {
            showBackIcon(true)
            setTitle(R.string.personal_info)
            setBackgroundResource(R.color.transparent)
            setMenuOnClick(this@PersonalInfoEditActivity)
        }

        // Until data arrives, the album shows zero photos and hides the Save button.
        binding.layoutPersonalInfoEdit.txtAlbumSave.visibility = View.GONE
        binding.layoutPersonalInfoEdit.txtAlbumText.text = getString(R.string.more_photos, "0")


        // The adapter callback runs when a slot is removed. It marks the bean type 2, regroups the
        // slots, cancels any pending upload for that local path, and flags the album as changed so
        // Save can appear.
        mImgAdapter = PersonalInfoImgAdapter(this) { position, bean, adapter ->
            bean.type = 2
            ensureEightSlotsAndRefresh()
            viewModel.cancelUploadTask(bean.path)
            changePic=true
            checkPhotoSaveVisible()

            Count.instance.onEvent("info_upload_image_delete")

        }.apply {
            // Automatic notifications are off; changes reach the grid through submitEightSlots and
            // updateItem instead.
            setNotifyOnChange(false)
            setOnItemClickListener { position ->
                if (DoubleUtil.isFastDoubleClick(500)) {
                    return@setOnItemClickListener
                }

                Count.instance.onEvent("info_upload_image_click")

                val item = mImgAdapter.getItem(position)

                // The dialog receives whether the tapped slot currently holds a photo (type 1).
                // Its choices are gallery, camera, set as avatar, or remove, and each maps onto
                // this slot's position.
                PersonalPicOptDialog(thisAty, (item.type == 1)) { which ->
                    when (which) {
                        0 -> pickImage(false, InitPicUpdate(this@PersonalInfoEditActivity, position))
                        1 -> {
                            PhotoUtil.takePhoto(
                                thisAty,
                                { path -> updatePic(position, path) },
                                0
                            )
                            Count.instance.onEvent("info_pickimage")
                        }

                        // A remote URL (starting with "http") is preferred over the local path, so
                        // updateHead sends it straight to updateHead instead of uploading it
                        // again.
                        2 -> {
                            val path = if (item.url.startsWith("http")) {
                                item.url
                            } else {
                                item.path
                            }

                            updateHead(path)
                        }

                        // Removal here mirrors the adapter's delete callback but does not cancel
                        // an upload. The count label is rebuilt from getImages after the regroup.
                        3 -> {
                            val allData = mImgAdapter.getAllData()
                            allData.getOrNull(position)?.apply {
                                type = 2
                                ensureEightSlotsAndRefresh()
                            }
                            binding.layoutPersonalInfoEdit.txtAlbumText.text =
                                strV(R.string.more_photos, mImgAdapter.getImages().toString())
                            changePic=true
                            // Any slot with isUpload set keeps Save hidden, whatever its type.
                            var is_uploading = false
                            mImgAdapter.getAllData().forEach {
                                if (it.isUpload) {
                                    is_uploading = true
                                }
                            }
                            binding.layoutPersonalInfoEdit.txtAlbumSave.visibility =
                                if (!is_uploading && changePic) View.VISIBLE else View.GONE
                            return@PersonalPicOptDialog
                        }
                    }
                }.show()
            }
        }


        // This bridge lets ItemSwipeCallback drive the album. The adapter decides which positions
        // can be dragged and performs the moves, while the activity reacts only when a drag ends.
        val callback: DragAndSwipeAdapterInterface = object : DragAndSwipeAdapterInterface {
            override fun isDragAble(position: Int): Boolean {
               return mImgAdapter.isDragAble(position)
            }

            override fun onItemMove(
                dragHolder: RecyclerView.ViewHolder,
                dragPosition: Int,
                target: RecyclerView.ViewHolder,
                targetPosition: Int
            ) {
                mImgAdapter.onItemMove(dragHolder, dragPosition, target, targetPosition)
            }

            override fun onItemDragStart(current: RecyclerView.ViewHolder) {
                // do nothing
            }

            // After a drag, the slots are regrouped so photos stay in front, and the album counts
            // as changed.
            override fun onItemDragEnd(current: RecyclerView.ViewHolder) {
                ensureEightSlotsAndRefresh()
                changePic=true

                var is_uploading = false
                mImgAdapter.getAllData().forEach {
                    if (it.isUpload) {
                        is_uploading = true
                    }
                }
                binding.layoutPersonalInfoEdit.txtAlbumSave.visibility =
                    if (!is_uploading && changePic) View.VISIBLE else View.GONE

            }

            override fun onItemSwiped(current: RecyclerView.ViewHolder) {
                // do nothing
            }
        }

        // ItemSwipeCallback wraps the bridge and becomes the touch handler for the album grid.
        val itemTouchHelper = ItemTouchHelper(ItemSwipeCallback(callback))

        binding.layoutPersonalInfoEdit.recyclerview.apply {
            // A three-column grid showing the eight slots.
            layoutManager = GridLayoutManager(thisAty, 3)
            isVerticalScrollBarEnabled = false
            addItemDecoration(PostPhotoItemDecoration(4))
            adapter = mImgAdapter
            itemTouchHelper.attachToRecyclerView(this)
        }

        // Each interest tag is inflated fresh, with a pill-shaped background (50 dp radius) and
        // its label text.
        mTagAdapter = object : TagAdapter<InterestTagBean>(mTags) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                bean: InterestTagBean
            ): View {
                val item = ItemListChoseInterestTagMeBinding.inflate(layoutInflater, parent, false)
                item.root.background = radiusDrawable(50.dp, getIntCol(R.color.bg_video))
                item.txtItemChoseTag.text = bean.label
                return item.root
            }
        }
        binding.layoutPersonalInfoEdit.tagView.adapter = mTagAdapter


        // Global debouncing drops repeated taps across all these views before they reach onClick.
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewHead, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewName, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewDate, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewGender, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewCountry, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewVideoContent, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.txtAboutEdit, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.txtTagEdit, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.viewVideo2, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.txtAlbumSave, this)
        ClickUtils.applyGlobalDebouncing(binding.layoutPersonalInfoEdit.txtVideoIncomplete, this)

        // Collection starts before getUserInfo so the InitUserInfo event it produces is not
        // missed.
        collectFlows()

        viewModel.getUserInfo()
    }

    /**
     * Both loading indicators are cleared no matter which one showLoading opened.
     */
    internal fun hideLoading() {
        dialog?.dismiss()
        binding.layoutPersonalInfoEdit.loadingView.visibility = View.GONE
    }

    // 0 = loading dialog, 1 = inline loading view
    internal fun showLoading(type: Int) {
        // The dialog is created once and reused; it cannot be cancelled by back or an outside
        // touch. Any other type value does nothing.
        when (type) {
            0 -> {
                if (dialog == null) {
                    dialog = LoadingDialog(this, getString(R.string.loading))
                    dialog?.setCancelable(false)
                    dialog?.setCanceledOnTouchOutside(false)
                }
                dialog?.show()
            }

            1 -> {
                binding.layoutPersonalInfoEdit.loadingView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike the inline checks elsewhere, this only counts slots that are both uploading and of
     * type 1. For example, a slot marked type 2 whose upload is still pending no longer hides
     * Save.
     */
    fun checkPhotoSaveVisible() {
        var is_uploading = false
        mImgAdapter.getAllData().forEach {
            if (it.isUpload && it.type == 1) {
                is_uploading = true
            }
        }
        binding.layoutPersonalInfoEdit.txtAlbumSave.visibility =
            if (!is_uploading && changePic) View.VISIBLE else View.GONE
    }

    /**
     * Interest tags chosen in ChooseTagDialog arrive through this event bus. The list replaces
     * mTags, and the progress header is refreshed from the same event.
     */
    override fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is UpdateInterestsLabelEvent) {
            mTags.clear()
            if (baseEvent.list.isNotEmpty()) {
                mTags.addAll(baseEvent.list)
                // With tags present, the update hint is hidden unconditionally here, whereas
                // refreshUI decides from fillInterests.
                binding.layoutPersonalInfoEdit.mInterestsUpdateView.visibility = View.GONE
                binding.layoutPersonalInfoEdit.infoEditTagsTips.visibility = View.GONE
                binding.layoutPersonalInfoEdit.tagView.visibility = View.VISIBLE
            } else {
                binding.layoutPersonalInfoEdit.mInterestsUpdateView.visibility = View.VISIBLE
                binding.layoutPersonalInfoEdit.infoEditTagsTips.visibility = View.VISIBLE
                binding.layoutPersonalInfoEdit.tagView.visibility = View.GONE
            }
            mTagAdapter.notifyDataChanged()
            setSubTitleAndProgress(
                baseEvent.progress,
                baseEvent.personalInfoStatus,
                baseEvent.personalInfoTaskList
            )
        }
    }

    /**
     * The header is picked by status: 0 hides both the banner and the progress group, 1 shows the
     * progress, 2 shows the banner. Any other value leaves both visibilities as they were.
     */
    fun setSubTitleAndProgress(
        progress: Int,
        personalInfoStatus: Int,
        taskList: MutableList<PersonalInfoTask>
    ) {
        binding.layoutPersonalInfoEdit.apply {

            mProgressView.setProgress(progress.toFloat())
            when (personalInfoStatus) {
                0 -> {
                    mSocialComBanner.visibility = View.GONE
                    mProgressGroup.visibility = View.GONE
                }
                1 -> {
                    mSocialComBanner.visibility = View.GONE
                    mProgressGroup.visibility = View.VISIBLE
                }
                2 -> {
                    mSocialComBanner.visibility = View.VISIBLE
                    mProgressGroup.visibility = View.GONE
                }
            }

          // Reward states are applied after the task list was loaded by setupPersonalProgressView.
          mProgressView.updateRewardStatus(taskList)
        }


    }

    /**
     * Puts a newly picked local image into the slot at position and starts its upload, unless some
     * slot already holds the same path.
     */
    fun updatePic(position: Int, path: String) {
        // The duplicate check must run before this slot is overwritten; otherwise it would always
        // find the path it just wrote and never upload.
        val existedPath = mImgAdapter.getAllData().firstOrNull {  v-> TextUtils.equals(v.path, path) }

        // An out-of-range position leaves the data untouched, but slots are still regrouped. The
        // bean is marked type 1, local and uploading.
        mImgAdapter.getAllData().getOrNull(position)?.apply {
            type = 1
            isLocal = true
            isUpload = true
            this.path = path
        }
        // Regrouping can move the new photo: with types [1,0,1,0,...] before the edit, filling
        // slot 1 gives three type-1 beans, which are then listed first.
        ensureEightSlotsAndRefresh()

        if (existedPath == null) {
            viewModel.uploadPic(path)
        }

        // Because this slot has just set isUpload, Save stays hidden here until that flag is
        // cleared on the bean and visibility is rechecked.
        var is_uploading = false
        mImgAdapter.getAllData().forEach {
            if (it.isUpload) {
                is_uploading = true
            }
        }
        binding.layoutPersonalInfoEdit.txtAlbumSave.visibility =
            if (!is_uploading && changePic) View.VISIBLE else View.GONE
    }

    /**
     * Collects on lifecycleScope, so collection stops when the activity is destroyed. Each
     * SingleEvent variant maps to one UI reaction.
     */
    fun collectFlows() {
        lifecycleScope.launch {
            // The explicit FlowCollector object makes a bare return inside emit end only the
            // handling of the current event, not the collection.
            viewModel.singleEvent.collect(object : FlowCollector<Any> {
                override suspend fun emit(event: Any) {
                    when (event) {
                        is SingleEvent.Toast -> {
                            showToast(event.text)
                        }

                        is SingleEvent.Loading -> {
                            if (event.show) {
                                showLoading(0)
                            } else {
                                hideLoading()
                            }
                        }

                        is SingleEvent.LoadingV2 -> {
                            if (event.show) {
                                showLoading(1)
                            } else {
                                hideLoading()
                            }
                        }

                        is SingleEvent.TaskRewardResult -> {
                            setupPersonalProgressView(event.data)
                            setSubTitleAndProgress(
                              event.data.process, event.data.personalInfoStatus,
                                event.data.personalInfoTaskList
                            )
                        }

                        is SingleEvent.TaskRewardGai -> {
                            showToast(event.msg)
                        }

                        is SingleEvent.NickNameUpdateSuccess -> {
                            binding.layoutPersonalInfoEdit.txtName.text = event.nickname
                            showToast(getString(R.string.saved_successfully))
                        }

                        is SingleEvent.UpdatePic -> {
                            updatePic(
                                position = event.position,
                                path = event.path
                            )
                        }

                        is SingleEvent.PicSubmitSuccess -> {
                            showToast(event.msg)
                            finish()
                        }

                        is SingleEvent.UpdateHead -> {
                            val head = event.head
                            if (TextUtils.isEmpty(head)) {
                                // An empty head URL skips the reload and returns from emit for
                                // this event only.
                                return
                            }

                            binding.layoutPersonalInfoEdit.imgAvatar.loadImage(head, thisAty)
                        }

                        is SingleEvent.InitUserInfo -> {
                            // The authoritative profile snapshot: everything later read from
                            // mPageData, such as the current gender, country, desc or video
                            // settings, comes from here.
                            mPageData = event.data
                            setupPersonalProgressView(event.data)
                            setSubTitleAndProgress(
                                event.data.process, event.data.personalInfoStatus,
                                event.data.personalInfoTaskList
                            )
                            refreshUI()
                        }

                        is SingleEvent.Unbind -> {
                            // The switch state is inverted and the server's message is shown.
                            binding.layoutPersonalInfoEdit.switchVideo.isChecked =
                                !binding.layoutPersonalInfoEdit.switchVideo.isChecked
                            showToast(event.msg)
                        }

                        is SingleEvent.SyncFailed -> {
                            // A null message falls back to the generic failure string.
                            event.msg?.let { showToast(it) } ?: showToast(getString(R.string.failed))
                        }

                        is SingleEvent.UpdateVedio -> {
                            refreshUI()
                        }

                        is SingleEvent.InitDefault -> {

                            // The UI is refreshed from mPageData first; then the event's own
                            // values override the video VIP hint and the three "update" badges (a
                            // zero value shows a badge).
                            refreshUI()
                            binding.layoutPersonalInfoEdit.txtVideoIncomplete.apply {
                                text = strV(R.string.video_call_incomplete, event.vip.toString())
                                visibility = if (event.vip > 0) View.VISIBLE else View.GONE
                            }
                            binding.layoutPersonalInfoEdit.apply {

                                mAboutUpdateView.visibility =
                                    if (event.about == 0) View.VISIBLE else View.GONE
                                mInterestsUpdateView.visibility =
                                    if (event.interests == 0) View.VISIBLE else View.GONE
                                mAvatarUploadView.visibility =
                                    if (event.photo == 0) View.VISIBLE else View.GONE
                            }
                        }

                        else -> {}
                    }
                }
            })
        }
        lifecycleScope.launch { viewModel.singleEvent.collect(PersonalInfoEditFlowCollector(this@PersonalInfoEditActivity)) }
    }

    /**
     * Each branch opens the editor for its row; the actual change is sent through the view model.
     */
    override fun onClick(v: View) {
        // Every click sets result code 101 before the branch runs, so any interaction on this
        // screen changes what the caller receives.
        setResult(101)
        when (v.id) {

            R.id.view_head -> {
                // RadioResult carries the chosen option: 0 previews the avatar full screen, 1
                // picks from the gallery, 2 offers preset avatars, 3 uses the camera. All except
                // preview end in updateHead.
                RadioResult { which ->
                    when (which) {

                        0 -> {
                            mPageData?.let {
                                Diooto(thisAty).indicatorVisibility(View.VISIBLE)
                                    .urls(it.head).type(DiootoConfig.PHOTO).immersive(true)
                                    .position(0).views(binding.layoutPersonalInfoEdit.imgAvatar)
                                    .loadPhotoBeforeShowBigImage { sketchImageView, position ->
                                        sketchImageView!!.loadImage(it.head, thisAty)
                                    }.start()
                            }

                        }

                        1 -> {
                            pickImage(false, { path, _, _, _ -> updateHead(path) })
                        }

                        2 -> {
                            mPageData?.let {
                                // Preset avatars follow the stored gender: 2 selects the female
                                // list, and any other value selects the male list.
                                LoginHeadDialog(
                                    it.head,
                                    it.gender,
                                    if (it.gender == 2) it.femaleHeadList else it.maleHeadList,
                                    { head -> updateHead(head) }
                                ).show(supportFragmentManager)
                            }

                        }

                        3 -> {
                            PhotoUtil.takePhoto(
                                thisAty,
                                { path -> updateHead(path) },
                                0
                            )
                        }

                    }
                }.let {
                    PersonalHeadOptDialog(
                        this,
                        0,
                        it
                    ).show()
                }

            }

            R.id.view_name -> {
                showNameDialog()
                Count.instance.onEvent("info_nickname_edit")
            }

            R.id.view_date -> {
                showBirthdayDialog()
                Count.instance.onEvent("info_birth_edit")
            }

            R.id.view_gender -> {

                ChooseGenderDialog(
                    this, 0,
                    object : ChooseGenderDialog.GenderCallback {
                        override fun onSaveClick(gen: Int) {
                           mPageData?.let {
                               // The gender is only sent when it differs from the loaded one; with
                               // no profile loaded, nothing is sent.
                               if(it.gender!=gen){
                                   viewModel.updateGender(gen)
                               }
                           }
                        }
                    }
                ).show()
            }

            R.id.txt_about_edit -> {
                showAboutMeDialog()
                Count.instance.onEvent("info_aboutme_edit")
            }

            R.id.view_country -> {
                selectCountry()
                Count.instance.onEvent("info_country_edit")
            }

            R.id.txt_tag_edit -> {
                val chooseTagDialog: ChooseTagDialog = ChooseTagDialog()
                chooseTagDialog.show(supportFragmentManager)

                Count.instance.onEvent("info_interest_add_click")
            }


            R.id.view_video2 -> {
                // The opposite of the switch's shown state is requested; the switch itself is not
                // flipped here.
                viewModel.updateVideoSwitch(!binding.layoutPersonalInfoEdit.switchVideo.isChecked)
            }

            R.id.view_video_content -> {
                mPageData?.let {
                    // With no video yet, recording is gated on VIP level: a user whose viplevel is
                    // below videoVip is sent to the VIP page instead of the picker.
                    if ( it.videoUrl.isEmpty()) {
                        //拍摄视频
                        if (it.viplevel < it.videoVip) {
                            TipCommonDialog(
                                thisAty,
                                getString(R.string.go_vip_show_video),
                                null,
                                null,
                                null,
                                getString(R.string.top_up),
                                getString(R.string.cancel),
                                listener = { _ ->
                                    LoginManager.getInstance().goMyVIP(thisAty, it.videoVip)
                                }
                            ).show()
                        } else {
                            // Only the first value the picker returns, the file path, is uploaded.
                            pickVideo({ p, _, _, _, _ -> viewModel.uploadVideo(p) })
                        }
                    } else {
                        //显示视频内容
                        RadioResult { which ->
                            when (which) {
                                0 -> {
                                    // mPageData is read again at selection time, so a video
                                    // cleared in the meantime is not opened.
                                    val pageData = mPageData
                                    if (pageData != null && pageData.videoUrl.isNotEmpty()) {
                                        val intent = Intent(
                                            thisAty,
                                            VideoPreviewActivity::class.java
                                        )
                                        intent.putExtra("url", pageData.videoUrl)
                                        startActivity(intent)
                                    }
                                }

                                1 -> {
                                    // Passing an empty string removes the current video.
                                    viewModel.updateVideo("")
                                }
                            }
                        }.let {
                            PersonalVideoOptDialog(
                                thisAty,
                                it
                            ).show()
                        }


                    }
                }

            }

            R.id.txt_video_incomplete -> {
                mPageData?.let {
                    // Opens the VIP page at the level the video feature requires.
                    LoginManager.getInstance().goMyVIP(thisAty, it.videoVip)
                }
                Count.instance.onEvent("info_aboutme_edit")
            }

            R.id.txt_album_save -> {
                // Only photo slots with a remote url are submitted, in slot order. Local photos
                // whose upload has not yet produced a url are left out.
                viewModel.updatePic(mImgAdapter.getAllData().filter { it.type == 1 && it.url.isNotEmpty() }
                    .map { it.url })

                Count.instance.onEvent("info_done_click")
            }
        }
    }


    /**
     * The picker is asked to show flags but not dialing codes; its result comes back under request
     * code 100.
     */
    fun selectCountry() {
        val intent = Intent(this, PhoneCodeSelectActivity::class.java)
        intent.putExtra("showCountryFlag", true)
        intent.putExtra("showCountryCode", false)
        startActivityForResult(intent, 100)
    }

    /**
     * Results are ignored unless they are RESULT_OK and carry data; only then is the request code
     * dispatched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == descCode) {
                    val txt = data.getStringExtra("txt")
                    viewModel.updateDesc(
                        txt ?: ""
                    )
                } else if (requestCode == nameCode) {
                    val txt = data.getStringExtra("txt")
                    viewModel.updateName(txt ?: "")
                } else if (requestCode == 100) {
                    val countryName = data.getStringExtra("countryName") ?: ""
                    val countryCode = data.getStringExtra("countryCode") ?: ""

                    binding.layoutPersonalInfoEdit.txtCountry.text = countryName
                    binding.layoutPersonalInfoEdit.txtCountry.setFlag(countryCode)

                    // The country is stored as code and name joined by an underscore, which is the
                    // format refreshUI splits apart. For example, "IN" and "India" become
                    // "IN_India".
                    val country = countryCode + "_" + countryName

                    // The update is skipped when the selection matches the stored country.
                    if (mPageData?.country != country) {
                        viewModel.updateCountry(country)
                    }
                }
            }
        }
    }

    /**
     * Regroups the album into eight slots: photos (type 1) first in their current order, then all
     * other slots ordered by localIndex. It also refreshes the photo count.
     */
    fun ensureEightSlotsAndRefresh() {
        val allData = mImgAdapter.getAllData()
        val images = allData.filter { it.type == 1 }
        val others = allData.filter { it.type != 1}

        // Placeholders and type-2 slots keep their original positions relative to one another
        // through localIndex. Slots 3 and 1 therefore come back as 1, 3 after the photos.
        val sortedOthers = others.sortedBy { it.localIndex }

        val finalList = ArrayList<PersonalImageBean>()
        // Any size other than eight, such as the empty adapter on first load, resets to eight
        // type-0 guide slots. Each takes its title and icon by index, using an empty string when
        // the array is shorter, and the count is reset to zero.
        if(allData.size!=8){
            for (i in 0..7) {
                finalList.add(PersonalImageBean().apply {
                    type = 0
                    localTitle = guideTitles.getOrNull(i) ?: ""
                    localIcon = guideIcons.getOrNull(i) ?: ""
                    localIndex = i
                })
            }
            binding.layoutPersonalInfoEdit.txtAlbumText.text = strV(
                R.string.more_photos,
                "0"
            )
        }else{
            // With four photos, for instance, the final list is those four followed by four
            // non-photo slots, and the label shows "4".
            finalList.addAll(images)
            finalList.addAll(sortedOthers)
            binding.layoutPersonalInfoEdit.txtAlbumText.text = strV(
                R.string.more_photos,
                images.size.toString()
            )
        }

        mImgAdapter.submitEightSlots(finalList)

    }

    /**
     * Paints every field from mPageData, rebuilds the album and tags, and reloads the progress
     * header. It does nothing before a profile has been loaded.
     */
    fun refreshUI(){
        mPageData?.apply {

            // A country stored as "IN_India" shows "India". Any other shape, such as "IN_" (which
            // trims to one part) or a name that itself contains an underscore, shows the raw
            // stored string.
            val result = country.split("_").dropLastWhile { it.isEmpty() }

            if(result.size == 2){
                binding.layoutPersonalInfoEdit.txtCountry.text = result[1]
            }else{
                binding.layoutPersonalInfoEdit.txtCountry.text = country
            }

            binding.layoutPersonalInfoEdit.let {

                it.imgAvatar.loadImage(head, thisAty) { }

                it.txtCountry.setFlag(country.substringBefore("_"))

                it.txtVideoIncomplete.apply {
                    text = strV(R.string.video_call_incomplete, videoVip.toString())
                    visibility = if (videoVip > 0) View.VISIBLE else View.GONE
                }

                it.apply {
                    mAboutUpdateView.visibility = if (fillAboutMe == 0) View.VISIBLE else View.GONE
                    mInterestsUpdateView.visibility =
                        if (fillInterests == 0) View.VISIBLE else View.GONE
                    mAvatarUploadView.visibility =
                        if (fillAvatar == 0) View.VISIBLE else View.GONE
                }

                it.txtName.setText(name)

                it.txtBirth.text = birthday
                // The gender row is only editable while fillGender is 0; the arrow follows the
                // same rule.
                it.viewGender.isEnabled=fillGender==0
                it.imgGenderArrow.visibility = if(fillGender==0) View.VISIBLE else View.GONE
                it.txtGender.setText(getStr(if (gender == 2) R.string.female_ else R.string.male_))
                it.imgGender.setGender2(gender)

                // The description check runs after the fillAboutMe badge, so its visibility wins:
                // VISIBLE with no text, INVISIBLE otherwise.
                if (desc.isEmpty()) {
                    it.mAboutUpdateView.visibility = View.VISIBLE
                    it.infoEditAboutTips.text = getStr(R.string.no_description)
                    it.infoEditAboutTips.setTextColor(getIntCol(R.color.color_666666))
                } else {
                    it.mAboutUpdateView.visibility = View.INVISIBLE
                    it.infoEditAboutTips.text = desc
                    it.infoEditAboutTips.setTextColor(getIntCol(R.color.color_222222))
                }
                it.switchVideo.isChecked = showVideoSwitch == 1
                // The whole video section is shown only when vipOnlineSwitch is exactly 1.
                it.groupVideo.visibility = if (vipOnlineSwitch != 1) View.GONE else View.VISIBLE

                // For example, starSign 1 shows the first title; 0 or anything past 12 gives an
                // empty label through getOrNull.
                it.txtConst.text = title.getOrNull(starSign - 1) ?: ""

                it.imgVideoIcon.setImageResource(
                    if (videoUrl.isNotEmpty()) {
                        R.drawable.ic_video_play
                    } else {
                        R.drawable.ic_addd
                    }
                )

                if (imgVideoUrl.isNotEmpty()) {
                    it.viewVideoContent.loadImage(imgVideoUrl, thisAty) { }
                } else {
                    it.viewVideoContent.setImageResource(0)
                }

            }


            ensureEightSlotsAndRefresh()


                    // Empty banner entries are dropped before slots are filled, so the server's
                    // photos pack into the first slots.
                    val banners =  banner.asSequence()
                        .map { it }
                        .filter { it.isNotEmpty() }
                        .toList()

                    // Photos are written by index after ensureEightSlotsAndRefresh has sized the
                    // list to eight. Any banner beyond the eighth finds no slot and is skipped.
                    banners.forEachIndexed { index, image ->
                        val bean = mImgAdapter.getAllData().getOrNull(index)
                        bean?.apply {
                            type = 1
                            url = image
                            mImgAdapter.updateItem(index)
                        }
                    }
                    binding.layoutPersonalInfoEdit.txtAlbumText.text = strV(
                        R.string.more_photos,
                        mImgAdapter.getImages().toString()
                    )

            // Tags are replaced wholesale. The update badge follows fillInterests in both
            // branches, while the tip and the tag view switch on whether the list is empty.
            mTags.clear()
                    if (label_list.isNotEmpty()) {
                        mTags.addAll(label_list)
                        binding.layoutPersonalInfoEdit.mInterestsUpdateView.visibility =
                            if (fillInterests == 0) View.VISIBLE else View.GONE
                        binding.layoutPersonalInfoEdit.infoEditTagsTips.visibility = View.GONE
                        binding.layoutPersonalInfoEdit.tagView.visibility = View.VISIBLE
                    } else {
                        binding.layoutPersonalInfoEdit.mInterestsUpdateView.visibility =
                            if (fillInterests == 0) View.VISIBLE else View.GONE
                        binding.layoutPersonalInfoEdit.infoEditTagsTips.visibility = View.VISIBLE
                        binding.layoutPersonalInfoEdit.tagView.visibility = View.GONE
                    }
                    mTagAdapter.notifyDataChanged()

            setupPersonalProgressView(this)
            setSubTitleAndProgress(process, personalInfoStatus, personalInfoTaskList)

        }


    }

    /**
     * A remote URL is saved directly, while a local path is uploaded first. In both cases the
     * avatar shows the new image immediately.
     */
    fun updateHead(url: String) {
        if (url.startsWith("http")) {
            viewModel.updateHead(url)
        } else {
            viewModel.uploadHead(url)
        }
        binding.layoutPersonalInfoEdit.imgAvatar.loadImage(url, this) { }
    }

    /**
     * The dialog is created once and reopened with the name currently displayed; its save comes
     * back through onNameSaveClick.
     */
    fun showNameDialog() {
        if (nameDialog == null) {
            nameDialog = EditNameDialog(this, this)
        }
        nameDialog?.show(binding.layoutPersonalInfoEdit.txtName.text.toString())
    }

    /**
     * The dialog opens with the loaded description, or an empty string before any profile is
     * loaded; its save comes back through onDesSaveClick.
     */
    fun showAboutMeDialog() {
        if (aboutDialog == null) {
            aboutDialog = EditAboutMeDialog(this,this)
        }
        val mPageData = this.mPageData
        aboutDialog?.show(mPageData?.desc ?: "")
    }

    override fun onNameSaveClick(str: String) {
        viewModel.updateName(str)
    }

    override fun onDesSaveClick(str: String) {
        viewModel.updateDesc(str)
    }

    /**
     * The progress view is cleared before the task list is added, so repeated profile or reward
     * events do not stack entries. A reward is claimed only when its task status passes isValid.
     */
    fun setupPersonalProgressView(data: PersonalInfoBean) {
        binding.layoutPersonalInfoEdit.mProgressView.apply {
            onCleared()
            addRewardList(data.personalInfoTaskList)
            setOnRewardClickListener(object : PersonalProgressView.OnRewardClickListener {
                override fun onRewardClick(data: PersonalInfoTask) {
                    if (data.status.isValid) {
                        viewModel.claimReward(data.rewardTaskKey)
                    }
                }
            })
        }
    }


    /**
     * The picker is seeded from the displayed "year-month-day" text. An empty text, or one that
     * does not split into exactly three parts, falls back to 1996-1-1.
     */
    fun showBirthdayDialog() {
        val dateStr = binding.layoutPersonalInfoEdit.txtBirth.text.toString()
        val dates = dateStr.ifEmpty {
            "1996-1-1"
        }.split("-").dropLastWhile { it.isEmpty() }.let {
            if (it.size != 3) {
                listOf("1996", "1", "1")
            } else {
                it
            }
        }
        val calendar = Calendar.getInstance()
        // Month text is one-based while Calendar is zero-based. If a part is not a number, the
        // fields after it keep today's values; "2000-x-5" keeps the year 2000 but the current
        // month and day.
        try {
            calendar[Calendar.YEAR] = dates[0].toInt()
            calendar[Calendar.MONTH] = dates[1].toInt() - 1
            calendar[Calendar.DAY_OF_MONTH] = dates[2].toInt()
        } catch (e: NumberFormatException) {
        }
        // The chosen date is rebuilt without zero padding: picking 5 March 2000 gives monthOfYear
        // 2 and the string "2000-3-5". The same three ints, with the month still zero-based, are
        // saved to preferences.
        val from = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val date = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                PreferenceUtils.setPreIntArray(
                    "brithday",
                    intArrayOf(year, monthOfYear, dayOfMonth), "-"
                )
                // The update is only sent when the new string differs from the displayed one,
                // which matches because both use the same unpadded format.
                if (!TextUtils.equals(date, binding.layoutPersonalInfoEdit.txtBirth.text)) {
                    viewModel.updateBirthday(date)
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Today is the latest selectable date, so no future birthday can be chosen.
        from.maxDate = Calendar.getInstance()
        from.version = DatePickerDialog.Version.VERSION_1
        from.accentColor = ColorUtils.getColor(R.color.coloree0483)
        from.show(supportFragmentManager, "Datepickerdialog")
    }

    /**
     * The progress view is cleared before the activity is torn down.
     */
    override fun onDestroy() {
        binding.layoutPersonalInfoEdit.mProgressView.onCleared()
        super.onDestroy()
    }

    override fun onCreateViewBinding(): ActivityPersonalInfoEditBinding {
        val binding=ActivityPersonalInfoEditBinding.inflate(layoutInflater)
        return binding;
    }

    companion object{

    }

    /**
     * Returns the same list instance as title, not a copy.
     */
    val title_2: ArrayList<String>
        get() = title

    /**
     * Guide titles and icons load from resources on first use. They are indexed by slot in
     * ensureEightSlotsAndRefresh, with an empty string for any index the arrays do not cover.
     */
    val guideTitles: List<String> by lazy { resources.getStringArray(R.array.edit_guide_titles).toList() }
    val guideIcons: List<String> by lazy { resources.getStringArray(R.array.edit_guide_icons).toList() }


}
