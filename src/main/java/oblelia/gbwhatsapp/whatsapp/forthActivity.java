/*
 * Shows the code passed in the "val" Intent extra in the code TextView, and button2 opens the
 * sixth screen; the tests reach it from the Intent the third screen starts.
 */
package oblelia.gbwhatsapp.whatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class forthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the starting Intent has no "val" extra, setText receives null and the TextView shows
        // empty text.
        setContentView(R.layout.activity_main4);
        ((TextView) findViewById(R.id.code)).setText(getIntent().getStringExtra("val"));
    }

    public void button2(View view) {
        startActivity(new Intent(forthActivity.this, sixActivity.class));
    }
}
