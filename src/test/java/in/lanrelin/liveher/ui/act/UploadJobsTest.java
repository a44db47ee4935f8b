package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.network.interceptor.HostSwitchInterceptor;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Store;

/**
 * Uploads (issue 23) against the stand-in server and its object store: a new avatar picked in the
 * profile editor goes to the store under the app's host setting and the profile names it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UploadJobsTest extends StandInServerTest {
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    /** The profile editor, once it shows the signed-in user's profile. */
    private static PersonalInfoEditActivity editor() throws Exception {
        PersonalInfoEditActivity edit = Robolectric.buildActivity(PersonalInfoEditActivity.class).setup().get();
        assertNotNull("the profile is loaded", waitFor(edit::getMPageData));
        return edit;
    }

    /** Chooses a new avatar from the album; the picker answers with a picture of width x height. */
    private static void pickAvatar(PersonalInfoEditActivity edit, int width, int height) throws Exception {
        tap(edit.findViewById(R.id.view_head));
        Dialog options = ShadowDialog.getLatestDialog();
        tap(options.findViewById(R.id.txtDelete));

        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A second before the next tap, as the editor's tap guard asks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    @Test
    public void aNewAvatarIsUploadedToTheStoreAndNamedByTheProfile() throws Exception {
        Store.User me = server.store().user(signIn("ava@example.com"));
        PersonalInfoEditActivity edit = editor();
        String before = me.head;
        pickAvatar(edit, 48, 32);

        String head = waitFor(() -> me.head.equals(before) ? null : me.head);
        assertNotNull("the profile takes the new avatar", head);
        assertTrue(head, head.startsWith("https://liveher-media.oss-ap-southeast-1.aliyuncs.com/user_head/" + me.uid + "/"));

        // The profile's url serves the uploaded picture, as the app reaches the store's host.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostSwitchInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(head).build()).execute()) {
            assertEquals(200, response.code());
            BufferedImage stored = ImageIO.read(new ByteArrayInputStream(response.body().bytes()));
            assertNotNull("the store holds a picture", stored);
            assertEquals(48, stored.getWidth());
            assertEquals(32, stored.getHeight());
        }
    }

    @Test
    public void aRefusedUploadTokenShowsTheUploadError() throws Exception {
        Store.User me = server.store().user(signIn("ted@example.com"));
        PersonalInfoEditActivity edit = editor();
        String before = me.head;
        // The session ends on the server while the editor is open: the token request is refused.
        synchronized (server.store()) {
            server.store().data.tokens.values().removeIf(me.uid::equals);
            me.tokens.clear();
        }
        pickAvatar(edit, 20, 20);

        String error = edit.getString(R.string.info_edit_upload_error);
        assertNotNull("the app shows its upload error", waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, me.head);
        assertTrue(server.store().data.objects.isEmpty());
    }
}
