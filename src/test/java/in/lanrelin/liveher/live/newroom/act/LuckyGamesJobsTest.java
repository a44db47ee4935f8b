package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.post;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        android.view.View row = item(act.getBinding().listMessage, act.getString(R.string.room_msg_dice, shown));
        assertEquals("its row names the roller", server.store().user(uid).name,
                ((android.widget.TextView) row.findViewById(R.id.txtName)).getText().toString());
    }

    /** I1: a lucky box another user sent waits in the room; the user entering grabs it and gets the share the server split off for them, which the box records list. */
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
        pauseBeforeTappingAgain();
        tap(result.findViewById(in.lanrelin.liveher.luckybox.R.id.txtDetails));
        in.lanrelin.liveher.ui.act.BoxRecordsActivity records = in.lanrelin.liveher.LauncherKit.next(in.lanrelin.liveher.ui.act.BoxRecordsActivity.class);
        android.view.View row = item(records.getWindow().getDecorView(), server.store().user(uid).name);
        assertEquals("the box records list the user's share", String.valueOf(share),
                ((android.widget.TextView) row.findViewById(R.id.txtComuseDiamonds)).getText().toString());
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

    /** I1: the panel's gift box page sends the gift box picked: the wallet pays its price and the server holds its gifts as the shares. */
    @Test
    public void sendingAGiftBoxTakesItsPrice() throws Exception {
        String uid = signInAndLink("i1g@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(2), uid);
        long before = server.store().user(uid).diamonds;
        android.app.Dialog panel = openLuckyBox(act);
        tap(panel.findViewById(in.lanrelin.liveher.luckybox.R.id.txtRoomBoxGiftTab));
        android.view.View page = (android.view.View) shown((android.view.View) panel.findViewById(in.lanrelin.liveher.luckybox.R.id.typeGroup)).getParent();
        tap(page.findViewById(in.lanrelin.liveher.luckybox.R.id.tab2));
        tap(page.findViewById(in.lanrelin.liveher.luckybox.R.id.txtSend));
        LuckyGameApi.Box box = waitFor(() -> server.store().data.luckyGames.boxes.isEmpty() ? null : server.store().data.luckyGames.boxes.get(0));
        assertNotNull("the server keeps the box", box);
        assertEquals("the second gift box", 2, box.type);
        assertEquals("its five gifts are the shares", 5, box.shares.size());
        assertEquals("the wallet paid its price", before - 1000, server.store().user(uid).diamonds);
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

    /** I2: the play center's lucky dice (loaded to one face, so three of a kind): the stake leaves the wallet, the server rolls three dice and pays the win; the panel shows the balance, and the win once the cup is lifted; a second win in the same open panel shows so too; each win tells the rolls played. */
    @Test
    public void theLuckyDiceTakesTheStakeAndPaysTheWin() throws Exception {
        // the panel plays its music: the host's media player knows the sound (one second long)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        String uid = signInAndLink("i2@example.com");
        Store.Room room = seededRoom(0);
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        synchronized (server.store()) {
            server.store().data.luckyGames.diceFaces = 1;
        }
        luckyGame(act, "Lucky dice");
        com.qh.android.game.dice.dialog.LuckyDiceDialog dice = waitFor(() ->
                (com.qh.android.game.dice.dialog.LuckyDiceDialog) act.getSupportFragmentManager().findFragmentByTag("LuckyDiceDialog"));
        assertNotNull("the dice panel opens", dice);
        android.view.View panel = dice.getDialog().getWindow().getDecorView();
        in.lanrelin.liveher.AppStartTest.screenshot(panel, "lucky_dice");
        tap(panel.findViewById(com.qh.android.game.ludo.R.id.imgDiceBat2));
        tap(panel.findViewById(com.qh.android.game.ludo.R.id.btnDiceTap));
        LuckyGameApi.DiceRound round = waitFor(() -> server.store().data.luckyGames.diceRounds.isEmpty() ? null : server.store().data.luckyGames.diceRounds.get(0));
        assertNotNull("the server rolls", round);
        assertEquals("the stake is the one tapped", 10, round.fee);
        assertEquals("three of a kind win ten times the stake", 100, round.reward);
        long after = before - 10 + round.reward;
        assertEquals("the wallet paid the stake and got the win", after, server.store().user(uid).diamonds);
        android.widget.TextView balance = panel.findViewById(com.qh.android.game.ludo.R.id.txtBalance);
        assertNotNull("the panel shows the balance", waitFor(() -> balance.getText().toString().equals(String.valueOf(after)) ? true : null));
        StringBuilder rolled = new StringBuilder();
        round.dice.forEach(rolled::append);
        assertEquals("the public screen shows the server's dice (2246)", rolled.toString(), numberOnScreen(act, 963));
        android.view.View cup = panel.findViewById(com.qh.android.game.ludo.R.id.imgPanzi2);
        com.qh.android.game.dice.dialog.LuckyDiceWinDialog win = dialog(com.qh.android.game.dice.dialog.LuckyDiceWinDialog.class);
        assertNotNull("the win shows", win);
        assertFalse("once the cup is lifted", cup.isShown());
        assertEquals(act.getString(com.qh.android.game.ludo.R.string.dice_win, "100"),
                ((android.widget.TextView) win.findViewById(com.qh.android.game.ludo.R.id.txtWin)).getText().toString());
        assertEquals("the user's first roll", act.getString(com.qh.android.game.ludo.R.string.dice_times, "1"),
                ((android.widget.TextView) win.findViewById(com.qh.android.game.ludo.R.id.txtTimes)).getText().toString());
        // the user closes the win and, in the same open panel, rolls and wins again (the same dice)
        tap(win.findViewById(com.qh.android.game.ludo.R.id.viewBg));
        tap(panel.findViewById(com.qh.android.game.ludo.R.id.btnDiceTap));
        LuckyGameApi.DiceRound again = waitFor(() -> server.store().data.luckyGames.diceRounds.size() < 2 ? null : server.store().data.luckyGames.diceRounds.get(1));
        assertNotNull("the server rolls again", again);
        android.app.Dialog second = waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != win
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.qh.android.game.dice.dialog.LuckyDiceWinDialog ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : null);
        assertNotNull("the second win shows", second);
        assertEquals("with the rolls the server played", act.getString(com.qh.android.game.ludo.R.string.dice_times, String.valueOf(server.store().data.luckyGames.diceRounds.size())),
                ((android.widget.TextView) second.findViewById(com.qh.android.game.ludo.R.id.txtTimes)).getText().toString());
        String twice = String.valueOf(after - 10 + again.reward);
        assertNotNull("the panel shows the new balance", waitFor(() -> balance.getText().toString().equals(twice) ? true : null));
    }

    /** I6: the play center's lucky wheel is created by the user and joined by the owner; the user spins it: the server's winner gets both fees, the result names the winner and closes; the play center's wheel then offers a new one. */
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
        LuckyWheelApi.Wheel wheel = createWheel(act);
        assertTrue(post("/game/game_turntable/join_game", owner, "game_id", wheel.id).contains("\"code\":0"));
        android.widget.TextView players = act.findViewById(in.lanrelin.liveher.R.id.txtRotatepanJoinnums);
        android.widget.TextView spin = act.findViewById(in.lanrelin.liveher.R.id.txtRotatepanJoin);
        // the app's sign that its creator may spin: both players on the wheel, and the button reads "start"
        assertNotNull("the wheel shows the owner's join and offers its creator the spin", waitFor(() ->
                players.getText().toString().equals("2/2") && spin.getText().toString().equals(act.getString(R.string.room_game_start)) ? true : null));
        tap(spin);
        in.lanrelin.liveher.dialog.LuckyWheelResultDialog result = dialog(in.lanrelin.liveher.dialog.LuckyWheelResultDialog.class);
        assertNotNull("the result shows", result);
        synchronized (server.store()) {
            Store.User winner = server.store().user(wheel.winner);
            assertEquals("the result names the server's winner", winner.name,
                    ((android.widget.TextView) result.findViewById(in.lanrelin.liveher.R.id.txtLuckywheelResultName)).getText().toString());
            boolean won = wheel.winner.equals(uid);
            assertEquals("the user paid the fee, the winner got both", before + (won ? 10 : -10), server.store().user(uid).diamonds);
            assertEquals("the owner paid the fee, the winner got both", ownerBefore + (won ? -10 : 10), owner.diamonds);
        }
        assertTrue("its creator may play again", result.findViewById(in.lanrelin.liveher.R.id.txtLuckywheelResultPlayagain).isShown());
        tap(result.findViewById(in.lanrelin.liveher.R.id.txtLuckywheelResultCloseS));
        assertFalse("the result closes", result.isShowing());
        // the wheel has ended: the play center's wheel offers a new one, which the server keeps
        pauseBeforeTappingAgain();
        luckyGame(act, "Lucky wheel");
        tap(act.findViewById(R.id.txtRotatepanCreate));
        assertNotNull("a new wheel waits", waitFor(() -> server.store().data.luckyGames.wheels.size() == 2 && server.store().data.luckyGames.wheels.get(1).status == 0 ? true : null));
    }

    /** I6: the creator of a wheel still waiting for players may not spin it alone, and closes it from the panel: the server closes it and the fee goes back. */
    @Test
    public void aWaitingLuckyWheelIsClosedByItsCreator() throws Exception {
        String uid = signInAndLink("i6c@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(3), uid);
        long before = server.store().user(uid).diamonds;
        LuckyWheelApi.Wheel wheel = createWheel(act);
        android.widget.TextView spin = act.findViewById(R.id.txtRotatepanJoin);
        assertNotNull("the wheel waits for its creator's start", waitFor(() -> spin.getText().toString().equals(act.getString(R.string.room_game_start)) ? true : null));
        android.view.View panel = (android.view.View) spin.getParent();
        assertTrue("the wheel's panel is opaque", panel.getBackground() != null && panel.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        android.graphics.Rect within = new android.graphics.Rect(), start = new android.graphics.Rect();
        assertTrue("its Start lies within it and reads", panel.getGlobalVisibleRect(within) && spin.getGlobalVisibleRect(start) && within.contains(start)
                && RoomGamesJobsTest.whole(spin) && readable(spin));
        tap(spin);
        String twoNeeded = act.getString(R.string.room_game_start_tip);
        assertNotNull("a spin with one player is refused: " + twoNeeded, waitFor(() -> twoNeeded.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        tap(act.findViewById(R.id.imgRotatepanClose));
        in.lanrelin.liveher.widget.dialog.TipCommonDialog confirm = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        assertNotNull("the creator is asked", confirm);
        tap(confirm.findViewById(R.id.txtConfirm));
        assertNotNull("the server closes the wheel", waitFor(() -> wheel.status == 2 ? true : null));
        assertEquals("the fee goes back", before, server.store().user(uid).diamonds);
        assertNotNull("the panel closes", waitFor(() -> act.findViewById(R.id.imgRotatepanClose).isShown() ? null : true));
    }

    /**
     * I6: the owner's new wheel shows on the public screen, whose row opens it for the user to
     * join; still waiting, it is closed by the owner: the user in the room is told.
     */
    @Test
    public void aWheelOpenedByTheOwnerShowsARowAndItsCloseIsTold() throws Exception {
        String uid = signInAndLink("i6d@example.com");
        Store.Room room = seededRoom(2);
        YSRoomActivity act = enterAndWait(room, uid);
        Store.User owner = server.store().user(room.owner);
        post("/room_service/join", owner, "roomId", room.roomId);
        assertTrue(post("/game/game_turntable/create_game", owner, "room_id", room.roomId, "join_beans", "0", "max_players", "2").contains("\"code\":0"));
        LuckyWheelApi.Wheel wheel = server.store().data.luckyGames.wheels.get(0);
        tap(item(act.getWindow().getDecorView(), act.getString(R.string.wheel_open_hint)).findViewById(R.id.mClick));
        assertNotNull("the row opens the owner's wheel to join", waitFor(() -> {
            android.widget.TextView join = act.findViewById(R.id.txtRotatepanJoin);
            return join != null && join.isShown() && join.getText().toString().equals(act.getString(R.string.room_game_join)) ? true : null;
        }));
        post("/game/game_turntable/close_at_waiting", owner, "game_id", wheel.id);
        in.lanrelin.liveher.dialog.LuckyWheelCloseDialog told = dialog(in.lanrelin.liveher.dialog.LuckyWheelCloseDialog.class);
        assertNotNull("the room is told", told);
        assertEquals(act.getString(R.string.act_luckywheel_close_tips), ((android.widget.TextView) told.findViewById(R.id.txtContent)).getText().toString());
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

    /** I4: the room's roshambo banner (type 6) opens the square. */
    @Test
    public void theRoshamboBannerOpensTheSquare() throws Exception {
        com.google.gson.JsonObject banner = new com.google.gson.JsonObject();
        banner.addProperty("bannerId", "roshambo");
        banner.addProperty("title", "Rock paper scissors");
        banner.addProperty("type", 6);
        synchronized (server.store()) {
            server.store().data.settings.getAsJsonArray("roomBanners").add(banner);
        }
        String uid = signInAndLink("i4b@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(1), uid);
        tap(RoomManageJobsTest.roomBannerPage(act));
        assertNotNull("the square opens", dialog(in.lanrelin.liveher.roshambo.dialog.RoshamboSquareDialog.class));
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

    /** I4, too few diamonds: a stake above the balance makes no challenge; the roshambo tips offer a recharge. */
    @Test
    public void aRoshamboStakeAboveTheBalanceShowsTheTips() throws Exception {
        String uid = signInAndLink("i4m@example.com");
        YSRoomActivity act = enterAndWait(seededRoom(1), uid);
        long before = server.store().user(uid).diamonds;
        luckyGame(act, "Rock paper scissors");
        android.app.Dialog square = dialog(in.lanrelin.liveher.roshambo.dialog.RoshamboSquareDialog.class);
        assertNotNull("the square opens", square);
        tap(square.findViewById(in.lanrelin.liveher.roshambo.R.id.txtRoshamboSquareRock));
        ((android.widget.EditText) square.findViewById(in.lanrelin.liveher.roshambo.R.id.edtRoshamboSquareDiamonds)).setText(String.valueOf(before + 1));
        tap(square.findViewById(in.lanrelin.liveher.roshambo.R.id.txtRoshamboSquareCreate));
        assertNotNull("the tips offer a recharge", dialog(in.lanrelin.liveher.roshambo.dialog.RoshamboTipsDialog.class));
        assertTrue("no challenge is made", server.store().data.luckyGames.roshambos.isEmpty());
        assertEquals("the wallet keeps its diamonds", before, server.store().user(uid).diamonds);
    }

    /**
     * I3: the room's owner sets the lucky number's cost and range (the play center's lucky number
     * settings); a draw then costs that, the server draws within the range, the public screen shows
     * the number and the settings' history lists the draw.
     */
    @Test
    public void theLuckyNumberIsDrawnByTheServer() throws Exception {
        String uid = signInAndLink("i3n@example.com");
        Store.Room room = RoomPkJobsTest.ownRoom(uid, "I3 room");
        YSRoomActivity act = enterAndWait(room, uid);
        long before = server.store().user(uid).diamonds;
        android.view.View settings = luckyNumberSettings(act);
        tap(settings.findViewById(R.id.mDiamond7));
        tap(settings.findViewById(R.id.mRange1));
        tap(settings.findViewById(R.id.mOkBtn));
        assertNotNull("the server keeps the cost and range", waitFor(() -> {
            synchronized (server.store()) {
                LuckyGameApi.LuckyNumSettings set = server.store().data.luckyGames.luckyNumSettings.get(room.roomId);
                return set != null && set.cost == 7 && set.range == 9 ? true : null;
            }
        }));
        pauseBeforeTappingAgain();
        luckyGame(act, "Lucky number");
        LuckyGameApi.LuckyNum drawn = waitFor(() -> server.store().data.luckyGames.luckyNumbers.isEmpty() ? null : server.store().data.luckyGames.luckyNumbers.get(0));
        assertNotNull("the server draws the number", drawn);
        assertTrue("within the range set", drawn.num <= 9);
        assertEquals("the wallet paid the cost set", before - 7, server.store().user(uid).diamonds);
        assertEquals("the public screen shows the server's number", String.valueOf(drawn.num), numberOnScreen(act, 245));
        pauseBeforeTappingAgain();
        tap(luckyNumberSettings(act).findViewById(R.id.mLuckyNumberHistory));
        android.view.View row = item(fragmentView(act, "LuckyNumberHistoryDialog"), server.store().user(uid).name);
        assertEquals("the history shows the number drawn", String.valueOf(drawn.num).length(),
                ((android.view.ViewGroup) row.findViewById(R.id.mLuckynumberContainer)).getChildCount());
    }

    /**
     * I3, a match: the room's lucky number is on (a range of one number, so the draw is known);
     * the user's draw from the play center is that number: the public screen shows the match and
     * the user sees it.
     */
    @Test
    public void aDrawOfTheRoomsLuckyNumberShowsTheMatch() throws Exception {
        String uid = signInAndLink("i3m@example.com");
        Store.Room room = seededRoom(3);
        synchronized (server.store()) {
            LuckyGameApi.LuckyNumSettings set = new LuckyGameApi.LuckyNumSettings();
            set.range = 0;
            set.on = 1;
            set.number = 0;
            server.store().data.luckyGames.luckyNumSettings.put(room.roomId, set);
        }
        YSRoomActivity act = enterAndWait(room, uid);
        luckyGame(act, "Lucky number");
        assertNotNull("the public screen shows the match", waitFor(() -> onScreen(act, 950, "0")));
        in.lanrelin.liveher.dialog.LuckyNumberMateDialog mate = dialog(in.lanrelin.liveher.dialog.LuckyNumberMateDialog.class);
        assertNotNull("the user sees the match", mate);
        assertEquals(act.getString(R.string.str_mate_desc, 0), ((android.widget.TextView) mate.findViewById(R.id.mDescTv)).getText().toString());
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
        assertNotNull("the room is told of the game (969)", waitFor(() -> onScreen(act, 969, "")));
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
            // the room's turntable first spins to the chosen player's seat (the app's sign), then that player picks truth
            assertNotNull("the turntable turns to the chosen player", waitFor(() ->
                    turntable.getSelectUserInfo() != null && chosen.equals(turntable.getSelectUserInfo().getUid()) ? true : null));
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


    /** The play center's lucky wheel created with its first options; the server's wheel. */
    static LuckyWheelApi.Wheel createWheel(YSRoomActivity act) throws Exception {
        // the wheel's fees come with the app config, fetched a second after the main screen starts
        assertNotNull(waitFor(() -> in.lanrelin.liveher.utils.Rubbish.getLuckyWheelConfig().getFeeList().isEmpty() ? null : true));
        luckyGame(act, "Lucky wheel");
        tap(waitFor(() -> act.findViewById(R.id.txtRotatepanCreate)));
        LuckyWheelApi.Wheel wheel = waitFor(() -> server.store().data.luckyGames.wheels.isEmpty() ? null : server.store().data.luckyGames.wheels.get(0));
        assertNotNull("the server keeps the wheel", wheel);
        assertEquals("the first fee of the options", 10, wheel.fee);
        return wheel;
    }

    /** The activity column's icon of this holder, once it shows (the user scrolls the column to find it). */
    static android.view.View activityIcon(YSRoomActivity act, Class<?> holder) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = act.getBinding().listActivityIcon;
        android.view.View icon = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) return list.getChildAt(i);
            }
            if (list.canScrollVertically(1)) swipe(list, 0, -list.getHeight() / 2f);
            else if (list.canScrollVertically(-1)) swipe(list, 0, list.getHeight());
            return null;
        });
        assertNotNull(holder.getSimpleName() + " shows in the activity column (" + act.getActivityIconAdapter().getAllData() + ")", icon);
        return icon;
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

    /** The lucky number's settings, from the settings icon of the play center's lucky number, once they have the room's. */
    static android.view.View luckyNumberSettings(YSRoomActivity act) throws Exception {
        tap(item(RoomGamesJobsTest.playCenter(act), "Lucky number").findViewById(R.id.mImgSetting));
        android.view.View settings = fragmentView(act, "LuckyNumberSettingDialog");
        in.lanrelin.liveher.live.newroom.dialog.LuckyNumberSettingDialog dialog = (in.lanrelin.liveher.live.newroom.dialog.LuckyNumberSettingDialog)
                act.getSupportFragmentManager().findFragmentByTag("LuckyNumberSettingDialog");
        assertNotNull("the settings read the room's", waitFor(() -> dialog.getMViewModel().getUiStateFlow().getValue().getLuckyNumConfig()));
        return settings;
    }

    /** A box rain with no box left falling or bursting ends and hides. */
    @Test
    public void aBoxRainWithNoBoxLeftEnds() {
        in.lanrelin.liveher.luckybox.BoxRainView rain = new in.lanrelin.liveher.luckybox.BoxRainView(org.robolectric.RuntimeEnvironment.getApplication());
        rain.setBoxs(new java.util.ArrayList<>());
        rain.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(android.view.View.GONE, rain.getVisibility());
    }

    /** The lucky box's send panel, opened from the play center. */
    static android.app.Dialog openLuckyBox(YSRoomActivity act) throws Exception {
        luckyGame(act, "Lucky box");
        android.app.Dialog panel = dialog(in.lanrelin.liveher.luckybox.dialog.RoomBoxDialog.class);
        assertNotNull("the send panel opens", panel);
        return panel;
    }
}
