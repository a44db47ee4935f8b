/*
 * Animates a rain of falling boxes and lets the user tap them open. Each onDraw pass moves every
 * drawable box down by its speed, or shows one explosion frame for an opened box, then calls
 * invalidate so the next pass follows. A tap sets a box's status to 1, which the next pass turns
 * into an explosion. The rain ends when no counted box is left and boxDisposed is unset or
 * disposed; endBoxRain then clears the list and hides the view.
 */
package `in`.lanrelin.liveher.luckybox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.luckybox.listeners.BoxRainListener
import `in`.lanrelin.liveher.luckybox.model.LuckyBox
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import kotlin.random.Random

/**
 * 爆点宝箱的View;
 */
class BoxRainView constructor(
    context: Context,
) : ConstraintLayout(context) {
    var paint: Paint = Paint()
    lateinit var random: Random
    var isRaining = false
    var data: LuckyBoxReviceBean? = null
    lateinit var boxs: ArrayList<LuckyBox>
    private var boxDisposed: Disposable? = null
    lateinit var ribbonList: ArrayList<LuckyBox>
    var bitmapWidth = 0
    var bitmapHeight = 0
    var boomWidth = 0
    var boomHeight = 0
    /**
     * Decoded box bitmaps keyed by box_type and filled lazily by getBitmapFromRes, while mBoomMap
     * holds explosion frames looked up by animIndex.
     */
    lateinit var mBitmapMap: ConcurrentHashMap<Int, Bitmap>
    lateinit var mBoomMap: ConcurrentHashMap<Int, Bitmap>
    var listener: BoxRainListener?
        get() = null
        set(listener) {}



    override fun onDraw(canvas: Canvas) {
        // Number of boxes still in play; ribbons (type 2) are not counted
        var array = 0
        for (luckyBox in boxs) {
            if (luckyBox.draw != 1) continue
            if (luckyBox.status == 0) {
                val bitmap: Bitmap? = getBitmapFromRes(luckyBox.box_type)
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, luckyBox.x, luckyBox.y, paint)
                }
                if (luckyBox.y < height) {
                    luckyBox.y = luckyBox.y + luckyBox.speed
                    if (luckyBox.box_type != 2) {
                        array++
                    }
                } else {
                    // A ribbon that falls past the bottom wraps back to the top and never stops,
                    // while any other box stops being drawn.
                    if (luckyBox.box_type == 2) {
                        luckyBox.y = 0f
                    } else {
                        luckyBox.draw = 0
                    }
                }
            } else if (luckyBox.status == 1) {
                // One explosion frame is shown per pass, and once animIndex reaches mBoomMap.size
                // the box stops drawing. A missing frame is skipped, but the index still advances.
                if (luckyBox.animIndex < mBoomMap.size) {
                    array++
                    val boom: Bitmap? = getBoomFromIndex(luckyBox.animIndex)
                    if (boom != null) {
                        // Centres the explosion over the box: with boomWidth 300 and bitmapWidth
                        // 100, the frame is drawn 100 px left of box.x. The halving is Int
                        // division, done before adding to the Float.
                        canvas.drawBitmap(
                            boom,
                            luckyBox.x - (boomWidth - bitmapWidth) / 2,
                            luckyBox.y - (boomHeight - bitmapHeight) / 2,
                            paint
                        )
                    }
                    luckyBox.animIndex = luckyBox.animIndex + 1
                } else {
                    luckyBox.draw = 0
                }
            }
        }
        // Ribbons are never counted, so they do not keep the rain alive. While boxDisposed exists
        // and is not yet disposed, invalidate keeps requesting frames even with a zero count.
        if (array == 0 && (boxDisposed == null || boxDisposed!!.isDisposed)) {
            endBoxRain()
        } else {
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            checkInRect(x, y)
        }
        return true
    }

    fun openBox(box: LuckyBox) {
        box.valid
    }

    fun endBoxRain() {
        boxs.clear()
        isRaining = false
        visibility = View.GONE
        if (boxDisposed != null && !boxDisposed!!.isDisposed) {
            boxDisposed!!.dispose()
        }
    }

    fun checkInRect(x: Int, y: Int) {
        for (box in boxs) {
            val rect = Rect(
                box.x.toInt(),
                box.y.toInt(),
                box.x.toInt() + bitmapWidth,
                box.y.toInt() + bitmapHeight
            )
            // The first box under the point wins. Ribbons are passed over, so a box beneath one
            // can still be hit.
            if (rect.contains(x, y)) {
                if (box.box_type == 2) continue
                openBox(box) //单个点击打开宝箱
                box.status = 1
                break
            }
        }
    }

    fun getBitmapFromRes(type: Int): Bitmap? {
        val bitmap: Bitmap?
        if (mBitmapMap.containsKey(type)) {
            bitmap = mBitmapMap[type]
        } else {
            val boxResID: Int = when (type) {
                0 -> R.drawable.icon_diamond_box
                1 -> R.drawable.icon_gift_box
                else -> /*2*/
                    R.drawable.img_red_packet_ribbon
            }
            bitmap = BitmapFactory.decodeResource(context.resources, boxResID)
            // decodeResource can return null, in which case the !! throws; otherwise each type is
            // decoded only once. Any type other than 0 or 1 gets the ribbon image.
            mBitmapMap[type] = bitmap!!
        }
        return bitmap
    }

    fun getBoomFromIndex(index: Int): Bitmap? {
        return mBoomMap[index]
    }
}
