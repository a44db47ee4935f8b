package in.lanrelin.liveher.ui.frgms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import in.lanrelin.liveher.StandInServerTest;

import android.app.Activity;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Home / discover (C) against the stand-in server: the room lists of the room tab as the app's
 * fragments fetch and show them, from the launcher's main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest extends StandInServerTest {

    /** C3: a country tab of the rooms by country lists the rooms of its country and no others. */
    @Test
    public void aCountryTabListsThatCountrysRooms() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("c3@example.com");
        Activity rooms = HomeDiscoverJobsTest.countryRooms(main, "Egypt");
        TabLayout tabs = rooms.findViewById(R.id.tab);
        View emirates = waitFor(() -> findText(tabs, "United Arab Emirates"));
        assertNotNull("the countries have their tabs", emirates);
        while (!(emirates instanceof TabLayout.TabView)) emirates = (View) emirates.getParent();
        tap(emirates);
        View page = page(rooms);
        assertNotNull("an Emirati room is listed", waitFor(() -> findText(page, "Desert Friends")));
        assertNull("a Turkish room is not", findText(page, "Tea House"));
        assertNull("nor an Egyptian one", findText(page, "Amira's Lounge"));
    }

    /** C3, visitor gating: a visitor's room list asks for nothing and shows its hint. */
    @Test
    public void aVisitorsRoomListStaysEmpty() throws Exception {
        startProviders();
        MainActivity main = LauncherKit.startMain();
        View page = page(HomeDiscoverJobsTest.countryRooms(main, "Egypt"));
        assertNotNull("the hint shows", waitFor(() -> findText(page, "No rooms in this country yet")));
        assertNull("no rooms for a visitor", findText(page, "Amira's Lounge"));
    }

    /** C2: the room tab's New tab lists the rooms (Retrofit room_list/new/newList). */
    @Test
    public void theNewTabListsTheRooms() throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain("c2@example.com");
        HomeGroupFragment home = SocialJobsSupport.page(main, HomeGroupFragment.class);
        View title = waitFor(() -> findText(home.getView(), main.getString(R.string.start_room_new)));
        assertNotNull("the room tab offers the New tab", title);
        while (!(title instanceof TabLayout.TabView)) title = (View) title.getParent();
        tap(title);
        ViewPager pages = home.getView().findViewById(R.id.viewPager);
        assertNotNull("the New page comes up", waitFor(() -> pages.getCurrentItem() == 1 ? true : null));
        NewFragment page = SocialJobsSupport.page(main, NewFragment.class);
        assertNotNull("a room is listed", waitFor(() -> findText(page.getView(), "Tea House")));
    }

    /** C1: the popular lists' header shows the server's banners within the window; a tap opens the page of the banner shown. */
    @Test
    public void thePopularHeaderShowsTheBannersAndATapOpensOne() throws Exception {
        JsonArray banners = new JsonArray();
        for (String name : new String[] {"rules", "checkin"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("atype", 0);
            banner.addProperty("url", "http://" + server.host() + ":" + server.httpPort() + "/h5/" + name);
            banners.add(banner);
        }
        server.store().data.settings.add("popularBanners", banners);
        MainActivity main = SocialJobsSupport.signInToMain("c1@example.com");
        View header = SocialJobsSupport.page(main, HomeGroupFragment.class).requireView().findViewById(R.id.mBannerHeader);
        in.lanrelin.liveher.widget.banner.Banner<?, ?> pager = header.findViewById(R.id.viewPager);
        assertNotNull("the hot list's header shows the two banners", waitFor(() ->
                in.lanrelin.liveher.live.newroom.act.RoomGamesJobsTest.whole(pager) && pager.getAdapter().getRealCount() == 2 ? true : null));
        tap(pager);
        Object shown = pager.getAdapter().getData(pager.getViewPager2().getCurrentItem());
        assertEquals("a tap opens the banner's page", ((in.lanrelin.liveher.model.RoomBannerBean) shown).getUrl(),
                started(in.lanrelin.liveher.ui.act.WebActivity.class).getStringExtra("url"));
    }

    /** The view of the room list that the rooms-by-country screen shows, once it has one. */
    private static View page(Activity rooms) throws InterruptedException {
        ViewPager pager = rooms.findViewById(R.id.viewPager);
        View page = waitFor(() -> {
            androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentActivity) rooms).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem());
            return f == null ? null : f.getView();
        });
        assertNotNull("the country's room list shows", page);
        return page;
    }
}
