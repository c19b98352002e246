/*
 * Shows a Facebook Audience Network interstitial ad when the button is tapped, then opens
 * sevenActivity after the ad is closed or fails to load. button3 saves the target intent and shows
 * a progress dialog, and showInterstitial starts an ad load. The listener callbacks display the
 * ad, dismiss the dialog and start the saved intent, so navigation depends on one of those
 * callbacks firing.
 */
package oblelia.gbwhatsapp.whatsapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class sixActivity extends AppCompatActivity {
    Intent intent;
    Context context;
    InterstitialAd interstitialAd;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        context = this;
        dialog = new ProgressDialog(this);
        dialog.setMessage("Ads Loading Please Wait....");
    }

    public void button3(View view) {
        // Held in a field because the listener callbacks, not this method, launch the next screen.
        intent = new Intent(sixActivity.this, sevenActivity.class);
        dialog.show();
        showInterstitial();
    }
    private void showInterstitial() {
        // Every tap builds a new ad, so the previous instance is destroyed before it is replaced.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, getString(R.string.FB_Interstitial));
        interstitialAd.setAdListener(new AdListener());
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Destroys the most recent ad along with the activity.
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    private class AdListener implements InterstitialAdListener {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // The check lets both this callback and onError close the dialog.
            if (dialog.isShowing()){
                dialog.dismiss();
            }
            startActivity(intent);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // When loading fails, the error message is shown in a long toast and the next screen
            // opens anyway.
            Toast.makeText(context, "Interstitial ad failed to load: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            if (dialog.isShowing()){
                dialog.dismiss();
            }
            startActivity(intent);

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Display follows the load directly, so the ad opens over the progress dialog.
            interstitialAd.show();
        }


        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

}
