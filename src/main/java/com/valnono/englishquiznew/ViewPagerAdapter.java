/*
 * Supplies one page per question text to a ViewPager, inflating a scrollable text page when the
 * pager asks for it and removing it when the pager discards it. The inflated view is both added to
 * the container and returned as the page key, which is why isViewFromObject compares by identity
 * and destroyItem removes the key itself.
 */
package com.valnono.englishquiznew;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ViewPagerAdapter  extends PagerAdapter{

    Context context;
    ArrayList<String> Messages;
    ArrayList<String> Answer;
    LayoutInflater inflater;

    public  ViewPagerAdapter(Context context,ArrayList<String> message,ArrayList<String> answer) {
        this.context = context;

        this.Messages = message;
        this.Answer = answer;
    }

    @Override
    public int getCount() {
        // Answer is read with the same position in instantiateItem, so it must hold at least as
        // many entries as Messages.
        return Messages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Both this method and destroyItem cast the key to LinearLayout, so the root view of
        // custom_view_pager must be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String ans = Answer.get(position);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing false leaves the attaching to the explicit addView below, so the view is added
        // to the pager exactly once.
        View itemView = inflater.inflate(R.layout.custom_view_pager, container, false);

        TextView txtmesssage = (TextView) itemView.findViewById(R.id.txtMessage);

        txtmesssage.setMovementMethod(new ScrollingMovementMethod());
        txtmesssage.setText(Messages.get(position));

        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
