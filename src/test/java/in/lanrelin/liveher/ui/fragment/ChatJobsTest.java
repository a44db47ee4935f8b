package in.lanrelin.liveher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.model.ChatDataBean;
import in.lanrelin.liveher.widget.dialog.RoomChatDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.Store;

/**
 * Private chat (M2) against the stand-in server: a text typed and sent reaches the server and the
 * other side, and its long press offers the recall; a message of the other side arrives over the
 * long link into the open chat, and a share's row wears its sender's frame; the chat tab's
 * conversation list (M1) shows the conversations with their last message, and a chat read counts as read at the server. A photo taken with the camera is
 * sent, a picture opens in the viewer and a long press saves it, and a chat whose partner's messages
 * are filtered shows the "Message filter" tip (M4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatJobsTest extends StandInServerTest {

    private String me;

    /**
     * Signs in and waits for the long link; the host of that name, a friend (the chat's input bar is
     * for friends), writes first, and the user opens the chat from that conversation's row in the chat tab.
     */
    private ChatFragment openChat(String email, String host) throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain(email);
        me = server.store().data.accounts.get("3:" + email);
        return chatWith(main, me, host);
    }

    /** From the main screen of me (signed in), waits for the long link and opens the chat with the host of that name, once its history has come. */
    public static ChatFragment chatWith(MainActivity main, String me, String host) throws Exception {
        String friend = SocialJobsSupport.uidOf(server, host);
        synchronized (server.store()) {
            Store.setOf(server.store().data.friends, me).add(friend);
            Store.setOf(server.store().data.friends, friend).add(me);
        }
        String hello = "Hello from " + host;
        return opened(listing(main, me, host, hello), hello);
    }

    /** Opens the chat from the chat tab's row that shows this text, once its history has come. */
    public static ChatFragment opened(in.lanrelin.liveher.ui.frgms.MessageFragment list, String text) throws Exception {
        tap(item(list.getView(), text));
        // open once the history has come (the conversation's first row is the safety notice)
        return waitFor(() -> {
            RoomChatDialog dialog = (RoomChatDialog) list.getChildFragmentManager().findFragmentByTag("RoomChatDialog");
            ChatFragment chat = dialog == null ? null : dialog.getChatFragment();
            return chat != null && chat.getView() != null && !chat.chat2Adapter.getAllData().isEmpty() ? chat : null;
        });
    }

    @Test
    public void aTypedTextIsSentToTheOtherSide() throws Exception {
        ChatFragment chat = openChat("tom@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        ((EditText) chat.getView().findViewById(R.id.et_chat)).setText("Hello Lina");
        tap(chat.getView().findViewById(R.id.btn_send));
        Store.Message sent = waitFor(() -> {
            for (Store.Message m : server.store().data.messages) if (me.equals(m.from) && lina.equals(m.to)) return m;
            return null;
        });
        assertNotNull("the message reaches the server", sent);
        assertEquals("Hello Lina", sent.msg);
        ChatDataBean row = sentRow(chat, "Hello Lina");
        assertEquals("the row takes the server's message id", String.valueOf(sent.msgId),
                waitFor(() -> String.valueOf(sent.msgId).equals(row.getMsgId()) ? row.getMsgId() : null));
        assertEquals(0, row.getStates());
        // M2: the long press on one's own text offers its recall.
        android.view.View text = waitFor(() -> findText(chat.getView(), "Hello Lina"));
        assertNotNull("the text shows", text);
        text.performLongClick();
        assertNotNull("recall is offered", dialogShowing(chat.getString(R.string.widgets_chat_recall)));
    }

    /** M2: a reaction of the other side with an emoji that this app does not list still shows its message's row. */
    @Test
    public void aReactionWithAnEmojiNotListedHereKeepsTheRow() throws Exception {
        ChatFragment chat = openChat("reaction@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        Store.Message hello = waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (lina.equals(m.from) && me.equals(m.to)) return m;
                return null;
            }
        });
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/message/like", "{\"msgId\":\"" + hello.msgId + "\",\"emoji\":\"[newer]\"}"));
        reactionReaches(chat, String.valueOf(hello.msgId));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull("the message still shows", findText(chat.getView(), "Hello from Lina"));
    }

    /** M2: a quick interaction of the other side with a reaction that this app does not list still shows. */
    @Test
    public void aQuickInteractionWithAnEmojiNotListedHereKeepsTheChat() throws Exception {
        ChatFragment chat = openChat("quickreaction@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        String msgId = SocialJobsSupport.answerAs(server, lina, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":29,\"msg\":\"wave.png\",\"info\":\"{}\"}")
                .getAsJsonObject("data").get("msgId").getAsString();
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/message/like", "{\"msgId\":\"" + msgId + "\",\"emoji\":\"[newer]\"}"));
        reactionReaches(chat, msgId);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull("the chat still shows", findText(chat.getView(), "Hello from Lina"));
    }

    /** The other side's reaction reaches the chat's row of that message. */
    private static void reactionReaches(ChatFragment chat, String msgId) throws Exception {
        assertNotNull("the reaction reaches the row", waitFor(() -> {
            for (Object row : chat.chat2Adapter.getAllData()) if (row instanceof ChatDataBean && msgId.equals(((ChatDataBean) row).getMsgId()) && !((ChatDataBean) row).getLike().isEmpty()) return true;
            return null;
        }));
    }

    /** M2: the arrow folds the card of the other user away, and a second tap unfolds it again. */
    @Test
    public void theArrowFoldsTheUserCardAndUnfoldsItAgain() throws Exception {
        ChatFragment chat = openChat("fold@example.com", "Lina");
        View card = shown(chat.getView().findViewById(R.id.user_card));
        View arrow = chat.getView().findViewById(R.id.iv_expend);
        tap(arrow);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue("the card folds away", !card.isShown() || card.getHeight() == 0);
        pauseBeforeTappingAgain();
        tap(arrow);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue("and unfolds again", card.isShown() && card.getHeight() > 0);
    }

    /** M2: a gift sent from the chat's panel shows as its card in both chats; the chat tab's row of a gift received names it (M1). */
    @Test
    public void aGiftSentInTheChatShowsAsItsCardOnBothSides() throws Exception {
        ChatFragment chat = openChat("gia@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        // a new user is offered the first recharge: its gift button stands in for the plain one
        android.widget.ImageView giftButton = shown(chat.getView().findViewById(R.id.btn_send_gift_1));
        assertNotNull("it shows a picture", giftButton.getDrawable());
        tap(giftButton);
        in.lanrelin.liveher.gift_anim.GiftJobsTest.sendGift(dialog(in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog.class), "Heart");
        assertNotNull("Lina's chat gets the gift", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (me.equals(m.from) && lina.equals(m.to) && m.msgType == 7) return m;
                return null;
            }
        }));
        View mine = waitFor(() -> findText(chat.getView(), "\u00d71"));
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("my chat shows the gift's card", mine != null && mine.getGlobalVisibleRect(seen) && seen.height() == mine.getHeight());
        // Lina sends one back, as her chat's panel does (no room): it shows in my chat, and my chat tab's row names it
        int rose = server.store().data.gifts.stream().filter(g -> "Rose".equals(g.name)).findFirst().get().id;
        synchronized (server.store()) {
            server.store().user(lina).diamonds = 2;
        }
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/gift/send_v2", "{\"giftId\":" + rose + ",\"number\":2,\"aids\":[\"" + me + "\"]}"));
        assertNotNull("her gift's card shows in my chat", waitFor(() -> findText(chat.getView(), "\u00d72")));
        MainActivity main = (MainActivity) chat.requireActivity();
        tap(chat.getView().findViewById(R.id.iv_back));
        tapTab(main, in.lanrelin.liveher.BottomBar.ROOM);
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment list = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        assertNotNull("the chat tab's row names the gift", waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(list.getView(), "[Gift] Sent you a gift");
        }));
    }

    @Test
    public void aTextToSomeoneWhoBlocksMeIsMarkedFailed() throws Exception {
        ChatFragment chat = openChat("vic@example.com", "Rahul");
        String rahul = SocialJobsSupport.uidOf(server, "Rahul");
        Store.setOf(server.store().data.blocks, rahul).add(me);
        ((EditText) chat.getView().findViewById(R.id.et_chat)).setText("Anyone there?");
        tap(chat.getView().findViewById(R.id.btn_send));
        ChatDataBean row = sentRow(chat, "Anyone there?");
        assertNotNull("the row is marked failed", waitFor(() -> row.getStates() == 2 ? row : null));
        for (Store.Message m : server.store().data.messages) assertEquals(false, me.equals(m.from));
    }

    /**
     * M2: the voice button (microphone allowed) opens the hold-to-talk panel; a clip held and released
     * reaches the other side as its stored sound, and its row plays it; released over the recording's
     * box it is dropped, and a clip under a second is refused with a tip.
     */
    @Test
    public void aHeldVoiceMessageIsSentAndPlays() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ChatFragment chat = openChat("val@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        tap(chat.getView().findViewById(R.id.btn_voice_or_text));
        View talk = shown(chat.getView().findViewById(R.id.btn_voice));
        byte[] clip = holdToTalk(chat, talk, 2500, talk);
        // released over the recording's box, or under a second: it does not go
        holdToTalk(chat, talk, 2500, chat.getView().findViewById(R.id.relativeVoiceRoot1));
        android.widget.TextView tip = chat.getView().findViewById(R.id.txtVoiceTips);
        holdToTalk(chat, talk, 600, talk);
        assertEquals(chat.getString(R.string.live_voice_too_short), tip.getText().toString());
        assertTrue("the tip shows", tip.isShown() && readable(tip));
        Store.Message sent = waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (me.equals(m.from) && lina.equals(m.to) && m.msgType == 2) return m;
                return null;
            }
        });
        assertNotNull("the voice message reaches Lina", sent);
        String key = sent.msg.substring(sent.msg.indexOf(".com/") + 5);
        assertEquals("she gets the clip's address", new String(clip), new String(java.util.Base64.getDecoder().decode(server.store().data.objects.get(key).data)));
        assertNotNull("my row shows it sent", waitFor(() -> {
            for (Object o : chat.chat2Adapter.getAllData()) if (o instanceof ChatDataBean && ((ChatDataBean) o).getMsgType() == 2 && ((ChatDataBean) o).getStates() == 0) return true;
            return null;
        }));
        // its row plays it
        tap(waitFor(() -> {
            View v = chat.getView().findViewById(R.id.txtChatItemVoiceContent);
            return v != null && v.isShown() && v.getHeight() > 0 ? v : null;
        }));
        assertNotNull("its row plays it", waitFor(() -> in.lanrelin.liveher.play.record.RecordManager.getInstance().isPlaying() ? true : null));
        assertEquals("the dropped clips never went", 1, server.store().data.messages.stream().filter(m -> m.msgType == 2).count());
    }

    /**
     * A finger holds the hold-to-talk button while a clip of that length is recorded, then lets go over
     * where. Robolectric's recorder writes no sound: the microphone's part, as a device's stand-in,
     * writes the clip where the recorder records; returns its bytes.
     */
    private static byte[] holdToTalk(ChatFragment chat, View talk, int millis, View where) throws Exception {
        View root = talk.getRootView();
        int[] from = new int[2], to = new int[2];
        talk.getLocationInWindow(from);
        where.getLocationInWindow(to);
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from[0] + talk.getWidth() / 2f, from[1] + talk.getHeight() / 2f, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        java.io.File file = new java.io.File(in.lanrelin.liveher.utils.FileUtils.getDiskCacheDir("voice"), chat.getVoiceFileing() + ".mp3");
        byte[] clip = ("voice " + file.getName()).getBytes();
        java.nio.file.Files.write(file.toPath(), clip);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        float x = to[0] + where.getWidth() / 2f, y = to[1] + where.getHeight() / 2f;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300 + millis, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300 + millis, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return clip;
    }

    private static ChatDataBean sentRow(ChatFragment chat, String text) throws Exception {
        return waitFor(() -> {
            for (Object o : chat.chat2Adapter.getAllData()) {
                if (o instanceof ChatDataBean && text.equals(((ChatDataBean) o).getMsg())) return (ChatDataBean) o;
            }
            return null;
        });
    }

    @Test
    public void aMessageOfTheOtherSideArrivesOverTheLongLink() throws Exception {
        ChatFragment chat = openChat("una@example.com", "Omar");
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"Hi from Omar\"}"));
        ChatDataBean got = waitFor(() -> {
            for (Object o : chat.chat2Adapter.getAllData()) {
                if (o instanceof ChatDataBean && "Hi from Omar".equals(((ChatDataBean) o).getMsg())) return (ChatDataBean) o;
            }
            return null;
        });
        assertNotNull("the pushed message shows in the chat", got);
        assertEquals(omar, got.getFromUid());
        // a gift of the other side shows as a card: the count on the card's background
        assertEquals(0, SocialJobsSupport.postAs(server, omar, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":7,\"msg\":\"https://liveher-media.oss-ap-southeast-1.aliyuncs.com/gift/1.png\",\"info\":{\"sendNum\":5}}"));
        View count = waitFor(() -> findText(chat.getView(), "\u00d75"));
        assertNotNull("the gift's count shows", count);
        View card = (View) count.getParent();
        android.graphics.Rect onCard = new android.graphics.Rect(), seen = new android.graphics.Rect();
        assertTrue("the card's background backs the count on screen", card.getId() == R.id.viewChatItemGiftContentBg && card.getBackground() != null
                && card.getGlobalVisibleRect(onCard) && count.getGlobalVisibleRect(seen) && seen.height() == count.getHeight() && onCard.contains(seen));
        // a touch on the sender's avatar beside a received row opens the sender's profile
        View row = item(chat.getView(), "Hello from Omar");
        in.lanrelin.liveher.AppStartTest.screenshot(chat.getView().getRootView(), "chat");
        tap(row.findViewById(R.id.imgChatItemHead));
        assertEquals(omar, started(in.lanrelin.liveher.ui.act.PersonalInfoActivity.class).getStringExtra("aid"));
    }

    /** M2: a share's row wears its sender's frame: mine on the card and room I shared, Omar's on the topic and game he shared. */
    @Test
    public void aShareRowWearsItsSendersFrame() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("sal@example.com");
        me = server.store().data.accounts.get("3:sal@example.com");
        String omar = SocialJobsSupport.uidOf(server, "Omar");
        wear(me, 401);
        wear(omar, 402);
        String[][] shares = {{me, omar, "20", "\"content\":\"Card of Sal\""}, {me, omar, "21", "\"content\":\"Room of Sal\""},
                {omar, me, "27", "\"content\":\"{\\\"name\\\":\\\"Topic of Omar\\\"}\""}, {omar, me, "28", "\"content\":\"Game of Omar\""}};
        for (String[] s : shares) assertEquals(0, SocialJobsSupport.postAs(server, s[0], "/message/send",
                "{\"aid\":\"" + s[1] + "\",\"msgType\":" + s[2] + ",\"msg\":\"share\",\"info\":{" + s[3] + "}}"));
        ChatFragment chat = chatWith(main, me, "Omar");
        for (String text : new String[] {"Card of Sal", "Room of Sal", "Topic of Omar", "Game of Omar"}) {
            View row = item(chat.getView(), text);
            in.lanrelin.liveher.widget.FrameAvatar2View head = row.findViewById(R.id.imgChatItemHead);
            assertEquals(text, "https://liveher-media.oss-ap-southeast-1.aliyuncs.com/store_item/" + (text.endsWith("Sal") ? 401 : 402) + ".png",
                    head.getFrameView().getTag());
        }
    }

    private static void wear(String uid, int frameId) {
        standin.server.StoreApi.Owned frame = new standin.server.StoreApi.Owned();
        frame.resId = frameId;
        frame.resType = 2;
        frame.until = System.currentTimeMillis() + 86_400_000L;
        frame.worn = true;
        server.store().data.owned.put(uid, new java.util.ArrayList<>(java.util.List.of(frame)));
    }

    @Test
    public void theChatTabListsTheConversations() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("ivy@example.com");
        me = server.store().data.accounts.get("3:ivy@example.com");
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, "Priya"), "/message/send",
                "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"See you tonight\"}"));
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment list = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        assertNotNull("the chat tab shows the conversation list", list);
        assertNotNull("the conversation with Priya shows her last message", waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(list.getView(), "See you tonight");
        }));
        // M1: reading the chat lowers the unread count at the server, and its row shows it read (HaveReadEvent).
        android.view.View row = item(list.getView(), "See you tonight");
        assertEquals("the row counts the unread message", android.view.View.VISIBLE, row.findViewById(R.id.viewMsgItemUnread).getVisibility());
        tap(row);
        assertNotNull("the server counts it read", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (me.equals(m.to) && m.read == 0) return null;
                return true;
            }
        }));
        assertNotNull("the row shows it read", waitFor(() -> {
            SocialJobsSupport.layout(main);
            android.view.View unread = findText(list.getView(), "See you tonight");
            while (unread != null && unread.findViewById(R.id.viewMsgItemUnread) == null) unread = (android.view.View) unread.getParent();
            return unread != null && !unread.findViewById(R.id.viewMsgItemUnread).isShown() ? true : null;
        }));
    }

    /** A message recalled by its sender leaves the chat tab's list: the recall's push reloads it (ResumeGetListEvent); a sticker's row reads as one. */
    @Test
    public void aRecalledMessageLeavesTheConversationList() throws Exception {
        in.lanrelin.liveher.ui.frgms.MessageFragment list = chatTabWith("rex@example.com", "Priya", "Wrong chat, sorry");
        String priya = SocialJobsSupport.uidOf(server, "Priya");
        long id;
        synchronized (server.store()) {
            id = server.store().data.messages.stream().filter(m -> "Wrong chat, sorry".equals(m.msg)).findFirst().get().msgId;
        }
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, "Omar"), "/message/send",
                "{\"aid\":\"" + me + "\",\"msgType\":26,\"msg\":\"wave.png\"}"));
        assertEquals(0, SocialJobsSupport.postAs(server, priya, "/message/back", "{\"msgId\":\"" + id + "\"}"));
        assertNotNull("the list reloads without it", waitFor(() -> {
            SocialJobsSupport.layout(list.requireActivity());
            return findText(list.getView(), "Wrong chat, sorry") == null ? true : null;
        }));
        assertEquals("its row reads no relationship reply", "", preview(list.getView(), "Priya"));
        assertEquals("a sticker's row names it", "[Emoji]", preview(list.getView(), "Omar"));
    }

    /** The chat tab shown again reloads its page: a message, then a friend, that came meanwhile shows (FragmentVisibleEvent). */
    @Test
    public void theChatTabShownAgainListsWhatCameMeanwhile() throws Exception {
        in.lanrelin.liveher.ui.frgms.MessageFragment list = chatTabWith("zoe@example.com", "Priya", "Lunch at one?");
        MainActivity main = (MainActivity) list.requireActivity();
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, "Omar"), "/message/send",
                "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"Game tonight?\"}"));
        tapTab(main, in.lanrelin.liveher.BottomBar.ROOM);
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        assertNotNull("the list shows the new conversation", waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(list.getView(), "Game tonight?");
        }));
        // so does the friends page: a friend made meanwhile shows
        View pages = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.ChatGroupFragment.class).requireView();
        tap(((com.google.android.material.tabs.TabLayout) pages.findViewById(R.id.tab)).getTabAt(1).view);
        in.lanrelin.liveher.ui.frgms.MessageFriendFragment friends = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFriendFragment.class);
        assertNotNull("the friends page has loaded", waitFor(() -> friends.getLoaded() ? true : null));
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        synchronized (server.store()) {
            Store.setOf(server.store().data.friends, me).add(lina);
            Store.setOf(server.store().data.friends, lina).add(me);
        }
        tapTab(main, in.lanrelin.liveher.BottomBar.ROOM);
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        assertNotNull("the friends page lists the new friend", waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(friends.getView(), "Lina");
        }));
    }

    /** M2: the camera button sends the photo taken (the device's camera writes it where the app asks); Lina's chat gets it. */
    @Test
    public void aPhotoTakenWithTheCameraIsSent() throws Exception {
        ChatFragment chat = openChat("cam@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        byte[] photo = in.lanrelin.liveher.ui.act.UploadJobsTest.png(32, 24);
        tap(chat.getView().findViewById(R.id.m_img_camera));
        org.robolectric.shadows.ShadowActivity camera = shadowOf(chat.requireActivity());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = camera.getNextStartedActivityForResult();
            return next != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()) ? next : null;
        });
        assertNotNull("the camera opens", asked);
        android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream file = chat.requireContext().getContentResolver().openOutputStream(out)) {
            file.write(photo);
        }
        camera.receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        Store.Message sent = waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (me.equals(m.from) && lina.equals(m.to) && m.msgType == 3) return m;
                return null;
            }
        });
        assertNotNull("the photo reaches Lina's chat", sent);
        org.junit.Assert.assertArrayEquals(photo, in.lanrelin.liveher.ui.act.UploadJobsTest.stored(sent.msg));
        assertNotNull("my chat shows it, sent, with no progress left", waitFor(() -> chat.getView().findViewById(R.id.ivChatPirture) != null && chat.getView().findViewById(R.id.ivChatPirture).isShown()
                && !chat.getView().findViewById(R.id.tvLoading).isShown()));
    }

    /** M2: a picture of the other side, sent as the app sends one (the key of the object she stored), shows its pixels in my
     *  chat's row and in the viewer; held, it is saved to the gallery. */
    @Test
    public void aPictureOpensInTheViewerAndIsSavedOnALongPress() throws Exception {
        ChatFragment chat = openChat("viewer@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        String key = "room_msg_picture/" + lina + "/beach.png";
        MessageExtrasJobsTest.picture(key);
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":3,\"msg\":\"" + key
                + "\",\"info\":{\"objectKey\":\"" + key + "\",\"width\":8,\"height\":8}}"));
        View picture = pictureRow(chat);
        assertNotNull("the row shows the picture", waitFor(() -> showsPicture((android.widget.ImageView) picture) ? true : null));
        tap(picture);
        android.widget.ImageView photo = viewer();
        assertNotNull("the viewer shows the picture", waitFor(() -> photo != null && showsPicture(photo) ? true : null));
        assertTrue("within the window", in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(photo));
        assertEquals(8, savedByALongPress(photo).getWidth());
    }

    /** M2: a voice that Lina sends as the app sends one (the key of the clip she stored) plays from its row. */
    @Test
    public void aReceivedVoicePlays() throws Exception {
        ChatFragment chat = openChat("listen@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        String key = "room_msg_voice/" + lina + "/hello.mp3";
        standin.server.ObjectStoreApi.StoredObject clip = new standin.server.ObjectStoreApi.StoredObject();
        clip.data = java.util.Base64.getEncoder().encodeToString("voice hello".getBytes());
        clip.type = "audio/mpeg";
        server.store().data.objects.put(key, clip);
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":2,\"msg\":\"" + key
                + "\",\"info\":{\"objectKey\":\"" + key + "\",\"time\":\"2\"}}"));
        // the device's player, as the microphone's part in holdToTalk: any clip lasts two seconds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(waitFor(() -> {
            SocialJobsSupport.layout(chat.requireActivity());
            View v = chat.getView().findViewById(R.id.txtChatItemVoiceContent);
            return v != null && v.isShown() && v.getHeight() > 0 ? v : null;
        }));
        assertNotNull("its row plays it", waitFor(() -> in.lanrelin.liveher.play.record.RecordManager.getInstance().isPlaying() ? true : null));
    }

    /** M2: my own photo, just sent from the album, opens in the viewer, and a long press saves it to the gallery. */
    @Test
    public void aPhotoJustSentIsSavedOnALongPress() throws Exception {
        ChatFragment chat = openChat("keep@example.com", "Lina");
        sendPicked(chat, in.lanrelin.liveher.ui.act.UploadJobsTest.png(24, 16), false);
        tap(pictureRow(chat));
        android.widget.ImageView photo = viewer();
        assertNotNull("the viewer shows the photo", waitFor(() -> photo != null && photo.getDrawable() != null ? true : null));
        assertEquals(24, savedByALongPress(photo).getWidth());
    }

    /**
     * The user picks a picture with the chat's picture button and, asked whether it goes as a flash
     * photo, ticks that when flash, then sends it.
     */
    public static void sendPicked(ChatFragment chat, byte[] png, boolean flash) throws Exception {
        pauseBeforeTappingAgain();
        tap(chat.getView().findViewById(R.id.btn_pic));
        in.lanrelin.liveher.ui.act.UploadJobsTest.pick(chat.requireActivity(), "image/*", png);
        android.app.Dialog choice = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.cbFlashPhoto) != null ? d : null;
        });
        assertNotNull("the picture's choice shows", choice);
        if (flash) tap(choice.findViewById(R.id.cbFlashPhoto));
        tap(((androidx.appcompat.app.AlertDialog) choice).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** The first message from one user to another of that type, once the server has it. */
    private static Store.Message sentOf(String from, String to, int type) throws Exception {
        return waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) if (from.equals(m.from) && to.equals(m.to) && m.msgType == type) return m;
                return null;
            }
        });
    }

    /** M3: a picture picked and chosen as a flash photo reaches the other side, whose chat tab's row names it. */
    @Test
    public void aPictureChosenAsAFlashPhotoIsSent() throws Exception {
        ChatFragment chat = openChat("flash@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        sendPicked(chat, in.lanrelin.liveher.ui.act.UploadJobsTest.png(16, 16), true);
        assertNotNull("the flash photo reaches the server", sentOf(me, lina, 30));
        com.google.gson.JsonObject row = null;
        for (com.google.gson.JsonElement e : SocialJobsSupport.answerAs(server, lina, "/message/list/get", "{}").getAsJsonObject("data").getAsJsonArray("list")) {
            if (me.equals(e.getAsJsonObject().get("aid").getAsString())) row = e.getAsJsonObject();
        }
        assertEquals("Lina's row names it", "[Flash photo]", row.getAsJsonObject("msg").get("msg").getAsString());
    }

    /** M3: a flash photo of the other side (the key of the object she stored), held, shows its pixels within the window, once. */
    @Test
    public void aFlashPhotoHeldShowsOnceWithinTheWindow() throws Exception {
        ChatFragment chat = openChat("hold@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        String key = "room_msg_picture/" + lina + "/flash.png";
        java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) red.setRGB(x, y, 0xFF0000);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(red, "png", png);
        standin.server.ObjectStoreApi.StoredObject photo = new standin.server.ObjectStoreApi.StoredObject();
        photo.data = java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        photo.type = "image/png";
        server.store().data.objects.put(key, photo);
        assertEquals(0, SocialJobsSupport.postAs(server, lina, "/message/send", "{\"aid\":\"" + me + "\",\"msgType\":30,\"msg\":\"" + key
                + "\",\"info\":{\"objectKey\":\"" + key + "\",\"width\":8,\"height\":8}}"));
        View bubble = waitFor(() -> {
            SocialJobsSupport.layout(chat.requireActivity());
            View v = chat.getView().findViewById(R.id.ivFlashPhotoBackground);
            return v != null && v.getHeight() > 0 ? v : null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(bubble);
        in.lanrelin.liveher.ui.act.FlashPhotoViewActivity viewer = org.robolectric.Robolectric.buildActivity(in.lanrelin.liveher.ui.act.FlashPhotoViewActivity.class,
                started(in.lanrelin.liveher.ui.act.FlashPhotoViewActivity.class)).setup().visible().get();
        View root = viewer.getWindow().getDecorView();
        in.lanrelin.liveher.AppStartTest.screenshot(root, "flash_photo_hint");
        assertTrue("its hint reads over the screen", readable(viewer.findViewById(R.id.tvPressHint)));
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        android.widget.ImageView shown = viewer.findViewById(R.id.ivOriginalImage);
        assertNotNull("held, the photo comes", waitFor(() -> shown.getDrawable() != null ? true : null));
        in.lanrelin.liveher.AppStartTest.screenshot(root, "flash_photo_view");
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        assertEquals("its pixels show in the window's middle", android.graphics.Color.RED, screen.getPixel(root.getWidth() / 2, root.getHeight() / 2));
        assertTrue("the countdown shows over it", in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(viewer.findViewById(R.id.circularCountdown)));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        assertTrue("let go, the viewer closes", viewer.isFinishing());
        assertNotNull("the row reads opened", waitFor(() -> findText(chat.getView(), chat.getString(R.string.string_chat_detail_28))));
        tap(chat.getView().findViewById(R.id.ivFlashPhotoBackground));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("a second look is refused", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** M3: with the day's flash photos used up, the chat says so when one is chosen, and a plain picture still goes. */
    @Test
    public void withNoFlashPhotosLeftAPlainPictureStillGoes() throws Exception {
        server.store().data.settings.addProperty("flashPhotosPerDay", 1);
        ChatFragment chat = openChat("noflash@example.com", "Lina");
        String lina = SocialJobsSupport.uidOf(server, "Lina");
        sendPicked(chat, in.lanrelin.liveher.ui.act.UploadJobsTest.png(16, 16), true);
        assertNotNull("the day's one flash photo goes", sentOf(me, lina, 30));
        sendPicked(chat, in.lanrelin.liveher.ui.act.UploadJobsTest.png(16, 16), true);
        assertEquals("the chat says none are left", chat.getString(R.string.flash_photo_none_left), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        sendPicked(chat, in.lanrelin.liveher.ui.act.UploadJobsTest.png(16, 16), false);
        assertNotNull("a plain picture goes", sentOf(me, lina, 3));
        assertEquals("and no second flash photo", 1, server.store().data.messages.stream().filter(m -> m.msgType == 30).count());
    }

    /** The chat's picture row, once laid out and settled: a sent one's upload done, no row of the list changing. */
    private static View pictureRow(ChatFragment chat) throws Exception {
        return waitFor(() -> {
            SocialJobsSupport.layout(chat.requireActivity());
            View v = chat.getView().findViewById(R.id.ivChatPirture);
            View loading = chat.getView().findViewById(R.id.llChatPictureLoading);
            androidx.recyclerview.widget.RecyclerView list = ((in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView) chat.getView().findViewById(R.id.recycler_view)).getRecyclerView();
            return v != null && v.getHeight() > 0 && v.isAttachedToWindow() && (loading == null || loading.getVisibility() != View.VISIBLE)
                    && !list.isAnimating() ? v : null;
        });
    }

    /** The picture of the viewer that a tap on a picture row opened. */
    private static android.widget.ImageView viewer() throws Exception {
        return waitFor(() -> {
            android.app.Dialog viewer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View shown = viewer == null || !viewer.isShowing() ? null : ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
            return shown instanceof me.panpf.sketch.SketchImageView ? (android.widget.ImageView) shown : null;
        });
    }

    /** Whether the view shows the picture of MessageExtrasJobsTest.picture (black) as a bitmap: its centre pixel. */
    private static boolean showsPicture(android.widget.ImageView view) {
        if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return false;
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == android.graphics.Color.BLACK;
    }

    /** A long press on the viewer's picture saves it: the user is told; returns the gallery's new entry. */
    private static java.awt.image.BufferedImage savedByALongPress(android.widget.ImageView photo) throws Exception {
        org.robolectric.Robolectric.setupContentProvider(org.robolectric.fakes.FakeMediaProvider.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(in.lanrelin.liveher.permission.Permission.STORAGE.manifestPermissions().toArray(new String[0]));
        photo.performLongClick();
        assertNotNull("the user is told", waitFor(() -> "Saved to gallery".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        android.content.ContentResolver gallery = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri saved;
        try (android.database.Cursor c = gallery.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue("the gallery holds the picture", c.moveToFirst());
            saved = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndexOrThrow("_id")));
        }
        try (java.io.InputStream file = gallery.openInputStream(saved)) {
            return javax.imageio.ImageIO.read(file);
        }
    }

    /** M4: in a chat with someone whose messages I filter, the "Message filter" tip shows above the input. */
    @Test
    public void aFilteredChatShowsTheMessageFilterTip() throws Exception {
        ChatFragment chat = openChat("filter@example.com", "Omar");
        assertEquals(0, SocialJobsSupport.postAs(server, me, "/message/interceptionUser", "{\"aid\":\"" + SocialJobsSupport.uidOf(server, "Omar") + "\",\"interception\":1}"));
        MainActivity main = (MainActivity) chat.requireActivity();
        tap(chat.getView().findViewById(R.id.iv_back));
        assertNotNull("the chat closes", waitFor(() -> chat.getView() == null ? true : null));
        ChatFragment again = opened(SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class), "Hello from Omar");
        android.widget.TextView tip = again.getView().findViewById(R.id.txt_chat_intercept_tips);
        assertNotNull("the tip shows", waitFor(() -> in.lanrelin.liveher.live.newroom.act.RoomManageJobsTest.onScreen(tip) ? true : null));
        assertEquals("Message filter", tip.getText().toString());
        assertTrue("its text is readable", readable(tip));
    }

    /** The preview of the chat tab's row of that name. */
    private static String preview(View list, String name) {
        View row = findText(list, name);
        while (row.findViewById(R.id.txtMsgItemMsgContent) == null) row = (View) row.getParent();
        return ((android.widget.TextView) row.findViewById(R.id.txtMsgItemMsgContent)).getText().toString();
    }

    /** Signs in and opens the chat tab, whose list shows the text that the host of that name wrote. */
    private in.lanrelin.liveher.ui.frgms.MessageFragment chatTabWith(String email, String host, String text) throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain(email);
        me = server.store().data.accounts.get("3:" + email);
        return listing(main, me, host, text);
    }

    /** From the main screen of me (signed in), waits for the long link; the host of that name writes text, and the chat tab's list shows it. */
    public static in.lanrelin.liveher.ui.frgms.MessageFragment listing(MainActivity main, String me, String host, String text) throws Exception {
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(me) ? Boolean.TRUE : null));
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, host), "/message/send",
                "{\"aid\":\"" + me + "\",\"msgType\":1,\"msg\":\"" + text + "\"}"));
        tapTab(main, in.lanrelin.liveher.BottomBar.CHAT);
        in.lanrelin.liveher.ui.frgms.MessageFragment list = SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MessageFragment.class);
        assertNotNull("the list shows the text", waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(list.getView(), text);
        }));
        return list;
    }
}
