/*
 * One box falling in the box rain: its type (0 diamond box, 1 gift box, 2 ribbon), position and
 * speed, whether it is drawn (1), its state (0 falling, 1 bursting), the burst frame and whether
 * it can still be opened.
 */
package `in`.lanrelin.liveher.luckybox.model

data class LuckyBox(
    val box_type: Int = 0,
    val x: Float = 0f,
    var y: Float = 0f,
    val speed: Float = 0f,
    var draw: Int = 1,
    var status: Int = 0,
    var animIndex: Int = 0,
    val valid: Boolean = true,
)
