/*
 * Robolectric tests that walk the screen chain. The third screen posts a notification holding a
 * code and, four seconds later, opens the fourth screen, which shows that code and opens the
 * sixth. The sixth and seventh screens show a dialog while an interstitial ad loads, then open the
 * next screen. clickButton presses a screen's last control, passAd drives one ad screen end to
 * end, and network state comes from the shadowed ConnectivityManager that InterstitialAd reads.
 */
package oblelia.gbwhatsapp.whatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Clicks the last direct child of the layout root, so each layout must keep its button last;
     * returns the next started Intent, or null if the click started nothing.
     */
    private static Intent clickButton(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The click must only show a dialog at first; idling the main looper runs posted work, such as
     * InterstitialAd's load callback, which must close the dialog and start next. toast is the
     * expected latest toast text, null when none appeared.
     */
    private static Intent passAd(Class<? extends Activity> screen, Class<?> next, String toast) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertNull(clickButton(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return started;
    }

    @Test
    public void launchNotifiesCodeThatForthShowsThenOpensSix() {
        Activity third = Robolectric.buildActivity(thirdActivity.class).setup().get();
        NotificationManager manager = (NotificationManager) third.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Keeps only the ddd-ddd code, so "Your code 123-456 is ready" gives "123-456"; text with
        // no match is returned whole.
        String code = notification.extras.getString(Notification.EXTRA_TEXT).replaceAll(".* (\\d{3}-\\d{3}) .*", "$1");
        assertNull(shadowOf(third).getNextStartedActivity());
        // Nothing starts before the clock advances four seconds, so the launch of the fourth
        // screen is delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent started = shadowOf(third).getNextStartedActivity();
        assertEquals(forthActivity.class.getName(), started.getComponent().getClassName());
        Activity forth = Robolectric.buildActivity(forthActivity.class, started).setup().get();
        assertEquals(code, ((TextView) forth.findViewById(R.id.code)).getText().toString());
        assertEquals(sixActivity.class.getName(), clickButton(forth).getComponent().getClassName());
    }

    @Test
    public void sixShowsAdThenOpensSeven() {
        passAd(sixActivity.class, sevenActivity.class, null);
    }

    @Test
    public void sevenShowsAdThenOpensEight() {
        Robolectric.buildActivity(eightActivity.class, passAd(sevenActivity.class, eightActivity.class, null)).setup();
    }

    @Test
    public void offlineAdFailsWithToastAndStillOpensNext() {
        // A null active network makes InterstitialAd.loadAd report onError with "No network
        // connection".
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        passAd(sixActivity.class, sevenActivity.class, "Interstitial ad failed to load: No network connection");
    }
}
