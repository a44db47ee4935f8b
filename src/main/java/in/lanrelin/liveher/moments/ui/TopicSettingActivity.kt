/*
 * The owner's settings of a topic (extra "data", the topic): its picture, changed from the
 * gallery and uploaded, its name, edited in EditTopicNameDialog, and its announcement, edited in
 * EditTopicDescDialog. Changes are saved through TopicSettingViewModel and shown as they come back.
 */
package `in`.lanrelin.liveher.moments.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicSettingBinding
import `in`.lanrelin.liveher.moments.dialog.EditTopicDescDialog
import `in`.lanrelin.liveher.moments.dialog.EditTopicNameDialog
import `in`.lanrelin.liveher.moments.viewmodel.TopicSettingViewModel
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import kotlinx.coroutines.launch

/**
 * Saves go to TopicSettingViewModel, and the views are never written right after a save. Instead
 * the screen collects mTopicFlow and redraws the picture, name and announcement from each state's
 * topicItem, so what is shown is what the view model last reported. The topic from the intent is
 * handed to the view model before collection starts, and a missing or wrong-typed extra is passed
 * as null.
 */
class TopicSettingActivity : BaseViewBindingActivity<ActivityTopicSettingBinding>() {

    private val mViewModel by viewModels<TopicSettingViewModel>()

    override fun onCreateViewBinding(): ActivityTopicSettingBinding = ActivityTopicSettingBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        mViewModel.bindTopicItem(intent.getSerializableExtra("data") as? TopicItem)
        binding.imgBack.setOnClickListener { finish() }
        binding.layoutTopicHead.setOnClickListener {
            // Only the file path of the picked image is used, and the other three callback values
            // are ignored.
            pickImage(true, { filePath, _, _, _ -> mViewModel.uploadHead(filePath) })
        }
        binding.layoutTopicName.setOnClickListener {
            // The dialog opens with the name as currently shown. Saving goes through
            // updateAnnounce with "name" as its second argument, while the announcement below uses
            // the same method with its default.
            EditTopicNameDialog(this, binding.txtTopicName.text.toString(), object : EditDialogCallback {
                override fun onSaveClick(str: String, dialog: YSBindingDialog<*>) = mViewModel.updateAnnounce(str, "name")
            }).show()
        }
        binding.layoutTopicAnnounce.setOnClickListener {
            EditTopicDescDialog(this, binding.txtTopicAnnounce.text.toString(), object : EditDialogCallback {
                override fun onSaveClick(str: String, dialog: YSBindingDialog<*>) = mViewModel.updateAnnounce(str)
            }).show()
        }
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.mTopicFlow.collect { state ->
                state.topicItem?.let {
                    binding.imgTopicHead.loadImage(it.head, this@TopicSettingActivity) { placeholder(R.drawable.ic_create_topic) }
                    binding.txtTopicName.text = it.name
                    binding.txtTopicAnnounce.text = it.announce
                }
            }
        }
    }
}
