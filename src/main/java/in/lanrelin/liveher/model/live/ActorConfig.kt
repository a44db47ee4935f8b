/*
 * The viewer's effect switches in a room (1 hides): everything, gifts, rides, gift and ride sounds,
 * mic animations, gift messages, animated pictures and join messages.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class ActorConfig(
    var hideAll: Int = 0,
    var hideGift: Int = 0,
    var hideRide: Int = 0,
    var hideGiftRideVoice: Int = 0,
    var hideMic: Int = 0,
    var hideGiftMsg: Int = 0,
    var hideGifAuto: Int = 0,
    var hideEnterRoomMsg: Int = 0
) : Serializable
