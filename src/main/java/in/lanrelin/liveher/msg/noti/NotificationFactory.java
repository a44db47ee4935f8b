/*
 * Turns an incoming chat protobuf message into a NotificationInfo and hands it to
 * NotificationControl, wrapped in NotiInfoAPIImpl. The sender's uid, name, head and vip level are
 * copied into the Custom payload. The title and icon come from the same sender fields, and the
 * body text is chosen by message type.
 */
package in.lanrelin.liveher.msg.noti;

import android.content.Context;

import com.qualebex.proto.BrarimexProtoChat;

import in.lanrelin.liveher.R;
import in.lanrelin.liveher.mall.constant.MallConstant;
import in.lanrelin.liveher.model.NotificationInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFactory {

    public static void createNotifyForChat(Context context, BrarimexProtoChat.ChatMsgMessage chatMsg) {
        if (chatMsg == null) {
            return;
        }
        NotificationInfo push = new NotificationInfo();
        NotificationInfo.Custom custom = new NotificationInfo.Custom();
        custom.aid = chatMsg.getFromUid();
        custom.name = chatMsg.getFromUName().getName();
        custom.head = chatMsg.getFromUName().getHead();
        custom.vip_level = chatMsg.getFromUName().getVip();
        push.custom = custom;

        // Every chat notification built here carries the fixed type "1002", whatever the message
        // type.
        push.t = String.valueOf(NotiInfoAPIImpl.CHAT_TYPE);
        push.title = chatMsg.getFromUName().getName();
        // Type 1 uses the raw message text. Types 2 and 3 put the sender name, in double quotes,
        // into a resource string. Types 7/8, 20, 21 and 23 use fixed strings. Any other type
        // leaves body unset, and the notification is still posted.
        if (chatMsg.getMsgType() == 1) {
            push.body = chatMsg.getMsg();
        } else if (chatMsg.getMsgType() == 2) {
            push.body = context.getResources().getString(R.string.client_list_pandemic, "\"" + chatMsg.getFromUName().getName() + "\"");
        } else if (chatMsg.getMsgType() == 3) {
            push.body = context.getResources().getString(R.string.client_list_shadowprohibitnotice, "\"" + chatMsg.getFromUName().getName() + "\"");
        } else if (chatMsg.getMsgType() == 7 || chatMsg.getMsgType() == 8) {
            push.body = context.getResources().getString(R.string.other_user_banned_tip);
        } else if (chatMsg.getMsgType() == 20) {
            push.body = context.getResources().getString(R.string.markdown_photo);
        } else if (chatMsg.getMsgType() == 21) {
            push.body = context.getResources().getString(R.string.markdown_voice);
        } else if (chatMsg.getMsgType() == 22) {
            try {
                // For type 22, info must be a JSON object holding resType, which MallConstant maps
                // to a display name. If info fails to parse or lacks resType, body stays unset.
                JSONObject jsonObject = new JSONObject(chatMsg.getInfo());
                if (jsonObject.has("resType")) {
                    int resourceType = jsonObject.getInt("resType");
                    push.body = context.getResources().getString(R.string.markdown_gif, MallConstant.INSTANCE.getNameByType(context, resourceType));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (chatMsg.getMsgType() == 23) {
            push.body = context.getString(R.string.chat_sys);
        }
        push.icon = chatMsg.getFromUName().getHead();
        // The false flag is passed straight through; how it is treated depends on
        // NotificationControl.
        NotificationControl.getInstance().notiy(new NotiInfoAPIImpl(context, push), false);
    }
}
