/*
 * Operations the room screen calls to open the box-sending dialog, check or clear boxes, pass
 * coordinates, and hand in boxes received from pushes.
 */
package `in`.lanrelin.liveher.luckybox

import `in`.lanrelin.liveher.luckybox.dialog.RoomBoxDialog
import `in`.lanrelin.liveher.luckybox.model.BoxData
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean

interface LuckyBoxUIControllerAPI {
    fun showSendLuckBoxDialog(data: BoxData)
    fun checkLuckyBox()
    fun clearLuckybox()
    fun count(x: Float, y: Float)
    fun reviceLuckyBox(bean: LuckyBoxReviceBean)
    fun reviceBigBox(bean: LuckyBoxReviceBean)
    fun showSendLuckBoxDialog()
    fun getBoxDialog(): RoomBoxDialog?
}
