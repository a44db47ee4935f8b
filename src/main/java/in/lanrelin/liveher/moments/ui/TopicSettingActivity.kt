/*
 * The owner's settings of a topic (extra "data", the topic): its picture, changed from the
 * gallery and uploaded, and its announcement, edited in a dialog. Changes are saved through
 * TopicSettingViewModel and shown as they come back.
 */
package `in`.lanrelin.liveher.moments.ui

import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ActivityTopicSettingBinding
import `in`.lanrelin.liveher.moments.viewmodel.TopicSettingViewModel
import kotlinx.coroutines.launch

class TopicSettingActivity : BaseViewBindingActivity<ActivityTopicSettingBinding>() {

    private val mViewModel by viewModels<TopicSettingViewModel>()

    override fun onCreateViewBinding(): ActivityTopicSettingBinding = ActivityTopicSettingBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        mViewModel.bindTopicItem(intent.getSerializableExtra("data") as? TopicItem)
        binding.imgBack.setOnClickListener { finish() }
        binding.layoutTopicHead.setOnClickListener {
            pickImage(true, { filePath, _, _, _ -> mViewModel.uploadHead(filePath) })
        }
        binding.layoutTopicAnnounce.setOnClickListener {
            val input = EditText(this).apply { setText(binding.txtTopicAnnounce.text) }
            AlertDialog.Builder(this)
                .setTitle(R.string.social_topic_announce)
                .setView(input)
                .setNegativeButton(R.string.social_cancel, null)
                .setPositiveButton(R.string.social_ok) { _, _ -> mViewModel.updateAnnounce(input.text.toString().trim()) }
                .show()
        }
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
