package in.lanrelin.liveher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import standin.server.StandInServer;

/** Base of the tests that run the app against the stand-in server: one server per test class, the host switch on it. */
public abstract class StandInServerTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0, -1).start();
        System.setProperty("liveher.host.switch", server.host() + ":" + server.httpPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
