package in.lanrelin.liveher.ui.frgms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import in.lanrelin.liveher.StandInServerTest;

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
public class HomeJobsTest extends StandInServerTest {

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

    /** C2: the room tab's New tab lists the rooms (Retrofit room_list/new/newList). */
    @Test
    public void theNewTabListsTheRooms() throws Exception {
        signIn("c2@example.com");
        in.lanrelin.liveher.MainActivity main = Robolectric.buildActivity(in.lanrelin.liveher.MainActivity.class).setup().get();
        HomeGroupFragment home = in.lanrelin.liveher.SocialJobsSupport.page(main, HomeGroupFragment.class);
        View title = waitFor(() -> findText(home.getView(), main.getString(in.lanrelin.liveher.R.string.start_room_new)));
        assertNotNull("the room tab offers the New tab", title);
        while (!(title instanceof com.google.android.material.tabs.TabLayout.TabView)) title = (View) title.getParent();
        tap(title);
        androidx.viewpager.widget.ViewPager pages = home.getView().findViewById(in.lanrelin.liveher.R.id.viewPager);
        assertNotNull("the New page comes up", waitFor(() -> pages.getCurrentItem() == 1 ? true : null));
        NewFragment page = in.lanrelin.liveher.SocialJobsSupport.page(main, NewFragment.class);
        assertNotNull("a room is listed", waitFor(() -> findText(page.getView(), "Tea House")));
    }

    // ---------------------------------------------------------------- helpers

    static View show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }
}
