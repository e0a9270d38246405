/*
 * Adapts parallel lists of titles and icon resource ids to list rows with a radio button, of which
 * at most the row at the checked position is on. check redraws the list, while
 * setDefaultCheckedItemPosition only stores the position for the next drawing.
 */
package com.nordatec.ixchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nordatec.ixchange.databinding.ItemSingleChoiceBinding;

import java.util.List;

/**
 * A list of titles with an icon each, of which one is checked.
 */
public class SingleChoiceAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> titles;
    private final List<Integer> icons;
    /**
     * -1, or any position outside the list, leaves every radio button off.
     */
    private int checked = -1;

    public SingleChoiceAdapter(Context context, List<String> titles, List<Integer> icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    public void setDefaultCheckedItemPosition(int position) {
        checked = position;
    }

    public void check(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Titles set the count, so icons needs at least as many entries or getView throws for the
        // missing ones.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSingleChoiceBinding row = convertView == null
                ? ItemSingleChoiceBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemSingleChoiceBinding.bind(convertView);
        row.profileImage.setImageResource(icons.get(position));
        row.tvTitle.setText(titles.get(position));
        // Set on every call because a recycled row keeps the state of the position it showed
        // before; after check(2) with 0 checked, row 0 turns off and row 2 on.
        row.radioButton.setChecked(position == checked);
        return row.getRoot();
    }
}
