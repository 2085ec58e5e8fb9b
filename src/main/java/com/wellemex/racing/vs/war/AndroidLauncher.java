/*
 * Runs the game as an Android activity that is also its ActionResolver. It starts loading one
 * interstitial ad before handing libGDX a RaceGame, and shows that ad on request if it has
 * finished loading. It shares a text link through the system chooser and opens addresses with a
 * view intent.
 */
package com.wellemex.racing.vs.war;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.entities.ActionResolver;
import com.garletix.game.RaceGame;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this single ad is requested; nothing in this class loads another after it is shown.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(IdHandler.getIdLarge());
        interstitial.loadAd(new AdRequest.Builder().build());
        // The accelerometer stays on: tilting steers the car.
        initialize(new RaceGame(this), new AndroidApplicationConfiguration());
    }

    /**
     * The game calls this from its render thread; the ad is shown on the UI thread.
     */
    @Override
    public void interStialAds() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    @Override
    public void shareIntent() {
        // The shared text is the review address, so the chooser offers apps that accept plain
        // text.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, IdHandler.review_url);
        startActivity(Intent.createChooser(share, "Share"));
    }

    @Override
    public void openUri(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
