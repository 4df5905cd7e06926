/*
 * Adapter that fills the conversion row with the result and rate strings of each Item. It reuses
 * recycled row views through a ViewHolder stored in the view's tag, and skips positions beyond the
 * list.
 */
package com.MiriZo.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.R;

import java.util.List;

/**
 * Binds one conversion result: the converted amount and the rate it was worked out with.
 */
public class NewsRowAdapter extends ArrayAdapter<Item> {

	private Activity activity;
	private int row;
	private List<Item> items;
	private Item objBean;

	public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The inflated row is not attached to the parent; the ListView adds it itself.
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A position past the end of the list returns the row unbound, with whatever text it
		// already had.
		if ((items == null) || ((position + 1) > items.size()))
			return view;

		objBean = items.get(position);
		// The lookups run on every call, so the holder always points at the current row's views.
		holder.result = (TextView) view.findViewById(R.id.currencyresult);
		holder.rate = (TextView) view.findViewById(R.id.currencyrate);

		// A null value or a missing TextView leaves that view's current text unchanged.
		if (holder.result != null && null != objBean.getResult()) {
			holder.result.setText(objBean.getResult());
		}
		if (holder.rate != null && null != objBean.getRate()) {
			holder.rate.setText(objBean.getRate());
		}

		return view;
	}

	public class ViewHolder {
		public TextView result, rate;
	}
}
