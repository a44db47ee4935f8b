/*
 * Stand-in for the app's backend (stubs/server): the wallet and gifts (paths of the gift panel as
 * gift_anim/https/HttpUrls.kt names them).
 *   /gift/panel/list_v2          the catalogue in one panel: GiftListBean {rid (the gift id), gname,
 *                                gicon, price, gtype 1 diamonds / 2 coins, ...}, and the viewer's
 *                                backpack (isBackpack 1): its gifts with their counts (gift_num)
 *   /gift/panel/balance_check    beans (diamonds) and coins of the viewer
 *   /gift/send_v2                GiftSendRequest: "giftId" x "number" to each receiver: the
 *                                "aids" the panel chose (sendType 0 some, 1 all mics or the one
 *                                user), everyone in "roomId" for sendType 2, everyone on a mic
 *                                for sendType 1 without aids (the sender never); the price of all of them leaves the sender's
 *                                wallet (55 when short), each receiver's count of the gift grows,
 *                                and in a room push 2008 RoomGiftMessage goes to the others; the
 *                                answer is GiftSendResponse with the new balance; with "mid" the
 *                                gift goes to that moment too (MomentApi); with "backpack" 1 the
 *                                gifts leave the sender's backpack instead (40 when short);
 *                                outside rooms and moments each receiver's chat gets the gift
 *                                card (message type 7: msg the icon, info giftId and sendNum)
 *   /pay/productList             WalletData: balance and the diamond packs (settings products);
 *                                buying goes through Google Play; whatsappList: the recharge
 *                                agents (settings agents); whatAppNo: the exchange rate
 *   /pay/exchange/list           ExchangeListData: the offers (settings exchangeDiamonds, each for
 *                                its worth in coins at the rate), the viewer's diamonds and coins
 *   /pay/exchange/coin_to_diamond  "id": the offer's coins leave the wallet for its diamonds (40
 *                                when the coins are short); the answer as the list's
 *   /pay/first_recharge/reward_info  the first-recharge offer (settings firstRechargeRewards)
 *                                while the viewer has recharged nothing, then an empty list
 *   /pay/ggp/verify              billing stays unpaid: no purchase is verified (40, status 0, the
 *                                balance unchanged)
 *   /pay/apiMoneyDetail          page of the viewer's diamond changes {title, desc, changed, mtime}
 *   /gift/heart_history          the same for coins
 *   /gift_wall/user_info         the wall's owner ("aid"): card, the worth of the gifts received
 *                                ("total"), isFriend
 *   /gift_wall/list              the gifts "aid" received (type 1) or sent (type 2), one row a gift
 *                                with its count and the user who sent (or got) most of it, most
 *                                first, page by page
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GiftApi {

    private GiftApi() {
    }

    static void register(StandInServer server) {
        server.route("/gift/panel/list_v2", GiftApi::list);
        server.route("/gift/panel/balance_check", c -> balance(c.requireUser()));
        server.route("/gift/send_v2", GiftApi::send);
        server.route("/pay/productList", GiftApi::products);
        server.route("/pay/ggp/verify", GiftApi::verify);
        server.route("/pay/apiMoneyDetail", c -> details(c, 1));
        server.route("/gift/heart_history", c -> details(c, 2));
        server.route("/gift_wall/user_info", GiftApi::wallUser);
        server.route("/gift_wall/list", GiftApi::wallList);
        server.route("/pay/exchange/list", c -> exchangeList(c, c.requireUser()));
        server.route("/pay/exchange/coin_to_diamond", GiftApi::exchange);
        server.route("/pay/first_recharge/reward_info", GiftApi::firstRecharge);
    }

    static Store.Gift gift(Store store, int id) {
        for (Store.Gift g : store.data.gifts) if (g.id == id) return g;
        return null;
    }

    static JsonObject balance(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("beans", u.diamonds);
        o.addProperty("coins", u.coins);
        return o;
    }

    static JsonElement list(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Map<Integer, Integer> bag = store.data.backpack.getOrDefault(viewer.uid, Map.of());
        JsonArray bagGifts = new JsonArray();
        int inBag = 0;
        JsonArray gifts = new JsonArray();
        for (Store.Gift g : store.data.gifts) {
            JsonObject o = new JsonObject();
            o.addProperty("rid", g.id);
            o.addProperty("originId", g.id);
            o.addProperty("gname", g.name);
            o.addProperty("gicon", g.icon);
            o.addProperty("price", g.price);
            o.addProperty("gtype", g.currency == 2 ? 2 : 1);
            o.addProperty("gatype", 0);
            o.add("tags", new JsonArray());
            JsonObject zip = new JsonObject();
            zip.addProperty("url", "");
            zip.addProperty("md5", "");
            zip.addProperty("hot", 0);
            zip.addProperty("descUrl", "");
            zip.addProperty("webType", 0);
            zip.addProperty("width", 0);
            zip.addProperty("height", 0);
            zip.addProperty("showDetail", 0);
            zip.addProperty("desc", "");
            zip.addProperty("descAr", "");
            zip.addProperty("propIcon", "");
            zip.addProperty("bannerUrl", "");
            zip.add("randomGiftList", new JsonArray());
            zip.add("pitGiftList", new JsonArray());
            o.add("zipInfo", zip);
            o.addProperty("gift_num", 0);
            o.addProperty("unlockSelect", 0);
            o.addProperty("panelName", "Gifts");
            gifts.add(o);
            if (bag.getOrDefault(g.id, 0) > 0) {
                JsonObject b = o.deepCopy();
                b.addProperty("gift_num", bag.get(g.id));
                bagGifts.add(b);
                inBag += bag.get(g.id);
            }
        }
        JsonObject panel = new JsonObject();
        panel.addProperty("panelName", "Gifts");
        panel.addProperty("gpType", 1);
        panel.addProperty("isBackpack", 0);
        panel.addProperty("totalBackpack", 0);
        panel.addProperty("redDot", 0);
        panel.add("giftPanel", gifts);
        JsonArray panels = new JsonArray();
        panels.add(panel);
        JsonObject backpack = new JsonObject();
        backpack.addProperty("panelName", "Backpack");
        backpack.addProperty("isBackpack", 1);
        backpack.addProperty("totalBackpack", inBag);
        backpack.add("giftPanel", bagGifts);
        panels.add(backpack);
        JsonObject o = new JsonObject();
        o.addProperty("baseUrl", "");
        o.add("giftInfoList", panels);
        o.add("similarGiftList", new JsonArray());
        o.add("unlockGiftList", new JsonArray());
        return o;
    }

    private static List<String> strings(JsonElement e, String fallback) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else if (!fallback.isEmpty()) {
            for (String s : fallback.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static JsonObject person(Store.User u, boolean sender) {
        JsonObject o = new JsonObject();
        if (sender) {
            o.addProperty("beans", u.diamonds);
            o.addProperty("coins", u.coins);
            o.addProperty("heart", 0);
            o.addProperty("identify", u.identify);
        }
        o.addProperty("ulvl", u.ulvl);
        o.addProperty("vip_level", u.viplevel);
        o.addProperty("name", u.name);
        o.addProperty("head", u.head);
        o.addProperty("uid", u.uid);
        o.addProperty("rid", String.valueOf(u.rid));
        o.add("ridInfo", Views.ridData(u));
        o.addProperty("vipMedal", u.vipMedal);
        o.add("badge_list", new JsonArray());
        return o;
    }

    static JsonElement send(Call c) {
        Store store = c.store;
        Store.User viewer = c.requireUser();
        Store.Gift gift = gift(store, c.integer("giftId", -1));
        if (gift == null) throw new ApiError(ApiError.ERROR, "This gift does not exist");
        int number = c.integer("number", 1);
        if (number < 1 || number > 9999) throw new ApiError(ApiError.ERROR, "Wrong number of gifts");
        int sendType = c.integer("sendType", 0);
        String roomId = c.str("roomId").trim();
        Store.Room room = roomId.isEmpty() ? null : store.data.rooms.get(roomId);
        if (!roomId.isEmpty() && room == null) throw new ApiError(ApiError.ERROR, "This room does not exist");

        // The panel lists whom it sends to in "aids" (one user sent to alone comes as sendType 1
        // too); everyone in the room (2), or all mics without a list (1), is worked out here.
        Set<String> to = new LinkedHashSet<>();
        List<String> aids = strings(c.json("aids"), c.str("aids"));
        if (sendType == 2 && room != null) {
            to.addAll(store.usersIn(room.roomId));
        } else if (!aids.isEmpty()) {
            to.addAll(aids);
        } else if (sendType == 1 || sendType == 2) {
            if (room == null) throw new ApiError(ApiError.ERROR, "roomId is empty");
            for (Store.Seat s : room.seats) if (!s.aid.isEmpty()) to.add(s.aid);
        }
        to.remove(viewer.uid);
        List<Store.User> receivers = new ArrayList<>();
        for (String uid : to) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            if (store.blockedEitherWay(viewer.uid, uid)) continue;
            receivers.add(u);
        }
        if (receivers.isEmpty()) throw new ApiError(ApiError.ERROR, "Choose who receives the gift");

        boolean fromBag = c.integer("backpack", 0) == 1;
        long cost = fromBag ? 0 : (long) gift.price * number * receivers.size();
        boolean coins = gift.currency == 2;
        Map<Integer, Integer> bag = store.data.backpack.getOrDefault(viewer.uid, new java.util.HashMap<>());
        if (fromBag && bag.getOrDefault(gift.id, 0) < number * receivers.size()) {
            throw new ApiError(ApiError.ERROR, "Not enough of this gift in the backpack");
        }
        if (fromBag) bag.merge(gift.id, -number * receivers.size(), Integer::sum);
        if ((coins ? viewer.coins : viewer.diamonds) < cost) {
            throw new ApiError(ApiError.NOT_ENOUGH_COINS, coins ? "Not enough coins" : "Not enough diamonds");
        }
        if (!c.str("mid").isEmpty()) MomentApi.gifted(store, c.str("mid"), viewer, gift, number);
        List<Map.Entry<String, Long>> ranks = room == null ? null : HomeDiscoverApi.ranked(store, "room");
        StringBuilder names = new StringBuilder();
        for (Store.User u : receivers) {
            if (names.length() > 0) names.append(", ");
            names.append(u.name);
            store.data.giftsReceived.computeIfAbsent(u.uid, k -> new java.util.LinkedHashMap<>()).merge(gift.id, number, Integer::sum);
            Store.GiftEvent event = new Store.GiftEvent();
            event.roomId = room == null ? "" : room.roomId;
            event.from = viewer.uid;
            event.to = u.uid;
            event.giftId = gift.id;
            event.number = number;
            event.currency = gift.currency;
            event.value = (long) gift.price * number;
            event.at = System.currentTimeMillis();
            store.data.giftLog.add(event);
        }
        if (room == null && c.str("mid").isEmpty()) {
            // a gift to a user (a private chat, a profile's pages) shows in their chat as its card (msgType 7)
            JsonObject card = new JsonObject();
            card.addProperty("giftId", gift.id);
            card.addProperty("sendNum", number);
            for (Store.User u : receivers) MessageApi.deliver(c, viewer, u, 7, gift.icon, card.toString());
        }
        if (!fromBag) store.charge(viewer, gift.currency, -cost, "Sent " + gift.name + " x" + number, names.toString());
        if (!coins) ProfileApi.gainExp(c, viewer, cost);
        TaskApi.done(c, viewer, "send_gift");
        store.save();
        if (room != null) {
            c.link.pushToRoom(room.roomId, Proto.ROOM_GIFT,
                    Proto.roomGift(viewer, receivers, gift, number, sendType, sendType == 1), false, viewer.uid, viewer.uid);
            HomeDiscoverApi.roomRankChanged(c, room.roomId, ranks);
        }

        JsonObject info = new JsonObject();
        info.addProperty("gift_id", gift.id);
        info.addProperty("gift_icon", gift.icon);
        info.addProperty("gift_type", gift.currency);
        info.addProperty("gift_number", number);
        info.addProperty("gift_random", 0);
        info.addProperty("gift_random_icon", "");
        JsonArray received = new JsonArray();
        for (Store.User u : receivers) received.add(person(u, false));
        JsonObject o = new JsonObject();
        o.add("g_gift_info", info);
        o.add("g_sendInfo", person(viewer, true));
        o.add("g_recevInfo_list", received);
        o.addProperty("send_type", sendType);
        o.addProperty("isAllMic", sendType == 1 ? 1 : 0);
        o.addProperty("changeVoice", 0);
        o.addProperty("luckyGiftJackpot", 0);
        o.addProperty("luckyGiftTimes", 0);
        o.addProperty("beans", viewer.diamonds);
        o.addProperty("coins", viewer.coins);
        return o;
    }

    static JsonElement products(Call c) {
        Store.User viewer = c.requireUser();
        JsonObject balance = new JsonObject();
        balance.addProperty("diamonds", viewer.diamonds);
        balance.addProperty("coins", viewer.coins);
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.data.settings.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("couponId", 0);
            p.addProperty("gpPrice", p.get("origin").getAsString());
            list.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("balance", balance);
        o.add("list", list);
        o.add("bannerList", new JsonArray());
        o.add("couponList", new JsonArray());
        JsonArray agents = c.store.data.settings.getAsJsonArray("agents");
        o.addProperty("whatsapp", agents.size() > 0 ? agents.get(0).getAsString() : "");
        o.add("whatsappList", agents.deepCopy());
        o.add("whatAppNo", exchangeRate(c.store));
        o.addProperty("customerSupportId", "");
        return o;
    }

    static JsonElement verify(Call c) {
        Store.User viewer = c.requireUser();
        JsonObject data = new JsonObject();
        data.addProperty("status", 0);
        data.addProperty("balance", viewer.diamonds);
        throw new ApiError(ApiError.ERROR, "This purchase could not be verified", data);
    }

    static JsonElement details(Call c, int currency) {
        Store.User viewer = c.requireUser();
        List<Store.Transaction> all = c.store.data.transactions.getOrDefault(viewer.uid, new ArrayList<>());
        List<JsonObject> rows = new ArrayList<>();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Transaction t = all.get(i);
            if (t.currency != currency) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", t.title);
            o.addProperty("desc", t.desc);
            o.addProperty("changed", t.changed);
            o.addProperty("mtime", t.at / 1000);
            o.addProperty("mtime2", day.format(new java.util.Date(t.at)));
            rows.add(o);
        }
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    static JsonElement wallUser(Call c) {
        Store.User viewer = c.requireUser();
        Store.User owner = c.userParam("aid");
        long total = 0;
        for (Store.GiftEvent e : c.store.data.giftLog) if (owner.uid.equals(e.to)) total += e.value;
        JsonObject o = new JsonObject();
        o.addProperty("aid", owner.uid);
        o.addProperty("name", owner.name);
        o.addProperty("head", owner.head);
        o.addProperty("micFrame", StoreApi.wornFrame(c.store, owner.uid));
        o.addProperty("vipMedal", owner.vipMedal);
        o.addProperty("total", String.valueOf(total));
        o.addProperty("isFriend", c.store.friends(viewer.uid, owner.uid) ? 1 : 0);
        o.addProperty("h5Url", "");
        return o;
    }

    static JsonElement wallList(Call c) {
        c.requireUser();
        Store.User owner = c.userParam("aid");
        boolean sent = c.integer("type", 1) == 2;
        // gift id to (other user to count)
        java.util.Map<Integer, java.util.Map<String, Integer>> byGift = new java.util.LinkedHashMap<>();
        for (Store.GiftEvent e : c.store.data.giftLog) {
            if (!owner.uid.equals(sent ? e.from : e.to)) continue;
            byGift.computeIfAbsent(e.giftId, k -> new java.util.LinkedHashMap<>()).merge(sent ? e.to : e.from, e.number, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (java.util.Map.Entry<Integer, java.util.Map<String, Integer>> entry : byGift.entrySet()) {
            Store.Gift gift = gift(c.store, entry.getKey());
            if (gift == null) continue;
            int count = 0;
            String top = "";
            int topCount = 0;
            for (java.util.Map.Entry<String, Integer> u : entry.getValue().entrySet()) {
                count += u.getValue();
                if (u.getValue() > topCount) {
                    top = u.getKey();
                    topCount = u.getValue();
                }
            }
            Store.User other = c.store.user(top);
            JsonObject o = new JsonObject();
            o.addProperty("giftId", gift.id);
            o.addProperty("gift_icon", gift.icon);
            o.addProperty("gift_name", gift.name);
            o.addProperty("gift_num", String.valueOf(count));
            o.addProperty("sendUserUid", other == null ? "" : other.uid);
            o.addProperty("sendUserName", other == null ? "" : other.name);
            o.addProperty("sendUserHead", other == null ? "" : other.head);
            o.addProperty("sendUserMicUrl", other == null ? "" : StoreApi.wornFrame(c.store, other.uid));
            o.addProperty("sendNum", topCount);
            o.addProperty("remainNum", 0);
            o.addProperty("state", 0);
            rows.add(o);
        }
        rows.sort((a, b) -> Integer.parseInt(b.get("gift_num").getAsString()) - Integer.parseInt(a.get("gift_num").getAsString()));
        JsonObject page = Views.page(c, rows);
        page.remove("loadTime");
        return page;
    }

    // ---- exchange of coins for diamonds, the first-recharge offer

    /** WalletData.WhatAppNo: coinRate coins are worth rate diamonds. */
    static JsonObject exchangeRate(Store store) {
        long coinRate = store.setting("exchangeCoinRate", 100);
        long rate = store.setting("exchangeRate", 1);
        JsonObject o = new JsonObject();
        o.addProperty("coinRate", coinRate);
        o.addProperty("rate", rate);
        o.addProperty("diamondContent", "Contact a recharge agent");
        o.addProperty("proportion", coinRate + " coins = " + rate + " diamonds");
        return o;
    }

    private static List<JsonObject> offers(Store store) {
        long coinRate = store.setting("exchangeCoinRate", 100);
        long rate = store.setting("exchangeRate", 1);
        List<JsonObject> list = new ArrayList<>();
        JsonArray diamonds = store.data.settings.getAsJsonArray("exchangeDiamonds");
        for (int i = 0; i < diamonds.size(); i++) {
            long d = diamonds.get(i).getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("diamonds", d);
            o.addProperty("coins", d * coinRate / rate);
            list.add(o);
        }
        return list;
    }

    static JsonElement exchangeList(Call c, Store.User viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject o : offers(c.store)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("diamonds", viewer.diamonds);
        data.addProperty("coins", viewer.coins);
        return data;
    }

    static JsonElement exchange(Call c) {
        Store.User viewer = c.requireUser();
        int id = c.integer("id", 0);
        List<JsonObject> offers = offers(c.store);
        if (id < 1 || id > offers.size()) throw new ApiError(ApiError.ERROR, "This offer does not exist");
        long coins = offers.get(id - 1).get("coins").getAsLong();
        long diamonds = offers.get(id - 1).get("diamonds").getAsLong();
        if (viewer.coins < coins) throw new ApiError(ApiError.ERROR, "Not enough coins");
        c.store.charge(viewer, 2, -coins, "Exchange", diamonds + " diamonds");
        c.store.charge(viewer, 1, diamonds, "Exchange", coins + " coins");
        c.store.save();
        return exchangeList(c, viewer);
    }

    static JsonElement firstRecharge(Call c) {
        Store.User viewer = c.requireUser();
        JsonObject o = new JsonObject();
        o.addProperty("firstChargeShowTime", 10);
        o.addProperty("showPop", viewer.recharged == 0 ? 1 : 0);
        o.addProperty("highText", "First recharge gift");
        o.addProperty("subTitle", "Yours with your first recharge");
        o.add("firstRechargeRewardList", viewer.recharged == 0
                ? c.store.data.settings.getAsJsonArray("firstRechargeRewards").deepCopy() : new JsonArray());
        return o;
    }
}
