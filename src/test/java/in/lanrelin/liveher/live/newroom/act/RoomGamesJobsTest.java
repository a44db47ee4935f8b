package in.lanrelin.liveher.live.newroom.act;

import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.enterAndWait;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.seededRoom;
import static in.lanrelin.liveher.live.newroom.act.RoomJobsTest.signInAndLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import in.lanrelin.liveher.game.ludo.dialog.LudoDialog;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.GameApi;
import standin.server.Store;

/**
 * Room games (H) against the stand-in server: the play center of the voice room, the Sud games
 * played in it, the game room with its invitations and results, and the web games.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomGamesJobsTest extends StandInServerTest {

    @org.junit.After
    public void letTapsThrough() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // the game room's model is static, as the room session is: the next test starts without it
        in.lanrelin.liveher.live.newroom.YSGameViewModelExt.clearLiveViewModel(true);
    }

    /** H1: the bottom bar's game button opens the play center with the server's games and lucky games. */
    @Test
    public void theGameButtonOpensThePlayCenter() throws Exception {
        View center = playCenter(inRoom("h1@example.com", 0, false).act);
        assertNotNull("the room's games show", item(center, "Ludo"));
        in.lanrelin.liveher.AppStartTest.screenshot(center, "play_center");
        tap(center.findViewById(R.id.tvPlayCenterLucky));
        assertNotNull("the lucky games show", item(center, "Lucky dice"));
    }

    /**
     * H2: on a seat, Ludo is created from the play center with the first fee (paid from the wallet);
     * a second player joins; the creator starts it; the game server's stand-in plays the round and
     * the panel shows the winner, whose wallet holds the pot.
     */
    @Test
    public void ludoIsCreatedJoinedStartedAndWon() throws Exception {
        InRoom here = inRoom("h2@example.com", 1, true);
        YSRoomActivity act = here.act;
        Store.Room room = here.room;
        Store.User me = server.store().user(here.uid);
        long coins;
        synchronized (server.store()) {
            coins = me.coins;
        }

        LudoDialog ludo = openLudo(act);
        View loading = ludo.findViewById(R.id.pgbLudoLoading);
        TextView fee = ludo.findViewById(R.id.txtLudoFeeValue);
        assertNotNull("the room's fees show", waitFor(() -> loading.getVisibility() == View.GONE && !"0".equals(fee.getText().toString()) ? true : null));
        tap(shown(ludo.findViewById(R.id.txtLudoCreate)));
        ViewGroup players = ludo.findViewById(R.id.llLudoPlayers);
        // the answer and the room's push of the new round have both come (the push shows the game's icon in the room)
        assertNotNull("the panel waits for players", waitFor(() -> loading.getVisibility() == View.GONE && players.getChildCount() == 1
                && act.activityIconAdapter.getAllData().stream().anyMatch(i -> i instanceof in.lanrelin.liveher.model.response.RoomSudIconBean) ? true : null));
        GameApi.SudRound round = server.store().data.games.sudRounds.get(room.roomId);
        assertNotNull("the server has the round", round);
        synchronized (server.store()) {
            assertEquals("the fee is paid", coins - round.currency, me.coins);
        }

        joins(server.store().user(room.owner), round);
        assertNotNull("the second player shows", waitFor(() -> players.getChildCount() == 2 ? true : null));
        tap(ludo.findViewById(R.id.txtLudoStartJoinWaiting));
        TextView result = ludo.findViewById(R.id.txtLudoGameOverResult);
        assertNotNull("the panel shows the winner", waitFor(() -> result.isShown() && result.getText().toString().contains(me.name) ? true : null));
        synchronized (server.store()) {
            assertEquals("the winner holds the pot", coins + round.currency, me.coins);
        }
    }

    /**
     * A game opened in the room by another user (push 2186) shows on the public screen; its button
     * opens the game's panel with that user's round waiting. A join refused for too few coins
     * leads to the wallet, and the panel still shows that round.
     */
    @Test
    public void aGameOpenedInTheRoomShowsARowThatOpensIt() throws Exception {
        InRoom here = inRoom("h2c@example.com", 5, false);
        Store.Room room = here.room;
        Store.User owner = server.store().user(room.owner);
        synchronized (server.store()) {
            server.store().user(here.uid).coins = 5;
            owner.coins = 10;
        }
        RoomJobsTest.post("/room_service/join", owner, "roomId", room.roomId);
        assertTrue("the owner opens Ludo", RoomJobsTest.post("/game/sud_game/create", owner, "roomId", room.roomId,
                "gameType", "2", "currency", "10", "playerNumber", "4").contains("\"code\":0"));
        View row = item(here.act.getWindow().getDecorView(), owner.name + " created a game of Ludo");
        tap(row.findViewById(R.id.mButton));
        LudoDialog ludo = dialog(LudoDialog.class);
        assertNotNull("the Ludo panel opens", ludo);
        ViewGroup players = ludo.findViewById(R.id.llLudoPlayers);
        assertNotNull("it shows the owner's round", waitFor(() -> players.getChildCount() == 1 ? true : null));
        tap(ludo.findViewById(R.id.txtLudoStartJoinWaiting));
        in.lanrelin.liveher.widget.dialog.TipCommonDialog ask = dialog(in.lanrelin.liveher.widget.dialog.TipCommonDialog.class);
        tap(ask.findViewById(R.id.txtConfirm));
        assertNotNull("too few coins: the wallet is offered", dialogShowing(here.act.getString(R.string.coin_insufficient_balance)));
        assertTrue("the panel still shows the round", players.isShown() && players.getChildCount() == 1 && !ludo.findViewById(R.id.txtLudoCreate).isShown());
    }

    /** A Ludo round that nobody starts in time ends (push 2188): the room is told, and the creator has the fee back. */
    @Test
    public void aRoundThatNobodyStartsEndsWithTheFeeBack() throws Exception {
        InRoom here = inRoom("h2e@example.com", 0, true);
        Store.Room room = here.room;
        Store.User me = server.store().user(here.uid);
        long coins;
        synchronized (server.store()) {
            coins = me.coins;
            server.store().data.settings.addProperty("sudWaitSeconds", 2);
        }
        LudoDialog ludo = openLudo(here.act);
        TextView fee = ludo.findViewById(R.id.txtLudoFeeValue);
        assertNotNull("the room's fees show", waitFor(() -> !"0".equals(fee.getText().toString()) ? true : null));
        tap(shown(ludo.findViewById(R.id.txtLudoCreate)));
        assertNotNull("the server has the round", waitFor(() -> server.store().data.games.sudRounds.get(room.roomId)));
        assertNotNull("the room is told", waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("Nobody started the game of Ludo") ? true : null));
        synchronized (server.store()) {
            assertNull("the round is over", server.store().data.games.sudRounds.get(room.roomId));
            assertEquals("the fee is back", coins, me.coins);
        }
    }

    /** Once: after the creator's waiting round has ended, the panel's close just closes it, asking nothing. */
    @Test
    public void theLudoPanelClosesAtOnceAfterItsRoundEnds() throws Exception {
        InRoom here = inRoom("h2x@example.com", 0, true);
        synchronized (server.store()) {
            server.store().data.settings.addProperty("sudWaitSeconds", 2);
        }
        LudoDialog ludo = openLudo(here.act);
        TextView fee = ludo.findViewById(R.id.txtLudoFeeValue);
        assertNotNull("the room's fees show", waitFor(() -> !"0".equals(fee.getText().toString()) ? true : null));
        View create = shown(ludo.findViewById(R.id.txtLudoCreate));
        tap(create);
        assertNotNull("the panel waits for players", waitFor(() -> !create.isShown() ? true : null));
        assertNotNull("the round ends: the panel offers a new one", waitFor(() -> create.isShown() ? true : null));
        tap(ludo.findViewById(R.id.txtLudoClose));
        assertTrue("the panel closes", !ludo.isShowing());
    }

    /** H3 (and the other first-commit game dialogs): Domino's dialog creates a round that the server keeps, its fee paid. */
    @Test
    public void dominoIsCreatedFromItsDialog() throws Exception {
        InRoom here = inRoom("h3@example.com", 3, true);
        long coins = server.store().user(here.uid).coins;
        com.brarimex.game.domino.dialog.DominoDialog domino = openGame(here.act, "Domino", com.brarimex.game.domino.dialog.DominoDialog.class);
        GameApi.SudRound round = created(shown(domino.findViewById(R.id.txtDominoCreate)), here.room);
        assertEquals(5, round.gameType);
        assertEquals("the fee is paid", coins - round.currency, server.store().user(here.uid).coins);
    }

    /** H4: on a seat, UMO is created; a second player joins, and the creator removes them from the round with their fee back. */
    @Test
    public void umoIsCreatedAndItsCreatorRemovesAPlayer() throws Exception {
        InRoom here = inRoom("h4@example.com", 1, true);
        com.brarimex.game.umo.dialog.UMODialog umo = openGameWithFees(here.act, "UMO", com.brarimex.game.umo.dialog.UMODialog.class, R.id.txtUmoCreateFeeNum);
        View create = umo.findViewById(R.id.txtUmoCreate);
        GameApi.SudRound round = created(create, here.room);
        assertNotNull("the panel has the server's answer", waitFor(() -> create.isEnabled() ? true : null));
        Store.User other = joins(server.store().user(here.room.owner), round);
        View kick = umo.findViewById(R.id.viewUmoJoinPlayer2).findViewById(R.id.imgKick);
        assertNotNull("the creator may remove the second player", waitFor(() -> kick.isShown() ? true : null));
        pauseBeforeTappingAgain();
        tap(kick);
        assertNotNull("the player is out of the round", waitFor(() -> round.players.contains(other.uid) ? null : true));
        synchronized (server.store()) {
            assertEquals("the fee is back", round.currency, other.coins);
        }
    }

    /** H6: on a seat, Carrom Pool with a Diamonds fee and no diamonds tells of the balance; then, for coins, it is created in its two-against-two mode: the server's round is for four, and the lobby shows four places; its "?" shows the game's rules page from the server. */
    @Test
    public void carromPoolIsCreatedForTwoAgainstTwo() throws Exception {
        InRoom here = inRoom("h6@example.com", 5, true);
        com.brarimex.game.carrom_pool.dialog.CarromPoolDialog carrom = openGameWithFees(here.act, "Carrom Pool",
                com.brarimex.game.carrom_pool.dialog.CarromPoolDialog.class, R.id.txtMonsterCreateFeeNum);
        // first a Diamonds fee with no diamonds: the user is told of the balance, not of coins
        synchronized (server.store()) {
            server.store().user(here.uid).diamonds = 0;
        }
        tap(carrom.findViewById(R.id.radioDiamond));
        tap(carrom.findViewById(R.id.txtMonsterCreate));
        assertNotNull("the wallet opens", started(in.lanrelin.liveher.ui.act.WalletActivity.class));
        assertEquals("Insufficient balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(carrom.findViewById(R.id.radioCoin));
        tap(carrom.findViewById(R.id.mTxtModeTwoVsTwo));
        pauseBeforeTappingAgain();
        GameApi.SudRound round = created(carrom.findViewById(R.id.txtMonsterCreate), here.room);
        synchronized (server.store()) {
            assertEquals(6, round.gameType);
            assertEquals(4, round.playerNumber);
        }
        View fourth = carrom.findViewById(R.id.viewMonsterJoinPlayer4);
        assertNotNull("the lobby shows four places", waitFor(() -> fourth.isShown() ? true : null));
        // the "?" opens the game's rules: the server's page on a sheet of its own size
        pauseBeforeTappingAgain();
        tap(carrom.findViewById(R.id.imgMonsterFaq));
        android.webkit.WebView web = dialog(in.lanrelin.liveher.ui.dialog.GameRuleDialog.class).findViewById(R.id.viewWeb);
        // (Robolectric's WebView takes no frame, so its measured size is what the layout gives it)
        assertNotNull("the rules sheet has a size", waitFor(() -> web.getMeasuredWidth() > 0 && web.getMeasuredHeight() > 0 ? true : null));
        String rules = "http://" + server.host() + ":" + server.httpPort() + "/h5/sud_game_rules?gameType=6";
        assertTrue("it loads the server's rules page", shadowOf(web).getLastLoadedUrl().startsWith(rules));
    }

    /** H7: on a seat, Baloot is created in its complex mode, which the server keeps with the round and the lobby shows. */
    @Test
    public void balootIsCreatedInTheComplexMode() throws Exception {
        InRoom here = inRoom("h7@example.com", 2, true);
        com.brarimex.game.baloot.dialog.BalootDialog baloot = openGameWithFees(here.act, "Baloot", com.brarimex.game.baloot.dialog.BalootDialog.class, R.id.txtBalootCreateFeeNum);
        tap(baloot.findViewById(R.id.radioComplex));
        pauseBeforeTappingAgain();
        GameApi.SudRound round = created(baloot.findViewById(R.id.txtBalootCreate), here.room);
        synchronized (server.store()) {
            assertEquals(9, round.gameType);
            assertEquals("the complex mode", 2, round.rule.get("mode_ex").getAsInt());
        }
        TextView mode = baloot.findViewById(R.id.txtBalootMode);
        String complex = here.act.getString(R.string.jackaroo_complex);
        assertNotNull("the lobby shows the round's mode", waitFor(() -> mode.isShown() && complex.contentEquals(mode.getText()) ? true : null));
    }

    /** H2's mistake: not on a seat, creating Ludo asks the user to take one and creates nothing. */
    @Test
    public void ludoAsksForASeatFirst() throws Exception {
        InRoom here = inRoom("h2b@example.com", 2, false);
        LudoDialog ludo = openLudo(here.act);
        tap(shown(ludo.findViewById(R.id.txtLudoCreate)));
        assertNotNull("the user is asked to take a seat", dialog(in.lanrelin.liveher.game.ludo.dialog.LudoConfirmDialog.class));
        assertNull("no round is created", server.store().data.games.sudRounds.get(here.room.roomId));
    }

    /** H8: on a seat, Monster Crush is created from the play center; the server keeps its six-player round. */
    @Test
    public void monsterIsCreatedFromThePlayCenter() throws Exception {
        InRoom here = inRoom("h8@example.com", 4, true);
        com.brarimex.game.monster.dialog.MonsterDialog monster = openGame(here.act, "Monster Crush", com.brarimex.game.monster.dialog.MonsterDialog.class);
        TextView fee = monster.findViewById(R.id.txtMonsterCreateFeeNum);
        assertNotNull("the room's fees show", waitFor(() -> fee.getText().length() > 0 ? true : null));
        GameApi.SudRound round = created(monster.findViewById(R.id.txtMonsterCreate), here.room);
        synchronized (server.store()) {
            assertEquals(4, round.gameType);
            assertEquals(6, round.playerNumber);
        }
    }

    /** H5: on a seat, Jackaroo is created; its creator moves to another place of its lobby, which the server keeps. */
    @Test
    public void jackarooIsCreatedAndItsCreatorChangesPlace() throws Exception {
        InRoom here = inRoom("h5b@example.com", 3, true);
        com.brarimex.game.jackaroo.dialog.JackarooDialog jackaroo = openJackaroo(here.act);
        GameApi.SudRound round = created(jackaroo.findViewById(R.id.txtJackarooCreate), here.room);
        View third = jackaroo.findViewById(R.id.viewJackarooJoinPlayer3);
        assertNotNull("the lobby shows", waitFor(() -> third.isShown() ? true : null));
        pauseBeforeTappingAgain();
        tap(third);
        assertNotNull("the creator sits in the third place", waitFor(() -> Integer.valueOf(2).equals(round.places.get(here.uid)) ? true : null));
    }

    /** H5's mistake: with too few coins for Jackaroo's fee, the user is told and taken to the wallet; no round is made. */
    @Test
    public void jackarooWithTooFewCoinsLeadsToTheWallet() throws Exception {
        InRoom here = inRoom("h5@example.com", 2, true);
        synchronized (server.store()) {
            server.store().user(here.uid).coins = 0;
        }
        com.brarimex.game.jackaroo.dialog.JackarooDialog jackaroo = openJackaroo(here.act);
        tap(jackaroo.findViewById(R.id.txtJackarooCreate));
        assertNotNull("the wallet opens", started(in.lanrelin.liveher.ui.act.WalletActivity.class));
        assertEquals(here.act.getString(R.string.coin_insufficient_balance), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull("no round is made", server.store().data.games.sudRounds.get(here.room.roomId));
    }

    /**
     * H9: on a seat, "who is the spy" is created from the play center in the advanced mode; its
     * creator switches the waiting round to the basic mode, which the server keeps; a second player
     * joins, the creator starts it and, paid the pot, reads that they won.
     */
    @Test
    public void whoIsTheSpyIsCreatedAndSwitchedToTheBasicMode() throws Exception {
        InRoom here = inRoom("h9@example.com", 4, true);
        com.brarimex.game.whoisspy.dialog.WhoIsSpyDialog spy = openGame(here.act, "Who is the spy", com.brarimex.game.whoisspy.dialog.WhoIsSpyDialog.class);
        View create = spy.findViewById(R.id.txtWhoIsSpyCreate);
        assertNotNull("the room's settings came", waitFor(() -> create.isShown() ? true : null));
        tap(spy.findViewById(R.id.radioComplex));
        pauseBeforeTappingAgain();
        GameApi.SudRound round = created(create, here.room);
        synchronized (server.store()) {
            assertEquals(10, round.gameType);
            assertEquals("the advanced mode", 1, round.model);
        }
        View basic = spy.findViewById(R.id.radioBase2);
        assertNotNull("the creator may switch the mode", waitFor(() -> basic.isShown() && basic.isEnabled() ? true : null));
        pauseBeforeTappingAgain();
        tap(basic);
        assertNotNull("the round is in the basic mode", waitFor(() -> round.model == 0 ? true : null));
        joins(server.store().user(here.room.owner), round);
        View start = spy.findViewById(R.id.txtWhoIsSpyJoinBtn);
        assertNotNull("the second player shows", waitFor(() -> ((TextView) spy.findViewById(R.id.txtWhoIsSpyJoinFeeNum)).isShown() && round.players.size() == 2 ? true : null));
        pauseBeforeTappingAgain();
        tap(start);
        com.brarimex.game.whoisspy.dialog.WhoIsSpyGameOverDialog over = dialog(com.brarimex.game.whoisspy.dialog.WhoIsSpyGameOverDialog.class);
        assertNotNull("the result shows", over);
        assertEquals("the creator, paid the pot, won", here.act.getString(R.string.sud_you_win),
                ((TextView) over.findViewById(R.id.txtWhoIsSpyOverTitle)).getText().toString());
        in.lanrelin.liveher.AppStartTest.screenshot(over.getWindow().getDecorView(), "spy_result");
    }

    /**
     * H10: a match from the social tab's game list takes the user to the game room of the host
     * waiting; the room loads the game's page from the server's game settings, and a tap on a free
     * seat seats the user there; the menu of the user's seat then mutes it. The menu of another
     * free seat moves the user there (Take a seat), and the seat's own menu leaves it (Leave the seat);
     * seated again, its menu opens the user's card (Open the card), which the server fills and which stays.
     */
    @Test
    public void aMatchOpensTheGameRoomWhichLoadsItsGame() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10@example.com");
        Store.Room gameRoom = knifeRoom();
        assertNotNull("the game's page loads", waitFor(() -> {
            String url = shadowOf(act.getBinding().mGameView).getLastLoadedUrl();
            return url != null && url.startsWith(GameApi.gameConfig(server.store(), gameRoom).get("gameUrl").getAsString()) ? true : null;
        }));
        in.lanrelin.liveher.live.newroom.view.GameRoomMicLayout seats = act.getBinding().mRoomMicLayout;
        View free = waitFor(() -> seats.getChildCount() > 1 ? seats.getChildAt(1) : null);
        tap(free);
        assertNotNull("the server seats the user", waitFor(() -> RoomJobsTest.seatOf(gameRoom, me("h10@example.com"))));
        // the user's own seat opens its menu, whose Mute row mutes the seat on the server and on screen
        View mine = waitFor(() -> seats.getViewLiveByAid(me("h10@example.com")));
        pauseBeforeTappingAgain();
        tap(mine);
        TextView mute = dialog(in.lanrelin.liveher.live.newroom.dialog.MicOptDialog.class).findViewById(R.id.txtLeaveTheMute);
        assertEquals("Mute", mute.getText().toString());
        tap(mute);
        assertNotNull("the seat shows it muted", waitFor(() -> mine.findViewById(R.id.mMicMuteIv).isShown() ? true : null));
        assertEquals("the server muted it", 1, RoomJobsTest.seatOf(gameRoom, me("h10@example.com")).mute);
        int before = RoomJobsTest.seatOf(gameRoom, me("h10@example.com")).index;
        View next = seats.getChildAt(2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the menu's rows take one tap a second
        tap(next);
        tap(findText(dialog(in.lanrelin.liveher.live.newroom.dialog.MicOptDialog.class).getWindow().getDecorView(), "Take a seat"));
        assertNotNull("the server moves the user", waitFor(() -> RoomJobsTest.seatOf(gameRoom, me("h10@example.com")).index != before ? true : null));
        assertNotNull("the seat shows the user", waitFor(() -> seats.getViewLiveByAid(me("h10@example.com")) == next ? true : null));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(next);
        tap(findText(dialog(in.lanrelin.liveher.live.newroom.dialog.MicOptDialog.class).getWindow().getDecorView(), "Leave the seat"));
        assertNotNull("the server frees the seat", waitFor(() -> RoomJobsTest.seatOf(gameRoom, me("h10@example.com")) == null ? true : null));
        // seated again, the seat's menu opens the user's card: the server's name and game row stay on it
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(next);
        View again = waitFor(() -> seats.getViewLiveByAid(me("h10@example.com")));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(again);
        tap(dialog(in.lanrelin.liveher.live.newroom.dialog.MicOptDialog.class).findViewById(R.id.txtOpenCard));
        in.lanrelin.liveher.dialog.GameRoomUserInfoDialog card = dialogFragment(act, in.lanrelin.liveher.dialog.GameRoomUserInfoDialog.class);
        TextView name = card.getDialog().findViewById(R.id.mUnameTv), winRate = card.getDialog().findViewById(R.id.mWinTv);
        String myName = server.store().user(me("h10@example.com")).name;
        assertNotNull("the card shows the user's name and game row", waitFor(() ->
                !myName.isEmpty() && myName.equals(name.getText().toString()) && "0%".equals(winRate.getText().toString()) && whole(name) && whole(winRate) ? true : null));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("and stays", card.getDialog() != null && card.getDialog().isShowing() && whole(name));
    }

    /** Whether the view lies whole within its window. */
    public static boolean whole(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight() && v.getHeight() > 0;
    }

    /** The views added to group from now on that a frame drew whole within the window (notices slide in and out between two looks). */
    static java.util.List<View> drawnWhole(ViewGroup group) {
        java.util.List<View> added = RoomChatExtrasJobsTest.added(group), seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        group.getViewTreeObserver().addOnPreDrawListener(() -> {
            for (View v : added) if (!seen.contains(v) && v.getParent() == group && whole(v)) seen.add(v);
            return true;
        });
        return seen;
    }

    /** H10, create: nobody waits for the game; the match dialog's "create a game" opens the user's own game room of it, which the server made. */
    @Test
    public void theMatchDialogCreatesTheUsersOwnGameRoom() throws Exception {
        in.lanrelin.liveher.MainActivity main = matchesKnifeChallenge("h10m@example.com");
        in.lanrelin.liveher.dialog.MatchGameDialog match = dialogFragment(main, in.lanrelin.liveher.dialog.MatchGameDialog.class);
        assertNotNull("the match dialog shows", match);
        tap(shown(match.getDialog().findViewById(R.id.mCreateGameTv)));
        android.content.Intent room = started(YSGameRoomActivity.class);
        assertNotNull("a game room opens", room);
        String mine = "g:" + GameApi.KNIFE + ":" + me("h10m@example.com");
        assertEquals("the user's own", mine, room.getStringExtra("roomId"));
        assertNotNull("the server made it", server.store().data.rooms.get(mine));
    }

    /** H10, no match: nobody waits for the game; once the match fails, its dialog offers Match again without its progress words. */
    @Test
    public void aMatchThatFindsNobodyOffersToMatchAgain() throws Exception {
        in.lanrelin.liveher.MainActivity main = matchesKnifeChallenge("h10nomatch@example.com");
        Dialog match = dialogFragment(main, in.lanrelin.liveher.dialog.MatchGameDialog.class).getDialog();
        TextView again = match.findViewById(R.id.mReMatchTv);
        assertNotNull("the failed match offers Match again", waitFor(() -> whole(again) && readable(again) ? true : null));
        assertTrue("and no progress words", !match.findViewById(R.id.mMatchGameProgressTv).isShown());
    }

    /** H10, chat: the game room's public screen reads on its background (no picture); in it a message typed at a user's pace goes to the room, and the host's message comes in over the long link. */
    @Test
    public void theGameRoomsMessagesGoOutAndComeIn() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10b@example.com");
        TextView notice = (TextView) waitFor(() -> findText(act.getBinding().listMessage, "Room notice"));
        assertTrue("the public screen's notice reads on the room's background", readable(notice));
        android.graphics.Rect words = new android.graphics.Rect(), icon = new android.graphics.Rect();
        assertTrue("the notice lies beside the message toggle, not under it", notice.getGlobalVisibleRect(words)
                && act.getBinding().mMessageOpenIv.getGlobalVisibleRect(icon) && !android.graphics.Rect.intersects(words, icon));
        tap(act.getBinding().includeBottomFuc.viewRoomBottomInput);
        act.getBinding().includeInputView.etChat.setText("hello from h10");
        // the user types on: the input's message panel opens over the game (300 ms), then Send is touched
        assertNotNull("the message panel opens", waitFor(() -> act.getBinding().mHideKeyboardView.isShown() ? true : null));
        tap(act.getBinding().includeInputView.btnSend);
        assertNotNull("my message reaches the public screen", waitFor(() -> RoomJobsTest.onPublicScreen(act.mRoomMsgAdapter, "hello from h10")));
        Store.Room room = knifeRoom();
        Store.User host = server.store().user(room.owner);
        RoomJobsTest.post("/room_service/join", host, "roomId", room.roomId);
        RoomJobsTest.post("/room_service/room_msg", host, "roomId", room.roomId, "content", "welcome h10", "msgType", "1");
        assertNotNull("the host's message reaches the public screen", waitFor(() -> RoomJobsTest.onPublicScreen(act.mRoomMsgAdapter, "welcome h10")));
    }

    /**
     * H10, emoji: seated in the game room, the user's emoji from the panel plays on the user's seat
     * as a picture (once: no name bubble follows the server's answer), and the seated host's emoji
     * comes in over the long link onto the host's seat; a text picked from the panel shows on the
     * user's seat for its time, then goes, and the row of seats is back to its height.
     */
    @Test
    public void theGameRoomsEmojiGoesOutAndComesIn() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10c@example.com");
        String uid = me("h10c@example.com");
        in.lanrelin.liveher.live.newroom.view.GameRoomMicLayout seats = act.getBinding().mRoomMicLayout;
        tap(waitFor(() -> seats.getChildCount() > 1 ? seats.getChildAt(1) : null));
        View mine = waitFor(() -> seats.getViewLiveByAid(uid));
        assertNotNull("the user is seated", mine);
        tap(act.getBinding().includeBottomFuc.viewRoomBottomEmoji);
        android.app.Dialog panel = dialogShowing("Smile");
        assertNotNull("the emoji panel opens", panel);
        tap(item(panel.getWindow().getDecorView(), "Smile"));
        assertNotNull("my seat plays my emoji", waitFor(() -> playing(mine, "emoji_smile.svga")));
        Store.Room room = knifeRoom();
        Store.User host = server.store().user(room.owner);
        RoomJobsTest.post("/room_service/join", host, "roomId", room.roomId);
        RoomJobsTest.post("/room_service/room_mic_up", host, "roomId", room.roomId, "index", "-1");
        assertNotNull("the host's seat shows", waitFor(() -> seats.getViewLiveByAid(host.uid)));
        assertTrue(RoomJobsTest.post("/room_service/send_emoji", host, "room_id", room.roomId, "icon_file", "emoji_love.svga").contains("\"code\":0"));
        assertNotNull("the host's emoji plays on the host's seat", waitFor(() -> playing(seats.getViewLiveByAid(host.uid), "emoji_love.svga")));
        assertNull("my emoji showed once, as a picture", findText(mine, "Smile"));
        // a text from the panel shows on my seat for its time, then goes, and the row of seats is back to its height
        View row = (View) seats.getParent();
        int height = row.getHeight();
        pauseBeforeTappingAgain();
        tap(act.getBinding().includeBottomFuc.viewRoomBottomEmoji);
        Thread.sleep(300); // the server answers before the panel's first frame (16 ms), as on a phone
        android.app.Dialog texts = dialogShowing("Well played");
        assertNotNull("the emoji panel offers texts", texts);
        tap(item(texts.getWindow().getDecorView(), "Well played"));
        TextView text = mine.findViewById(R.id.mTextEmojiTv);
        assertNotNull("my seat shows the text", waitFor(() -> "Well played".equals(text.getText().toString()) && whole(text) && within(text, mine) && readable(text) ? true : null));
        assertNotNull("after its time it goes, and the row is back to its height", waitFor(() -> !text.isShown() && row.getHeight() == height ? true : null, 10000));
    }

    /**
     * H10, switch game: a user who waits for a match owns the game room that the next match opens;
     * entered from the room tab's game list, its owner switches it by taps to another game and bet,
     * which a member then gets from the room; seated, the owner mutes the room's mics (the owner's too) by the function
     * center's mic tile, which reads Mic off, also reopened, and whose next tap opens them again.
     */
    @Test
    public void theGameRoomsOwnerSwitchesItsGame() throws Exception {
        in.lanrelin.liveher.MainActivity main = matchesKnifeChallenge("h10d@example.com");
        String uid = me("h10d@example.com");
        in.lanrelin.liveher.dialog.MatchGameDialog match = dialogFragment(main, in.lanrelin.liveher.dialog.MatchGameDialog.class);
        assertNotNull("the match dialog opens", match);
        assertNotNull("nobody else waits: the user waits", waitFor(() -> {
            synchronized (server.store()) {
                return server.store().data.homeDiscover.waiting.getOrDefault(GameApi.KNIFE, java.util.List.of()).contains(uid) ? true : null;
            }
        }));
        String rahul = in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Rahul");
        assertEquals(0, in.lanrelin.liveher.SocialJobsSupport.postAs(server, rahul, "/game/sud/matching", "{\"gameType\":" + GameApi.KNIFE + "}"));
        Store.Room room = server.store().data.rooms.get("g:" + GameApi.KNIFE + ":" + uid);
        assertNotNull("the match opens the game room of the user who waited", room);
        RoomJobsTest.post("/room_service/join", server.store().user(rahul), "roomId", room.roomId);
        tap(match.getDialog().findViewById(R.id.mCloseMatchIv));
        tapTab(main, in.lanrelin.liveher.BottomBar.ROOM);
        View games = in.lanrelin.liveher.ui.frgms.HomeDiscoverJobsTest.openPage(main, 5, in.lanrelin.liveher.ui.frgms.GameRoomListFragment.class).requireView();
        tap(item(games, "Knife Challenge"));
        YSGameRoomActivity act = org.robolectric.Robolectric.buildActivity(YSGameRoomActivity.class, started(YSGameRoomActivity.class)).setup().get();
        assertNotNull("the owner is in the room", waitFor(() -> act.getMViewModel().isOwner() ? true : null));
        in.lanrelin.liveher.databinding.LayoutGameRoomTopViewBinding bar = act.getBinding().llRoomTopviewRoot;
        assertNotNull("the switch shows the game's icon and its arrow", waitFor(() -> bar.mGameTypeIcon.getDrawable() != null && bar.mGameTypeArrow.getDrawable() != null ? true : null));
        assertTrue("the game's icon keeps off the screen's edge", bar.mGameSwitch.getLeft() > 0);
        tap(shown(act.getBinding().llRoomTopviewRoot.mGameSwitch));
        in.lanrelin.liveher.live.newroom.dialog.RoomSwitchGameDialog dialog = dialogFragment(act, in.lanrelin.liveher.live.newroom.dialog.RoomSwitchGameDialog.class);
        assertNotNull("the switch opens the game list", dialog);
        View list = dialog.getDialog().getWindow().getDecorView();
        tap(item(list, "Bubble Shooter"));
        pauseBeforeTappingAgain();
        tap(shown(list.findViewById(R.id.mBet3)));
        pauseBeforeTappingAgain();
        assertTrue("the dialog's words read, the picked bet's too", readsOnItsBox(list.findViewById(R.id.mTxtTitle)) && readsOnItsBox(list.findViewById(R.id.mTextBet3)));
        tap(list.findViewById(R.id.mCreate));
        assertNotNull("the room plays the new game", waitFor(() -> {
            synchronized (server.store()) {
                return Integer.valueOf(12).equals(server.store().data.games.gameRooms.get(room.roomId)) ? true : null;
            }
        }));
        com.google.gson.JsonObject config = in.lanrelin.liveher.SocialJobsSupport.answerAs(server, rahul, "/room_service/get_room_info", "{\"roomId\":\"" + room.roomId + "\"}")
                .getAsJsonObject("data").getAsJsonObject("roomConfig").getAsJsonObject("roomGameConfig");
        assertEquals("a member gets the new game", "Bubble Shooter", config.get("name").getAsString());
        assertTrue("played for the bet chosen", config.get("gameUrl").getAsString().endsWith("&bet=100"));
        assertNotNull("the owner's bar names the new game", waitFor(() -> "Bubble Shooter".equals(bar.mGameTypeName.getText().toString()) ? true : null));
        assertTrue("whose page loads", shadowOf(act.getBinding().mGameView).getLastLoadedUrl().contains("gameType=12&bet=100"));
        // the owner takes a seat, then mutes all from the function center's mic tile
        in.lanrelin.liveher.live.newroom.view.GameRoomMicLayout seats = act.getBinding().mRoomMicLayout;
        pauseBeforeTappingAgain();
        tap(waitFor(() -> seats.getChildCount() > 1 ? seats.getChildAt(1) : null));
        tap(findText(dialog(in.lanrelin.liveher.live.newroom.dialog.MicOptDialog.class).getWindow().getDecorView(), "Take a seat"));
        assertNotNull("the server seats the owner", waitFor(() -> RoomJobsTest.seatOf(room, uid)));
        pauseBeforeTappingAgain();
        tap(act.getBinding().includeBottomFuc.viewRoomBottomMenu);
        in.lanrelin.liveher.live.newroom.dialog.GameFunctionCenterDialog first = dialogFragment(act, in.lanrelin.liveher.live.newroom.dialog.GameFunctionCenterDialog.class);
        View center = first.getDialog().getWindow().getDecorView();
        tap(item(center, act.getString(R.string.game_mic_on)));
        assertNotNull("the function center's mic tile mutes the room's mics, the owner's too", waitFor(() -> room.muteAll == 1 && RoomJobsTest.seatOf(room, uid).mute == 1 ? true : null));
        assertNotNull("and reads so", waitFor(() -> findText(center, act.getString(R.string.game_mic_off))));
        // reopened, the tile still reads Mic off, and its next tap opens the mics again
        first.getDialog().onBackPressed();
        pauseBeforeTappingAgain();
        tap(act.getBinding().includeBottomFuc.viewRoomBottomMenu);
        View again = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (f instanceof in.lanrelin.liveher.live.newroom.dialog.GameFunctionCenterDialog && f != first && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                    return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            return null;
        });
        View off = item(again, act.getString(R.string.game_mic_off));
        assertTrue("the tile reads Mic off within the window", whole(off));
        tap(off);
        assertNotNull("its tap opens the mics", waitFor(() -> room.muteAll == 0 && RoomJobsTest.seatOf(room, uid).mute == 0 ? true : null));
        assertNotNull("and reads so", waitFor(() -> findText(again, act.getString(R.string.game_mic_on))));
    }

    /**
     * H10, invite: the game's page asks for the invite dialog (invite_friend_to_game); its Friends tab
     * lists the user's friend, whose invite sends the friend the invitation to the room's game.
     */
    @Test
    public void theGamePageInvitesAFriendToTheRoom() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10e@example.com");
        String uid = me("h10e@example.com");
        Store.User friend = server.store().user(in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Amira"));
        synchronized (server.store()) {
            Store.setOf(server.store().data.friends, uid).add(friend.uid);
            Store.setOf(server.store().data.friends, friend.uid).add(uid);
        }
        pageCalls(act, "invite_friend_to_game", "{}");
        in.lanrelin.liveher.live.newroom.dialog.RoomGameInviteDialog invite = dialogFragment(act, in.lanrelin.liveher.live.newroom.dialog.RoomGameInviteDialog.class);
        assertNotNull("the invite dialog opens", invite);
        View root = invite.getDialog().getWindow().getDecorView();
        tap(((com.google.android.material.tabs.TabLayout) root.findViewById(R.id.viewTab)).getTabAt(1).view);
        tap(item(root, friend.name).findViewById(R.id.mInvite));
        String roomId = knifeRoom().roomId;
        assertNotNull("the friend gets the invitation to the room", waitFor(() -> {
            synchronized (server.store()) {
                for (Store.Message m : server.store().data.messages) {
                    if (uid.equals(m.from) && friend.uid.equals(m.to) && m.msgType == 28 && m.info.contains(roomId)) return true;
                }
                return null;
            }
        }));
    }

    /**
     * H10, quit with fee: the game's page reports its fee and the game played (game_status 2); the
     * user's close asks to leave, the fee dialog warns of the fee's loss, and its confirmation takes the user out of the room.
     */
    @Test
    public void leavingTheGameRoomInAGameAsksFirst() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10f@example.com");
        String uid = me("h10f@example.com");
        pageCalls(act, "game_fee", "50");
        pageCalls(act, "game_status", "2");
        assertNotNull("the room is in a game", waitFor(() -> act.getMViewModel().isInGame() ? true : null));
        tap(act.getBinding().llRoomTopviewRoot.mCloseIv);
        in.lanrelin.liveher.live.newroom.dialog.GameRoomCloseTipsDialog tips = dialogFragment(act, in.lanrelin.liveher.live.newroom.dialog.GameRoomCloseTipsDialog.class);
        assertNotNull("the close asks", tips);
        tap(tips.getDialog().findViewById(R.id.mCancelTv));
        in.lanrelin.liveher.dialog.GameRoomQuitDialog fee = dialog(in.lanrelin.liveher.dialog.GameRoomQuitDialog.class);
        assertNotNull("the fee dialog warns", fee);
        assertEquals("of the game's fee", "-50", ((TextView) fee.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("the user is still in the room", knifeRoom().roomId, server.store().currentRoom(uid));
        pauseBeforeTappingAgain();
        tap(fee.findViewById(R.id.tvOk));
        assertNotNull("the user is out of the room", waitFor(() -> server.store().currentRoom(uid) == null ? true : null));
        assertTrue("the screen closes", act.isFinishing());
    }

    /**
     * H11: the game room's host, whose round of the game waits for players, invites the user to it
     * (push 2254); the user accepts the invitation and is in the round, its fee paid.
     */
    @Test
    public void aGameInvitationIsAcceptedAndJoinsTheRound() throws Exception {
        matchedIntoGameRoom("h11@example.com");
        String uid = me("h11@example.com");
        GameApi.SudRound round = roundOfTheHost(10);
        Store.User host = server.store().user(round.selfUid);
        long coins;
        synchronized (server.store()) {
            coins = server.store().user(uid).coins;
        }
        RoomJobsTest.post("/room_service/opt_mic", host, "roomId", round.roomId, "aid", uid, "opt", "1", "gameId", round.gameId);
        in.lanrelin.liveher.widget.dialog.GameInviteDialog invite = dialog(in.lanrelin.liveher.widget.dialog.GameInviteDialog.class);
        assertNotNull("the invitation shows", invite);
        assertEquals(host.name, ((TextView) invite.findViewById(R.id.txtName)).getText().toString());
        tap(invite.findViewById(R.id.mTxtAccept));
        assertNotNull("the user is in the round", waitFor(() -> round.players.contains(uid) ? true : null));
        synchronized (server.store()) {
            assertEquals("the fee is paid", coins - round.currency, server.store().user(uid).coins);
        }
    }

    /**
     * H12: the game room shows the banner of the server's web games; a tap opens the game tab at
     * that game, whose page loads, and the tab of the other game loads that game's page.
     */
    @Test
    public void theGameRoomsBannerOpensTheWebGamesTab() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h12@example.com");
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) act.getBinding().mBannerView.getViewPager2().getChildAt(0);
        View page = waitFor(() -> pages.isShown() && pages.getChildCount() > 0 ? pages.getChildAt(0) : null);
        assertNotNull("the banner shows", page);
        int shownGame = pages.getChildAdapterPosition(page);
        tap(page);
        in.lanrelin.liveher.widget.dialog.TabGameDialog tab = dialogFragment(act, in.lanrelin.liveher.widget.dialog.TabGameDialog.class);
        assertNotNull("the game tab opens", tab);
        View root = tab.getDialog().getWindow().getDecorView();
        android.webkit.WebView web = root.findViewById(R.id.tabWebView);
        assertNotNull("the banner's game loads", waitFor(() -> loaded(web, GameApi.WEB_GAMES[shownGame][0])));
        String[] other = GameApi.WEB_GAMES[1 - shownGame];
        tap(item(root, other[1]));
        assertNotNull("the other game loads", waitFor(() -> loaded(web, other[0])));
    }

    /**
     * H12, guides: the server's guide to its web games comes once the game room is joined: its row
     * on the public screen, then its dialog, whose "play" opens the game tab at the guide's game;
     * the server counts the play.
     */
    @Test
    public void theGameRoomsGuideLeadsToAWebGame() throws Exception {
        guide("Play a web game", "Win coins in the room's games");
        YSGameRoomActivity act = matchedIntoGameRoom("h12g@example.com");
        assertNotNull("the guide's row shows", item(act.getWindow().getDecorView(), "Play a web game"));
        in.lanrelin.liveher.ui.dialog.BCGameGuideDialog dialog = dialogFragment(act, in.lanrelin.liveher.ui.dialog.BCGameGuideDialog.class);
        assertNotNull("then its dialog", dialog);
        android.widget.ImageView bg = dialog.getDialog().findViewById(R.id.mImgBg), top = dialog.getDialog().findViewById(R.id.mImgTopAnim);
        View play = dialog.getDialog().findViewById(R.id.mTxtPlayNow);
        assertNotNull("with its pictures, its play button lies within the window", waitFor(() -> bg.getDrawable() != null && top.getDrawable() != null && whole(play) ? true : null));
        tap(play);
        in.lanrelin.liveher.widget.dialog.TabGameDialog tab = dialogFragment(act, in.lanrelin.liveher.widget.dialog.TabGameDialog.class);
        assertNotNull("the game tab opens", tab);
        android.webkit.WebView web = tab.getDialog().getWindow().getDecorView().findViewById(R.id.tabWebView);
        assertNotNull("at the guide's game", waitFor(() -> loaded(web, GameApi.WEB_GAMES[0][0])));
        assertNotNull("the server counts the play", waitFor(() -> server.store().data.games.guidePlays.get(me("h12g@example.com"))));
    }

    /** Sets the server's one guide to its web games: its row stays 1 s, its dialog 2 s. */
    private static void guide(String title, String content) {
        com.google.gson.JsonObject guide = new com.google.gson.JsonObject();
        guide.addProperty("title", title);
        guide.addProperty("content", content);
        guide.addProperty("stayDuration", 1);
        guide.addProperty("dialogStayDuration", 2);
        com.google.gson.JsonArray guides = new com.google.gson.JsonArray();
        guides.add(guide);
        synchronized (server.store()) {
            server.store().data.settings.add("bcGameGuides", guides);
        }
    }

    /** H12, guides: a guide that the server sends with no games still shows its dialog and its words. */
    @Test
    public void aGuideWithNoGamesStillShowsItsDialog() throws Exception {
        guide("Games are coming", "Come back soon");
        standin.server.StandInServer.Handler all = server.handler("/game/bc_game/guide");
        server.route("/game/bc_game/guide", call -> {
            com.google.gson.JsonArray answer = all.handle(call).getAsJsonArray();
            for (com.google.gson.JsonElement g : answer) g.getAsJsonObject().add("bcGameInfoList", new com.google.gson.JsonArray());
            return answer;
        });
        try {
            YSGameRoomActivity act = matchedIntoGameRoom("h12n@example.com");
            in.lanrelin.liveher.ui.dialog.BCGameGuideDialog dialog = dialogFragment(act, in.lanrelin.liveher.ui.dialog.BCGameGuideDialog.class);
            assertNotNull("the guide's dialog shows", dialog);
            assertEquals("Games are coming", ((TextView) dialog.getDialog().findViewById(R.id.mTxtTitle)).getText().toString());
        } finally {
            server.route("/game/bc_game/guide", all);
        }
    }

    /**
     * H12, full screen: a web game's banner of the Me tab (type 18 among the server's banners) opens
     * the full-screen web game, which loads that game's page; a round that pays shows its reward (3060) on its panel, which the user closes.
     */
    @Test
    public void aMeBannerOpensTheWebGameFullScreen() throws Exception {
        String page = GameApi.webGameUrl(GameApi.WEB_GAMES[0][0]);
        synchronized (server.store()) {
            com.google.gson.JsonObject banner = new com.google.gson.JsonObject();
            banner.addProperty("atype", 18);
            banner.addProperty("url", page);
            com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
            banners.add(banner);
            server.store().data.settings.add("meBanners", banners);
        }
        in.lanrelin.liveher.MainActivity main = in.lanrelin.liveher.SocialJobsSupport.signInToMain("h12b@example.com");
        tapTab(main, in.lanrelin.liveher.BottomBar.ME);
        in.lanrelin.liveher.ui.frgms.MeFragment me = in.lanrelin.liveher.SocialJobsSupport.page(main, in.lanrelin.liveher.ui.frgms.MeFragment.class);
        ViewGroup column = me.getView().findViewById(R.id.mLinearBannerRoot);
        View banner = waitFor(() -> column.getChildCount() > 0 ? column.getChildAt(0) : null);
        assertNotNull("the banner shows", banner);
        tap(banner);
        android.content.Intent game = started(in.lanrelin.liveher.ui.act.WebGameActivity.class);
        in.lanrelin.liveher.ui.act.WebGameActivity act = org.robolectric.Robolectric.buildActivity(in.lanrelin.liveher.ui.act.WebGameActivity.class, game).setup().get();
        assertNotNull("the game's page loads", waitFor(() -> loaded(act.findViewById(R.id.mWebView), GameApi.WEB_GAMES[0][0])));
        // the page (an outside engine) reports a round that pays to its server: the wallet has the win, and the user sees it
        Store.User player = server.store().user(me("h12b@example.com"));
        long coins;
        synchronized (server.store()) {
            coins = player.coins;
        }
        RoomJobsTest.post("/game/web_game/round", player, "gameName", GameApi.WEB_GAMES[0][0], "bet", "10", "win", "30");
        in.lanrelin.liveher.ui.dialog.BCGameRewardCommDialog reward = dialogFragment(act, in.lanrelin.liveher.ui.dialog.BCGameRewardCommDialog.class);
        assertNotNull("the reward shows", reward);
        View shown = reward.getDialog().getWindow().getDecorView(), win = findText(shown, "30");
        assertNotNull("the win", win);
        android.graphics.Rect panel = new android.graphics.Rect();
        shown.findViewById(R.id.mDialogPanel).getGlobalVisibleRect(panel);
        int[] at = new int[2];
        win.getLocationInWindow(at);
        assertTrue("the win shows on the panel", panel.contains(at[0], at[1]));
        tap(shown.findViewById(R.id.mCloseIv));
        assertNotNull("the reward closes", waitFor(() -> reward.getDialog() == null ? true : null));
        synchronized (server.store()) {
            assertEquals("the wallet paid the bet and has the win", coins - 10 + 30, player.coins);
        }
    }

    /**
     * H13: the game room's round ends (push 2192): the user, who played and lost, sees its result
     * as a loss, each player with what the server gave them, the winner the pot; its Return counts down and closes it.
     */
    @Test
    public void aGameRoomsRoundEndsWithItsResultShown() throws Exception {
        matchedIntoGameRoom("h13@example.com");
        GameApi.SudRound round = roundOfTheHost(50);
        Store.User host = server.store().user(round.selfUid);
        Store.User player = server.store().user(me("h13@example.com"));
        joins(player, round);
        RoomJobsTest.post("/game/sud_game/start", host, "roomId", round.roomId, "gameId", round.gameId);
        in.lanrelin.liveher.live.newroom.dialog.RoomGameLossDialog result = dialog(in.lanrelin.liveher.live.newroom.dialog.RoomGameLossDialog.class);
        assertNotNull("the result shows", result);
        View winner = item(result.getWindow().getDecorView(), host.name);
        assertEquals("the winner has the pot", "100", ((TextView) winner.findViewById(R.id.txtWinText)).getText().toString());
        View loser = item(result.getWindow().getDecorView(), player.name);
        assertEquals("the other player has nothing", "0", ((TextView) loser.findViewById(R.id.txtWinText)).getText().toString());
        TextView back = result.findViewById(R.id.mTxtReturn);
        assertTrue("Return counts the seconds down: " + back.getText(), back.getText().toString().matches("Return \\([0-7]s\\)"));
        tap(back);
        assertTrue("the result closes", !result.isShowing());
    }

    /**
     * H10, mic and sound: seated in the game room, the user's taps on the bottom bar's mic button
     * open and close the microphone, which the button shows, and the open mic's speaking wave shows
     * on the user's seat; a tap on the sound button shows the room's sound off.
     */
    @Test
    public void theGameRoomsMicAndSoundButtonsShowTheirSwitches() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10g@example.com");
        in.lanrelin.liveher.live.newroom.view.GameRoomMicLayout seats = act.getBinding().mRoomMicLayout;
        tap(waitFor(() -> seats.getChildCount() > 1 ? seats.getChildAt(1) : null));
        View mine = waitFor(() -> seats.getViewLiveByAid(me("h10g@example.com")));
        assertNotNull("the user is seated", mine);
        android.widget.ImageView mic = act.getBinding().includeBottomFuc.viewRoomBottomMic, sound = act.getBinding().includeBottomFuc.viewRoomBottomSound;
        View wave = mine.findViewById(R.id.viewLiveWave);
        tap(mic);
        assertNotNull("the mic shows open, and the user's seat the speaking wave", waitFor(() -> shows(mic, R.drawable.send_icon_s_1) && whole(mic) && seen(wave) ? true : null));
        pauseBeforeTappingAgain();
        tap(mic);
        assertNotNull("closed, and the wave stops", waitFor(() -> shows(mic, R.drawable.send_icon_dis) && !wave.isShown() ? true : null));
        tap(sound);
        assertNotNull("the sound button shows the room's sound off", waitFor(() -> shows(sound, R.drawable.shape_audio_off) && whole(sound) ? true : null));
    }

    /** H10, mute for me: the seated host's card mutes him for the user, whose seat of him shows the mark at once; the card's Unmute takes it away. */
    @Test
    public void aSeatMutedFromItsUsersCardShowsItsMark() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10h@example.com");
        View seat = ownerSeated(act);
        assertNotNull("the host's seat shows", seat);
        View mark = seat.findViewById(R.id.mMicMuteIv);
        fromCard(act, seat, "Mute for me");
        assertNotNull("the host's seat shows the mark", waitFor(() -> seen(mark) ? true : null));
        fromCard(act, seat, "Unmute");
        assertNotNull("the mark goes", waitFor(() -> !mark.isShown() ? true : null));
    }

    /** H10, seats: the seated host's seat is finger-sized and holds his picture and, muted for the user, its mark. */
    @Test
    public void aSeatHoldsItsHeadAndItsMuteMark() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10s@example.com");
        View seat = ownerSeated(act);
        assertNotNull("the host's seat shows", seat);
        View head = seat.findViewById(R.id.viewLiveHead), mark = seat.findViewById(R.id.mMicMuteIv);
        fromCard(act, seat, "Mute for me");
        assertNotNull("the seat shows the mark", waitFor(() -> mark.isShown() ? true : null));
        assertTrue("the seat is finger-sized (" + seat.getWidth() + " px)", whole(seat) && seat.getWidth() >= 48 * seat.getResources().getDisplayMetrics().density);
        assertTrue("its head lies within it", whole(head) && within(head, seat));
        assertTrue("and so does its mark", whole(mark) && within(mark, seat));
    }

    /** H10, the last seat: the user swipes the row of seats to the room's last seat, which a touch takes. */
    @Test
    public void theLastSeatIsReachedByScrollingAndTaken() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10t@example.com");
        in.lanrelin.liveher.live.newroom.view.GameRoomMicLayout seats = act.getBinding().mRoomMicLayout;
        View last = waitFor(() -> seats.getChildCount() == Store.SEATS ? seats.getChildAt(Store.SEATS - 1) : null);
        assertNotNull("the room's seats show", last);
        assertTrue("the last seat lies past the window's edge", !whole(last));
        View row = (View) seats.getParent();
        for (int i = 0; i < 3 && !whole(last); i++) swipe(row, -row.getWidth() * 0.8f, 0);
        assertTrue("the swipes bring it whole and finger-sized into the window", whole(last) && last.getWidth() >= 48 * last.getResources().getDisplayMetrics().density);
        tap(last);
        assertNotNull("the server seats the user on it", waitFor(() -> {
            Store.Seat s = RoomJobsTest.seatOf(knifeRoom(), me("h10t@example.com"));
            return s != null && s.index == Store.SEATS - 1 ? true : null;
        }));
        assertNotNull("which shows the user", waitFor(() -> seats.getViewLiveByAid(me("h10t@example.com")) == last ? true : null));
    }

    /** H10, top bar and background: the game room shows its picture (its owner's) behind it, and its people chip the users in it, following a comer and a leaver. */
    @Test
    public void theGameRoomShowsItsPictureAndCountsItsUsers() throws Exception {
        String picture = in.lanrelin.liveher.ui.fragment.MessageExtrasJobsTest.picture("room/knife.png");
        synchronized (server.store()) {
            server.store().user(in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Rahul")).head = picture;
        }
        YSGameRoomActivity act = matchedIntoGameRoom("h10i@example.com");
        android.widget.ImageView bg = act.getBinding().roomBg;
        assertNotNull("the room's picture shows", waitFor(() -> bg.getDrawable() != null && whole(bg)
                && new com.bumptech.glide.request.target.DrawableImageViewTarget(bg).getRequest().toString().contains("model=" + picture) ? true : null));
        Store.Room room = knifeRoom();
        TextView chip = act.getBinding().llRoomTopviewRoot.mPeopleTv;
        int users = standin.server.Views.online(server.store(), room);
        assertNotNull("the chip counts the users in the room", waitFor(() -> String.valueOf(users).equals(chip.getText().toString()) && whole(chip) ? true : null));
        TextView currency = act.getBinding().llRoomTopviewRoot.mCurrencyTv;
        assertNotNull("beside it the currency, a gap between the two numbers", waitFor(() -> whole(currency)
                && gapBetween(chip, currency) >= 4 * chip.getResources().getDisplayMetrics().density ? true : null));
        Store.User amira = server.store().user(in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Amira"));
        RoomJobsTest.post("/room_service/join", amira, "roomId", room.roomId);
        assertNotNull("a comer", waitFor(() -> String.valueOf(users + 1).equals(chip.getText().toString()) ? true : null));
        RoomJobsTest.post("/room_service/quit", amira, "roomId", room.roomId);
        assertNotNull("and a leaver", waitFor(() -> String.valueOf(users).equals(chip.getText().toString()) ? true : null));
    }

    /** H10, gifts: a gift that another user sends in the game room plays its notice there, naming its sender and receiver. */
    @Test
    public void aGiftInTheGameRoomPlaysItsNotice() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10n@example.com");
        java.util.List<View> played = drawnWhole(act.findViewById(R.id.mNumberAnimContainer));
        Store.Room room = knifeRoom();
        Store.User host = server.store().user(room.owner);
        synchronized (server.store()) {
            host.diamonds = 1000;
        }
        RoomJobsTest.post("/room_service/join", host, "roomId", room.roomId);
        RoomJobsTest.post("/gift/send_v2", host, "roomId", room.roomId, "giftId", "2", "number", "1", "aids", me("h10n@example.com"));
        View row = waitFor(() -> played.isEmpty() ? null : played.get(0));
        assertNotNull("the gift's notice plays in the window", row);
        assertEquals(host.name, ((TextView) row.findViewById(in.lanrelin.liveher.gift_anim.R.id.mSenderName)).getText().toString());
        assertEquals(server.store().user(me("h10n@example.com")).name,
                ((TextView) row.findViewById(in.lanrelin.liveher.gift_anim.R.id.mReceiveName)).getText().toString());
    }

    /** H10, rides: a user who bought and wears a ride comes into the game room, where the ride's entry plays. */
    @Test
    public void aComersRidePlaysInTheGameRoom() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10r@example.com");
        java.util.List<View> played = drawnWhole(act.findViewById(R.id.mNumberAnimContainer));
        RoomChatExtrasJobsTest.comesRiding(knifeRoom().roomId);
        assertNotNull("the ride's entry plays in the window", waitFor(() -> RoomChatExtrasJobsTest.rideOf(played)));
    }

    /** H10, lucky gift: the user's lucky gift to the seated host wins ten times its price, which the reward box shows. */
    @Test
    public void aLuckyGiftsWinOpensTheRewardBoxInTheGameRoom() throws Exception {
        YSGameRoomActivity act = matchedIntoGameRoom("h10l@example.com");
        assertNotNull("the host's seat shows", ownerSeated(act));
        synchronized (server.store()) {
            server.store().data.settings.add("luckyGiftTimes", com.google.gson.JsonParser.parseString("[10]"));
        }
        tap(act.getBinding().includeBottomFuc.viewRoomBottomGift);
        in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog panel = dialog(in.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog.class);
        assertNotNull("the gift panel opens", panel);
        in.lanrelin.liveher.gift_anim.GiftJobsTest.sendGift(panel, "Lucky Clover");
        Dialog box = dialog(in.lanrelin.liveher.gift_anim.dialog.LuckyGiftRewardDialog.class);
        server.store().data.settings.remove("luckyGiftTimes");
        assertNotNull("the reward box opens", box);
        View won = waitFor(() -> findText(box.getWindow().getDecorView(), "Lucky Clover x10"));
        assertTrue("it names the win in the window", won != null && whole(won));
        assertTrue("the box's title and the win read on the box", readsOnItsBox((TextView) findText(box.getWindow().getDecorView(), "Lucky gift rewards")) && readsOnItsBox((TextView) won));
        assertTrue("5 coins x 10 won", whole(findText(box.getWindow().getDecorView(), "x50")));
        assertEquals("and paid", 1000 - 5 + 50, server.store().user(me("h10l@example.com")).coins);
    }

    // ---------------------------------------------------------------- helpers

    /** The room's owner comes into the game room and takes a seat; returns his seat once it shows. */
    private View ownerSeated(YSGameRoomActivity act) throws Exception {
        Store.Room room = knifeRoom();
        Store.User host = server.store().user(room.owner);
        RoomJobsTest.post("/room_service/join", host, "roomId", room.roomId);
        RoomJobsTest.post("/room_service/room_mic_up", host, "roomId", room.roomId, "index", "-1");
        return waitFor(() -> act.getBinding().mRoomMicLayout.getViewLiveByAid(host.uid));
    }

    /** The room in the window between the right of left's rect and the left of right's. */
    static int gapBetween(View left, View right) {
        android.graphics.Rect a = new android.graphics.Rect(), b = new android.graphics.Rect();
        left.getGlobalVisibleRect(a);
        right.getGlobalVisibleRect(b);
        return b.left - a.right;
    }

    /** Whether text is readable over what its box draws: a dialog's window is clear, so words over nothing stand on whatever the room shows. */
    static boolean readsOnItsBox(TextView text) {
        android.graphics.Bitmap dot = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(dot);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        canvas.translate(-(at[0] + text.getWidth() / 2), -(at[1] + text.getHeight() / 6));
        text.getRootView().draw(canvas);
        return readable(text) && android.graphics.Color.alpha(dot.getPixel(0, 0)) == 255;
    }

    /** Whether the view shows within its window, if cut by its parent. */
    static boolean seen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Whether the view lies within the other on screen. */
    static boolean within(View v, View other) {
        int[] a = new int[2], b = new int[2];
        v.getLocationInWindow(a);
        other.getLocationInWindow(b);
        return a[0] >= b[0] && a[1] >= b[1] && a[0] + v.getWidth() <= b[0] + other.getWidth() && a[1] + v.getHeight() <= b[1] + other.getHeight();
    }

    /** The image view shows this drawable (drawables of one resource share their state). */
    static boolean shows(android.widget.ImageView v, int drawable) {
        return v.getDrawable() != null && v.getDrawable().getConstantState() == androidx.core.content.ContextCompat.getDrawable(v.getContext(), drawable).getConstantState();
    }

    /** The user taps the seat, on its user's card the more button, and the menu's row of this text. */
    static void fromCard(YSGameRoomActivity act, View seat, String row) throws Exception {
        pauseBeforeTappingAgain();
        tap(seat);
        in.lanrelin.liveher.dialog.GameRoomUserInfoDialog card = dialogFragment(act, in.lanrelin.liveher.dialog.GameRoomUserInfoDialog.class);
        tap(shown(card.getDialog().findViewById(R.id.mMoreLayout)));
        in.lanrelin.liveher.ui.dialog.BottomMenuDialog menu = dialogFragment(act, in.lanrelin.liveher.ui.dialog.BottomMenuDialog.class);
        tap(item(menu.getDialog().getWindow().getDecorView(), row));
    }

    /** A new user signed in and in seeded room roomIndex (on a free seat when seated), the long link identified. */
    static InRoom inRoom(String email, int roomIndex, boolean seated) throws Exception {
        String uid = signInAndLink(email);
        Store.Room room = seededRoom(roomIndex);
        YSRoomActivity act = enterAndWait(room, uid);
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(uid) ? true : null));
        if (seated) sit(act, room, uid);
        return new InRoom(uid, room, act);
    }

    /** The user, the room and its screen of inRoom. */
    static final class InRoom {
        final String uid;
        final Store.Room room;
        final YSRoomActivity act;

        InRoom(String uid, Store.Room room, YSRoomActivity act) {
            this.uid = uid;
            this.room = room;
            this.act = act;
        }
    }

    /**
     * A new user matched from the social tab's game list into the game room of Rahul, who waits for
     * Knife Challenge; returns the game room's screen once the user is in the room and its long link identifies.
     */
    static YSGameRoomActivity matchedIntoGameRoom(String email) throws Exception {
        String host = in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Rahul");
        assertEquals(0, in.lanrelin.liveher.SocialJobsSupport.postAs(server, host, "/game/sud/matching", "{\"gameType\":" + GameApi.KNIFE + "}"));
        matchesKnifeChallenge(email);
        android.content.Intent room = started(YSGameRoomActivity.class);
        assertNotNull("the match opens the game room", room);
        YSGameRoomActivity act = org.robolectric.Robolectric.buildActivity(YSGameRoomActivity.class, room).setup().get();
        String uid = me(email);
        assertNotNull("the user is in the host's game room", waitFor(() -> knifeRoom().roomId.equals(server.store().currentRoom(uid)) ? true : null));
        assertNotNull("the room is joined", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true));
        assertNotNull("the long link identifies", waitFor(() -> server.link().connected(uid) ? true : null));
        return act;
    }

    /** A new user signs in and taps Knife Challenge in the social tab's game list, which asks for a match; returns the main screen. */
    static in.lanrelin.liveher.MainActivity matchesKnifeChallenge(String email) throws Exception {
        in.lanrelin.liveher.MainActivity main = in.lanrelin.liveher.SocialJobsSupport.signInToMain(email);
        tapTab(main, in.lanrelin.liveher.BottomBar.SOCIAL);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        assertNotNull("the social tab lists the game", waitFor(() -> {
            in.lanrelin.liveher.SocialJobsSupport.layout(main);
            return findText(main.getWindow().getDecorView(), "Knife Challenge");
        }));
        tap(item(main.getWindow().getDecorView(), "Knife Challenge"));
        return main;
    }

    /** The game room of matchedIntoGameRoom. */
    static Store.Room knifeRoom() {
        return server.store().data.rooms.get("g:" + GameApi.KNIFE + ":" + in.lanrelin.liveher.SocialJobsSupport.uidOf(server, "Rahul"));
    }

    /** The host of the game room comes in and opens a round of its game with this fee, which the user's screen is told of. */
    static GameApi.SudRound roundOfTheHost(int fee) throws Exception {
        Store.Room room = knifeRoom();
        Store.User host = server.store().user(room.owner);
        synchronized (server.store()) {
            host.coins = fee;
        }
        RoomJobsTest.post("/room_service/join", host, "roomId", room.roomId);
        String answer = RoomJobsTest.post("/game/sud_game/create", host, "roomId", room.roomId,
                "gameType", String.valueOf(GameApi.KNIFE), "currency", String.valueOf(fee), "playerNumber", "2");
        assertTrue("the host opens a round: " + answer, answer.contains("\"code\":0"));
        GameApi.SudRound round = server.store().data.games.sudRounds.get(room.roomId);
        assertNotNull("the screen has the round", waitFor(() -> {
            in.lanrelin.liveher.ui.state.SudGame game = in.lanrelin.liveher.live.newroom.YSGameViewModelExt.liveViewModelsOf().getFlowValue().getSudGame();
            return game != null && round.gameId.equals(game.getGameId()) ? true : null;
        }));
        return round;
    }

    /** The dialog fragment of this type that the screen shows, once it shows. */
    static <T extends androidx.fragment.app.DialogFragment> T dialogFragment(androidx.fragment.app.FragmentActivity act, Class<T> type) throws InterruptedException {
        return waitFor(() -> {
            for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) return type.cast(f);
            }
            return null;
        });
    }

    /** The game's page (an outside engine: no script runs here) calls the screen's bridge handler with this data. */
    static void pageCalls(YSGameRoomActivity act, String handler, String data) throws Exception {
        Object port = shadowOf(act.getBinding().mGameView).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method post = port.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(port, new org.json.JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_1_" + handler).toString());
    }

    /** The seat's emoji view plays (asked the image loader for) this emoji's picture. */
    static Boolean playing(View seat, String iconFile) {
        if (seat == null) return null;
        com.bumptech.glide.request.Request r = new com.bumptech.glide.request.target.DrawableImageViewTarget(seat.findViewById(R.id.viewLiveEmoji)).getRequest();
        return r != null && r.toString().contains("model=" + iconFile) ? true : null;
    }

    /** The web view last loaded the page of this web game of the server's banners. */
    static Boolean loaded(android.webkit.WebView web, String gameName) {
        String url = shadowOf(web).getLastLoadedUrl();
        return url != null && url.startsWith(GameApi.webGameUrl(gameName)) ? true : null;
    }

    /** The uid of the account of this e-mail. */
    static String me(String email) {
        for (Store.User u : server.store().data.users.values()) if (email.equals(u.email)) return u.uid;
        return "";
    }

    /** Opens the play center and taps its Ludo. */
    static LudoDialog openLudo(YSRoomActivity act) throws Exception {
        return openGame(act, "Ludo", LudoDialog.class);
    }

    /** Opens Jackaroo's panel and waits for the room's fees in it. */
    static com.brarimex.game.jackaroo.dialog.JackarooDialog openJackaroo(YSRoomActivity act) throws Exception {
        return openGameWithFees(act, "Jackaroo", com.brarimex.game.jackaroo.dialog.JackarooDialog.class, R.id.txtJackarooCreateFeeNum);
    }

    /** Opens a game's panel and waits until its fee view (feeId) shows the server's first fee. */
    static <T extends Dialog> T openGameWithFees(YSRoomActivity act, String name, Class<T> panel, int feeId) throws Exception {
        T dialog = openGame(act, name, panel);
        TextView fee = dialog.findViewById(feeId);
        assertNotNull("the room's fees show", waitFor(() -> "10".equals(fee.getText().toString()) ? true : null));
        return dialog;
    }

    /** The user comes into the round's room with just its fee and joins the round; returns the user. */
    static Store.User joins(Store.User who, GameApi.SudRound round) throws Exception {
        synchronized (server.store()) {
            who.coins = round.currency;
        }
        RoomJobsTest.post("/room_service/join", who, "roomId", round.roomId);
        assertTrue("the player joins", RoomJobsTest.post("/game/sud_game/join", who, "roomId", round.roomId, "gameId", round.gameId).contains("\"code\":0"));
        return who;
    }

    /** Opens the play center, taps the game of this name and returns its panel. */
    static <T extends Dialog> T openGame(YSRoomActivity act, String name, Class<T> panel) throws Exception {
        tap(item(playCenter(act), name));
        T dialog = dialog(panel);
        assertNotNull("the " + name + " panel opens", dialog);
        return dialog;
    }

    /** Taps a game panel's create button and returns the round that the server then keeps for the room. */
    static GameApi.SudRound created(View create, Store.Room room) throws Exception {
        tap(create);
        GameApi.SudRound round = waitFor(() -> server.store().data.games.sudRounds.get(room.roomId));
        assertNotNull("the server has the round", round);
        return round;
    }

    /** Taps a free seat of the room and waits until the server seats the user there. */
    static void sit(YSRoomActivity act, Store.Room room, String uid) throws Exception {
        tap(RoomJobsTest.freeSeat(act));
        assertNotNull("the user takes a seat", waitFor(() -> RoomJobsTest.seatOf(room, uid)));
    }

    /** Taps the bottom bar's game button once the room is joined and returns the play center's view. */
    static View playCenter(YSRoomActivity act) throws Exception {
        assertNotNull("the room is joined", waitFor(() -> in.lanrelin.liveher.live.RoomBizV2.Companion.getInstance().getRoomID().isEmpty() ? null : true));
        tap(act.getBottomFunBinding().viewRoomBottomGame);
        Dialog dialog = waitFor(() -> {
            androidx.fragment.app.Fragment f = act.getSupportFragmentManager().findFragmentByTag("RoomPlayCenterDialog");
            return f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
        });
        assertNotNull("the play center opens", dialog);
        return dialog.getWindow().getDecorView();
    }
}
