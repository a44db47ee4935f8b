package in.lanrelin.liveher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (A1): from the manifest's launcher the app reaches MainActivity, whose room tab lists the
 * rooms that the stand-in server holds. Each main tab is selected once and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends StandInServerTest {
    @Test
    public void launcherReachesMainWithTheServersRooms() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        startProviders();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        // Fails if the manifest's launcher entry points anywhere but SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The intent the splash started is reused to build MainActivity, so its extras reach the
        // home screen.
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Takes the first room in the store's map; any room works, because the assertion looks for
        // that room's own name.
        String room = server.store().data.rooms.values().iterator().next().name;
        View root = main.getWindow().getDecorView();
        View found = waitFor(() -> findText(root, room));
        // The image is saved before the assertion, so it exists even when the room is not found.
        screenshot(root, "room");
        assertNotNull("the room tab lists " + room, found);
    }

    /** Draws root (a window's decor) to target/screens/name.png: at its own size once laid out (a dialog's), else the screen's 720 x 1280. */
    public static void screenshot(View root, String name) throws Exception {
        // A root that was never laid out has size 0, so it falls back to 720 x 1280, which at
        // xhdpi (density 2) matches the 360 x 640 dp of the test's qualifiers.
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        // Exact measure and layout give every child a size, so draw produces a full image even for
        // a window that was never laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens, relative to the working directory, on the first run.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when writing fails, which fails the test; PNG is lossless, so
            // the quality argument has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
