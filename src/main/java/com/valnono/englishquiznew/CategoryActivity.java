/*
 * Shows the categories for one language id as a tappable list under a title, both taken from the
 * launching Intent's "langId" and "cat_type" extras. The database is queried once in onCreate,
 * opened and closed around that single call. The category names, ids and reward values it returns
 * go to CategoryCustomAdapter, which reads all three lists by row position.
 */
package com.valnono.englishquiznew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.valnono.appClasses.AddMob;
import com.valnono.appClasses.StartApp;
import com.valnono.appClasses.categoryBeen;
import com.valnono.appClasses.dbHelper;

public class CategoryActivity extends AppCompatActivity {
    private String dbName;
    ListView CategoryList;
    private categoryBeen category;
    private dbHelper appDbHelper;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StartApp(this);

        setContentView(R.layout.activity_category);
        getSupportActionBar().hide();

        mAdView = (AdView) findViewById(R.id.adView);
        new AddMob(this, mAdView).bannerAdd();

        // The database name comes from a string resource and is passed on to the adapter so tapped
        // rows can forward it.
        dbName = getResources().getString(R.string.app_db);

        Intent intent = this.getIntent();
        String lang_id = intent.getStringExtra("langId");
        String title = intent.getStringExtra("cat_type");

        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(title.trim());

        appDbHelper = new dbHelper(this, dbName);
        appDbHelper.open_database();
        category = appDbHelper.getCatagory(lang_id);
        appDbHelper.close_database();

        CategoryCustomAdapter customarray = new CategoryCustomAdapter(this, R.layout.custom_category_view, category.getCatName(), category.getCatId(), category.getReward(), dbName);
        CategoryList = (ListView) findViewById(R.id.categoryList);
        CategoryList.setAdapter(customarray);

        // Any touch event on the back button finishes the activity, not only a completed click.
        findViewById(R.id.btn_back).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
    }
}
