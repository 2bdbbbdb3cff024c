/*
 * Lists the quizzes of one category. It loads every question for the category id given by the
 * launching Intent, splits them into numbered blocks of ten, and shows one row per block. The
 * question text, answer and four option lists go to messageListCustomAdapter unchanged, together
 * with the block labels in quiz, and the adapter slices out a block when its row is tapped.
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
import com.valnono.appClasses.dbHelper;
import com.valnono.appClasses.messageBeen;

import java.util.ArrayList;

public class messageListActivity extends AppCompatActivity {
    String dbName;
    String CatType;
    String CatId;
    String msgType;

    private messageBeen messageList;
    private dbHelper appDbHelper;

    ArrayList<String> quiz = new ArrayList<String>();

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StartApp(this);

        setContentView(R.layout.activity_message_list);
        getSupportActionBar().hide();

        mAdView = (AdView) findViewById(R.id.adView);
        new AddMob(this, mAdView).bannerAdd();

        Intent intent = getIntent();
        // dbName and CatType are read as CharSequence and converted, which also works for extras
        // stored as plain Strings; CatId is read with getStringExtra, so callers must send it as a
        // String.
        dbName = intent.getCharSequenceExtra("dbName").toString();
        CatType = intent.getCharSequenceExtra("CatType").toString().trim();
        CatId = intent.getStringExtra("CatId");

        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(CatType);

        appDbHelper = new dbHelper(this, dbName);
        appDbHelper.open_database();
        messageList = appDbHelper.getMessagelist(CatId);
        appDbHelper.close_database();

        int size_of_array = messageList.getSms().size();
        // Example: 25 questions give labels "1" and "2" in the loop, leave 5 over, and add "3"
        // below; 20 questions give only "1" and "2"; 0 questions give an empty list.
        int i = 1, ammount = size_of_array;

        // One quiz entry per block of 10 questions, plus one for the remainder
        while ((ammount / 10) != 0) {
            quiz.add("" + i);
            i++;
            ammount = ammount - 10;
        }

        if (ammount != 0) {
            quiz.add("" + i);
        }

        messageListCustomAdapter listAdapter = new messageListCustomAdapter(this, R.layout.custom_message_list_view, messageList.getSms(), messageList.get_answer(), messageList.get_option1(), messageList.get_option2(), messageList.get_option3(), messageList.get_option4(), quiz, CatType);
        ListView SMSList = (ListView) findViewById(R.id.ListSMS);
        SMSList.setAdapter(listAdapter);

        findViewById(R.id.btn_back).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
    }
}
