/*
 * Turns parallel category lists into list rows and decides, for each row, whether a tap opens the
 * category's question list at once or first asks the user to confirm. The three lists are read
 * with the same position, so they must be the same length and in the same order. A reward value of
 * 0 marks a row as locked: the row gets a lock image, and a tap shows a dialog whose Confirm
 * button hands the prepared Intent and the category id to AddMob.showRewardAdd. Any other reward
 * value starts messageListActivity directly.
 */
package com.valnono.englishquiznew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnono.appClasses.AddMob;

import java.util.ArrayList;

public class CategoryCustomAdapter extends ArrayAdapter<String> {

    private int[] catImg;

    ArrayList<String> cat_name;
    ArrayList<Integer> cat_id;
    ArrayList<Integer> reward_array;

    String dbName;

    Activity mContext;
    int mRrsource;

    /**
     * The superclass gets cat_name as its data, so the row count equals the number of names.
     */
    public CategoryCustomAdapter(Activity context, int resource, ArrayList<String> cat_name, ArrayList<Integer> id, ArrayList<Integer> reward, String dbName) {
        super(context, resource, cat_name);

        mContext = context;
        mRrsource = resource;
        this.cat_name = cat_name;
        this.cat_id = id;
        this.reward_array = reward;
        this.dbName = dbName;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row, so the lock image set below cannot carry over into another
        // position's row.
        View view = layoutInflater.inflate(R.layout.custom_category_view, null);

        TextView textView = (TextView) view.findViewById(R.id.text1);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        textView.setText(cat_name.get(position).trim());
        if (reward_array.get(position) == 0){
            imageView.setImageResource(R.drawable.lock);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "CatType", "dbName" and "CatId" are the ones messageListActivity
                // reads, and the id is sent as a String because that screen reads it with
                // getStringExtra.
                if (reward_array.get(position) != 0) {
                    Intent intent = new Intent(mContext, messageListActivity.class);
                    intent.putExtra("CatType", cat_name.get(position).toString());
                    intent.putExtra("dbName", dbName);
                    intent.putExtra("CatId", cat_id.get(position).toString());
                    mContext.startActivity(intent);
                } else {
                    String message = mContext.getString(R.string.view_category);

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setCancelable(true);
                    builder.setTitle("");
                    builder.setMessage(message);

                    builder.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Locked category: open it after a rewarded ad
                                    Intent intent = new Intent(mContext, messageListActivity.class);
                                    // The Intent carries the same extras as the unlocked path, but
                                    // it is handed to showRewardAdd together with the category id
                                    // instead of being started here.
                                    intent.putExtra("CatType", cat_name.get(position).toString());
                                    intent.putExtra("dbName", dbName);
                                    intent.putExtra("CatId", cat_id.get(position).toString());

                                    AddMob obj = new AddMob(mContext);
                                    obj.showRewardAdd(cat_id.get(position).toString(),intent);
                                }
                            });

                    // Cancel only dismisses the dialog, and no Intent is built or started.
                    builder.setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // User cancelled the dialog
                                }
                            });

                    // Create the AlertDialog object and show it
                    AlertDialog alertDialog = builder.create();

                    alertDialog.show();
                }
            }
        });
        return view;
    }
}
