/*
 * The room's music player at the bottom of the room: the song that plays and the next one,
 * progress, previous / play-stop / next, the play mode, the volume, and buttons for the room's
 * song list and the full list screen. While it is shown it listens to the player through
 * RoomMusicUtil; showicon tells the room to keep its floating music icon after the player closes.
 */
package `in`.lanrelin.liveher.music.ui

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.SeekBar
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomMusicPlayerBinding
import `in`.lanrelin.liveher.event.ShowMusicIconEvent
import `in`.lanrelin.liveher.live.LiveMusicPlayer
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.music.adapter.RoomMusicNewAdapter
import `in`.lanrelin.liveher.music.model.PlayType
import `in`.lanrelin.liveher.music.model.YSMediaPlayerEventHandler
import `in`.lanrelin.liveher.music.model.YSMusic
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus

/**
 * The dialog itself is the player callback, and only while it is shown. show registers it and
 * dismiss removes it again.
 */
class RoomMusicPlayerDialog(val activity: Activity) :
    YSBindingDialog<DialogRoomMusicPlayerBinding>(activity), YSMediaPlayerEventHandler {

    /**
     * This flag is filled from LivePresenter in show and then kept up to date by the callbacks. It
     * decides whether the play button stops the music or plays the current song, and which icon
     * the button shows.
     */
    private var isPlaying = false

    override fun onCreateViewBinding(): DialogRoomMusicPlayerBinding =
        DialogRoomMusicPlayerBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomMusicPlayerBinding.init() {
        val util = RoomMusicUtil.getInstance()
        imgMusicPrevious.setOnClickListener { util.preview() }
        imgMusicNext.setOnClickListener { util.next() }
        imgMusicPlay.setOnClickListener {
            // While music plays, the button stops it rather than pausing it.
            if (isPlaying) util.stop() else util.playCurrent()
        }
        imgMusicMode.setOnClickListener {
            // The mode changes in a cycle: LOOP to SINGLE to RANDOM and back to LOOP.
            util.playType = when (util.playType) {
                PlayType.LOOP -> PlayType.SINGLE
                PlayType.SINGLE -> PlayType.RANDOM
                else -> PlayType.LOOP
            }
            showPlayType()
        }
        // The volume bar runs from 0 to 100 and starts at the util's current volume.
        seekMusicVolume.max = 100
        seekMusicVolume.progress = util.volume
        seekMusicVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only a drag by the user sets the volume. When the progress is set in code, such
                // as by the volume callback or at start, it is not passed back to the util.
                if (fromUser) util.setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        imgMusicList.setOnClickListener { util.showMusicList(context) }
        // The list screen opens on top of the room, and this dialog is not closed.
        imgMusicMore.setOnClickListener {
            activity.startActivity(Intent(activity, RoomMusicPlayListActivity::class.java))
        }
    }

    override fun show() {
        // super.show has to come first: onStar and the other callbacks return early while
        // isShowing is false.
        super.show()
        showicon = true
        // The room gets ShowMusicIconEvent(2) when the player opens, and clearRoomStat posts
        // ShowMusicIconEvent(1) when the room is left.
        EventBus.getDefault().post(ShowMusicIconEvent(2))
        val util = RoomMusicUtil.getInstance()
        // The callback is set before the player is fetched, so events from the player's start
        // already reach this dialog.
        util.setPlayerCallback(this)
        // Makes sure the player exists and reports to the util before the first song starts.
        util.getMusicPlayer()
        isPlaying = LivePresenter.instance.isMusicPlaying()
        // The texts are filled from the util's current state, because a song change that happened
        // before the dialog opened did not reach it.
        onStar(util.currentMusic, util.nextMusic)
        showPlayType()
        showPlayState()
    }

    override fun dismiss() {
        // The callback is removed before the dialog closes.
        RoomMusicUtil.getInstance().setPlayerCallback(null)
        super.dismiss()
    }

    private fun showPlayType() {
        binding.imgMusicMode.setImageResource(
            when (RoomMusicUtil.getInstance().playType) {
                PlayType.SINGLE -> R.drawable.social_music_mode_single
                PlayType.RANDOM -> R.drawable.social_music_mode_random
                else -> R.drawable.social_music_mode_loop
            }
        )
    }

    private fun showPlayState() {
        binding.imgMusicPlay.setImageResource(if (isPlaying) R.drawable.social_music_pause else R.drawable.social_music_play)
    }

    override fun onStar(current: YSMusic?, next: YSMusic?) {
        // Each callback touches the views only while the dialog is shown. The playing flag is
        // still updated in the other callbacks.
        if (!isShowing) return
        binding.txtMusicTitle.text = current?.title ?: ""
        binding.txtMusicArtist.text = current?.artist ?: ""
        // When there is no next song, the line stays empty.
        binding.txtMusicNext.text = next?.let { context.getString(R.string.social_music_next, it.title) } ?: ""
        // A new song starts the bar at 0 and the time at 00:00.
        binding.pgbMusicProgress.progress = 0
        binding.txtMusicTime.text = RoomMusicNewAdapter.formatDuration(0)
    }

    override fun volume(volume: Int) {
        if (isShowing) binding.seekMusicVolume.progress = volume
    }

    override fun onPlayerStart(player: LiveMusicPlayer?) {
        isPlaying = true
        if (isShowing) showPlayState()
    }

    override fun onPlayerPaused(player: LiveMusicPlayer?) {
        isPlaying = false
        if (isShowing) showPlayState()
    }

    override fun onPlayerStop(player: LiveMusicPlayer?, finished: Boolean) {
        isPlaying = false
        if (isShowing) showPlayState()
    }

    override fun onPlayerProgress(player: LiveMusicPlayer?, progress: Long, total: Long) {
        // A total of zero or less is skipped, which also avoids dividing by zero.
        if (!isShowing || total <= 0) return
        // The bar shows the position in percent, and the time is formatted as mm:ss. For example,
        // progress 45000 of 180000 gives 25 and "00:45".
        binding.pgbMusicProgress.progress = (progress * 100 / total).toInt()
        binding.txtMusicTime.text = RoomMusicNewAdapter.formatDuration(progress)
    }

    /**
     * The button treats an error the same as a stop and shows play.
     */
    override fun onPlyerError(code: Int) {
        isPlaying = false
        if (isShowing) showPlayState()
    }

    companion object {
        /** true once the player was opened in this room: the room keeps its music icon */
        @JvmStatic
        var showicon = false

        /** leaving the room: the music icon goes away */
        @JvmStatic
        fun clearRoomStat() {
            // After this reset, the next room starts without the music icon until the player is
            // opened there.
            showicon = false
            EventBus.getDefault().post(ShowMusicIconEvent(1))
        }
    }
}
