/*
 * Builds a vertical list of Home categories. Each row holds a title and a nested three-column grid
 * of the category's SubCategory entries, shown by a HomeInsideAdapter. Every bind copies the
 * sub-category list and attaches a new inner adapter. A recycled row therefore shows only the apps
 * of the category now bound to it.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.Home;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    private ArrayList<Home> itemList;
    private Context context;

    private HomeAdapter.ClickItem clickItem;

    public void RegisterInterface(final HomeAdapter.ClickItem clickItem) {
        this.clickItem = clickItem;

    }

    public HomeAdapter(Context context, ArrayList<Home> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_app_hub_home, parent, false);
        return new HomeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeAdapter.MyViewHolder holder, final int position) {
        try {
            Home model = itemList.get(position);
            // Three columns per grid row; the layout manager, animator and adapter are all
            // replaced on every bind.
            holder.rvHomeInside.setLayoutManager(new GridLayoutManager(context,3));
            holder.rvHomeInside.setItemAnimator(new DefaultItemAnimator());
            holder.rvHomeInside.setHasFixedSize(true);
            // With nested scrolling off, the inner grid does not scroll by itself and moves with
            // the outer list.
            holder.rvHomeInside.setNestedScrollingEnabled(false);
            // The inner adapter gets a new list filled from the model, so later changes to the
            // model's own list do not reach the grid.
            ArrayList<SubCategory> mysubCategories= new ArrayList<>();
            mysubCategories.clear();
            mysubCategories.addAll(model.getSubCategory());
            Log.e("mysubCategories",""+mysubCategories.size());
            HomeInsideAdapter homeInsideAdapter = new HomeInsideAdapter(context,mysubCategories);
            holder.rvHomeInside.setAdapter(homeInsideAdapter);
            homeInsideAdapter.notifyDataSetChanged();

            // A null name skips setText, leaving whatever text the title view already had.
            if (itemList.get(position).getName() != null) {
                holder.tvTitle.setText(itemList.get(position).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Initialized after super(itemView) has run, so itemView already refers to the inflated
         * row.
         */
        private TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        private RecyclerView rvHomeInside = itemView.findViewById(R.id.rvHomeInside);
        private HomeInsideAdapter homeAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ClickItem {
        void click(String appLink);
    }
}
