/*
 * Caches the latest game snapshot for a room and answers whether a game is created or running and
 * whether a user takes part. update stores only snapshots with gameType 10 and ignores others, so
 * an ignored snapshot leaves the previous one in place. After release, every status check returns
 * false until update runs again.
 */
package com.brarimex.game.whoisspy

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.model.WhoIsSpyData
import `in`.lanrelin.liveher.model.WhoIsSpyPlayerInfo

class WhoIsSpyStatusHelper {
    @JvmField
    var mCoreData: WhoIsSpyData? = null
    @JvmField
    var mIsMeSpeak : Boolean = false
    fun update(data: WhoIsSpyData) {
        // An ignored snapshot does not clear the cache.
        if (data.gameType == WhoIsSpyUIControl.GAME_TYPE){
            mCoreData = data
        }
    }

    fun isRoomGaming() :Boolean{
        return mCoreData != null && mCoreData!!.status == 2
    }

    fun isRoomCreated() : Boolean{
        return mCoreData != null && mCoreData!!.status == 1
    }

    fun isRoomCreatedOrIsGaming(): Boolean{
        return isRoomGaming() || isRoomCreated()
    }

    // The user takes part if listed either among the players or in the player uid list.
    fun playGaming(uid: String= CommonApplication.getInstance().myUid) : Boolean {

        val playingUser: WhoIsSpyPlayerInfo? = mCoreData?.playerList?.find { it.uid == uid }
        val spyUser = mCoreData?.playerUidList?.find { it == uid }

        // A user listed in a cached snapshot still counts only while status is 1 or 2.
        if (isRoomCreatedOrIsGaming() == true && (playingUser != null || spyUser != null)) return true

        return false
    }

    fun release(){
        mCoreData = null
    }

    /**
     * This flag is independent of the snapshot, so release leaves it unchanged.
     */
    fun meSpeak(bool: Boolean){
        mIsMeSpeak = bool
    }

    fun isMeSpeak(): Boolean{
        return mIsMeSpeak
    }


}
