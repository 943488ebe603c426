package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import chase.book.rtwo.activty.LauncherActivity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the config server on this machine, then the app from its launcher
 * under Robolectric, printing what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = ConfigServer.start(Integer.getInteger("server.port", 0), ConfigServer.DATA);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        System.out.println("config server: " + server.baseUrl());
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            System.out.println("[LauncherActivity]");
            idleUntil(launcher::isFinishing);
            MainActivity main = AppTestSupport.startNext(launcher, MainActivity.class);
            System.out.println("config requests: " + server.requests);
            System.out.println("[MainActivity]\n" + AppTestSupport.screenText(main.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }
}
