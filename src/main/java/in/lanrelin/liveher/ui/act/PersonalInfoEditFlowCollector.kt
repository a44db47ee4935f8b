/*
 * Turns each one-shot event from PersonalInfoEditViewModel into changes on the
 * PersonalInfoEditActivity it was built with. Every emitted value goes through one when: loading
 * and error events go straight to the activity or a toast, and each "Updated" event writes the
 * server's returned fields into the activity's cached mPageData and the matching views. Most of
 * them also pass progress, status and task list to setSubTitleAndProgress and then toast the
 * server message. mPageData is only filled by UserInfoLoaded, so field writes made earlier are
 * skipped while the views still change. Photo upload events patch items in the activity's
 * mImgAdapter.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.dialog.PersonalInfoRewardDialog
import `in`.lanrelin.liveher.event.CountryChangeEvent
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.setGender2
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.PersonalImageBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.PersonalInfoEditViewModel
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 PersonalInfoEditViewModel 的单次事件，并据此刷新个人资料编辑页
 */
internal class PersonalInfoEditFlowCollector(private val activity: PersonalInfoEditActivity) :
    FlowCollector<PersonalInfoEditViewModel.SingleEvent> {
    /**
     * The suppressions cover the notifyDataSetChanged call and the formatted, concatenated texts
     * set below.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "StringFormatMatches")
    override suspend fun emit(value: PersonalInfoEditViewModel.SingleEvent) {
                // The binding is read again for each event, so every branch works on the
                // activity's current layout.
                val binding = activity.binding.layoutPersonalInfoEdit

                // Event types that have no branch here fall to the empty else and are ignored.
                when (value) {
                    is PersonalInfoEditViewModel.SingleEvent.ShowLoading ->
                        activity.showLoading(value.type)

                    is PersonalInfoEditViewModel.SingleEvent.HideLoading ->
                        activity.hideLoading()

                    is PersonalInfoEditViewModel.SingleEvent.ShowError ->
                        ToastUtil.showShortToast(value.msg)

                    is PersonalInfoEditViewModel.SingleEvent.UserInfoLoaded -> {
                        // The whole cached page object is replaced here, and refreshUI redraws
                        // from it; later events only patch single fields of this object.
                        activity.mPageData = value.data
                        activity.refreshUI()
                    }

                    is PersonalInfoEditViewModel.SingleEvent.BirthdayUpdated -> {
                        val event = value
                        val data = event.data
                        binding.txtBirth.setText(data.birthday)
                        // starSign is 1-based, so starSign 1 reads title_2[0]; 0 or an
                        // out-of-range value makes getOrNull return null and the field is left
                        // blank.
                        binding.txtConst.setText(activity.title_2.getOrNull(data.starSign - 1) ?: "")
                        // If no page data has loaded yet, run is skipped and only the views above
                        // change.
                        activity.mPageData?.run {
                            birthday = data.birthday
                            starSign = data.starSign
                        }
                        activity.setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                        ToastUtil.showShortToast(event.msg)
                    }

                    is PersonalInfoEditViewModel.SingleEvent.GenderUpdated -> {
                        val event = value
                        val data = event.data
                        activity.apply {
                            // After one successful change the gender row is disabled and its arrow
                            // hidden, so gender cannot be picked again from this page.
                            binding.viewGender.isEnabled = false
                            binding.imgGenderArrow.visibility = View.GONE
                            setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                            // Only gender 2 shows the woman label; any other value shows the man
                            // label.
                            binding.txtGender.setText(getString(if (data.gender == 2) R.string.info_edit_gender_woman else R.string.info_edit_gender_man))
                            binding.imgGender.setGender2(data.gender)
                            mPageData?.run {
                                val oldHead = head
                                // 自定义头像（不在默认男女头像列表中）保留，否则换成新性别的默认头像
                                val isCustomHead = oldHead.isNotEmpty() && (!maleHeadList.contains(oldHead) && !femaleHeadList.contains(oldHead))
                                gender = event.data.gender
                                head = if (isCustomHead) {
                                    oldHead
                                } else {
                                    // Any gender other than 1 takes the first female default, and
                                    // an empty list gives an empty head.
                                    if (gender == 1) maleHeadList.firstOrNull() ?: "" else femaleHeadList.firstOrNull() ?: ""
                                }
                                binding.imgAvatar.loadImage(head, activity) { }
                            }
                            // The new gender is also stored in preferences under "gender", outside
                            // the page data.
                            PreferenceUtils.setPrefInt("gender", event.data.gender)
                        }
                        ToastUtil.showShortToast(event.msg)
                    }

                    is PersonalInfoEditViewModel.SingleEvent.NameUpdated -> {
                        val event = value
                        val data = event.data
                        activity.apply {
                            setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                            binding.txtName.setText(data.name)
                            mPageData?.run { name = event.data.name }
                            ToastUtil.showShortToast(event.msg)
                            // The name dialog is only dismissed on success, so a failed rename
                            // leaves it open.
                            nameDialog?.dismiss()
                        }
                    }

                    is PersonalInfoEditViewModel.SingleEvent.CountryUpdated -> {
                        val event = value
                        "country".putPfs(event.data.country)
                        org.greenrobot.eventbus.EventBus.getDefault().post(CountryChangeEvent())
                        val data = event.data
                        activity.setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                        ToastUtil.showShortToast(event.msg)
                    }

                    is PersonalInfoEditViewModel.SingleEvent.VideoSwitchUpdated -> {
                        val event = value
                        // Code 0 means success, and 6001 offers video certification in a dialog.
                        // Any other code only shows the message, so the switch state and page data
                        // stay as they were.
                        when (event.code) {
                            0 -> {
                                activity.mPageData?.run { showVideoSwitch = event.data.showVideoSwitch }
                                // The switch is checked only when showVideoSwitch equals 1.
                                binding.switchVideo.isChecked = event.data.showVideoSwitch == 1
                                activity.setSubTitleAndProgress(event.data.progress, event.data.personalInfoStatus, event.data.personalInfoTaskList)
                            }
                            6001 -> {
                                TipCommonDialog(
                                    context = activity,
                                    content = event.msg,
                                    confirmBtnName = activity.getString(R.string.btn_go),
                                    cancelBtnName = activity.getString(R.string.btn_cancel),
                                    listener = { id ->
                                        if (id == R.id.dialog_confirm_btn) activity.toVideoCertification()
                                    }
                                ).show()
                            }
                            else -> ToastUtil.showShortToast(event.msg)
                        }
                    }

                    is PersonalInfoEditViewModel.SingleEvent.DescUpdated -> {
                        activity.mPageData?.run { desc = value.data.desc }
                        val event = value
                        val data = event.data
                        activity.setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                        // An empty description shows the update prompt and a placeholder in the
                        // no-content colour; otherwise the text itself is shown in the normal tips
                        // colour.
                        if (data.desc.isEmpty()) {
                            binding.mAboutUpdateView.visibility = View.VISIBLE
                            binding.infoEditAboutTips.text = getStr(R.string.personal_info_edit_about_tips_hasnot)
                            binding.infoEditAboutTips.setTextColor(getIntCol(R.color.theme_edit_about_nocontent_txt))
                        } else {
                            binding.mAboutUpdateView.visibility = View.GONE
                            binding.infoEditAboutTips.text = data.desc
                            binding.infoEditAboutTips.setTextColor(getIntCol(R.color.theme_info_tips_txt))
                        }
                        ToastUtil.showShortToast(event.msg)
                        // The about dialog is only dismissed when the update succeeded.
                        activity.aboutDialog?.dismiss()
                    }

                    is PersonalInfoEditViewModel.SingleEvent.HeadUpdated -> {
                        activity.mPageData?.run { head = value.data.head }
                        // The avatar upload prompt is hidden once the server accepts the new head.
                        binding.mAvatarUploadView.visibility = View.GONE
                        val event = value
                        val data = event.data
                        activity.setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                        ToastUtil.showShortToast(event.msg)
                    }

                    is PersonalInfoEditViewModel.SingleEvent.VideoUpdated -> {
                        activity.mPageData?.run {
                            videoUrl = value.data.videoUrl
                            imgVideoUrl = value.data.imgVideoUrl
                        }
                        val event = value
                        val data = event.data
                        activity.setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                        binding.imgVideoIcon.setImageResource(
                            if (event.data.videoUrl.isNotEmpty()) R.drawable.icon_video else R.drawable.icon_video_2
                        )
                        if (event.data.imgVideoUrl.isNotEmpty()) {
                            binding.viewVideoContent.loadImage(
                                event.data.imgVideoUrl,
                                activity.thisAty
                            ) { }
                        } else {
                            // Resource id 0 clears the old cover, so a removed video leaves no
                            // stale thumbnail.
                            binding.viewVideoContent.setImageResource(0)
                        }
                        ToastUtil.showShortToast(event.msg)
                    }

                    is PersonalInfoEditViewModel.SingleEvent.PicUpdated -> {
                        Count.getInstance().onEvent("info_upload_image_success")
                        // The album now counts as saved, so the change flag is cleared and the
                        // save button hidden.
                        activity.changePic = false
                        binding.txtAlbumSave.visibility = View.GONE
                        val event = value
                        // A non-empty picture_msg is shown in a dialog with only a confirm button
                        // (empty cancel name) instead of the toast.
                        if (!TextUtils.isEmpty(event.data.picture_msg)) {
                            TipCommonDialog(
                                context = activity.thisAty,
                                content = event.data.picture_msg,
                                confirmBtnName = activity.getString(R.string.know_btn_text),
                                cancelBtnName = "",
                            ).show()
                        } else {
                            ToastUtil.showShortToast(event.msg)
                        }
                        val data = event.data
                        activity.setSubTitleAndProgress(data.progress, data.personalInfoStatus, data.personalInfoTaskList)
                    }

                    // 异步上传成功：写回 url，标记 isUpload=false，刷新列表
                    is PersonalInfoEditViewModel.SingleEvent.PicUploaded -> {
                        val allData = activity.mImgAdapter.allData
                        // Items are matched by local path, so every item sharing that path gets
                        // the same URL. Every adapter item must be a PersonalImageBean, or the
                        // cast throws.
                        allData.filter { (it as PersonalImageBean).path == value.path }
                            .forEach {
                                (it as PersonalImageBean).url = value.url
                                it.isUpload = false
                                it.isShowTip = true
                            }
                        // The fields were changed in place, so the adapter has to be told to
                        // rebind all rows.
                        activity.mImgAdapter.notifyDataSetChanged()

                        // 更新相册提示文字
                        binding.txtAlbumText.text = strV(R.string.info_edit_photo_tips, activity.mImgAdapter.images)
                        // Checked last, once the URLs and upload flags are final.
                        activity.checkPhotoSaveVisible()
                    }

                    // 上传失败：标记 type=2 错误图并刷新
                    is PersonalInfoEditViewModel.SingleEvent.PicUploadError -> {
                        val allData = activity.mImgAdapter.allData
                        // Only items whose path matches the failed upload are marked; type 2 is
                        // the error state shown by the adapter.
                        val failedItems = allData.filter { (it as PersonalImageBean).path == value.path }
                        failedItems.forEach {
                            (it as PersonalImageBean).type = 2
                            activity.ensureEightSlotsAndRefresh()
                        }
                        // The error toast and the tips text run even when no item matched the
                        // path.
                        toastShort(R.string.info_edit_upload_error)
                        binding.txtAlbumText.text = strV(R.string.info_edit_photo_tips, activity.mImgAdapter.images)
                    }

                    // 头像上传失败，提示 toast
                    is PersonalInfoEditViewModel.SingleEvent.HeadUploadError -> {
                        // A failed head upload only shows a toast; the page data and avatar view
                        // are left unchanged.
                        toastShort(R.string.info_edit_upload_error)
                    }

                    is PersonalInfoEditViewModel.SingleEvent.RewardClaimed -> {
                        val event = value
                        // Status 0 hides both the banner and the progress group, 1 shows only
                        // progress and 2 shows only the banner; any other value leaves both as
                        // they were.
                        when (event.personalInfoStatus) {
                            0 -> {
                                binding.mSocialComBanner.visibility = View.GONE
                                binding.mProgressGroup.visibility = View.GONE
                            }
                            1 -> {
                                binding.mSocialComBanner.visibility = View.GONE
                                binding.mProgressGroup.visibility = View.VISIBLE
                            }
                            2 -> {
                                binding.mSocialComBanner.visibility = View.VISIBLE
                                binding.mProgressGroup.visibility = View.GONE
                            }
                        }
                        // The claimed task is removed from the progress view whatever the status
                        // was.
                        binding.mProgressView.removeRewardTask(event.rewardTaskKey)
                        // Only the first reward is shown in a dialog; an empty list shows none.
                        event.rewardList.firstOrNull()?.let { reward ->
                            PersonalInfoRewardDialog.newInstance(reward).show(activity.supportFragmentManager)
                        }
                    }

                    is PersonalInfoEditViewModel.SingleEvent.RewardClaimError -> {
                        // A failed claim only shows the message; the banner, progress and task
                        // list stay as they were.
                        ToastUtil.showShortToast(value.msg)
                    }
                    else -> {}
                }
    }
}
