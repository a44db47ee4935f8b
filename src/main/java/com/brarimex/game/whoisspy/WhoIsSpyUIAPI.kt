/*
 * Declares the calls a room screen implements to create, join, open, refresh and clear its game,
 * taking change and result protocol messages.
 */
package com.brarimex.game.whoisspy

import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage

interface WhoIsSpyUIAPI {

    fun createGame()

    /**
     * 加入游戏
     */
    fun joinGame()


    /**
     * 打开指定房间中间玩的游戏
     */
    fun showRoomGame(open_type: Int)

    /**
     * 游戏中的状态刷新
     */
    fun updateGame(data: SudGameChangeMessage)


    /**
     * 游戏内最新的结果
     */
    fun gameResult(data: SudGameResultMessage)
    /**
     * 清理游戏
     */
    fun clear()

}
