/*
 * Main menu screen that prepares the quiz database once in onCreate and then wires fixed menu
 * buttons to the screens that read it. Three buttons open messageListActivity directly, each with
 * a fixed category id and a title from string resources. One button opens CategoryActivity for
 * language id "1", and one opens an external link. Each button must send the extra keys and String
 * types that its target screen reads.
 */
package com.valnono.englishquiznew;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.valnono.appClasses.AddMob;
import com.valnono.appClasses.StartApp;
import com.valnono.appClasses.dbHelper;

import java.io.IOException;

public class optionActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StartApp(this);

        setContentView(R.layout.activity_option);
        getSupportActionBar().hide();

        mAdView = (AdView) findViewById(R.id.adView);
        new AddMob(this, mAdView).bannerAdd();

        // Copies the quiz database from assets on first start; every other screen opens it.
        try {
            // This call runs before any listener is set, so it finishes before a button can start
            // a screen that opens the database; an IOException is only printed and the menu is
            // still built.
            new dbHelper(this, getResources().getString(R.string.app_db)).create_database();
        } catch (IOException e) {
            e.printStackTrace();
        }

        findViewById(R.id.option1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), messageListActivity.class);
                intent.putExtra("CatType", getResources().getString(R.string.option1));
                intent.putExtra("dbName", getResources().getString(R.string.app_db));
                // Ids are passed as Strings ("1", "3", "5" across the three buttons) because
                // messageListActivity reads CatId with getStringExtra and passes it to
                // getMessagelist.
                intent.putExtra("CatId", "1");
                startActivity(intent);
            }
        });

        findViewById(R.id.option2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), messageListActivity.class);
                intent.putExtra("CatType", getResources().getString(R.string.option2));
                intent.putExtra("dbName", getResources().getString(R.string.app_db));
                intent.putExtra("CatId", "3");
                startActivity(intent);
            }
        });

        findViewById(R.id.option3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), messageListActivity.class);
                intent.putExtra("CatType", getResources().getString(R.string.option3));
                intent.putExtra("dbName", getResources().getString(R.string.app_db));
                intent.putExtra("CatId", "5");
                startActivity(intent);
            }
        });

        findViewById(R.id.option4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                // CategoryActivity reads both "langId" and "cat_type" and trims the title, so both
                // extras must be present.
                intent.putExtra("langId", "1");
                intent.putExtra("cat_type", getResources().getString(R.string.option4));
                startActivity(intent);
            }
        });

        findViewById(R.id.option6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes from the more_app_link string resource, and ACTION_VIEW lets
                // the system choose an app that can open that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_app_link))));
            }
        });

    }
}
