/*
 * Lists each string of an array in a RecyclerView row and reports the string of a tapped row to a
 * ClickDicto listener. The caller builds the adapter with the array and then registers the
 * listener through RegisterSoundInteface. Taps that happen before a listener is set are ignored by
 * the null check.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;

public class TranslateDetailsAdapter extends RecyclerView.Adapter<TranslateDetailsAdapter.MyViewHolder> {
    private Activity activity;
    private String[] effectlist;
    public ClickDicto clickoffdic;

    public void RegisterSoundInteface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public TranslateDetailsAdapter(Activity activity, String[] getEffectList) {
        this.activity = activity;
        this.effectlist = getEffectList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_trnsl_details_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The row shows the array element at its position, and the click handler reads that same
        // index again when tapped.
        holder.tvDescription.setText(effectlist[position]);

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickoffdic != null) {
                    clickoffdic.DicClickValue(effectlist[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the array length. For example, three strings give three rows, bound at
        // indices 0 to 2.
        return effectlist.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDescription;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
        }
    }

    /**
     * Implemented by the screen that reacts to a tapped row. It receives the exact string that the
     * row displays.
     */
    public interface ClickDicto {
        public void DicClickValue(String dictionary);
    }
}
