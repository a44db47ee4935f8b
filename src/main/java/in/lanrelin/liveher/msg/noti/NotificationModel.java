/*
 * Contract for converting a push JSON object into a NotificationInfo that is delivered through a
 * listener callback.
 */
package in.lanrelin.liveher.msg.noti;

import in.lanrelin.liveher.model.NotificationInfo;

import org.json.JSONObject;

public interface NotificationModel {

    void noti(JSONObject custom, NotiModelListener<NotificationInfo> listener);

}
