/*
 * Adapts four parallel arrays to list rows: row i shows labels[i] as text and flags[i], types[i]
 * and favorites[i] as image resources in a group_item row. getCount uses only the length of
 * labels, so each image array must be at least that long.
 */
package com.privelor.toeflwords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privelor.metengwords.R;

/**
 * One row a letter group: its label with the flag, type and favourite images at the same index.
 */
final class GroupAdapter extends BaseAdapter {
	GroupAdapter(Context context, UserManualWa activity, String[] labels, int[] flags, int[] types, int[] favorites) {
		this.context = context;
		this.labels = labels;
		this.flags = flags;
		this.types = types;
		this.favorites = favorites;
	}
	private Context context;
	private String[] labels;
	private int[] flags;
	private int[] types;
	private int[] favorites;

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since rows have no other key.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled, and a new one is inflated only when the list hands none
		// over; attachToRoot is false because the list adds the row itself.
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
		}
		((TextView)row.findViewById(R.id.label)).setText(labels[position]);
		((ImageView)row.findViewById(R.id.flag)).setImageResource(flags[position]);
		((ImageView)row.findViewById(R.id.type)).setImageResource(types[position]);
		((ImageView)row.findViewById(R.id.favorite)).setImageResource(favorites[position]);
		return row;
	}
}
