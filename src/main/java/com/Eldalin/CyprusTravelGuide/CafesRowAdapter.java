/*
 * Binds each Places entry to one row layout, showing its name, review count, star rating image,
 * icon and distance from the device. The constructor keeps the list, the six star drawables and
 * the device-location holder, chooses the review label by language, and prepares display options
 * for the shared ImageLoader. getView reuses a recycled row through its ViewHolder tag, computes
 * the kilometre distance with Location.distanceBetween and sets each text and image. The icon
 * loads asynchronously while a progress bar is toggled by the loader's listener.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Main.CyprusTravelGuide.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoadingListener;

import java.text.DecimalFormat;
import java.util.List;

public class CafesRowAdapter extends ArrayAdapter<Places> {

	private Activity activity;
	private int row;
	private List<Places> items;
	private Places objBean;
	/**
	 * Label placed before each row's review count; set only for ENG or TR.
	 */
	String numberofreviews;
	/**
	 * Rating images indexed 0 to 5 stars, supplied by the caller and shared by all rows.
	 */
	Drawable star_00 = null, star_11 = null, star_22 = null, star_33 = null, star_44 = null, star_55 = null;
	/**
	 * Device coordinates as strings, parsed again for every row when measuring distance.
	 */
	Places fordistance = new Places();
	ImageLoader imageLoader;
	private DisplayImageOptions options;

	public CafesRowAdapter(Activity act, int resource, List<Places> arrayList,
			Drawable star_0, Drawable star_1, Drawable star_2, Drawable star_3,
			Drawable star_4, Drawable star_5, Places formylocation,
			String dilsecimi) {
		super(act, resource, arrayList);

		this.activity = act;
		this.row = resource;
		this.items = arrayList;
		this.star_00 = star_0;
		this.star_11 = star_1;
		this.star_22 = star_2;
		this.star_33 = star_3;
		this.star_44 = star_4;
		this.star_55 = star_5;
		this.fordistance = formylocation;

		if (dilsecimi.equalsIgnoreCase("ENG")) {

			numberofreviews = "Number of Reviews : ";
		} else if (dilsecimi.equalsIgnoreCase("TR")) {

			numberofreviews = "Yorum Sayısı : ";
		}

		// for ImageLoader
		options = new DisplayImageOptions.Builder().showStubImage(
				R.drawable.profile).showImageForEmptyUrl(R.drawable.profile)
				.cacheInMemory().cacheOnDisc().build();

		imageLoader = ImageLoader.getInstance();

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		ViewHolder holder;

		// A new row is inflated only when there is no recycled view; the holder is stored as its
		// tag so recycled rows reuse it.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(row, null);

			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		// A position past the end of the list returns the row without filling it.
		if (items == null || (position + 1) > items.size()) {
			return v;
		}

		objBean = items.get(position);

		// Child views are looked up on every call, so a recycled row's holder is refreshed with
		// the current view's children.
		holder.name = (TextView) v.findViewById(R.id.places_place_name);
		holder.imgView = (ImageView) v.findViewById(R.id.image_places);
		holder.pbar = (ProgressBar) v.findViewById(R.id.pbar_places);
		holder.userReviesNumber = (TextView) v
				.findViewById(R.id.userReviesNumber);
		holder.userStarAverage = (ImageView) v.findViewById(R.id.userStarAverage);
		holder.distancetext = (TextView) v.findViewById(R.id.distancetext);
		
		// calculating and setting distance 
		float[] distanceresult = new float[3];

		// distanceBetween writes the metres into distanceresult[0]; dividing by 1000 gives km,
		// e.g. 12345.6 m becomes 12.3456 and shows as "12.35 km"; since "##.##" needs no integer
		// digit, 0.5 km shows as ".5 km".
		Location.distanceBetween(
				Double.parseDouble(fordistance.getmyLatitude()),
				Double.parseDouble(fordistance.getmyLongtitude()),
				Double.parseDouble(objBean.getPlacelatitude()),
				Double.parseDouble(objBean.getPlacelongtitude()),
				distanceresult);

		double distance = distanceresult[0] / 1000;
		
		if (holder.distancetext != null) {

			holder.distancetext.setText(new StringBuilder(String
					.valueOf(new DecimalFormat("##.##").format(distance)))
					.append(" km").toString());
		}

		if (holder.name != null && null != objBean.getName()
				&& objBean.getName().trim().length() > 0) {
			holder.name.setText(Html.fromHtml(objBean.getName()));
		}

		if (holder.userReviesNumber != null
				&& null != objBean.getUserReviewsNumber()
				&& objBean.getUserReviewsNumber().trim().length() > 0) {
			holder.userReviesNumber.setText(new StringBuilder(String
					.valueOf(numberofreviews)).append(
					Html.fromHtml(objBean.getUserReviewsNumber())).toString());
		}

		// The average must be exactly one of the strings "0" to "5"; any other value leaves the
		// star background as it was.
		if (objBean.getUserStarAverage().equalsIgnoreCase("5")) {
			holder.userStarAverage.setBackgroundDrawable(star_55);
		} else if (objBean.getUserStarAverage().equalsIgnoreCase("4")) {
			holder.userStarAverage.setBackgroundDrawable(star_44);
		} else if (objBean.getUserStarAverage().equalsIgnoreCase("3")) {
			holder.userStarAverage.setBackgroundDrawable(star_33);
		} else if (objBean.getUserStarAverage().equalsIgnoreCase("2")) {
			holder.userStarAverage.setBackgroundDrawable(star_22);
		} else if (objBean.getUserStarAverage().equalsIgnoreCase("1")) {
			holder.userStarAverage.setBackgroundDrawable(star_11);
		} else if (objBean.getUserStarAverage().equalsIgnoreCase("0")) {
			holder.userStarAverage.setBackgroundDrawable(star_00);
		}

		if (holder.imgView != null) {

			if (objBean.getIcon_url() != null
					&& objBean.getIcon_url().trim().length() > 0) {

				// A final copy is needed for the anonymous listener, which shows the spinner while
				// loading and hides it when loading fails or completes.
				final ProgressBar pbar = holder.pbar;

				// The shared ImageLoader singleton is initialised with the default configuration
				// before each load.
				imageLoader.init(ImageLoaderConfiguration
						.createDefault(activity));
				imageLoader.displayImage(objBean.getIcon_url(),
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
				// Places without an icon URL get a fixed local image instead of a download.
				holder.imgView
						.setImageResource(R.drawable.history_history_image_icon);
			}
		}

		return v;
	}

	/**
	 * Per-row view references kept as the row's tag so recycled rows can reuse them.
	 */
	public class ViewHolder {

		public TextView name, kapasite,userReviesNumber, distancetext;

		public Button tel, adres;

		private ImageView imgView,userStarAverage;

		private ProgressBar pbar;

	}

}
