/*
 * Binds a list of hotel objects to list rows. The constructor stores the row layout, the item
 * list, six star images, an object carrying the user's coordinates, and a language code that picks
 * the review-count prefix. Each getView call reuses the recycled view and its ViewHolder tag and
 * reads the item at the position. It then computes the straight-line distance from the stored
 * coordinates to the hotel. Last, it fills in the name, review count, distance, a star image
 * chosen by the average string, and a thumbnail loaded through Universal Image Loader while a
 * progress bar shows.
 */
package com.Lansarix.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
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

import java.text.DecimalFormat;
import java.util.List;

public class HotelsRowAdapter extends ArrayAdapter<Hotels>{

	private Activity activity;
	private int row;
	private List<Hotels> items;
	/**
	 * Item being bound by the current getView call, overwritten on each call.
	 */
	private Hotels objBean;
	Drawable star_00=null;
	Drawable star_11=null;
	Drawable star_22=null;
	Drawable star_33=null;
	Drawable star_44=null;
	Drawable star_55=null;
	/**
	 * Replaced in the constructor; its my-latitude and my-longitude strings are the origin of
	 * every distance.
	 */
	Hotels fordistance=new Hotels();
	String reviewCountLabel;
	String dil;
	

	private DisplayImageOptions options;
	ImageLoader imageLoader;
	public HotelsRowAdapter(Activity act, int resource, List<Hotels> arrayList,Drawable star_0,Drawable star_1,Drawable star_2,Drawable star_3,Drawable star_4,Drawable star_5,Hotels formylocation,String dilsecimi) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		dil=dilsecimi;
		items = arrayList;
		fordistance=formylocation;
		star_00=star_0;
		star_11=star_1;
		star_22=star_2;
		star_33=star_3;
		star_44=star_4;
		star_55=star_5;
		// The profile drawable shows while an image loads and when the URL is empty; loaded images
		// are cached in memory and on disc.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();

		imageLoader=ImageLoader.getInstance();
		
		// Only "TR" and "ENG" (any case) set the review label. Any other value leaves reviewCountLabel
		// null. A null dil throws here.
		if(dil.equalsIgnoreCase("TR")){
			reviewCountLabel="Yorum Sayısı : ";
		}
		else if(dil.equalsIgnoreCase("ENG")){
			reviewCountLabel="Number of Reviews : ";
		}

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
		// A position past the end returns the view without binding it, so a recycled view keeps
		// its earlier contents.
		if(items == null || (position+1) > items.size())
			return view;
		objBean = items.get(position);
		// distanceBetween writes metres into index 0; with a length of 3 it also fills the initial
		// and final bearings.
		float[] distanceresult=new float[3];

		// All four coordinates are strings parsed here, so a non-numeric one throws
		// NumberFormatException and fails the whole row.
		Location.distanceBetween(Double.parseDouble(fordistance.getmyLatitude()), Double.parseDouble(fordistance.getmyLongtitude()), Double.parseDouble(objBean.getPlacelatitude()), Double.parseDouble(objBean.getPlacelongtitude()), distanceresult);
		
		// Metres to kilometres. For example, 12345.6 m becomes 12.3456, which the "##.##" pattern
		// below prints as "12.35 km".
		double distance=distanceresult[0]/1000;



		// The holder is only a tag: its fields are looked up again on every call, recycled or not.
		holder.name = (TextView) view.findViewById(R.id.places_hotels_hotel_name);
		holder.distancetext = (TextView) view.findViewById(R.id.places_hotels_distance);
		holder.imgView = (ImageView) view.findViewById(R.id.image_places);
		holder.pbar = (ProgressBar) view.findViewById(R.id.pbar_places);
		holder.userReviesNumber=(TextView)view.findViewById(R.id.hotels_userReviesNumber);
		holder.userStarAverage=(ImageView)view.findViewById(R.id.hotels_userStarAverage);

		// A blank or missing name leaves the TextView untouched, so a recycled row keeps the
		// earlier hotel's name; Html.fromHtml turns markup and entities into styled text.
		if (holder.name != null && null != objBean.getName() && objBean.getName().trim().length() > 0) {
			holder.name.setText(Html.fromHtml(objBean.getName()));
		}
		if(holder.userReviesNumber!=null && null !=objBean.getUserReviewsNumber() && objBean.getUserReviewsNumber().trim().length()>0){
			holder.userReviesNumber.setText(Html.fromHtml(reviewCountLabel+objBean.getUserReviewsNumber()));
		}
		if(holder.distancetext!=null){
			holder.distancetext.setText(new DecimalFormat("##.##").format(distance)+" km");
		}

		// Only the exact strings "0" to "5" pick an image. Any other value, such as "3.5", clears the
		// background, so a recycled row does not keep its earlier stars. A null average throws.
		if(objBean.getUserStarAverage().equalsIgnoreCase("5")){
			holder.userStarAverage.setBackgroundDrawable(star_55);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("4")){
			holder.userStarAverage.setBackgroundDrawable(star_44);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("3")){
			holder.userStarAverage.setBackgroundDrawable(star_33);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("2")){
			holder.userStarAverage.setBackgroundDrawable(star_22);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("1")){
			holder.userStarAverage.setBackgroundDrawable(star_11);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("0")){
			holder.userStarAverage.setBackgroundDrawable(star_00);
		}
		else{
			holder.userStarAverage.setBackgroundDrawable(null);
		}


		// Rows whose layout has no image view skip the thumbnail entirely.
		if (holder.imgView != null) {
			if(null !=objBean.getImage_url()  && objBean.getImage_url().trim().length() > 0)
			{
				// Copied into a final local so the loading callbacks toggle the progress bar of
				// the row bound at this moment.
				final ProgressBar pbar=holder.pbar;
				// A default configuration is built and passed to init for every row that has a
				// URL, before each displayImage call.
				ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(activity);
				imageLoader.init(config);

				imageLoader.displayImage(objBean.getImage_url(), holder.imgView, options,new ImageLoadingListener() {

					@Override
					public void onLoadingComplete() {
						pbar.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onLoadingFailed() {
						pbar.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onLoadingStarted() {
						pbar.setVisibility(View.VISIBLE);

					}
				});
			}
			else {
				// With no URL the row gets a fixed icon, and the progress bar is not changed in
				// this branch.
				holder.imgView.setImageResource(R.drawable.history_history_image_icon);
			}

		}


		return view;
	}

	/**
	 * Stored as the row view's tag, so a recycled row hands back the same holder instance.
	 */
	public class ViewHolder {

		public TextView name,distancetext,denize_mesafe,havaalani_mesafe,barlarsokagi_mesafe,sehirmerkezi_mesafe,userReviesNumber;

		private ProgressBar pbar;
		private ImageView userStarAverage;
		private ImageView imgView;
	}
}
