/*
 * Binds a list of Item weather records to list rows, inflating the row layout passed to the
 * constructor. getView reuses recycled rows through a ViewHolder kept as the view tag. It fills
 * the description, date and maximum temperature from the Item at that position and sets a fixed
 * label from the labels array. It then loads the weather icon by URL with Universal Image Loader,
 * showing a progress bar while the icon loads.
 */
package com.Weather.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

import java.util.List;

public class NewsRowAdapter extends ArrayAdapter<Item> {

	private Activity activity;
	private int row;
	private List<Item> items;
	private Item objBean;
	private DisplayImageOptions options;
	/**
	 * Must hold at least seven entries, since getView reads index 6 for every row.
	 */
	String[] rowLabels;
	ImageLoader imageLoader;

	public NewsRowAdapter(Activity act, int resource, List<Item> arrayList,
			String[] labels) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;
		rowLabels = labels;
		// Shows the profile drawable while an icon loads or when the URL is empty, and caches
		// loaded icons in memory and on disc.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.profile)
				.showImageForEmptyUrl(R.drawable.profile).cacheInMemory()
				.cacheOnDisc().build();
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null list or a position past its end returns the view as is, so a recycled row keeps
		// whatever it showed before.
		if ((items == null) || ((position + 1) > items.size()))
			return view;

		objBean = items.get(position);
		holder.weatherdesc = (TextView) view.findViewById(R.id.weatherdesc);
		holder.maxtempcandf = (TextView) view.findViewById(R.id.maxtempcandf);
		holder.date = (TextView) view.findViewById(R.id.date);
		holder.imgView = (ImageView) view.findViewById(R.id.image_weather);
		holder.pbar = (ProgressBar) view.findViewById(R.id.pbar_weather);
		holder.maximumtempterature = (TextView) view
				.findViewById(R.id.maxtemppp);
		holder.maximumtempterature.setText(rowLabels[6]);
		// Each text is set only when its value is non-blank; otherwise the view keeps its previous
		// text, which on a recycled row belongs to an earlier Item.
		if (holder.weatherdesc != null && null != objBean.getWeatherDesc()
				&& objBean.getWeatherDesc().trim().length() > 0) {
			holder.weatherdesc.setText(Html.fromHtml(objBean.getWeatherDesc()
					.toString()));
		}
		if (holder.maxtempcandf != null && null != objBean.getTempMaxC()
				&& objBean.getTempMaxC().trim().length() > 0) {
			// For example, tempMaxC "31" and tempMaxF "88" give the text "31 °C / 88 °F".
			holder.maxtempcandf.setText(Html.fromHtml(objBean.getTempMaxC()
					.toString())
					+ " °C / "
					+ objBean.getTempMaxF() + " °F");
		}
		if (holder.date != null && null != objBean.getDate()
				&& objBean.getDate().trim().length() > 0) {
			holder.date.setText(Html.fromHtml(objBean.getDate().toString()));

		}
		if (holder.imgView != null) {
			if (null != objBean.getWeatherIconUrl()
					&& objBean.getWeatherIconUrl().trim().length() > 0) {

				// Copied to a final local so the anonymous listener can toggle this row's progress
				// bar.
				final ProgressBar pbar = holder.pbar;
				// init runs on every call that has an icon URL, before displayImage uses the
				// shared loader instance.
				imageLoader.init(ImageLoaderConfiguration
						.createDefault(activity));
				imageLoader.displayImage(objBean.getWeatherIconUrl(),
						holder.imgView, options, new ImageLoadingListener() {
							@Override
							public void onLoadingStarted() {
								pbar.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed() {
								pbar.setVisibility(View.INVISIBLE);
							}

							@Override
							public void onLoadingComplete() {
								pbar.setVisibility(View.INVISIBLE);

							}
						});
			} else {
				holder.imgView
						.setImageResource(R.drawable.history_history_image_icon);
			}
		}

		return view;
	}

	public class ViewHolder {
		public TextView weatherdesc, maxtempcandf, maximumtempterature, date;
		private ImageView imgView;
		private ProgressBar pbar;
	}
}
