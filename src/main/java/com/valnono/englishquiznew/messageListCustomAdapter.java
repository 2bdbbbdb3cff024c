/*
 * Shows one row per quiz label and, when a row is tapped, cuts the matching block of ten questions
 * out of the full category lists and sends it to MessageDetailActivity. The six question lists are
 * parallel and indexed together, while the row count comes from the label list passed as quiz. The
 * label at position p covers question indices p*10 to p*10+9.
 */
package com.valnono.englishquiznew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnono.appClasses.messageBeen;

import java.util.ArrayList;

public class messageListCustomAdapter extends ArrayAdapter<String> {

    private messageBeen meaageTable;

    Activity mContext;
    int mRrsource;
    String smsCat;

    ArrayList<String> quize;

    ArrayList<String> answer;
    ArrayList<String> messageList;

    ArrayList<String> option1;
    ArrayList<String> option2;
    ArrayList<String> option3;
    ArrayList<String> option4;

    int totla_question;

    public messageListCustomAdapter(Activity context, int resource, ArrayList<String> messageList, ArrayList<String> answer, ArrayList<String> option1, ArrayList<String> option2, ArrayList<String> option3, ArrayList<String> option4, ArrayList<String> quiz, String cat) {
        // Passing quiz to the superclass makes the row count equal the number of quiz labels, not
        // the number of questions.
        super(context, resource, quiz);

        mContext = context;
        mRrsource = resource;

        this.answer = answer;
        this.messageList = messageList;
        this.smsCat = cat;

        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;

        this.quize = quiz;

        totla_question = answer.size();
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_message_list_view, null);

        TextView textView = (TextView) view.findViewById(R.id.text1);

        textView.setText("Quiz " + quize.get(position).trim());

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lineatText);

        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<String> sorted_answer = new ArrayList<>();
                ArrayList<String> sorted_message = new ArrayList<>();
                ArrayList<String> sorted_option1 = new ArrayList<>();
                ArrayList<String> sorted_option2 = new ArrayList<>();
                ArrayList<String> sorted_option3 = new ArrayList<>();
                ArrayList<String> sorted_option4 = new ArrayList<>();

                // Collect the block of 10 questions belonging to this quiz
                int i = position * 10, lastindex = i + 10;
                // Example: position 2 with 25 answers runs i from 20 to 29; indices 20 to 24 are
                // copied and 25 to 29 fail the size check, so the last quiz holds 5 questions.
                // Only answer's size is checked, so the message and option lists must be at least
                // as long as answer.
                for (; i != lastindex; i++) {
                    if (i < answer.size()) {
                        sorted_answer.add(answer.get(i));
                        sorted_message.add(messageList.get(i));
                        sorted_option1.add(option1.get(i));
                        sorted_option2.add(option2.get(i));
                        sorted_option3.add(option3.get(i));
                        sorted_option4.add(option4.get(i));
                    }
                }

                // All six sliced lists are filled in the same loop order, so index k in each still
                // refers to the same question.
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                intent.putExtra("MsgCat", smsCat);
                intent.putExtra("QuizName", "Quiz " + quize.get(position).trim());
                intent.putStringArrayListExtra("Answer", sorted_answer);
                intent.putStringArrayListExtra("option1", sorted_option1);
                intent.putStringArrayListExtra("option2", sorted_option2);
                intent.putStringArrayListExtra("option3", sorted_option3);
                intent.putStringArrayListExtra("option4", sorted_option4);
                intent.putStringArrayListExtra("MessagesList", sorted_message);
                intent.putExtra("MsgId", 0);
                mContext.startActivity(intent);
                // The list activity is finished right after the start, so leaving the detail
                // screen does not return to this quiz list.
                mContext.finish();

            }
        });

        return view;
    }
}
