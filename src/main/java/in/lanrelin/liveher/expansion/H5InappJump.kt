/*
 * Turns an integer jump code into navigation, such as opening an in-app web page or game, showing
 * a web dialog, starting store, mall, badge, family, event or moment screens, or delegating to
 * LoginManager, TopicHomeJump and InAppStart. All work happens in one `when` over `type`, and each
 * branch reads only the parameters it needs. `roomId` carries a different id depending on the
 * code: a room, a family, an event or a topic. The same `act_mall_type` values are sent both to
 * StoreActivity and to MallActivity, depending on the code.
 */
package `in`.lanrelin.liveher.expansion

import android.content.Context
import android.content.Intent

import `in`.lanrelin.liveher.InAppStart
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.ui.act.FamilyPlazaListActivity
import `in`.lanrelin.liveher.ui.act.MallActivity
import `in`.lanrelin.liveher.ui.act.RoomEventDetailActivity
import `in`.lanrelin.liveher.ui.act.WearBadgeActivity
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.ui.act.WebGameActivity
import `in`.lanrelin.liveher.widget.dialog.WebDialog

/**
 * 0 h5
 * 99 房间
 * 2 开通等级
 * 3 头饰开通
 * 4 座驾开通
 * 5 等级专属头饰
 * 6 等级专属座驾
 * 8 开通vip
 * 9 vip商城
 * 10 他人主页
 * 11 贴纸
 * 12 勋章佩戴
 * 13 头饰装扮
 * 14 座驾装扮
 * 15 等级头饰装扮
 * 16 等级座驾装扮
 * 17 贴纸商城装扮
 * 18 knb游戏
 * 19 弹窗h5
 * 20 钱包
 * 21 商城
 * 22 皮肤
 * 23 皮肤商店
 * 24 家族主页
 * 25 找家族
 * 26 家族广场
 * 27 礼物装扮
 * 28 房间内活动
 * 29 话题详情
 * 30 动态详情
 * 31 vip
 */

fun Context.h5Start(
    type: Int,
    url:String = "",
    roomId:String = "",
    aid:String? = "",
    enter_type:Int = 0,
    actionValue:String = ""
){
    // There is no `else` branch, so a code that has no case here, such as 1 or 7, does nothing and
    // reports no error.
    when(type){
        0->{
            // An empty `url` launches nothing, so type 0 with the default `url` has no effect.
            if(url.length > 0){
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url",url)
                // `enter_type` is forwarded as given and defaults to 0 when the caller omits it.
                intent.putExtra("enter_type",enter_type)
                startActivity(intent)
            }
        }
        99->{
            LoginManager.getInstance().goRoom(this,roomId)
        }
        2->{
            LoginManager.getInstance().goLevel(this)
        }
        3->{//开通头饰
            // StoreActivity is started by its class-name string through InAppStart, and the block
            // only adds the `act_mall_type` extra.
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {
                putExtra("act_mall_type",3)
            }
        }
        4->{//开通座驾
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {
                putExtra("act_mall_type",2)
            }
        }
        5->{//等级头饰
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {
                putExtra("act_mall_type",6)
            }
        }
        6->{//等级座驾
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {
                putExtra("act_mall_type",7)
            }
        }
        8->{//开通vip
            // Code 8 passes this context and the number 10, while codes 9 and 31 call `goMyVIP`
            // with no arguments.
            LoginManager.getInstance().goMyVIP(this,10)
        }
        9->{//vip商城
            LoginManager.getInstance().goMyVIP()
        }
        10->{//他人主页
            // `aid` is read only by this branch.
            LoginManager.getInstance().goHomePage(aid)
        }
        11->{//贴纸
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {
                putExtra("act_mall_type",8)
            }
        }
        12->{//勋章佩戴
            val intent = Intent(this, WearBadgeActivity::class.java).apply {
                putExtra("KEY_FROM_SOURCE", 1)
            }
            startActivity(intent)
        }
        13->{//头饰
            // Codes 13 to 17 and 23 use the same `act_mall_type` values as codes 3, 4, 5, 6, 11
            // and 22, but they open MallActivity and also call `toStoreDress`.
            val intent = Intent(this, MallActivity::class.java)
            // `putExtra` returns the same Intent, so the chained `toStoreDress` acts on the intent
            // that is started, and its return value is discarded.
            intent.putExtra("act_mall_type",3)
                .toStoreDress()
            startActivity(intent)
        }
        14->{//座驾
            val intent = Intent(this, MallActivity::class.java)
            intent.putExtra("act_mall_type",2)
                .toStoreDress()
            startActivity(intent)
        }
        15->{//等级头饰
            val intent = Intent(this, MallActivity::class.java)
            intent.putExtra("act_mall_type",6)
                .toStoreDress()
            startActivity(intent)
        }
        16->{//等级座驾
            val intent = Intent(this, MallActivity::class.java)
            intent.putExtra("act_mall_type",7)
                .toStoreDress()
            startActivity(intent)
        }
        17->{//贴纸
            val intent = Intent(this, MallActivity::class.java)
            intent.putExtra("act_mall_type",8)
                .toStoreDress()
            startActivity(intent)
        }
        18->{//knb
            val intent = Intent(this, WebGameActivity::class.java)
            // Unlike type 0, the `url` is passed as given, with no length check.
            intent.putExtra("url",url)
            startActivity(intent)
        }
        19->{//弹框h5
            // This opens a dialog on the current context instead of starting an activity.
            WebDialog(this,url).show()
        }
        20->{//钱包
            // The empty block means WalletActivity gets no extras, and the same holds for
            // StoreActivity under code 21.
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.WalletActivity") {

            }
        }
        21->{//商城
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {

            }
        }
        22->{//皮肤
            InAppStart.getInstance().startAct(this, "in.lanrelin.liveher.ui.act.StoreActivity") {
                putExtra("act_mall_type",11)
            }
        }
        23->{//皮肤商店
            val intent = Intent(this, MallActivity::class.java)
            intent.putExtra("act_mall_type",11)
                .toStoreDress()
            startActivity(intent)
        }
        24->{//家族主页
            // For codes 24 and 25, `roomId` carries the family identifier handed to LoginManager.
            LoginManager.getInstance().goFamilyHome(roomId)
        }
        25->{//找家族
            LoginManager.getInstance().goFamilyRequestHome(roomId)
        }
        26->{//家族广场
            startActivity(Intent(this,FamilyPlazaListActivity::class.java))
        }
        27->{//礼物装扮
            val intent = Intent(this, MallActivity::class.java)
            intent.putExtra("act_mall_type",14)
            // This unchained call behaves the same as the chained form used in the other
            // MallActivity branches.
            intent.toStoreDress()
            startActivity(intent)
        }
        28->{//房间内活动详情页
            startActivity(Intent(this, RoomEventDetailActivity::class.java).apply {
                // `roomId` is reused as the event id, and `source` is always 7 for this entry
                // point.
                putExtra("eventId",roomId)
                putExtra("source",7)
            })
        }
        29->{//话题详情
            // A numeric `roomId` such as "42" becomes topic 42, while an empty or non-numeric
            // value becomes null and the jump is skipped.
            roomId.toIntOrNull()?.let {
                TopicHomeJump.jumpHome(this,it)
            }
        }
        30->{//动态详情
            startActivity(Intent(this,MomentDetailActivity::class.java).apply {
                // `actionValue` is read only here, as the moment id.
                putExtra("mid",actionValue)
            })
        }
        31->{//vip
            // This makes the same call as code 9, so both codes lead to the same place.
            LoginManager.getInstance().goMyVIP()
        }
    }
}
