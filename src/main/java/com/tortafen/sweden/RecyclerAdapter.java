/*
 * Feeds a RecyclerView in one of two modes, chosen by whether the list passed in is null. With a
 * list of Word objects, each row shows a word and its meaning in alternating background colours,
 * and a tap on the row container opens DetailActivity with that Word. With a null list, each item
 * view is used as a theme ToggleButton: the checked button is remembered, its theme value is saved
 * to MainActivity.preferences and the hosting activity is recreated.
 */
package com.tortafen.sweden;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder>{

    private Context context;
    boolean isFav;
    ToggleButton selected_theme;
    ArrayList<Word> data_list;

    /**
     * Row colours are parsed once from the text1 and text2 string resources; Color.parseColor
     * throws IllegalArgumentException if either is not a valid colour string.
     */
    private int color1, color2;
    private int[] theme_array;

    public RecyclerAdapter(Context mContext, ArrayList<Word> list) {
        context = mContext;
        data_list = list;
        color1 = Color.parseColor(context.getString(R.string.text1));
        color2 = Color.parseColor(context.getString(R.string.text2));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.word_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if(data_list == null) return;

        final Word word = data_list.get(position);
        try {
            if (MainActivity.isSecond){
                holder.title.setText(word.getWord());
            } else {
                holder.title.setText(word.getWord());
            }
        } catch (Exception e){
        }
        holder.meaning.setText(word.getMeaning());
        ((View)holder.title.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity( new Intent(context, DetailActivity.class)
                        .putExtra(DetailActivity.EXTRA_DETAILS,word));
            }
        });

        isFav = MainActivity.dbManager.checkFav(data_list.get(position).getId());

        // Even positions get color1 and odd ones get color2, so rows 0, 1, 2 show color1, color2,
        // color1; it is set on every bind because a recycled view keeps its old background.
        int color = position % 2 == 0 ? color1 : color2;

        holder.itemView.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {

        if (data_list == null) return theme_array.length;

        return data_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, meaning;
        ToggleButton color_btn;

        public ViewHolder(View itemView) {
            super(itemView);

            // The mode is read from data_list when each holder is built. In list mode the two text
            // views are looked up; otherwise the whole item view must itself be a ToggleButton for
            // the cast to succeed.
            if (data_list != null){
                title = itemView.findViewById(R.id.list_title);
                meaning = itemView.findViewById(R.id.list_meaning);
            } else {
                color_btn = (ToggleButton) itemView;

                color_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a change to checked does anything. The previous button is unchecked
                        // so that one theme shows as selected, then the theme value at this
                        // holder's adapter position is saved and the activity is recreated.
                        if (color_btn.isChecked()){
                            if (selected_theme != null) selected_theme.setChecked(false);
                            selected_theme = color_btn;

                            //save on pref & recreate activity
                            MainActivity.preferences.edit().putInt(context.getString(R.string.theme_pref), theme_array[getAdapterPosition()]).apply();
                            ((Activity) context).recreate();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a selector that shows the given drawable with the check icon layered on top when
     * checked, and the plain drawable otherwise. The empty state set matches every state, and
     * StateListDrawable uses the first entry that matches, so the checked entry must be added
     * first.
     */
    Drawable getDrawable(int color, Drawable drawable)
    {
        Drawable img = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_check_black_24dp, null);

        StateListDrawable stateListDrawable = new StateListDrawable();

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, img});

        stateListDrawable.addState(
                new int[] {android.R.attr.state_checked},
                layerDrawable
        );
        stateListDrawable.addState(
                new int[] {},
                drawable
        );

        return stateListDrawable;
    }
}
