/*
 * Shows a three-column grid of chat backgrounds for the conversation passed in as "aid", fetched
 * through ChatThemePresenter, and saves the chosen background under preference keys that end with
 * that aid. fetchedData adds two fixed tiles at the front, puts the cached custom image back at
 * index 2, and marks the tile whose originalUrl equals the cached current background. Tapping the
 * custom tile picks an image, copies it into the cache directory and hands off to uploadHead.
 * Tapping any other tile saves its URL. Both paths post ChatBgChangerEvent and finish the
 * activity. The server's custom and background flags gate every choice; without them a tip dialog
 * shows the server-supplied bgValue or customValue text.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.ChatBgChangerEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.response.ChatThemeBean
import `in`.lanrelin.liveher.model.response.ChatThemeResponse
import `in`.lanrelin.liveher.presenters.ChatThemePresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import `in`.lanrelin.liveher.utils.FileUtils
import `in`.lanrelin.liveher.widget.GridSpacingItemDecoration
import `in`.lanrelin.liveher.widget.YSToolBarView
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * Also acts as the adapter's item click listener and as the presenter's data callback through
 * RefreshV2Interface.
 */
class ChatThemesActivity : EasyRecyClerViewV2Activity(), RefreshV2Interface<ChatThemeResponse> {
    lateinit var presenter: ChatThemePresenter
    lateinit var adapter: ChatThemeAdapter
    var loading: DialogFragment? = null
    var tid = 0
    var aid = ""
    /**
     * Permission flags from the last fetch: background allows official tiles and custom allows
     * custom images; both start false until the first fetch returns.
     */
    var background = false
    var custom = false
    /**
     * Server-supplied values formatted into the public_set_bg_need_vip tip; the locals with the
     * same names in fetchedData and uploadHead shadow them.
     */
    var bgValue = ""
    var customValue = ""
    /**
     * Set by the image-pick callback just before uploadHead reads its path, so uploadHead depends
     * on that order.
     */
    var mFileTemp: File? = null
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        Count.getInstance().onEvent("roomtheme_enter_event")
        tid = intent.getIntExtra("tid", 0)
        val _toolBarView = findViewById<YSToolBarView>(R.id.relativeToolbarRoot)
        _toolBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        _toolBarView.title.setText(R.string.public_chat_settings)
        _toolBarView.toolbarLine.visibility = View.GONE
        recyclerView?.apply {
            setBackgroundColor(ContextCompat.getColor(this@ChatThemesActivity, R.color.window_background))
            layoutManager = GridLayoutManager(this@ChatThemesActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, getDp(4), true))
            adapter = ChatThemeAdapter(this@ChatThemesActivity).also {
                it.onItemClickListener = this@ChatThemesActivity
                this@ChatThemesActivity.adapter = it
            }
        }
        aid = intent.getStringExtra("aid") ?: ""
        presenter = ChatThemePresenter(aid, this)
        presenter.fetchList()
    }

    override fun onEvent(baseEvent: BaseEvent) {
        // A VIP level of 4 or more triggers a refetch so the custom and background flags reflect
        // the new level.
        if (baseEvent is ActiveVipEvent && baseEvent.vip >= 4)
            presenter.fetchList()
    }

    override fun onRemuseLoad() {
        presenter.fetchList()
    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    override fun fetchedData(isRefresh: Boolean, result: ChatThemeResponse) {
        custom = result.data.custom
        background = result.data.background
        bgValue = result.data.bgValue.toString()
        customValue = result.data.customBgValue.toString()
        // Index 0 is the custom-upload tile and index 1 the default tile; the selection loop below
        // overwrites the isSelect passed here.
        result.data.list.add(0, ChatThemeBean(isCustom = true))
        result.data.list.add(1, ChatThemeBean(isSelect = true))
        //检查自定义背景
        val customValue = "custom_chat_bg$aid"
        val customCache = YSPreferencesManager.getMMMKV()
            ?.getString(getKey(YSPreferencesManager.prefix, customValue), "") ?: ""
        val bgValue = "current_chat_bg$aid"
        val bgCache = YSPreferencesManager.getMMMKV()
            ?.getString(getKey(YSPreferencesManager.prefix, bgValue), "") ?: ""
        // The cached custom image goes at index 2, right after the two fixed tiles, which is where
        // uploadHead inserts a new one.
        if (customCache.isNotEmpty()) {
            result.data.list.add(2, ChatThemeBean(customCache, customCache, isCustomBg = true))
        }
        for (item in result.data.list)
            // Only tiles whose originalUrl equals the stored current background are selected, and
            // the custom-upload tile never is; for example, with bgCache equal to the custom path,
            // only the index-2 tile is marked.
            item.isSelect = item.originalUrl == bgCache && !item.isCustom
        adapter.clear()
        adapter.addAll(result.data.list)
    }

    override fun onItemClick(position: Int) {
        adapter.allData.getOrNull(position)?.let { item ->
            if (item.isCustom) {
                Count.getInstance().onEvent("msg_chat_set_customizebg_click")
                if (custom) {
                    pickImage(false, { filePath: String, _: Long, _: Int, _: Int ->
                        val inputStream = contentResolver.openInputStream(FileUtils.getUriByPath(filePath))
                        if (inputStream != null) {
                            val file = "custom_chat_bg$aid"
                            val cache = YSPreferencesManager.getMMMKV()
                                ?.getString(getKey(YSPreferencesManager.prefix, file), "") ?: ""
                            // Deletes the previous custom image file so only the latest upload
                            // stays on disk.
                            FileUtils.deleteFile(cache)
                            // A timestamped name gives each upload its own path, so the stored key
                            // always changes.
                            mFileTemp = FileUtils.getFile("custom_chat_bg", "${System.currentTimeMillis()}.jpg")
                            val diskCacheDir = File(FileUtils.getDiskCacheDir("custom_chat_bg"))
                            // The directory must exist before FileOutputStream opens the file
                            // inside it.
                            if (!diskCacheDir.exists()) {
                                diskCacheDir.mkdirs()
                            }
                            val outputStream = FileOutputStream(mFileTemp!!)
                            FileUtils.copyStream(inputStream, outputStream)
                            outputStream.close()
                            inputStream.close()
                            uploadHead()
                        }
                    })
                } else {
                    val tip = getString(R.string.public_set_bg_need_vip, customValue)
                    val ok = getString(R.string.public_ok)
                    TipCommonDialog(
                        this@ChatThemesActivity,
                        tip = tip,
                        ok = ok,
                        cancel = ""
                    ).show()
                }
            } else {
                Count.getInstance().onEvent("msg_chat_set_officialbg_click")
                // Official tiles need background and cached custom tiles need custom. For example,
                // with background true and custom false, official tiles apply but the index-2
                // custom tile shows the tip with customValue.
                if ((background && !item.isCustomBg) || (item.isCustomBg && custom)) {
                    // Tapping the tile that is already selected does nothing and leaves the screen
                    // open.
                    if (!item.isSelect) {
                        val current = "current_chat_bg$aid"
                        putPfs(current, item.originalUrl)
                        val index =
                            adapter.allData.indexOfLast { it.isSelect }
                        adapter.allData.getOrNull(index)?.let {
                            it.isSelect = false
                            adapter.notifyItemChanged(index)
                        }
                        item.isSelect = true
                        adapter.notifyItemChanged(position)
                        EventBus.getDefault().post(ChatBgChangerEvent(item.originalUrl))
                        finish()
                    }
                } else {
                    val tip =
                        getString(R.string.public_set_bg_need_vip, if (item.isCustomBg) customValue else bgValue)
                    val ok = getString(R.string.public_ok)
                    TipCommonDialog(
                        this@ChatThemesActivity,
                        tip = tip,
                        ok = ok,
                        cancel = ""
                    ).show()
                }
            }
        }
    }

    override fun showLoading(type: Int) {
        // Type 0 uses the inline hint view, type 1 a plain loading dialog, and any other type a
        // dialog with the please-wait text.
        when (type) {
            0 ->
                hintView?.showLoading()
            1 -> loading = DialogFactory2.createLoadingDialog2(
                this@ChatThemesActivity
            )
            else -> loading = DialogFactory2.createLoadingDialog2(
                this@ChatThemesActivity,
                resources.getString(R.string.after_please_wait)
            )
        }
    }

    override fun hideLoading() {
        // Clears every loading indicator regardless of which showLoading type started it.
        recyclerView?.setRefreshing(false)
        loading?.dismiss()
        hintView?.showNothing()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // With no items yet, the error view replaces the empty grid; otherwise the list stays and
        // the message is only toasted.
        if (adapter.allData.isEmpty()) {
            hintView?.showError()
        } else {
            toastShort(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Replaces the custom-background tile with the newly copied file, selects it, saves it as both
     * the custom and current background, then notifies listeners and closes.
     */
    fun uploadHead() {
        val path = mFileTemp?.path ?: ""
        if (path.isNotEmpty()) {
            //移除上一个自定义背景
            adapter.allData.firstOrNull { it.isCustomBg }?.let {
                adapter.remove(it)
            }
            //移除当前使用
            adapter.allData.forEachIndexed { index, item ->
                if (item.isSelect) {
                    item.isSelect = false
                    adapter.notifyItemChanged(index)
                }
            }
            val item = ChatThemeBean(path, path, isSelect = true, isCustomBg = true)
            adapter.add(item, 2)
            //保存本地
            val customValue = "custom_chat_bg$aid"
            // The custom key lets fetchedData restore this tile on the next visit, and the current
            // key makes it the selected one.
            putPfs(customValue, path)
            //保存使用中
            val bgValue = "current_chat_bg$aid"
            putPfs(bgValue, path)
            EventBus.getDefault().post(ChatBgChangerEvent(path))
            finish()
        } else {
            // Reached when mFileTemp was never set, which gives an empty path.
            toastShort(R.string.open_image_failed)
        }
    }
}
