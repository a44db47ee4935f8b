/*
 * Full request URLs of the room PK screens, built like the app's own HttpUrls by appending a fixed
 * path to its BASEURL_V2. Each URL is also the tag its requests are cancelled by.
 */
package com.brarimex.room_pk.https;

import static in.lanrelin.liveher.http.HttpUrls.BASEURL_V2;

public class HttpUrls {
    /** PKs open in the square (pk_type 0) and the room PKs of the garden (other types). */
    public static final String PK_SQUARE_LIST = BASEURL_V2 + "/room_pk/square_list";
    public static final String PK_DARDEN_ROOMPK_LIST = BASEURL_V2 + "/room_pk/room_pk_list";
    /** Friends to invite to a PK, friend search and the invite itself. */
    public static final String PK_FIREND_LIST = BASEURL_V2 + "/room_pk/friend_list";
    public static final String PK_SEARCH_FRIEND = BASEURL_V2 + "/room_pk/search_friend";
    public static final String PK_INVITE_FRIEND = BASEURL_V2 + "/room_pk/invite_friend";
    /** Rooms to invite to a room PK, room search and the invite itself. */
    public static final String PK_ROOM_LIST = BASEURL_V2 + "/room_pk/room_list";
    public static final String PK_SEARCH_ROOM = BASEURL_V2 + "/room_pk/search_room";
    public static final String PK_ROOM_INVITE_FRIEND = BASEURL_V2 + "/room_pk/invite_room";
    /** Creating a PK, the gifts a PK can be played for, and joining a PK by its id. */
    public static final String PK_CREATE = BASEURL_V2 + "/room_pk/create";
    public static final String PK_GIFT_LIST = BASEURL_V2 + "/room_pk/gift_list";
    public static final String PK_JOIN = BASEURL_V2 + "/room_pk/join";
}
