/*
 * Stand-in server (stubs/server): pictures sent to a room's public screen.
 *   /room_service/pic/send  (HttpUrls.UPLOAD_PIC) "roomId", "url" (the url or key of an object the
 *                           sender stored in the object store), "width", "height": a user in the room, while
 *                           its pictures are open (or a manager), sends the picture; the room keeps its
 *                           url and everyone else in the room gets it as a picture message (2006,
 *                           messageType 2, content {url, width, height})
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RoomPictureApi {

    /** The public screen's message type of a picture. */
    static final int PICTURE = 2;

    private RoomPictureApi() {
    }

    static void register(StandInServer server) {
        server.route("/room_service/pic/send", RoomPictureApi::send);
    }

    static JsonElement send(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Room r = RoomApi.room(c);
        if (!r.roomId.equals(store.currentRoom(viewer.uid))) throw new ApiError(ApiError.ERROR, "You are not in this room");
        if (r.picLocked == 1 && !RoomApi.manager(r, viewer.uid)) throw new ApiError(ApiError.ERROR, "Pictures are locked in this room");
        String key = c.str("url").trim();
        if (key.startsWith(ObjectStoreApi.BUCKET_URL)) key = key.substring(ObjectStoreApi.BUCKET_URL.length());
        if (ObjectStoreApi.object(store, key) == null) throw new ApiError(ApiError.ERROR, "The picture was not uploaded");
        String url = ObjectStoreApi.BUCKET_URL + key.replaceFirst("^/+", "");
        JsonObject picture = new JsonObject();
        picture.addProperty("url", url);
        picture.addProperty("width", c.integer("width", 0));
        picture.addProperty("height", c.integer("height", 0));
        long now = System.currentTimeMillis();
        r.msgSeq++;
        JsonObject msg = new JsonObject();
        msg.addProperty("fromUserID", viewer.uid);
        msg.addProperty("fromUserName", viewer.name);
        msg.addProperty("fromUserHead", viewer.head);
        msg.addProperty("content", picture.toString());
        msg.addProperty("messageType", PICTURE);
        msg.addProperty("messageID", (int) r.msgSeq);
        r.pictures.add(url);
        store.save();
        byte[] uname = Proto.uname(viewer, RoomApi.role(r, viewer.uid), store.isNewUser(viewer, now));
        c.link.pushToRoom(r.roomId, Proto.ROOM_PUSH, Proto.roomPush(PICTURE, uname, msg.toString(), r.msgSeq, now), false, viewer.uid, viewer.uid);
        return picture;
    }
}
