/*
 * Runs one timed multiple-choice quiz. The question texts, the correct answers and four option
 * lists arrive as parallel Intent extras, and the index pos walks through them in order. setOption
 * draws the question at pos and restarts a 25-second countdown. An option click, a timeout or a
 * closed reward video moves pos on and calls setOption again, until pos passes the last question
 * and the results go to ScoreActivity. Coins and score live in this activity's preferences;
 * answerPopUp and the lifeline dialogs change them and save them at once. The quiz list records
 * which button was pressed for each question, so a redrawn question keeps its colours.
 */
package com.valnono.englishquiznew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.valnono.appClasses.AddMob;
import com.valnono.appClasses.StartApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageDetailActivity extends AppCompatActivity {
    TextView answer_opt1, answer_opt2, answer_opt3, answer_opt4, textQuestion;
    TextView Quizetitle;
    ArrayList<String> MessagesList;
    ArrayList<String> Answer;
    String MsgCat;
    String QuizeName;
    ImageView imgPopup;
    TextView title,txtCoins;
    int MsgId,  click_count = 1;
    ViewPager viewPager;
    /**
     * coins and score mirror the "coins" and "score" preference entries. Every change to them is
     * written back at once with commit, so closing the screen does not lose them.
     */
    int coins,score;
    SharedPreferences sharedPref;
    TextView timerText;
    /**
     * One timer is reused for every question. Clicks, lifelines and leaving the screen cancel it,
     * and setOption starts it again.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Index of the question on screen. It only ever grows, by one per click, timeout or reward
     * close, and it indexes all five parallel lists.
     */
    int pos = 0;

    PagerAdapter adapter;
    ArrayList<String> option1, option2, option3, option4;

    TextView txtcorrectAnswer, txtwrongAnswer, txtScore;
    /**
     * correctAnswer and wrongAnswer are counted per run and passed to ScoreActivity. quizScore
     * holds this run's points and drops to 0 whenever the stored score reaches 0 or below.
     */
    int correctAnswer = 0;
    int wrongAnswer = 0;
    int quizScore=0;
    int answ_length=0;
    String userAnswer="";
    /**
     * One entry per question: "na" until an option is pressed, then "1" to "4" naming the button.
     * setOption reads it to choose between drawing a fresh question and replaying the chosen
     * colours.
     */
    List<String> quiz=new ArrayList<String>();
    InterstitialAd mInterstitialAd;
    /* Variable for AddMob start */

    private AdView mAdView;

    /* Variable for AddMob end */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StartApp(this);
        setContentView(R.layout.activity_message_detail);
        getSupportActionBar().hide();
        /* Add Maob start */
        mAdView = (AdView) findViewById(R.id.adView);
        AddMob addMob= new AddMob(this, mAdView);
        addMob.bannerAdd();


        /* Add Maob end */

        answer_opt1 = (TextView) findViewById(R.id.answer_opt1);
        answer_opt2 = (TextView) findViewById(R.id.answer_opt2);
        answer_opt3 = (TextView) findViewById(R.id.answer_opt3);
        answer_opt4 = (TextView) findViewById(R.id.answer_opt4);
        textQuestion = (TextView) findViewById(R.id.textQuestion);
        txtcorrectAnswer=(TextView) findViewById(R.id.correctAnswer);
        txtwrongAnswer=(TextView) findViewById(R.id.wrongAnswer);
        txtCoins=(TextView) findViewById(R.id.txtCoins);
        // All five lists are read by the same index pos, so Answer and option1 to option4 must
        // each hold at least as many entries as MessagesList. An answer is matched to an option
        // only by exact string equality.
        Intent i = getIntent();
        MessagesList = i.getStringArrayListExtra("MessagesList");
        Answer = i.getStringArrayListExtra("Answer");
        option1 = i.getStringArrayListExtra("option1");
        option2 = i.getStringArrayListExtra("option2");
        option3 = i.getStringArrayListExtra("option3");
        option4 = i.getStringArrayListExtra("option4");

        MsgId = i.getIntExtra("MsgId", 0);
        MsgCat = i.getStringExtra("MsgCat");
        QuizeName = i.getStringExtra("QuizName");
        // getPreferences gives a file private to this activity class, so these counts are the ones
        // saved by this screen. Both default to 0 on a first run.
        sharedPref = getPreferences(Context.MODE_PRIVATE);
        coins=sharedPref.getInt("coins",0);
        score=sharedPref.getInt("score",0);

        // A one-element final array lets anonymous classes see the value; here it only supplies
        // the starting progress of 0.
        final int[] progressValue = {0};

        final ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        timerText = (TextView)findViewById(R.id.myTextProgress);

        mProgressBar.setProgress(progressValue[0]);

        // 25000 ms in 1000 ms steps gives about one tick per second. The callbacks run on the
        // thread that built the timer, here the main thread, so they may touch views.
        mCountDownTimer=new CountDownTimer(25000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                Log.v("Log_tag", "Tick of Progress"+ millisUntilFinished);

                // minutes is 0 for any time under 60 s, so secOnly is just the whole seconds left.
                // For example, 13400 ms gives 0 minutes and 13 seconds, and the bar and label both
                // show 13.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long secondes = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                long secOnly = secondes - TimeUnit.MINUTES.toSeconds(minutes);
                mProgressBar.setProgress((int) secOnly);

                // Same seconds-within-the-minute value as secOnly, followed by a space.
                timerText.setText(""+String.format("%d ",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Time ran out: count the question as wrong and move on
                pos++;
                // A timeout does not go through answerPopUp, so score, quizScore and coins stay as
                // they were and the quiz entry stays "na". Only the wrong counter and its label
                // change.
                wrongAnswer++;
                txtwrongAnswer.setText(""+wrongAnswer);
                setOption();
            }
        };
        // Every question is marked unanswered before the first setOption reads this list. This
        // needs the MessagesList extra to be present.
        for(int j=0;j<MessagesList.size();j++){
            quiz.add("na");
        }

        title = (TextView) findViewById(R.id.title);
        // The MsgCat extra must be present, since a missing one makes trim() throw.
        title.setText(MsgCat.trim());
        Quizetitle=(TextView)findViewById(R.id.quizeName);

        txtCoins.setText(""+coins);

        // The four option handlers differ only in the button they read and the digit they store in
        // quiz. Each compares the button's text with Answer at pos, counts the result, lets
        // answerPopUp grey and colour the buttons, stops the timer and advances one second later.
        answer_opt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String answered_value = answer_opt1.getText().toString();
                String correctAnswerValue = Answer.get(pos);
                // Recorded before scoring so that a redraw of this question shows the pressed
                // button.
                quiz.set(pos,"1");
                boolean isCorrect=false;
                if (correctAnswerValue.equals(answered_value)) {

                    correctAnswer++;
                    isCorrect=true;
                }else{
                    wrongAnswer++;

                }
                answerPopUp(answered_value,isCorrect,1);
                // Stopping the timer here keeps onFinish from counting the same question wrong a
                // second time during the delay.
                mCountDownTimer.cancel();
                // The 1 s delay keeps the coloured result visible. answerPopUp has already made
                // the buttons unclickable, so a second press cannot score the question twice.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                pos++;
                                setOption();
                            }
                        },
                        1000);
            }
        });

        // Same flow as option 1, storing "2".
        answer_opt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String answered_value = answer_opt2.getText().toString();
                String correctAnswerValue = Answer.get(pos);
                boolean isCorrect=false;
                quiz.set(pos,"2");

                if (correctAnswerValue.equals(answered_value)) {

                    correctAnswer++;
                    isCorrect=true;
                }else{
                    wrongAnswer++;
                    isCorrect=false;
                }
                answerPopUp(answered_value,isCorrect,2);
                mCountDownTimer.cancel();
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                pos++;
                                setOption();
                            }
                        },
                        1000);
            }
        });

        // Same flow as option 1, storing "3".
        answer_opt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String answered_value = answer_opt3.getText().toString();
                String correctAnswerValue = Answer.get(pos);
                quiz.set(pos,"3");
                boolean isCorrect=false;
                if (correctAnswerValue.equals(answered_value)) {

                    correctAnswer++;
                    isCorrect=true;
                }else{
                    wrongAnswer++;
                    isCorrect=false;
                }
                answerPopUp(answered_value,isCorrect,3);
                mCountDownTimer.cancel();
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                pos++;
                                setOption();
                            }
                        },
                        1000);

            }
        });

        // Same flow as option 1, storing "4".
        answer_opt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String answered_value = answer_opt4.getText().toString();
                String correctAnswerValue = Answer.get(pos);
                quiz.set(pos,"4");
                boolean isCorrect=false;
                if (correctAnswerValue.equals(answered_value)) {

                    correctAnswer++;
                    isCorrect=true;
                }else{
                    wrongAnswer++;
                    isCorrect=false;
                }
                answerPopUp(answered_value,isCorrect,4);
                mCountDownTimer.cancel();
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                pos++;
                                setOption();
                            }
                        },
                        1000);
            }
        });

                // Draws the first question and starts its timer once all handlers are in place.
                setOption();

        // Timer-reset lifeline. For 2 coins it restarts the current question's 25 seconds; with
        // fewer coins, Confirm offers the reward video instead.
        findViewById(R.id.imgRest).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
                builder.setCancelable(true);
                builder.setTitle("Life Line Timer Reset");

                if(coins>=2){
                    builder.setMessage("2 Coin will be charged for this life line");
                }else{
                    builder.setMessage("You doesn't have sufficent coin to use the life line.You can watch video ad to see answer");
                }
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Coins are checked again when Confirm is pressed, rather than
                                // relying on the message chosen when the dialog opened.
                                if(coins>=2){
                                    coins=coins-2;
                                    if(coins<=0){
                                        coins=0;
                                    }
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putInt("coins",coins);
                                    editor.commit();
                                    // cancel and then setOption restarts the countdown at 25 s for
                                    // the same pos. For an unanswered question, setOption also
                                    // re-enables all four buttons and resets their text, which
                                    // undoes an earlier 50:50.
                                    mCountDownTimer.cancel();
                                    setOption();
                                    txtCoins.setText(""+coins);
                                }else{
                                    // Answer is read now for the current pos. The timer stays
                                    // stopped while the video loads and starts again only if
                                    // loading fails.
                                    showRewardAnswer(Answer.get(pos));
                                    mCountDownTimer.cancel();
                                }

                            }
                        });

                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // User cancelled the dialog
                            }
                        });

                builder.create().show();

            }
        });

        // 50:50 lifeline. It costs 4 coins and disables two of the three wrong buttons while the
        // timer keeps running.
        findViewById(R.id.imgfifty).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
                builder.setCancelable(true);
                builder.setTitle("Life Line 50:50");

                if(coins>=4){
                    builder.setMessage("4 Coin will be charged for this life line");
                }else{
                    builder.setMessage("You doesn't have sufficent coin to use the life line.You can watch video ad to see answer");
                }
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(coins>=4){
                                    coins=coins-4;
                                    // The 4 coins are charged whether or not hideOption finds an
                                    // option equal to the answer.
                                    hideOption();
                                    if(coins<=0){
                                        coins=0;
                                    }
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putInt("coins",coins);
                                    editor.commit();
                                    txtCoins.setText(""+coins);
                                }else{
                                    showRewardAnswer(Answer.get(pos));
                                    mCountDownTimer.cancel();
                                }

                            }
                        });

                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // User cancelled the dialog
                            }
                        });

                builder.create().show();
            }
        });

        // Reward-only lifeline: it has no coin check, and Confirm always goes to the video.
        findViewById(R.id.imgViewAdd).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
                builder.setCancelable(true);
                builder.setTitle("");
                builder.setMessage("You can watch video ad to see answer");
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showRewardAnswer(Answer.get(pos));
                                mCountDownTimer.cancel();
                            }
                        });

                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // User cancelled the dialog
                            }
                        });

                builder.create().show();
            }
        });
        // The timer is cancelled before finish, so the running countdown cannot call onFinish and
        // setOption after the screen is gone.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCountDownTimer.cancel();
                finish();
            }
        });


    }

    /**
     * Greys all four buttons; setOptionEnable restores the default background.
     */
    public void disableBg(){
        answer_opt1.setBackgroundResource(R.drawable.disable_bg);
        answer_opt2.setBackgroundResource(R.drawable.disable_bg);
        answer_opt3.setBackgroundResource(R.drawable.disable_bg);
        answer_opt4.setBackgroundResource(R.drawable.disable_bg);
    }

    public void answerBg(){
    }
    public void enableBg(){
    }

    /**
     * Applies the result of one answer. It updates the counters, awards 100 to quizScore and one
     * coin when correct, or takes 50 when wrong, and adds the same amount to the stored score. It
     * saves both values and colours the chosen button.
     */
    public void answerPopUp(String answered_value,boolean isCorrect,int opt) {

        // The callers increment the counters, so this only refreshes their labels. The reward path
        // calls here without incrementing correctAnswer.
        txtcorrectAnswer.setText(""+correctAnswer);
        txtwrongAnswer.setText(""+wrongAnswer);
        // Greys every button first, so the switch below can paint the chosen one over the grey.
        setOptionDesable();
        String msg="Your answer "+answered_value+" is ";

        if(isCorrect){
            quizScore=quizScore+100;
            coins++;
            msg=msg+" correct.";
        }else{
            quizScore=quizScore-50;
            msg=msg+" wrong. \n\nTo view the correct answer view the reward ad.";

        }
        // Example: a stored score of 30 with a wrong answer gives -20, which the clamp turns into
        // 0, and it also zeroes quizScore for this run. A stored 30 with a right answer gives 130.
        score=score+(isCorrect?100:-50);
        if(score<=0){
            score=0;
            quizScore=0;
        }

        // score and coins go in one commit, so both are on disk before the next question is drawn.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("score",score);
        editor.putInt("coins",coins);
        editor.commit();

        txtCoins.setText(""+coins);
        // opt selects the button to colour. Any other value, such as 0 from the reward path when
        // no option matches, colours none.
        switch (opt) {
            case 1:
                if(isCorrect) {
                    answer_opt1.setBackgroundResource(R.drawable.answer_correct);
                }else{
                    answer_opt1.setBackgroundResource(R.drawable.answer_wrong);
                }
                break;
            case 2:
                if(isCorrect) {
                    answer_opt2.setBackgroundResource(R.drawable.answer_correct);
                }else{
                    answer_opt2.setBackgroundResource(R.drawable.answer_wrong);
                }
                break;
            case 3:
                if(isCorrect) {
                    answer_opt3.setBackgroundResource(R.drawable.answer_correct);
                }else{
                    answer_opt3.setBackgroundResource(R.drawable.answer_wrong);
                }
                break;
            case 4:
                if(isCorrect) {
                    answer_opt4.setBackgroundResource(R.drawable.answer_correct);
                }else{
                    answer_opt4.setBackgroundResource(R.drawable.answer_wrong);
                }
                break;

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setMessage(msg);
        // Confirm is attached only for a wrong answer. Its handler reads Answer at pos when
        // pressed, not when the dialog is built.
        if(!isCorrect) {
            builder.setPositiveButton("Confirm",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AddMob addMob= new AddMob(MessageDetailActivity.this);
                            addMob.showRewardAnswer(Answer.get(pos));
                        }
                    });
        }

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
            }
        });
        builder.create();
    }

    /**
     * Makes all four buttons unclickable as well as grey. answerPopUp and the replay branch of
     * setOption both rely on this to block a second answer.
     */
    public void setOptionDesable() {
        disableBg();
        answer_opt1.setClickable(false);
        answer_opt2.setClickable(false);
        answer_opt3.setClickable(false);
        answer_opt4.setClickable(false);
    }

    /**
     * Turns all four buttons back on with the default bar background. setOption calls it for an
     * unanswered question, which also clears an earlier 50:50.
     */
    public void setOptionEnable() {
        answer_opt1.setClickable(true);
        answer_opt2.setClickable(true);
        answer_opt3.setClickable(true);
        answer_opt4.setClickable(true);
        answer_opt1.setBackgroundResource(R.drawable.answer_bar);
        answer_opt2.setBackgroundResource(R.drawable.answer_bar);
        answer_opt3.setBackgroundResource(R.drawable.answer_bar);
        answer_opt4.setBackgroundResource(R.drawable.answer_bar);

    }



    /**
     * Keeps the correct button and one fixed neighbour. Correct 1 leaves buttons 1 and 4, correct
     * 2 leaves 1 and 2, correct 3 leaves 2 and 3, and correct 4 leaves 3 and 4. The first matching
     * option wins, and with no match nothing changes.
     */
    public void hideOption() {

        String correctAnswerValue = Answer.get(pos);
        if(correctAnswerValue.equals(option1.get(pos)))
        {
            answer_opt2.setClickable(false);
            answer_opt3.setClickable(false);
            answer_opt2.setBackgroundResource(R.drawable.disable_bg);
            answer_opt3.setBackgroundResource(R.drawable.disable_bg);
        }else if(correctAnswerValue.equals(option2.get(pos))){
            answer_opt3.setClickable(false);
            answer_opt4.setClickable(false);
            answer_opt3.setBackgroundResource(R.drawable.disable_bg);
            answer_opt4.setBackgroundResource(R.drawable.disable_bg);
        }else if(correctAnswerValue.equals(option3.get(pos)))
        {
            answer_opt4.setClickable(false);
            answer_opt1.setClickable(false);
            answer_opt4.setBackgroundResource(R.drawable.disable_bg);
            answer_opt1.setBackgroundResource(R.drawable.disable_bg);
        }else if(correctAnswerValue.equals(option4.get(pos)))
        {
            answer_opt1.setClickable(false);
            answer_opt2.setClickable(false);
            answer_opt1.setBackgroundResource(R.drawable.disable_bg);
            answer_opt2.setBackgroundResource(R.drawable.disable_bg);
        }

    }

    /**
     * Single entry point for showing the question at pos. It is called at start and after every
     * click, timeout, reset and reward close.
     */
    public void setOption() {
        // Past the last question: pack the run's results and all lists for ScoreActivity. The
        // counts are sent as strings, and the title is built as "MsgCat ( QuizName ) ".
        if(pos>=MessagesList.size()) {
            String levelTitle=MsgCat+" ( "+QuizeName+" ) ";
            Intent i2 = new Intent(getApplicationContext(), ScoreActivity.class);
            i2.putExtra("correctAnswer",""+correctAnswer);
            i2.putExtra("wrongAnswer",""+wrongAnswer);
            i2.putExtra("TotalQusetion",""+MessagesList.size());
            i2.putExtra("QuizLevelTitle",levelTitle);
            i2.putStringArrayListExtra("Answer", Answer);
            i2.putStringArrayListExtra("option1", option1);
            i2.putStringArrayListExtra("option2", option2);
            i2.putStringArrayListExtra("option3", option3);
            i2.putStringArrayListExtra("option4", option4);
            i2.putExtra("MsgId",0);
            i2.putStringArrayListExtra("MessagesList", MessagesList);
            i2.putExtra("MsgCat",MsgCat);
            i2.putExtra("QuizName", QuizeName);

            // Cancelled before leaving, so the old countdown cannot fire into this finished
            // activity.
            mCountDownTimer.cancel();
            startActivity(i2);
            finish();
        }else {
            String temp=quiz.get(pos);
            // The counter is shown 1-based: pos 0 of 10 questions reads "( 1/10 )".
            Quizetitle.setText(QuizeName+" ( "+(pos+1)+"/"+MessagesList.size()+" ) ");
            textQuestion.setText(MessagesList.get(pos));
            // The 25 s countdown starts here even for an already answered question, whose buttons
            // stay disabled.
            mCountDownTimer.start();
            // Unanswered question: enable fresh buttons and fill them with this question's option
            // texts.
            if(temp.equals("na")) {
                setOptionEnable();
                answer_opt1.setText(option1.get(pos));
                answer_opt2.setText(option2.get(pos));
                answer_opt3.setText(option3.get(pos));
                answer_opt4.setText(option4.get(pos));
            }else{
                // Already answered: show the chosen option as correct or wrong
                setOptionDesable();
                // Only the stored button is recoloured, with the correct or wrong background
                // depending on whether its text equals the answer. The other buttons stay grey.
                String Answervalue = Answer.get(pos);
                if(temp.equals("1")) {
                    if(Answervalue.equals(option1.get(pos)))
                    {
                        answer_opt1.setBackgroundResource(R.drawable.answer_correct);
                    }else{
                        answer_opt1.setBackgroundResource(R.drawable.answer_wrong);
                    }
                }
                if(temp.equals("2")) {
                    if(Answervalue.equals(option2.get(pos)))
                    {
                        answer_opt2.setBackgroundResource(R.drawable.answer_correct);
                    }else{
                        answer_opt2.setBackgroundResource(R.drawable.answer_wrong);
                    }
                }
                if(temp.equals("3")) {
                    if(Answervalue.equals(option3.get(pos)))
                    {
                        answer_opt3.setBackgroundResource(R.drawable.answer_correct);
                    }else{
                        answer_opt3.setBackgroundResource(R.drawable.answer_wrong);
                    }
                }if(temp.equals("4")) {
                    if(Answervalue.equals(option4.get(pos)))
                    {
                        answer_opt4.setBackgroundResource(R.drawable.answer_correct);
                    }else{
                        answer_opt4.setBackgroundResource(R.drawable.answer_wrong);
                    }
                }


            }

        }
    }


    /**
     * Copies the current question text to the clipboard. Below Honeycomb only the older text
     * clipboard exists; from Honeycomb on, a ClipData is used. A dialog then tells the user how to
     * paste.
     */
    public void msgCoyp() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(MessagesList.get(pos));
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", MessagesList.get(pos));
            clipboard.setPrimaryClip(clip);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
        builder.setTitle("Message copied...");
        builder.setMessage("This Message has been copied to clipboard.\n" +
                "Please use Long Press to paste it any where you want.\n" +
                "Example:Go to your facebook wall LongPress to paste this message in your wall and share it.");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog
            }
        });
        builder.show();
    }

    /* Reward video start */

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set to 100 when a video plays to the end and reset to 0 when it closes. The close handler
     * reads it to decide whether to reveal the answer.
     */
    int AnswerReward=0;
    /**
     * Loads a rewarded video for answerC. The listener shows the video once it has loaded, and on
     * close it reveals answerC and moves on. The caller stops the timer, and only a load failure
     * starts it again.
     */
    public void showRewardAnswer(final String answerC){
        MobileAds.initialize(getApplicationContext(), getString(R.string.ad_unit_id));

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completing the video, not the onRewarded callback, is what marks the answer as
                // earned.
                AnswerReward=100;
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailActivity.this);
                builder.setCancelable(true);
                builder.setTitle("");

                // Captured before AnswerReward is reset below, so the OK handler still knows
                // whether the video was finished.
                final boolean watched=(AnswerReward==100);
                String message=watched?getString(R.string.answer_of_this)+" "+answerC+" "+getString(R.string.end):getString(R.string.complete_video);
                builder.setMessage(message);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // option is the first button whose text equals the answer, or 0 if
                                // none does.
                                int option=0;
                                if(Answer.get(pos).equals(option1.get(pos)))
                                {
                                    option=1;
                                }else if(Answer.get(pos).equals(option2.get(pos)))
                                {
                                    option=2;
                                }else if(Answer.get(pos).equals(option3.get(pos)))
                                {
                                    option=3;
                                }else if(Answer.get(pos).equals(option4.get(pos)))
                                {
                                    option=4;
                                }
                                // A finished video scores the question as a right answer through
                                // answerPopUp (+100 score, +1 coin) without incrementing
                                // correctAnswer. An unfinished video skips the question with no
                                // score change, and in both cases the quiz entry stays "na".
                                if(watched){
                                    answerPopUp(Answer.get(pos),true,option);
                                }
                                pos++;
                                setOption();

                            }
                        });
                // Reset before the dialog shows, so the next video starts as unwatched.
                AnswerReward=0;
                builder.create().show();

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // No video will close this question, so its timer runs again.
                mCountDownTimer.start();
            }

            @Override
            public void onRewardedVideoStarted() {
            }
        });

        loadRewardedVideo();

    }

    /**
     * Builds the request with one registered test device and loads into rewardedVideoAd. Showing
     * the video waits for onRewardedVideoAdLoaded.
     */
    private void loadRewardedVideo() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E958F7EBFE388F82798C43CD0E923E26")
                .build();
        rewardedVideoAd.loadAd(getString(R.string.ad_unit_id),
                adRequest);
    }

    /**
     * Same as the back button: stop the timer, then close without passing on any results.
     */
    @Override
    public void onBackPressed() {
        mCountDownTimer.cancel();
        finish();
    }

    /* Reward video end */

}
