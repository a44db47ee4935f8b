/*
 * Lists the device's local audio files in a searchable list, and lets the user add a track to
 * RoomMusicUtil's added list. On init it builds a title bar with a rescan button and a looping
 * scan indicator, fills the list from the cached musicLocalList, then reloads from the media store
 * on an IO thread. RoomMusicUtil holds the shared state. Its isScaning flag decides whether the
 * button or the indicator shows first. Its scan-completed listener is registered after the views
 * exist and cleared in onDestroy, and each time it fires it triggers another reload. Typing in the
 * search box filters the cached list on every change.
 */
package `in`.lanrelin.liveher.music.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityRoomMusicScanListBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.music.Mp3Utils
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.adapter.RoomMusicScan2Adapter
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomMusicScanListActivity : BaseViewBindingActivity<ActivityRoomMusicScanListBinding>() {

    val TAG: String = RoomMusicScanListActivity::class.java.name

    lateinit var adapter: RoomMusicScan2Adapter
    /**
     * Assigned inside binding.init. Both the scan-completed listener and the rescan button touch
     * it, so it must exist before either can fire.
     */
    lateinit var mScanLading: LottieAnimationView

    override fun onCreateViewBinding(): ActivityRoomMusicScanListBinding =
        ActivityRoomMusicScanListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.init()
        // Registered only after binding.init has assigned mScanLading and adapter, because the
        // callback uses both. The callback swaps the indicator back for the rescan button and then
        // reloads the list.
        RoomMusicUtil.getInstance().setOnScanCompletedListener { _, _ ->
            lifecycleScope.launch {
                binding.titleBar.menuText.visibility = View.VISIBLE
                mScanLading.visibility = View.GONE
                scanLocalMusic()
            }
        }
    }

    private fun ActivityRoomMusicScanListBinding.init() {
        titleBar.apply {
            showBackIcon(true)
            setTitle(R.string.string_music)

            menuText.apply {
                // The button and the indicator are shown in opposite states, so exactly one of
                // them appears, depending on whether a scan is running.
                visibility =
                    if (RoomMusicUtil.getInstance().isScaning) View.GONE else View.VISIBLE
                this.setText(R.string.label_rescan)
                this.setBackgroundResource(R.drawable.selector_button_primary)
                this.setTextColor(ContextCompat.getColor(this@RoomMusicScanListActivity, R.color.white))
                // The block passed to scanLocalMusic is what hides this button and shows the
                // indicator. The completion listener later reverses that.
                this.setOnClickListenerDebounced { menu ->
                    RoomMusicUtil.getInstance().scanLocalMusic {
                        menu.visibility = View.GONE
                        mScanLading.visibility = View.VISIBLE
                    }
                }
            }

            // scanning indicator
            mScanLading = LottieAnimationView(context).apply {
                repeatCount = LottieDrawable.INFINITE
                setAnimation(R.raw.breathing_round)
                playAnimation()
                visibility =
                    if (RoomMusicUtil.getInstance().isScaning) View.VISIBLE else View.GONE
            }
            // Pins the 31dp indicator to the end of the title bar, vertically centred, with a 16dp
            // end margin.
            addOtherView(
                mScanLading,
                ConstraintLayout.LayoutParams(31.dp, 31.dp).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = 16.dp
                }
            )
        }

        // recycler view
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // A tapped track goes into the shared added list, and only that row is redrawn so it can
        // reflect the change.
        adapter = RoomMusicScan2Adapter(recyclerView.context) { music, position ->
            RoomMusicUtil.getInstance().addMusicToAddedList(music)
            adapter.updateItem(position)
        }
        recyclerView.adapter = adapter

        // clear search
        imgClear.setOnClickListenerDebounced {
            edtMusicSearch.setText("")
            KeyboardUtils.hideSoftInput(edtMusicSearch)
        }

        // Aligns the search text to the reading side: right for RTL layouts, left otherwise.
        edtMusicSearch.gravity = if (SystemUtils.isRTL()) Gravity.CENTER_VERTICAL or Gravity.RIGHT
            else Gravity.CENTER_VERTICAL or Gravity.LEFT
        edtMusicSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d(TAG, "doOnTextChanged", "text:$s, start:$start, before:$before, count:$count")
                imgClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The filter always reads the full musicLocalList, not the adapter's current rows,
                // so deleting characters widens the results again. The match is a case-insensitive
                // substring test on title or artist. An empty or null query keeps every track. For
                // example, "lo" matches the title "Hello". No scheduler is set, so the list is
                // built and the adapter replaced on the calling (UI) thread.
                Observable.fromIterable(RoomMusicUtil.getInstance().musicLocalList)
                    .filter {
                        s == null || s.isEmpty() || it.title.lowercase().contains(s.toString().lowercase())
                                || it.artist.lowercase().contains(s.toString().lowercase())
                    }
                    .toList()
                    .subscribe({ list ->
                        adapter.clear()
                        adapter.addAll(list)
                        txtEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        imgEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    }, {
                        // filter errors are ignored
                    })
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // list
        adapter.addAll(RoomMusicUtil.getInstance().musicLocalList)
        edtMusicSearch.visibility = if (RoomMusicUtil.getInstance().musicLocalList.isNullOrEmpty())
            View.GONE
        else View.VISIBLE

        // scan local music
        scanLocalMusic()
    }

    private var loadingDialog: LoadingDialog? = null

    fun scanLocalMusic() {
        lifecycleScope.launch {
            // The blocking dialog appears only when the list has nothing to show. Cancelling it
            // closes the screen instead of leaving an empty list.
            if (adapter.allData.isNullOrEmpty()) {
                loadingDialog?.dismiss()
                loadingDialog = LoadingDialog(this@RoomMusicScanListActivity, getString(R.string.memer_wait))
                loadingDialog?.apply {
                    setOnCancelListener {
                        finish()
                    }
                    show()
                }
            }

            Log.d(TAG, "init", "1, name:${Thread.currentThread().name}")
            // The media-store query runs on the IO dispatcher. The coroutine then resumes on the
            // lifecycle scope's main thread for the view updates below.
            val list = withContext(Dispatchers.IO) {
                Log.d(TAG, "init", "2, name:${Thread.currentThread().name}}")
                Mp3Utils.getMp3Infos(CommonApplication.getInstance().contentResolver)
            }
            Log.d(TAG, "init", "3, name:${Thread.currentThread().name}, size:${list.size}")

            loadingDialog?.dismiss()

            // Storing the result in the shared list means later searches filter it and later
            // visits show it at once. The adapter is reset to the full list, whatever text is in
            // the search box.
            RoomMusicUtil.getInstance().musicLocalList = list
            adapter.clear()
            adapter.addAll(list)
            // The empty image, empty text and search box are all driven by the same check, so they
            // switch together.
            binding.imgEmpty.visibility = if (RoomMusicUtil.getInstance().musicLocalList.isNullOrEmpty())
                View.VISIBLE else View.GONE
            binding.txtEmpty.visibility = if (RoomMusicUtil.getInstance().musicLocalList.isNullOrEmpty())
                View.VISIBLE else View.GONE
            binding.edtMusicSearch.visibility = if (RoomMusicUtil.getInstance().musicLocalList.isNullOrEmpty())
                View.GONE else View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so RoomMusicUtil no longer holds this destroyed activity or runs UI
        // updates on its views.
        RoomMusicUtil.getInstance().setOnScanCompletedListener(null)
    }
}
