/*
 * Lists strings in an ArrayAdapter, writing each item into the text123 TextView of the given row
 * layout and reusing recycled row views.
 */
package com.nordatec.ixchange.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nordatec.ixchange.R;

import java.util.List;

public class EQListAdapter extends ArrayAdapter<String> {

    private Context mContext;
    private int resourceLayout;

    public EQListAdapter(Context context, int resource, List<String> items) {

        super(context, resource, items);
        resourceLayout = resource;
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // With a null parent, the root layout parameters in the row XML are ignored.
            view = inflater.inflate(resourceLayout, null);
        }
        String item = getItem(position);
        // The layout passed to the constructor must contain text123, or findViewById returns null
        // and setText throws.
        TextView textView =  view.findViewById(R.id.text123);
        textView.setText(item);
        return view;
    }


}
