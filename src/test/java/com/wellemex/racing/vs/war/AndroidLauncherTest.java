/*
 * Builds the activity under Robolectric and checks the launcher's resolver side: that libGDX runs
 * a RaceGame holding this launcher, and what each resolver call starts or shows. Started
 * activities are read back from the Robolectric shadow rather than launched.
 */
package com.wellemex.racing.vs.war;

import static com.garletix.game.GameTestBase.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.garletix.game.RaceGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * create() runs onCreate, so the ad is requested and the game handed over before any test body
     * runs.
     */
    private AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();

    @Test
    public void startingHandsLibgdxARaceGameWithTheLauncherAsResolver() throws Exception {
        assertTrue(launcher.getApplicationListener() instanceof RaceGame);
        assertSame(launcher, field(launcher.getApplicationListener(), "resolver"));
    }

    @Test
    public void shareOpensTheChooserAroundTheStoreAddress() {
        launcher.shareIntent();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent as its EXTRA_INTENT extra, so the send intent is
        // unpacked from it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(IdHandler.review_url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openUriViewsTheAddress() {
        launcher.openUri("https://example.com/game");
        Intent view = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/game"), view.getData());
    }

    @Test
    public void interstitialShowsTheAdLoadedUnderTheLargeId() throws Exception {
        launcher.interStialAds();
        Object ad = field(launcher, "interstitial");
        assertEquals(IdHandler.getIdLarge(), field(ad, "adUnitId"));
        // The test already runs on the main thread, so runOnUiThread runs the show step at once
        // and the flag can be read right after the call.
        assertEquals(true, field(ad, "shown"));
    }
}
