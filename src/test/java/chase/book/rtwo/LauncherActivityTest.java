/*
 * Robolectric tests of LauncherActivity's start-up config fetch, run against a local ConfigServer
 * or a server that always fails, checking the ad settings stored in AdConfig and AdActivity and
 * that MainActivity opens afterwards. Each server's base URL goes into the rxhttp.baseUrl system
 * property; tearDown stops the server and clears the property so no test inherits another's
 * address. launch builds the launcher and waits until it is finishing, by which point the reply
 * has been handled.
 */
package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import chase.book.rtwo.activty.LauncherActivity;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.ad.AdConfig;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private ConfigServer server;

    @Before
    public void setUp() {
        // The ad flags are static, so they are reset before each test to stop values carrying
        // over.
        AppTestSupport.resetAdFlags(false);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("rxhttp.baseUrl");
    }

    private void serve(File data) throws Exception {
        server = ConfigServer.start(0, data);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
    }

    /**
     * A data file whose package-key entry has the given top-level fields and obj.
     */
    private void serveConfig(String fields, String obj) throws Exception {
        // Writes two entries under configs, one keyed by the package name with the given fields
        // and obj spliced in, and one keyed by an app id with status "0"; a non-empty fields
        // string must end with a comma.
        File data = File.createTempFile("config", ".json");
        Files.write(data.toPath(), ("{\"configs\":{\"chase.book.rtwo\":{\"code\":200," + fields + "\"obj\":" + obj
                + "},\"5180001\":{\"code\":200,\"obj\":{\"status\":\"0\",\"vivo\":\"1.7\"}}},\"policy\":{}}")
                .getBytes(StandardCharsets.UTF_8));
        serve(data);
    }

    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(launcher::isFinishing);
        return launcher;
    }

    @Test
    public void startAppliesTheServersConfigAndOpensMainWithItsFourPages() throws Exception {
        serve(ConfigServer.DATA);
        LauncherActivity launcher = launch();

        assertEquals(300000, AdActivity.AdDelay);
        assertEquals(3, AdConfig.vacation);
        assertFalse(AdConfig.adDisable);
        assertEquals("5180001", AdConfig.getAdAppId());
        assertEquals("887180001", AdConfig.getSplashCodeId());
        MainActivity main = AppTestSupport.startNext(launcher, MainActivity.class);
        String text = AppTestSupport.screenText(main.getWindow().getDecorView());
        assertTrue(text, text.contains("首页\n书架\n工具\n设置"));

        main.findViewById(R.id.tab_tools).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tools).getVisibility());

        // A second start queries by the app id stored from the first reply instead of the package
        // name, as the last logged request shows.
        launch();
        assertEquals("api/queryConfigByKey 5180001", server.requests.get(server.requests.size() - 1));
    }

    @Test
    public void storedAppIdConfigTurnsAdsOffForStatusZeroAndThisVersion() throws Exception {
        serveConfig("", "{\"appName\":\"5180001\",\"huawei\":\"887\"}");
        // The first start queries by package name and leaves ads on; the second queries the stored
        // app id, whose entry has status "0", and turns ads off.
        launch();
        assertFalse(AdConfig.adDisable);

        launch();
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void adModeOutsideOneToFiveAndANonNumericDelayKeepTheServersValues() throws Exception {
        // adMode 7 lies outside 1 to 5 and adDelay is not a number; the top-level vacation of 4 is
        // still applied and the delay stays 0.
        serveConfig("\"vacation\":4,", "{\"huawei\":\"887\",\"adMode\":\"7\",\"adDelay\":\"soon\"}");
        launch();
        assertEquals(4, AdConfig.vacation);
        assertEquals(0, AdActivity.AdDelay);
    }

    @Test
    public void closeAdTurnsAdsOff() throws Exception {
        serveConfig("\"closeAd\":1,", "{\"huawei\":\"887\"}");
        launch();
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void aReplyOtherThan200SetsAdsFromCloseAdInEitherDirection() throws Exception {
        // Preset ids with ads off, to show that a reply with no matching entry and no closeAd
        // turns ads back on.
        AdConfig.setAdAppId("1");
        AdConfig.setSplashCodeId("887");
        AdConfig.adDisable = true;
        File data = File.createTempFile("config", ".json");
        Files.write(data.toPath(), "{\"configs\":{},\"policy\":{}}".getBytes(StandardCharsets.UTF_8));
        serve(data);

        launch();
        // The first request is still keyed by the package name, despite the preset app id.
        assertEquals("api/queryConfigByKey chase.book.rtwo", server.requests.get(0));
        assertFalse(AdConfig.adDisable);
    }

    @Test
    public void failedRequestsAreTriedThreeTimesThenMainOpensWithAdsOff() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // A loopback server on a free port that answers every request with status 500 and no body,
        // counting the calls.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            attempts.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
        try {
            LauncherActivity launcher = launch();
            // Three attempts in all, after which ads are turned off and MainActivity still opens.
            assertEquals(3, attempts.get());
            assertTrue(AdConfig.adDisable);
            AppTestSupport.startNext(launcher, MainActivity.class);
        } finally {
            failing.stop(0);
        }
    }
}
