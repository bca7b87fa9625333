/*
 * Supplies spinner rows for a list of ItemData, showing each item's getQuestions() text in the
 * TextView with id txt. The closed spinner and its drop-down list use the same row, because
 * getDropDownView hands off to getView, which inflates the layout passed in as groupid.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.ItemData;

import java.util.ArrayList;

public class SpinnerAdapters extends ArrayAdapter<ItemData> {
    Activity context;
    ArrayList<ItemData> list;
    int groupid;

    LayoutInflater inflater;

    /**
     * groupid is the row layout inflated for every position, while id only reaches the
     * ArrayAdapter superclass. The list reference is kept so getView can read items directly by
     * position.
     */
    public SpinnerAdapters(Activity context, int groupid, int id, ArrayList<ItemData> list) {
        super(context, id, list);
        this.list = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupid = groupid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false returns the row unattached, so the spinner adds it to
        // the parent itself.
        View itemView = inflater.inflate(groupid, parent, false);
        TextView txt = (TextView) itemView.findViewById(R.id.txt);
        txt.setText(list.get(position).getQuestions());
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getView(position, convertView, parent);
    }
}
