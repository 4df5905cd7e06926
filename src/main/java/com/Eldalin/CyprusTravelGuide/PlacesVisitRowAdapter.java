/*
 * Turns each Places entry into a list row for PlacesVisitMain. A row shows the name, shortened for
 * the screen size, and the distance in km from the user's stored location. It also shows a short
 * HTML-rendered description, the review count, a star image chosen by the average rating, and an
 * icon loaded asynchronously with a progress bar. The language code and star drawables come from
 * the activity, which builds a new adapter each time its list changes.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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

public class PlacesVisitRowAdapter extends ArrayAdapter<Places> {

	private Activity activity;
	private List<Places> items;
	/**
	 * Reassigned at the start of each getView call; it always refers to the row currently being
	 * drawn.
	 */
	private Places objBean;
	private int row;
	ImageLoader imageLoader;
	private DisplayImageOptions options;
	Places fordistance= new Places();
	String dil,get_place_name,numberofreviews;
	Context context;
	Drawable star_00=null;
	Drawable star_11=null;
	Drawable star_22=null;
	Drawable star_33=null;
	Drawable star_44=null;
	Drawable star_55=null;
	/**
	 * Takes the six star drawables loaded in the activity's onCreate, so adapters built on each
	 * search keystroke reuse them.
	 */
	public PlacesVisitRowAdapter(Activity act, int resource,
			List<Places> arrayList,Places formylocation,Drawable star_0,Drawable star_1,Drawable star_2,Drawable star_3,Drawable star_4,Drawable star_5,String dilsecimi,Context ctx) {
		super(act, resource, arrayList);
		this.activity = act;
		this.row = resource;
		this.items = arrayList;
		this.context=ctx;
		dil=dilsecimi;
		star_00=star_0;
		star_11=star_1;
		star_22=star_2;
		star_33=star_3;
		star_44=star_4;
		star_55=star_5;
		// The profile image is shown while an icon loads and when its URL is empty; loaded images
		// are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()

		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory().cacheOnDisc().build();
		imageLoader = ImageLoader.getInstance();
		fordistance=formylocation;
		
        
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// Rows are recycled; a ViewHolder is attached as the tag only when a row is first
		// inflated.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(row, null);

			ViewHolder holder = new ViewHolder();


			v.setTag(holder);

		}

		ViewHolder holder = (ViewHolder) v.getTag();

		// A position past the end of the list returns the row untouched.
		if (items == null || ((position + 1) > items.size())) {
			return v;
		}

		objBean = items.get(position);

		// English rows show getName_ENG(), Turkish rows getName(); the review label follows the
		// same choice.
		if(dil.equalsIgnoreCase("ENG"))
		{
			numberofreviews="Number of Reviews : ";
			get_place_name=objBean.getName_ENG();
		}
		else if(dil.equalsIgnoreCase("TR"))
		{
			numberofreviews="Yorum Sayısı : ";
			get_place_name=objBean.getName();
		}
		// The holder's views are looked up again on every call, so the fields always belong to the
		// current row view.
		holder.name = (TextView) v
				.findViewById(R.id.places_places_visit_name);
		holder.information = (TextView) v.findViewById(R.id.places_places_visit_information_substring);
		holder.imgView = (ImageView) v
				.findViewById(R.id.image_places);
		holder.pbar = (ProgressBar) v.findViewById(R.id.pbar_places);
		holder.distancetext = (TextView) v.findViewById(R.id.distancetext);
		holder.userReviesNumber=(TextView) v.findViewById(R.id.ptv_userReviesNumber);
		holder.userStarAverage=(ImageView) v.findViewById(R.id.ptv_userStarAverage);
		
		
		
		// calculation of the distance to the position of the place
		float[] distanceresult=new float[3];
		
		// distanceBetween writes the distance in metres into distanceresult[0]; both locations are
		// parsed from their stored strings.
		Location.distanceBetween(Double.parseDouble(fordistance.getmyLatitude()), Double.parseDouble(fordistance.getmyLongtitude()), Double.parseDouble(objBean.getPlacelatitude()), Double.parseDouble(objBean.getPlacelongtitude()), distanceresult);
		
		// For example, 12345.6 m gives 12.3456 km, which the "##.##" format below prints as "12.35
		// km".
		double distance=(distanceresult[0]/1000);
		

		if (holder.name != null && get_place_name != null
				&& get_place_name.trim().length() > 0) {
			// The cut depends on screen size: 40 characters for xlarge and large, 30 for normal
			// and unknown sizes, 20 for small. For example, a 45-character name on a normal screen
			// shows its first 30 characters plus " ...".
			if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) 
			{ 
				holder.name.setText(get_place_name.trim().length()> 40 ? get_place_name.substring(0, 40) + " ..." : get_place_name);
			}  
			else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			{
				holder.name.setText(get_place_name.trim().length()> 40 ? get_place_name.substring(0, 40) + " ..." : get_place_name);
			}
			else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
			{
				holder.name.setText(get_place_name.trim().length()> 30 ? get_place_name.substring(0, 30) + " ..." : get_place_name);
			}
			else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)
			{
				holder.name.setText(get_place_name.trim().length()> 20 ? get_place_name.substring(0, 20) + " ..." : get_place_name);
			}
			else
			{
				holder.name.setText(get_place_name.trim().length()> 30 ? get_place_name.substring(0, 30) + " ..." : get_place_name);
			}
		}
		if (holder.distancetext != null) {
			
			
			holder.distancetext.setText(new StringBuilder((new DecimalFormat("##.##")).format(distance))
			.append(" km").toString());
		}
		
		// A recycled row still shows its previous place's texts, so they are cleared first.
		if (holder.information != null) holder.information.setText("");
		if (holder.userReviesNumber != null) holder.userReviesNumber.setText("");
		if(dil.equalsIgnoreCase("ENG"))
		{
			if (holder.information != null && objBean.getInformation_ENG() != null
					&& objBean.getInformation_ENG().trim() .length() > 0)
			{
				String info = objBean.getInformation_ENG().trim();
				// Keeps the first 35 characters of the trimmed text and always appends " ...",
				// even when the text is shorter; Html.fromHtml renders any markup.
				holder.information.setText(Html.fromHtml(new StringBuilder(info.length() > 35 ? info.substring(0, 35) : info).append(" ...").toString()));
			}
		}
		else if(dil.equalsIgnoreCase("TR"))
		{
			if (holder.information != null && objBean.getInformation_TR() != null
					&& objBean.getInformation_TR().trim() .length() > 0)
			{
				String info = objBean.getInformation_TR().trim();
				holder.information.setText(Html.fromHtml(new StringBuilder(info.length() > 35 ? info.substring(0, 35) : info).append(" ...").toString()));
			}
		}
		
		if(holder.userReviesNumber != null && objBean.getUserReviewsNumber() != null && objBean.getUserReviewsNumber().trim().length() > 0)
		{
			// The count goes through Html.fromHtml and back to a plain string, so entities are
			// decoded and any styling is dropped.
			holder.userReviesNumber.setText(new StringBuilder(String.valueOf(numberofreviews))
			.append(Html.fromHtml(objBean.getUserReviewsNumber())).toString());
		}
		// Only the exact strings "0" to "5" pick a drawable; any other value sets no background,
		// so a recycled row keeps its earlier stars.
		if(objBean.getUserStarAverage().equalsIgnoreCase("5"))
		{
			holder.userStarAverage.setBackgroundDrawable(star_55);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("4"))
		{
			holder.userStarAverage.setBackgroundDrawable(star_44);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("3"))
		{
			holder.userStarAverage.setBackgroundDrawable(star_33);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("2"))
		{
			holder.userStarAverage.setBackgroundDrawable(star_22);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("1"))
		{
			holder.userStarAverage.setBackgroundDrawable(star_11);
		}
		else if(objBean.getUserStarAverage().equalsIgnoreCase("0"))
		{
			holder.userStarAverage.setBackgroundDrawable(star_00);
		}
		if (holder.imgView != null) 
		{
			if (objBean.getIcon_url() != null
					&& objBean.getIcon_url().trim().length() > 0) 
			{
				final ProgressBar pbar = holder.pbar;

				// The loader is initialised with the default configuration before every display
				// call.
				imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
				// The listener shows the row's progress bar while loading and hides it on success
				// or failure.
				imageLoader.displayImage(objBean.getIcon_url(), holder.imgView,
						options, new ImageLoadingListener() {
							public void onLoadingStarted() {
								pbar.setVisibility(View.VISIBLE);
							}

							public void onLoadingFailed() {
								pbar.setVisibility(View.INVISIBLE);

							}

							public void onLoadingComplete() {

								pbar.setVisibility(View.INVISIBLE);

							}
						});

			}
			else 
			{
				// With no icon URL, a fixed local image is shown and no load starts.
				holder.imgView
						.setImageResource(R.drawable.history_history_image_icon);
			}

		}

		return v;
	}
	
	/**
	 * Stored as the row's tag so that recycled rows keep one holder object.
	 */
	public class ViewHolder {
		public TextView name,information,distancetext,userReviesNumber;
		private ImageView userStarAverage;
		private ImageView imgView;
		private ProgressBar pbar;
		
	}
}
