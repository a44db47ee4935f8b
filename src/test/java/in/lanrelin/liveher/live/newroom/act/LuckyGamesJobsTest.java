package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.post;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.model.ZegoRoomMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.LuckyGameApi;
import standin.server.LuckyWheelApi;
import standin.server.Store;
import standin.server.TruthDareApi;
import in.lanrelin.liveher.R;

/**
 * The room's lucky games (I) against the stand-in server: the dice of the emoji panel, the lucky
 * box, the lucky dice, roshambo, truth or dare and the lucky wheel, each started in a room by taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LuckyGamesJobsTest extends StandInServerTest {

    @org.junit.After
    public void letTapsThrough() {
        android.animation.ValueAnimator.setDurationScale(1f);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** I3: the emoji panel's dice asks the server to roll; the number it drew shows on the public screen. */
    @Test
    public void theEmojiPanelsDiceShowsTheServersRoll() throws Exception {
        String uid = signInAndLink("i3@example.com");
        Store.Room room = seededRoom(1);
        YSRoomActivity act = enterAndWait(room, uid);
        tap(RoomJobsTest.freeSeat(act));
        assertNotNull("the user takes a seat", waitFor(() -> RoomJobsTest.seatOf(room, uid)));
        tap(shown(act.getBottomFunBinding().viewRoomBottomEmoji));
        tap(item(act.getBinding().emojiView, "Dice"));
        String roll = waitFor(() -> server.store().data.luckyGames.dice.isEmpty() ? null : server.store().data.luckyGames.dice.get(0));
        assertNotNull("the server rolls the dice", roll);
        String shown = numberOnScreen(act, 247);
        assertEquals("the public screen shows the server's roll", roll, room.roomId + " " + uid + " " + shown);
    }

    /** I1: a lucky box another user sent waits in the room; the user entering grabs it and gets the share the server split off for them. */
    @Test
    public void aLuckyBoxIsGrabbedForAShareOfIt() throws Exception {
        // the floating box rocks without end: animations off, as a user may set them
        android.animation.ValueAnimator.setDurationScale(0f);
        String uid = signInAndLink("i1@example.com");
        Store.Room room = seededRoom(1);
        Store.User owner = server.store().user(room.owner);
        server.store().charge(owner, 1, 1000, "Recharge", "");
        post("/room_service/join", owner, "roomId", room.roomId);
        assertTrue(post("/game/box/send_lucky_box", owner, "room_id", room.roomId, "money", "1000", "num", "4", "msg", "good luck").contains("\"code\":0"));
        long before = server.store().user(uid).diamonds;
        YSRoomActivity act = enterAndWait(room, uid);
        tap(waitFor(() -> act.findViewById(in.lanrelin.liveher.luckybox.R.id.imgLuckyboxClaimBox)));
        in.lanrelin.liveher.luckybox.dialog.LuckyBoxResultDilaog result = dialog(in.lanrelin.liveher.luckybox.dialog.LuckyBoxResultDilaog.class);
        assertNotNull("the grabbed share shows", result);
        Integer share = server.store().data.luckyGames.boxes.get(0).grabbed.get(uid);
        assertNotNull("the server gave the user a share", share);
        assertEquals("the wallet holds the share", before + share, server.store().user(uid).diamonds);
        assertEquals("the dialog shows the share", String.valueOf(share),
                ((android.widget.TextView) result.findViewById(in.lanrelin.liveher.luckybox.R.id.txtNum)).getText().toString());
    }

    /** I1: the play center's lucky box sends the diamonds typed in: the wallet pays them and the server splits them into the shares asked for. */
    @Test
    public void sendingALuckyBoxTakesItsDiamonds() throws Exception {
        String uid = signInAndLink("i1s@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        android.app.Dialog panel = openLuckyBox(act);
        ((android.widget.EditText) panel.findViewById(in.lanrelin.liveher.luckybox.R.id.edtDiamond)).setText("500");
        ((android.widget.EditText) panel.findViewById(in.lanrelin.liveher.luckybox.R.id.edtBox)).setText("5");
        tap(panel.findViewById(in.lanrelin.liveher.luckybox.R.id.txtSend));
        assertNotNull("the server keeps the box", waitFor(() -> server.store().data.luckyGames.boxes.isEmpty() ? null : true));
        assertEquals("the box holds five shares", 5, server.store().data.luckyGames.boxes.get(0).shares.size());
        assertEquals("the wallet paid the box", before - 500, server.store().user(uid).diamonds);
    }

    /** I1, a mistake: a box above the balance is refused and the user is offered a recharge. */
    @Test
    public void aLuckyBoxAboveTheBalanceIsRefused() throws Exception {
        String uid = signInAndLink("i1m@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        android.app.Dialog panel = openLuckyBox(act);
        ((android.widget.EditText) panel.findViewById(in.lanrelin.liveher.luckybox.R.id.edtDiamond)).setText("20000");
        tap(panel.findViewById(in.lanrelin.liveher.luckybox.R.id.txtSend));
        assertNotNull("the user is offered a recharge", dialog(in.lanrelin.liveher.widget.dialog.NoCoinDialog.class));
        assertEquals("no box is sent", 0, server.store().data.luckyGames.boxes.size());
        assertEquals("the wallet keeps its diamonds", before, server.store().user(uid).diamonds);
    }

    /** I2: the play center's lucky dice: the stake leaves the wallet, the server rolls three dice and pays the win; the panel shows the balance. */
    @Test
    public void theLuckyDiceTakesTheStakeAndPaysTheWin() throws Exception {
        // the panel plays its music: the host's media player knows the sound (one second long)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        String uid = signInAndLink("i2@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        luckyGame(act, "Lucky dice");
        com.qh.android.game.dice.dialog.LuckyDiceDialog dice = waitFor(() ->
                (com.qh.android.game.dice.dialog.LuckyDiceDialog) act.getSupportFragmentManager().findFragmentByTag("LuckyDiceDialog"));
        assertNotNull("the dice panel opens", dice);
        android.view.View panel = dice.getDialog().getWindow().getDecorView();
        tap(panel.findViewById(com.qh.android.game.ludo.R.id.imgDiceBat2));
        tap(panel.findViewById(com.qh.android.game.ludo.R.id.btnDiceTap));
        LuckyGameApi.DiceRound round = waitFor(() -> server.store().data.luckyGames.diceRounds.isEmpty() ? null : server.store().data.luckyGames.diceRounds.get(0));
        assertNotNull("the server rolls", round);
        assertEquals("the stake is the one tapped", 10, round.fee);
        long after = before - 10 + round.reward;
        assertEquals("the wallet paid the stake and got the win", after, server.store().user(uid).diamonds);
        android.widget.TextView balance = panel.findViewById(com.qh.android.game.ludo.R.id.txtBalance);
        assertNotNull("the panel shows the balance", waitFor(() -> balance.getText().toString().equals(String.valueOf(after)) ? true : null));
        StringBuilder rolled = new StringBuilder();
        round.dice.forEach(rolled::append);
        assertEquals("the public screen shows the server's dice (2246)", rolled.toString(), numberOnScreen(act, 963));
    }

    /** I6: the play center's lucky wheel is created by the user and joined by the owner; the user spins it: the server's winner gets both fees and the result names the winner. */
    @Test
    public void theLuckyWheelPaysItsWinner() throws Exception {
        String uid = signInAndLink("i6@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        server.store().charge(owner, 1, 100, "Recharge", "");
        post("/room_service/join", owner, "roomId", room.roomId);
        long before = server.store().user(uid).diamonds;
        long ownerBefore = owner.diamonds;
        // the wheel's fees come with the app config, fetched a second after the main screen starts
        assertNotNull(waitFor(() -> in.lanrelin.liveher.utils.Rubbish.getLuckyWheelConfig().getFeeList().isEmpty() ? null : true));
        luckyGame(act, "Lucky wheel");
        tap(waitFor(() -> act.findViewById(in.lanrelin.liveher.R.id.txtRotatepanCreate)));
        LuckyWheelApi.Wheel wheel = waitFor(() -> server.store().data.luckyGames.wheels.isEmpty() ? null : server.store().data.luckyGames.wheels.get(0));
        assertNotNull("the server keeps the wheel", wheel);
        assertEquals("the first fee of the options", 10, wheel.fee);
        assertTrue(post("/game/game_turntable/join_game", owner, "game_id", wheel.id).contains("\"code\":0"));
        android.widget.TextView players = act.findViewById(in.lanrelin.liveher.R.id.txtRotatepanJoinnums);
        assertNotNull("the wheel shows the owner's join", waitFor(() -> players.getText().toString().equals("2/2") ? true : null));
        tap(act.findViewById(in.lanrelin.liveher.R.id.txtRotatepanJoin));
        in.lanrelin.liveher.dialog.LuckyWheelResultDialog result = dialog(in.lanrelin.liveher.dialog.LuckyWheelResultDialog.class);
        assertNotNull("the result shows", result);
        Store.User winner = server.store().user(wheel.winner);
        assertEquals("the result names the server's winner", winner.name,
                ((android.widget.TextView) result.findViewById(in.lanrelin.liveher.R.id.txtLuckywheelResultName)).getText().toString());
        boolean won = wheel.winner.equals(uid);
        assertEquals("the user paid the fee, the winner got both", before + (won ? 10 : -10), server.store().user(uid).diamonds);
        assertEquals("the owner paid the fee, the winner got both", ownerBefore + (won ? -10 : 10), owner.diamonds);
    }

    /** I4: a challenge of the roshambo square is taken with paper against rock: the server pays the challenger both stakes and the result shows on the public screen. */
    @Test
    public void aRoshamboChallengeIsTakenAndWon() throws Exception {
        String uid = signInAndLink("i4@example.com");
        Store.Room room = seededRoom(0);
        Store.User owner = server.store().user(room.owner);
        server.store().charge(owner, 1, 100, "Recharge", "");
        post("/room_service/join", owner, "roomId", room.roomId);
        assertTrue(post("/game/roshambo/create", owner, "room_id", room.roomId, "gesture", "0", "diamonds", "100").contains("\"code\":0"));
        YSRoomActivity act = enterAndWait(room, uid);
        assertNotNull("the roshambo icon counts the open challenge", waitFor(() -> act.getActivityIconAdapter().getAllData().stream().anyMatch(b ->
                b instanceof in.lanrelin.liveher.model.response.RoomRoshamboIconBean && ((in.lanrelin.liveher.model.response.RoomRoshamboIconBean) b).getNumber() == 1) ? true : null));
        long before = server.store().user(uid).diamonds;
        luckyGame(act, "Rock paper scissors");
        android.app.Dialog square = dialog(in.lanrelin.liveher.roshambo.dialog.RoshamboSquareDialog.class);
        assertNotNull("the square opens", square);
        tap(item(square.getWindow().getDecorView(), owner.name).findViewById(in.lanrelin.liveher.roshambo.R.id.imgRoshamboSquareItemPk));
        android.app.Dialog sheet = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != square && d != null && d.isShowing() ? d : null;
        });
        assertNotNull("the challenge sheet opens", sheet);
        tap(sheet.findViewById(in.lanrelin.liveher.roshambo.R.id.viewRoshamboCreateChooseGrestureBg3));
        tap(sheet.findViewById(in.lanrelin.liveher.roshambo.R.id.txtRoshamboChallengeParticipate));
        LuckyGameApi.Roshambo game = server.store().data.luckyGames.roshambos.get(0);
        assertNotNull("the server decides the game", waitFor(() -> game.challenger.isEmpty() ? null : true));
        assertEquals("paper beats rock", uid, game.winner);
        assertEquals("the winner gets both stakes", before + 100, server.store().user(uid).diamonds);
        String name = server.store().user(uid).name;
        assertNotNull("the result shows on the public screen", waitFor(() -> onScreen(act, 890, "\"win_name\":\"" + name + "\"")));
    }

    /** I4: the user's own challenge, made in the square with paper and a stake: the wallet pays it, the server keeps it and the public screen tells the room. */
    @Test
    public void aRoshamboChallengeIsCreated() throws Exception {
        String uid = signInAndLink("i4c@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        luckyGame(act, "Rock paper scissors");
        android.app.Dialog square = dialog(in.lanrelin.liveher.roshambo.dialog.RoshamboSquareDialog.class);
        assertNotNull("the square opens", square);
        tap(square.findViewById(in.lanrelin.liveher.roshambo.R.id.txtRoshamboSquarePaper));
        ((android.widget.EditText) square.findViewById(in.lanrelin.liveher.roshambo.R.id.edtRoshamboSquareDiamonds)).setText("50");
        tap(square.findViewById(in.lanrelin.liveher.roshambo.R.id.txtRoshamboSquareCreate));
        LuckyGameApi.Roshambo game = waitFor(() -> server.store().data.luckyGames.roshambos.isEmpty() ? null : server.store().data.luckyGames.roshambos.get(0));
        assertNotNull("the server keeps the challenge", game);
        assertEquals("the user made it", uid, game.creator);
        assertEquals("with paper", 2, game.gesture);
        assertEquals("the stake typed in", 50, game.diamonds);
        assertEquals("the wallet paid the stake", before - 50, server.store().user(uid).diamonds);
        assertNotNull("the public screen tells the room", waitFor(() -> onScreen(act, 889, "\"g_id\":\"" + game.id + "\"")));
    }

    /** I3: the play center's lucky number: the wallet pays its cost, the server draws the number and the room's public screen shows it. */
    @Test
    public void theLuckyNumberIsDrawnByTheServer() throws Exception {
        String uid = signInAndLink("i3n@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        luckyGame(act, "Lucky number");
        String drawn = waitFor(() -> server.store().data.luckyGames.luckyNumbers.isEmpty() ? null : server.store().data.luckyGames.luckyNumbers.get(0));
        assertNotNull("the server draws the number", drawn);
        assertEquals("the wallet paid the cost", before - 10, server.store().user(uid).diamonds);
        assertEquals("the public screen shows the server's number", drawn, room.roomId + " " + uid + " " + numberOnScreen(act, 245));
    }

    /**
     * I5: the play center's truth or dare: the user chooses a truth and a dare topic and creates the
     * game (the seats take its turntable), then spins it; the player the server chose picks truth
     * and the question the server drew from the user's topics shows.
     */
    @Test
    public void truthOrDareAsksTheChosenPlayerTheServersQuestion() throws Exception {
        String uid = signInAndLink("i5@example.com");
        Store.Room room = seededRoom(0);
        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        YSRoomActivity act = enterAndWait(room, uid);
        RoomGamesJobsTest.sit(act, room, uid);
        assertTrue(post("/room_service/room_mic_up", owner, "roomId", room.roomId).contains("\"code\":0"));
        android.view.View panel = openTruthOrDare(act);
        // the topics come with the room: the user's own list is empty, so "custom" opens the chooser
        assertNotNull(waitFor(() -> in.lanrelin.liveher.live.newroom.TruthViewModelExt.truthGameViewModelOf().myTopicList()));
        tap(panel.findViewById(R.id.mCustomTopicTv));
        android.view.View chooser = fragmentView(act, "TruthChooseTopicDialog");
        tap(item(chooser, "Who was your first crush?"));
        tap(chooser.findViewById(R.id.mDareTv));
        tap(item(chooser, "Tell a joke to the room"));
        tap(chooser.findViewById(R.id.mSaveTv));
        assertNotNull("the server keeps the user's topics", waitFor(() -> java.util.Arrays.asList(2, 5).equals(server.store().data.luckyGames.truthTopics.get(uid)) ? true : null));
        pauseBeforeTappingAgain();
        tap(panel.findViewById(R.id.mCreateTv));
        TruthDareApi.Game game = waitFor(() -> server.store().data.luckyGames.truthGames.get(room.roomId));
        assertNotNull("the server keeps the game", game);
        assertEquals("with the user's own topics", 1, game.mode);
        in.lanrelin.liveher.widget.TurntableView turntable = waitFor(() -> act.getBinding().layoutRoomViewMic.getCurrentTurntableView());
        assertNotNull("the seats take the game's turntable", turntable);
        android.widget.TextView start = turntable.findViewById(R.id.tvStart);
        assertNotNull("the creator may spin", waitFor(() -> act.getString(R.string.start_game).equals(start.getText().toString()) ? true : null));
        tap(turntable.findViewById(R.id.startButton));
        String chosen = waitFor(() -> game.selected.isEmpty() ? null : game.selected);
        assertNotNull("the server chooses a player", chosen);
        if (chosen.equals(uid)) {
            androidx.fragment.app.DialogFragment mode = waitFor(() -> (androidx.fragment.app.DialogFragment)
                    act.getSupportFragmentManager().findFragmentByTag(in.lanrelin.liveher.dialog.TruthChooseModeDialog.DIALOG_TAG));
            assertNotNull("the chosen player is asked: truth or dare", mode);
            tap(((androidx.appcompat.app.AlertDialog) mode.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        } else {
            post("/game/truth_dare/choose_topic", owner, "roomId", room.roomId, "topicType", "0");
        }
        assertEquals("the server draws the user's truth topic", "Who was your first crush?", waitFor(() -> game.topic.isEmpty() ? null : game.topic));
        assertNotNull("the question shows in the room", waitFor(() -> {
            android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() ? findText(popup.getContentView(), game.topic) : null;
        }));
    }

    /** I5, a mistake: a second truth or dare game in the room is refused with the server's reason. */
    @Test
    public void aSecondTruthOrDareGameIsRefused() throws Exception {
        String uid = signInAndLink("i5m@example.com");
        Store.Room room = seededRoom(0);
        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        assertTrue(post("/game/truth_dare/create", owner, "roomId", room.roomId, "mode", "0").contains("\"code\":0"));
        YSRoomActivity act = enterAndWait(room, uid);
        tap(openTruthOrDare(act).findViewById(R.id.mCreateTv));
        assertNotNull("the user is told", dialogShowing("This room already has a truth or dare game"));
        assertEquals("the owner's game stays", owner.uid, server.store().data.luckyGames.truthGames.get(room.roomId).creator);
    }

    /** The activity column: the lucky wheel's icon opens the wheel waiting in the room, the roshambo icon the square with its challenge. */
    @Test
    public void theActivityIconsOpenTheirGames() throws Exception {
        String uid = signInAndLink("i46@example.com");
        Store.Room room = seededRoom(0);
        Store.User owner = server.store().user(room.owner);
        server.store().charge(owner, 1, 200, "Recharge", "");
        post("/room_service/join", owner, "roomId", room.roomId);
        assertTrue(post("/game/game_turntable/create_game", owner, "room_id", room.roomId, "join_beans", "10", "max_players", "2").contains("\"code\":0"));
        assertTrue(post("/game/roshambo/create", owner, "room_id", room.roomId, "gesture", "0", "diamonds", "100").contains("\"code\":0"));
        YSRoomActivity act = enterAndWait(room, uid);
        tap(activityIcon(act, in.lanrelin.liveher.live.adapter.RoomLuckyWheelIconHolder.class));
        android.widget.TextView players = act.findViewById(R.id.txtRotatepanJoinnums);
        assertNotNull("the wheel shows the owner's game", waitFor(() -> players != null && players.isShown() && players.getText().toString().equals("1/2") ? true : null));
        tap(activityIcon(act, in.lanrelin.liveher.live.adapter.RoomRoshamIconHolder.class));
        android.app.Dialog square = dialog(in.lanrelin.liveher.roshambo.dialog.RoshamboSquareDialog.class);
        assertNotNull("the square opens", square);
        assertNotNull("with the owner's challenge", item(square.getWindow().getDecorView(), owner.name));
    }

    // ---------------------------------------------------------------- helpers

    /** The activity column's icon of this holder, once it shows. */
    static android.view.View activityIcon(YSRoomActivity act, Class<?> holder) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = act.getBinding().listActivityIcon;
        return waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) return list.getChildAt(i);
            }
            return null;
        });
    }

    /** The play center's truth or dare: its create panel. */
    static android.view.View openTruthOrDare(YSRoomActivity act) throws Exception {
        tap(item(RoomGamesJobsTest.playCenter(act), "Truth or dare"));
        return fragmentView(act, "TruthCreateDialog");
    }

    /** The window of the dialog fragment of this tag, once it shows. */
    static android.view.View fragmentView(YSRoomActivity act, String tag) throws Exception {
        android.app.Dialog d = waitFor(() -> {
            androidx.fragment.app.Fragment f = act.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
        });
        assertNotNull(tag + " opens", d);
        return d.getWindow().getDecorView();
    }

    /** The number of the first public-screen message of this type (a dice or a lucky number), once it shows. */
    static String numberOnScreen(YSRoomActivity act, int type) throws Exception {
        return waitFor(() -> {
            for (Object m : act.mRoomMsgAdapter.getAllData()) {
                ZegoRoomMessage msg = (ZegoRoomMessage) m;
                if (msg.messageType == type) return msg.content.replaceAll("\\D", "");
            }
            return null;
        });
    }

    /** True once a public-screen message of this type holding part shows, else null. */
    static Boolean onScreen(YSRoomActivity act, int type, String part) {
        for (Object m : act.mRoomMsgAdapter.getAllData()) {
            ZegoRoomMessage msg = (ZegoRoomMessage) m;
            if (msg.messageType == type && msg.content.contains(part)) return true;
        }
        return null;
    }

    /** Opens the play center's lucky games tab and taps the game with this title. */
    static void luckyGame(YSRoomActivity act, String title) throws Exception {
        android.view.View center = RoomGamesJobsTest.playCenter(act);
        tap(center.findViewById(in.lanrelin.liveher.R.id.tvPlayCenterLucky));
        tap(item(center, title));
    }

    /** The lucky box's send panel, opened from the play center. */
    static android.app.Dialog openLuckyBox(YSRoomActivity act) throws Exception {
        luckyGame(act, "Lucky box");
        android.app.Dialog panel = dialog(in.lanrelin.liveher.luckybox.dialog.RoomBoxDialog.class);
        assertNotNull("the send panel opens", panel);
        return panel;
    }
}
