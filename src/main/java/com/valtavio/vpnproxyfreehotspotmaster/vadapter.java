/*
 * Spinner adapter that builds each row from the country_flag_row layout, pairing flags[i] with
 * countryNames[i]. The row count comes from flags, so countryNames must have at least as many
 * entries.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class vadapter extends BaseAdapter {
    Context context;
    int[] flags;
    String[] countryNames;
    LayoutInflater inflter;

    /**
     * Keeps both arrays as passed; the inflater is looked up once here and reused for every row.
     */
    @SuppressLint("WrongConstant")
    public vadapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the flag array only.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        // A new Holder is made on every call but replaced by the tagged one when a row view is
        // recycled, so the view lookups run only on first inflation.
        Holder holder = new Holder();
        if (view == null) {
            convertView = inflter.inflate(R.layout.country_flag_row, null);
            holder.img = (ImageView) convertView.findViewById(R.id.imageView);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.img.setImageResource(flags[i]);
        holder.textView.setText(countryNames[i]);
        return convertView;
    }

    /**
     * Caches a row's two child views so recycled rows skip findViewById.
     */
    public class Holder {
        ImageView img;
        TextView textView;
    }
}
