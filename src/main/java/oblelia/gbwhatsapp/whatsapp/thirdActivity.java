/*
 * Makes a random code from two three-digit numbers, posts it in a system notification, and after
 * four seconds opens forthActivity with the code attached. onDestroy clears the Handler, so
 * leaving this screen before the four seconds pass cancels the move.
 */
package oblelia.gbwhatsapp.whatsapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class thirdActivity extends AppCompatActivity {
    int prefix;
    Intent intent;
    Context context;
    ProgressDialog dialog;
    Handler h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        context = this;
        dialog=new ProgressDialog(this);
        dialog.setMessage("Ads Loading Please Wait....");
        // Math.random() * 899 spans 0 to just under 899, and adding 100 gives 100 to 998; for
        // example, 0.5 gives 449 + 100 = 549.
        prefix = (int)(Math.random() * 899) + 100;
        // Declared final so the anonymous Runnable below can read it.
        final int random = (int)(Math.random() * 899) + 100;
        String message = "Your WhatsApp code: "+prefix+"-"+random+" .";
                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                Notification noti = new Notification.Builder(getApplicationContext())
                            .setContentTitle(" Clonapp messenger")
                            .setContentText(message)
                            .setSmallIcon(R.drawable.logo)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .build();
                // Auto-cancel clears the notification when the user taps it.
                noti.flags |= Notification.FLAG_AUTO_CANCEL;
                // The id is always 0, so each visit replaces the earlier notification instead of
                // adding a new one.
                mNotificationManager.notify(0, noti);
                h = new Handler();
                // The Handler is created on the main thread, so the Runnable runs there after 4000
                // ms.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(thirdActivity.this, forthActivity.class);
                        // The code is sent as "prefix-random", such as "549-123", under the key
                        // "val".
                        intent.putExtra("val", prefix+"-"+random);
                        startActivity(intent);
                    }
                }, 4000);
            }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so the delayed start cannot fire after the
        // activity is gone.
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
