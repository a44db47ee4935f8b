/*
 * Stand-in for VAP's animation settings (com.tencent.qgame.animplayer.AnimConfig), passed to the
 * listener. The stand-in reads no video, so it only carries the number of loops being played.
 */
package com.tencent.qgame.animplayer

class AnimConfig {
    var totalFrames = 0
    var fps = 0
}
