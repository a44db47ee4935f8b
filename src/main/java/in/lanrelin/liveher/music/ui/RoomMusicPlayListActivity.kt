/*
 * Shows the room's added-music list, where the user can play a track, search by title or artist,
 * delete one track by long press, or enter an edit mode to select several tracks and delete them.
 * The add actions open a scan screen after an audio permission check. The shared added list from
 * RoomMusicUtil is the source of truth, and the adapter holds either all of it or a filtered
 * subset. Each change rebuilds the adapter and the total label from that list. Only editClick
 * toggles mEditMode. onResume reloads the list when its size changed while the screen was away,
 * and finish returns a result when the screen was opened with type 1.
 */
package `in`.lanrelin.liveher.music.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRoomMusicPlayListBinding
import `in`.lanrelin.liveher.expansion.addClickScale
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.adapter.RoomMusicNewAdapter
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionCallback
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ViewDirection
import `in`.lanrelin.liveher.utils.ViewHelper
import `in`.lanrelin.liveher.widget.dialog.DeleteFriendDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import io.reactivex.Observable
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomMusicPlayListActivity : BaseViewBindingActivity<ActivityRoomMusicPlayListBinding>() {

    /**
     * Assigned during the recycler setup in init(binding). Every click handler, onResume and the
     * initial fill read it.
     */
    lateinit var adapter: RoomMusicNewAdapter
    /**
     * True while rows are multi-selectable. Only editClick flips it, and it decides whether a tap
     * plays a track or toggles its selection.
     */
    private var mEditMode: Boolean = false
    private var type: Int = 0
    private val TAG = RoomMusicPlayListActivity::class.java.name

    override fun onCreateViewBinding(): ActivityRoomMusicPlayListBinding = ActivityRoomMusicPlayListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Defaults to 0 when the extra is absent. Only the value 1 makes finish set a result.
        type = intent.getIntExtra("type", 0)
        init(binding)
    }

    private fun init(binding: ActivityRoomMusicPlayListBinding) {
        binding.titleBar.apply {
            showBackIcon(true)
            setTitle(R.string.choosed_music)
            val txtMenu = getMenuText()
            txtMenu.visibility = View.VISIBLE
            txtMenu.setText(R.string.add_music)
            txtMenu.setBackgroundResource(R.drawable.shape_music_add_bg)
            txtMenu.setTextColor(ContextCompat.getColor(this@RoomMusicPlayListActivity, R.color.color_ffffff))
            // Opening the scan screen also leaves edit mode if it is on, so the normal list shows
            // when the user returns.
            txtMenu.setOnClickListenerDebounced {
                stratScanListActivity()
                if (mEditMode) {
                    editClick(binding)
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val musicAdapter = RoomMusicNewAdapter(context).apply {
                // The position indexes the adapter's current rows, which may be a search-filtered
                // subset. getOrNull ignores a position that no longer exists.
                setOnItemClickListener { position ->
                    getAllData().getOrNull(position)?.also { ysMusic ->
                        if (mEditMode) {
                            ysMusic.select = !ysMusic.select
                            updateItem(position)
                            // The count is taken over the whole shared list, because the select
                            // flags live on the shared items. For example, with 3 of 5 selected
                            // the button reads the delete-3 text and cbEdit stays unchecked; with
                            // 5 of 5 the checkbox becomes checked.
                            val size = RoomMusicUtil.getInstance().getMusicAddedList().count { it.select }
                            updateDeleteBtn(size > 0, size)
                            binding.cbEdit.isChecked = size == RoomMusicUtil.getInstance().getMusicAddedList().size
                        } else {
                            // Outside edit mode a tap plays the track and closes the screen
                            // through the overridden finish, so the type-1 result still applies.
                            RoomMusicUtil.getInstance().playMusic(ysMusic)
                            finish()
                        }
                    }
                }
                // In edit mode this returns false, so the press is not consumed. Otherwise it
                // returns true after showing the dialog.
                setOnItemLongClickListener { _, position ->
                    if (mEditMode) {
                        return@setOnItemLongClickListener false
                    }
                    getAllData().getOrNull(position)?.also { item ->
                        DeleteFriendDialog(this@RoomMusicPlayListActivity, 1) { which ->
                            if (which == 0) {
                                // The item is removed from the shared list before the adapter,
                                // which keeps the two in step for later size checks in onResume.
                                RoomMusicUtil.getInstance().removeMusicFromAddedList(listOf(item))
                                remove(item)
                                // refresh the list shortly after the removal
                                lifecycleScope.launch {
                                    // After a 300 ms pause the whole list is rebound, unless it
                                    // became empty.
                                    delay(300)
                                    if (getAllData().isNotEmpty()) {
                                        notifyDataSetChanged()
                                    }
                                }
                                // The label shows the adapter's row count, which under an active
                                // search can be lower than the shared list's size.
                                binding.txtMusicTotal.text = getContext().getString(R.string.x_selected_music, getCount().toString())
                                if (getAllData().isEmpty()) {
                                    // A visible clear icon means the search text is non-empty. In
                                    // that case only the empty image and text appear and the
                                    // search field stays; otherwise the full empty layout is
                                    // shown.
                                    if (binding.imgClear.visibility == View.VISIBLE) {
                                        binding.txtEmpty.visibility = View.VISIBLE
                                        binding.imgEmpty.visibility = View.VISIBLE
                                    } else {
                                        updateEmptyList(true)
                                    }
                                }
                            }
                        }.show()
                    }
                    true
                }
            }
            this@RoomMusicPlayListActivity.adapter = musicAdapter
            // Inside apply, a bare adapter refers to RecyclerView.adapter, so the activity field
            // is set through the qualified name on the line above.
            adapter = musicAdapter
        }

        binding.txtMusicEdit.setOnClickListenerDebounced { editClick(binding) }

        // Clearing the text fires doOnTextChanged, which reloads the unfiltered list and hides
        // this icon.
        binding.imgClear.setOnClickListenerDebounced {
            binding.edtMusicSearch.setText("")
            KeyboardUtils.hideSoftInput(binding.edtMusicSearch)
        }

        binding.txtMusicAdd.addClickScale()
        binding.txtMusicAdd.setOnClickListenerDebounced {
            stratScanListActivity()
        }

        binding.txtDelete.addClickScale()
        binding.txtDelete.setOnClickListenerDebounced {
            // The number in the message is counted once, when the dialog is built.
            TipCommonDialog(context,
                getString(R.string.confirm_delete_music),
                getString(R.string.x_music_will_be_deleted, RoomMusicUtil.getInstance().getMusicAddedList().count { it.select }.toString()),
                confirmBtn = getString(R.string.text_delete),
                cancelBtn = context.getString(R.string.text_cancel), bgRes = R.drawable.bg_corners_33_32312f,
                callback = {
                    RoomMusicUtil.getInstance().removeMusicFromAddedList(RoomMusicUtil.getInstance().getMusicAddedList().filter { it.select })
                    updateDeleteBtn(false, 0)
                    adapter.apply {
                        clear()
                        addAll(RoomMusicUtil.getInstance().getMusicAddedList())
                        binding.txtMusicTotal.text = this@setOnClickListenerDebounced.context.getString(R.string.x_selected_music, getCount().toString())
                    }
                    binding.cbEdit.isChecked = false
                    if (adapter.getAllData().isEmpty()) {
                        // performClick runs editClick through the edit button's listener, and
                        // updateEmptyList then switches to the empty layout.
                        binding.txtMusicEdit.performClick()
                        updateEmptyList(true)
                    }
                }).show()
        }

        binding.frameSelectAll.setOnClickListenerDebounced {
            // The checkbox state is flipped first and then copied onto every adapter row. The
            // delete count becomes the row count when checked and 0 when unchecked.
            binding.cbEdit.isChecked = !binding.cbEdit.isChecked
            adapter.getAllData().forEach { it.select = binding.cbEdit.isChecked }
            adapter.notifyDataSetChanged()
            updateDeleteBtn(binding.cbEdit.isChecked, adapter.getCount())
        }

        // Aligns the search hint and text to the reading start side for right-to-left locales.
        binding.edtMusicSearch.gravity = if (SystemUtils.isRTL()) Gravity.RIGHT or Gravity.CENTER_VERTICAL else Gravity.LEFT or Gravity.CENTER_VERTICAL

        // Every text change filters the shared list again from scratch, so deleting characters
        // widens the results.
        binding.edtMusicSearch.doOnTextChanged { text, start, before, count ->
            Log.d(TAG, "doOnTextChanged", "text:$text, start:$start, before:$before, count:$count")
            binding.txtMusicEdit.visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.imgClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            Observable.fromIterable(RoomMusicUtil.getInstance().getMusicAddedList())
                .filter {
                    // Matching is a case-insensitive substring test on title or artist using
                    // Locale.ROOT. For example, "ab" matches the title "Cabin", and empty text
                    // keeps every item.
                    text.isNullOrEmpty() || it.title.lowercase(Locale.ROOT).contains(text.toString().lowercase(Locale.ROOT))
                            || it.artist.lowercase(Locale.ROOT).contains(text.toString().lowercase(Locale.ROOT))
                }
                .toList().subscribe({
                    adapter.apply {
                        clear()
                        addAll(it)
                        binding.txtMusicTotal.text = getString(R.string.x_selected_music, it.size.toString())
                    }
                    // An empty shared list shows the full empty layout. Otherwise the empty hint
                    // appears only when the search matched nothing.
                    if (RoomMusicUtil.getInstance().getMusicAddedList().isNullOrEmpty()) {
                        updateEmptyList(true)
                        KeyboardUtils.hideSoftInput(binding.edtMusicSearch)
                    } else {
                        binding.txtEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        binding.imgEmpty.visibility = if (it.isEmpty().not()) View.GONE else View.VISIBLE
                    }
                }, {

                })
        }

        binding.txtMusicTotal.text = getString(R.string.x_selected_music, RoomMusicUtil.getInstance().getMusicAddedList().size.toString())
        // Sets the initial layout before the rows are added below.
        updateEmptyList(RoomMusicUtil.getInstance().getMusicAddedList().isNullOrEmpty())

        adapter.addAll(RoomMusicUtil.getInstance().getMusicAddedList())
    }

    /**
     * Switches between edit and normal mode and updates the button, the list padding, the search
     * field and the delete panel to match.
     */
    private fun editClick(binding: ActivityRoomMusicPlayListBinding) {
        mEditMode = !mEditMode
        binding.txtMusicEdit.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(if (mEditMode) R.drawable.music_edit_cancel else R.drawable.music_eidt, 0, 0, 0)
            text = if (mEditMode) getString(R.string.cancel) else getString(R.string.edit)
            setTextColor(ContextCompat.getColor(this@RoomMusicPlayListActivity, if (mEditMode) R.color.color_e262a1 else R.color.color_ffffff_80))
        }

        binding.recyclerView.apply {
            // In edit mode the 69 dp bottom padding lets the last rows scroll above the delete
            // panel, and turning off clipToPadding keeps rows drawn inside that padding.
            clipToPadding = !mEditMode
            setPaddingRelative(0, 0, 0, if (mEditMode) 69.getDp() else 0)
        }

        binding.edtMusicSearch.visibility = if (mEditMode) View.GONE else View.VISIBLE

        adapter.setEdit(mEditMode)
        if (mEditMode) {
            // Clears every select flag on the shared list when entering edit mode, so earlier
            // selections never carry over, then resets the checkbox and disables delete.
            RoomMusicUtil.getInstance().getMusicAddedList().forEach { it.select = false }
            binding.cbEdit.isChecked = false
            updateDeleteBtn(false, 0)
            ViewHelper.slideIn(binding.frameMusicDeleteLayout, 300, null, true, ViewDirection.BOTTOM_TO_TOP)
            KeyboardUtils.hideSoftInput(binding.edtMusicSearch)
        } else {
            ViewHelper.slideOut(binding.frameMusicDeleteLayout, 300, null, true, ViewDirection.TOP_TO_BOTTOM)
        }
    }

    /**
     * Passing true shows the empty image, the empty text and the add button, and hides the total,
     * the edit button and the search field. Passing false does the reverse.
     */
    fun updateEmptyList(mEmptyList: Boolean) {
        binding.apply {
            txtMusicTotal.visibility = if (mEmptyList) View.GONE else View.VISIBLE
            txtMusicEdit.visibility = if (mEmptyList) View.GONE else View.VISIBLE
            edtMusicSearch.visibility = if (mEmptyList) View.GONE else View.VISIBLE
            imgEmpty.visibility = if (mEmptyList) View.VISIBLE else View.GONE
            txtEmpty.visibility = if (mEmptyList) View.VISIBLE else View.GONE
            txtMusicAdd.visibility = if (mEmptyList) View.VISIBLE else View.GONE
        }
    }

    /**
     * The count appears in the text only when the button is enabled; when disabled the plain
     * delete label is used.
     */
    fun updateDeleteBtn(mEnabled: Boolean, count: Int) {
        binding.txtDelete.apply {
            isEnabled = mEnabled
            text = if (mEnabled) getString(R.string.x_delete, count) else getString(R.string.text_delete)
            setTextColor(ContextCompat.getColor(this@RoomMusicPlayListActivity, if (mEnabled) R.color.color_f289c1 else R.color.color_cccccc))
        }
    }

    /**
     * Requests Permission.AUDIO. Success opens the scan screen, and failure shows a settings
     * dialog explaining the audio-file permission.
     */
    private fun stratScanListActivity() {
        PermissionUtil.request(this, object : PermissionCallback {
            override fun onSucceed() {
                startActivity(Intent(this@RoomMusicPlayListActivity, RoomMusicScanListActivity::class.java))
            }

            override fun onFailed() {
                AndPermission.defaultSettingDialog(this@RoomMusicPlayListActivity, 300)
                    .setMessage(R.string.dlg_permission_read_audio_file)
                    .show()
            }
        }, Permission.AUDIO)
    }

    override fun onResume() {
        super.onResume()

        val size = RoomMusicUtil.getInstance().getMusicAddedList().size
        // Only the two sizes are compared. Tracks added on the scan screen trigger a full reload,
        // and so does a search-filtered adapter, which then shows the whole list.
        if (size != adapter.getAllData().size) {
            adapter.apply {
                clear()
                addAll(RoomMusicUtil.getInstance().getMusicAddedList())
            }

            binding.txtMusicTotal.text = getString(R.string.x_selected_music, RoomMusicUtil.getInstance().getMusicAddedList().size.toString())
            updateEmptyList(adapter.getAllData().isNullOrEmpty())
        }
    }

    override fun finish() {
        // Result code 99 with type 1 is set only for type 1 with a non-empty list. This runs both
        // for the play-and-close path and for any other finish call.
        if (type == 1) {
            if (RoomMusicUtil.getInstance().getMusicAddedList().isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("type", 1)
                setResult(99, intent)
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
