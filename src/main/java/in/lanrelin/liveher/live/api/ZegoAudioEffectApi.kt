/*
 * Wraps one Zego audio effect player, created from the given engine, to serve as a
 * LiveAudioEffectPlayer. The init block creates the player, attaches a state handler that only
 * logs, and builds one config that every start call reuses. Callers start effects by id and path,
 * then stop them by id or all together.
 */
package `in`.lanrelin.liveher.live.api

import com.tencent.mars.xlog.Log

import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig

import `in`.lanrelin.liveher.live.LiveAudioEffectPlayer
import `in`.lanrelin.liveher.utils.Rubbish

class ZegoAudioEffectApi(val engine: ZegoExpressEngine) : LiveAudioEffectPlayer {

    val TAG = this::class.java.name

    /**
     * Both are assigned once in init and then shared by every start and stop call.
     */
    var player:ZegoAudioEffectPlayer
    var config:ZegoAudioEffectPlayConfig

    init {
        player = engine.createAudioEffectPlayer()
        player.setEventHandler(object : IZegoAudioEffectPlayerEventHandler() {
            override fun onAudioEffectPlayStateUpdate(
                audioEffectPlayer: ZegoAudioEffectPlayer,
                audioEffectID: Int,
                state: ZegoAudioEffectPlayState?,
                errorCode: Int
            ) {
                // Every state branch below is empty, so state updates have no effect beyond this
                // log line.
                Log.d("ZegoAudioEffectApi", "onAudioEffectPlayStateUpdate", "onAudioEffectPlayStateUpdate state:${state}")
                when(state){
                    ZegoAudioEffectPlayState.NO_PLAY ->{

                    }
                    ZegoAudioEffectPlayState.PLAYING ->{

                    }
                    ZegoAudioEffectPlayState.PAUSING ->{

                    }
                    ZegoAudioEffectPlayState.PLAY_ENDED ->{

                    }
                    else ->{

                    }

                }
            }
        })

        // Play each effect once and keep it local (not mixed into the published stream)
        config = ZegoAudioEffectPlayConfig()
        config.playCount = 1
        config.isPublishOut = false
    }

    override fun start(id: Int, path: String,isRoom:Boolean) {
        // A room-flagged effect plays only when Rubbish.isHideGiftRideVoiceOn() returns true;
        // otherwise this returns without playing.
        if(isRoom && !Rubbish.isHideGiftRideVoiceOn()) return
        // The id passed here is the one stop(id) must receive to end this effect.
        player.start(id,path,config)
    }

    override fun stop() {
        // Ends every effect on this player, whatever ids were used to start them.
        player.stopAll()
    }
    override fun stop(id:Int) {
        player.stop(id)
    }

}
