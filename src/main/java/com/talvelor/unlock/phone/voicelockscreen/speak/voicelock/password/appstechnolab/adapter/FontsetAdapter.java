/*
 * Lists font files from the app's assets as a single-choice list and previews each row in its own
 * typeface. Tapping a row clears the selected flag on every Setfont and sets it on the tapped one.
 * It then stores "fontSet" as true and the font path under "Font" in shared preferences, and
 * redraws the list so the check mark moves. Half a second later it closes the hosting
 * FontSelectionActivity, so the new mark shows first.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.FontSelectionActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.Setfont;

import java.util.ArrayList;

public class FontsetAdapter extends RecyclerView.Adapter<FontsetAdapter.MyViewHolder> {

    Context context;
    ArrayList<Setfont> font = new ArrayList<>();
    int k = 0;

    public FontsetAdapter(Activity activity, ArrayList<Setfont> font) {
        this.context = activity;
        this.font = font;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_raw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        final Setfont setfont = font.get(i);
        // getFont() must be a path inside the app's assets; the typeface is built from it each
        // time the row is bound.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), setfont.getFont());
        holder.text.setTypeface(typeface);
        // Both branches set an image, so a recycled row never keeps the check mark of the item it
        // showed before.
        if (setfont.isSelected()) {
            holder.check.setImageResource(R.drawable.font_true);
        } else {
            holder.check.setImageResource(R.drawable.font_check);
        }
        holder.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves at most one font selected after the tap.
                for (int i = 0; i < font.size(); ++i) {
                    font.get(i).setSelected(false);
                }
                // The loop's own i went out of scope when the loop ended, so this i is the row
                // position captured from onBindViewHolder.
                font.get(i).setSelected(true);
                SharedPrefrencesData.setBoolenValue("fontSet", true);
                SharedPrefrencesData.SetStringName("Font", font.get(i).getFont());
                // The whole list is refreshed because the row that was checked before can be
                // anywhere and must lose its mark.
                notifyDataSetChanged();
                Handler handler = new Handler();
                // The cast needs the adapter to have been built with a FontSelectionActivity; the
                // 500 ms delay gives the redrawn check time to appear before the screen closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((FontSelectionActivity) context).finish();
                    }
                }, 500);
            }
        });

    }

    @Override
    public int getItemCount() {
        return font.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView text;
        ImageView check;
        RelativeLayout relayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            check = (ImageView) itemView.findViewById(R.id.check);

            relayout = (RelativeLayout) itemView.findViewById(R.id.relayout);
        }

    }
}
