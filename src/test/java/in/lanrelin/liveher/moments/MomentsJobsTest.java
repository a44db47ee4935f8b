package in.lanrelin.liveher.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import in.lanrelin.liveher.BottomBar;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.SocialJobsSupport;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.moments.ui.MomentsPostActivity;
import in.lanrelin.liveher.ui.frgms.MomentsListRecommentFragment;
import in.lanrelin.liveher.widget.MainBottomBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.MomentApi;

/**
 * Moments (L1, L2) against the stand-in server: the moments tab lists what others posted, and the
 * post screen publishes a moment; a post with nothing in it is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsJobsTest extends StandInServerTest {

    private static String postAs(String host, String text, int show) throws Exception {
        assertEquals(0, SocialJobsSupport.postAs(server, SocialJobsSupport.uidOf(server, host), "/moment/publish",
                "{\"text\":\"" + text + "\",\"show\":" + show + "}"));
        return text;
    }

    @Test
    public void theMomentsTabListsWhatOthersPosted() throws Exception {
        String everyone = postAs("Lina", "Sunset over the dunes", 1);
        String friends = postAs("Yusuf", "Only for my friends", 2);
        MainActivity main = SocialJobsSupport.signInToMain("xena@example.com");
        tapTab(main, BottomBar.MOMENT);
        MomentsListRecommentFragment feed = SocialJobsSupport.page(main, MomentsListRecommentFragment.class);
        View shown = waitFor(() -> {
            SocialJobsSupport.layout(main);
            return findText(feed.getView(), everyone);
        });
        assertNotNull("the feed shows " + everyone, shown);
        assertNull("a friends-only moment of a stranger stays hidden", findText(feed.getView(), friends));
    }

    /** Signs in and opens the post screen from the moments tab's post button; returns the screen. */
    public static MomentsPostActivity postScreen(String email) throws Exception {
        MainActivity main = SocialJobsSupport.signInToMain(email);
        tapTab(main, BottomBar.MOMENT);
        tap(main.findViewById(in.lanrelin.liveher.R.id.imgPost));
        return in.lanrelin.liveher.LauncherKit.next(MomentsPostActivity.class);
    }

    @Test
    public void thePostScreenPublishesAMoment() throws Exception {
        MomentsPostActivity post = postScreen("yara@example.com");
        String me = in.lanrelin.liveher.utils.PreferenceUtils.INSTANCE.getPrefString("uid", "");
        post.binding.edtMoments.setText("My first moment");
        tap(post.binding.ysToolbar.getMenuText());
        MomentApi.Moment posted = waitFor(() -> {
            for (MomentApi.Moment m : server.store().data.moments) if (me.equals(m.aid)) return m;
            return null;
        });
        assertNotNull("the moment reaches the server", posted);
        assertEquals("My first moment", posted.text);
        assertEquals(1, posted.show);
    }

    @Test
    public void anEmptyPostIsNotSent() throws Exception {
        MomentsPostActivity post = postScreen("zoe@example.com");
        int before = server.store().data.moments.size();
        post.binding.edtMoments.setText("   ");
        tap(post.binding.ysToolbar.getMenuText());
        String empty = RuntimeEnvironment.getApplication().getString(R.string.social_post_empty);
        assertNotNull("the user is told", waitFor(() -> empty.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals(before, server.store().data.moments.size());
        assertFalse("the screen stays open", post.isFinishing());
    }
}
