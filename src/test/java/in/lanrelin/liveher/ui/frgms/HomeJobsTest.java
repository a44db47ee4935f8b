package in.lanrelin.liveher.ui.frgms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;
import java.util.function.Supplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.StandInServer;

/**
 * Home / discover (C) against the stand-in server: the room lists of the room tab as the app's
 * fragments fetch and show them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0, -1).start();
        System.setProperty("liveher.host.switch", server.host() + ":" + server.httpPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** C3: a country tab lists the rooms of its country and no others. */
    @Test
    public void aCountryTabListsThatCountrysRooms() throws Exception {
        signIn("c3@example.com");
        View root = show(RoomListFragment.Companion.newInstance("IN", 2, b -> kotlin.Unit.INSTANCE));
        assertNotNull("an Indian room is listed", waitFor(() -> findText(root, "Cricket Talk")));
        assertNotNull(findText(root, "Bollywood Beats"));
        assertNull("a Turkish room is not", findText(root, "Tea House"));
    }

    /** C3, visitor gating: a visitor's room list asks for nothing and shows its hint. */
    @Test
    public void aVisitorsRoomListStaysEmpty() throws Exception {
        startProviders();
        View root = show(RoomListFragment.Companion.newInstance("IN", 2, b -> kotlin.Unit.INSTANCE));
        assertNotNull("the hint shows", waitFor(() -> findText(root, "No rooms in this country yet")));
        assertNull("no rooms for a visitor", findText(root, "Cricket Talk"));
    }

    /** C2: the New tab lists the rooms (Retrofit room_list/new/newList). */
    @Test
    public void theNewTabListsTheRooms() throws Exception {
        signIn("c2@example.com");
        View root = show(new NewFragment());
        assertNotNull("a room is listed", waitFor(() -> findText(root, "Tea House")));
    }

    // ---------------------------------------------------------------- helpers

    static View show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }

    static String signIn(String email) throws Exception {
        return (String) call("in.lanrelin.liveher.SignedInStartTest", "signIn", new Class<?>[] {String.class}, email);
    }

    static void startProviders() throws Exception {
        call("in.lanrelin.liveher.AppStartTest", "startProviders", new Class<?>[0]);
    }

    static View findText(View root, String text) {
        try {
            return (View) call("in.lanrelin.liveher.AppStartTest", "findText", new Class<?>[] {View.class, String.class}, root, text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T waitFor(Supplier<T> check) throws Exception {
        return (T) call("in.lanrelin.liveher.AppStartTest", "waitFor", new Class<?>[] {Supplier.class}, check);
    }

    static Object call(String cls, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = Class.forName(cls).getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(null, args);
    }
}
