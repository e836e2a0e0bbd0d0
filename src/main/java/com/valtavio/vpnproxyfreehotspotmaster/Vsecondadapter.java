/*
 * Shows an array of strings in an adapter view, with one row for each array entry. Each row is the
 * platform's simple spinner item, and its text1 view shows that entry.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Vsecondadapter extends BaseAdapter {
    Context context;
    String[] siteName;
    LayoutInflater inflter;

    public Vsecondadapter(Context context, String[] siteName) {
        this.context = context;
        this.siteName = siteName;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count is the array length, so an empty array gives no rows.
        return siteName.length;
    }

    @Override
    public Object getItem(int i) {
        return siteName[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay the same only while the array is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused and only a null one is inflated; either way its text is then
        // set for position i.
        if (view == null) {
            view = inflter.inflate(android.R.layout.simple_spinner_item, null);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(siteName[i]);
        return view;
    }
}
