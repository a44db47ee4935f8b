/*
 * The splash shown over the main screen at start. The start-page settings saved from the server
 * (the "splash_url_list" list, and the prefixed "splash_link" and "splash_skip_time") decide what
 * it shows: one of the saved splash pictures, for its duration (or the skip time) in seconds, with
 * a skip button counting down. A tap on the picture opens its link (or the common splash link) in
 * the in-app browser. With no saved splash, tryShow shows nothing and runs onDismiss at once;
 * otherwise onDismiss runs when the splash closes.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogStartPageBinding
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.response.StartPageData
import `in`.lanrelin.liveher.moments.utils.WebLinkUtil
import `in`.lanrelin.liveher.utils.GsonUtil

class StartPageDialogFragment : AppCompatDialogFragment() {

    private var onDismiss: (() -> Unit)? = null
    private var startPage: StartPageData.StartPage? = null
    private var timer: CountDownTimer? = null
    private var dismissReported = false

    /**
     * Shows the splash when one is saved; otherwise runs onDismiss right away.
     */
    fun tryShow(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
        val page = savedStartPages().randomOrNull()
        if (page == null || page.url.isEmpty() || fragmentManager.isStateSaved) {
            onDismiss()
            return
        }
        this.onDismiss = onDismiss
        startPage = page
        show(fragmentManager, "StartPageDialogFragment")
    }

    private fun savedStartPages(): List<StartPageData.StartPage> {
        val json = YSPreferencesManager.getMMMKV()?.getString("splash_url_list", "") ?: ""
        if (json.isEmpty()) return emptyList()
        return try {
            GsonUtil.fromJson<List<StartPageData.StartPage>>(json, object : TypeToken<List<StartPageData.StartPage>>() {}.type)
                ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogStartPageBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = startPage
        if (page == null) {
            // Recreated without its splash: nothing to show.
            dismissAllowingStateLoss()
            return
        }
        val binding = DialogStartPageBinding.bind(view)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.imgStartPage.loadImage(page.url, requireContext())
        val mmkv = YSPreferencesManager.getMMMKV()
        val link = page.link.ifEmpty { mmkv?.getString(getKey(YSPreferencesManager.prefix, "splash_link"), "") ?: "" }
        binding.imgStartPage.setOnClickListener {
            if (link.isNotEmpty()) {
                WebLinkUtil.openInnerWeb(requireContext(), link)
                dismissAllowingStateLoss()
            }
        }
        val skipTime = mmkv?.getInt(getKey(YSPreferencesManager.prefix, "splash_skip_time"), 3) ?: 3
        val seconds = (if (page.duration > 0) page.duration else skipTime).coerceAtLeast(1)
        binding.txtSkip.text = getString(R.string.uilists_skip_seconds, seconds)
        binding.txtSkip.setOnClickListener { dismissAllowingStateLoss() }
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txtSkip.text = getString(R.string.uilists_skip_seconds, ((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }.start()
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissReported) {
            dismissReported = true
            onDismiss?.invoke()
        }
    }
}
