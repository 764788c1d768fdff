/*
 * Configures the purchases client with the application context before the activity and its
 * fragments are created. It then sets the layout that holds the navigation host.
 */
package com.lanlefen.bingo;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.revenuecat.purchases.Purchases;
import com.sytadex.bingocards.R;

/**
 * The app's only activity: hosts the navigation graph, which starts at the menu.
 */
public class BingoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The menu reads the purchases client as soon as it is created, so it is configured first.
        Purchases.configure(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bingo_activity);
    }
}
