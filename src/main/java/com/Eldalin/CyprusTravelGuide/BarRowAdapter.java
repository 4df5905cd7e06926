/*
 * Builds the rows of the bar list: each row shows a place's name, review count, star image,
 * straight-line distance from the device and an icon loaded over the network. The owning screen
 * passes in the six star images, the device position and the language code once, at construction.
 * getView reuses row views through a ViewHolder stored as the view's tag. The icon is fetched by
 * Universal Image Loader with a placeholder and memory and disk caching, and the row's progress
 * bar is shown while it loads.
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

public class BarRowAdapter extends ArrayAdapter<Places> {

	private Activity activity;
	private int row;
	private List<Places> items;
	private Places objBean;
	
    
    
    /**
     * Star images for ratings 0 to 5, chosen in getView by matching the place's average as text.
     */
    Drawable star_00= null;
    Drawable star_11= null;
    Drawable star_22= null;
    Drawable star_33= null;
    Drawable star_44= null;
    Drawable star_55= null;
    /**
     * Label put before each row's review count; it is set only for ENG or TR.
     */
    String numberofreviews;
	
	/**
	 * Replaced in the constructor by the caller's object, so getView reads the caller's device
	 * position.
	 */
	Places fordistance= new Places();
	
	private DisplayImageOptions options;	
	ImageLoader imageLoader;

	public BarRowAdapter(Activity act, int resource, List<Places> arrayList,Drawable star_0,Drawable star_1,Drawable star_2,Drawable star_3,Drawable star_4,Drawable star_5,Places formylocation,String dilsecimi) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;
		
	
		
		
		star_00=star_0;
		star_11=star_1;
		star_22=star_2;
		star_33=star_3;
		star_44=star_4;
		star_55=star_5;
		
		fordistance=formylocation;
		
		if(dilsecimi.equalsIgnoreCase("ENG"))
		{
			numberofreviews = "Number of Reviews : ";
		}
		else if(dilsecimi.equalsIgnoreCase("TR"))
		{
			numberofreviews = "Yorum Sayısı : ";
		}
		
		// The profile image shows while loading and when the URL is empty; loaded images are kept
		// in memory and on disk, so rows scrolled back into view need not fetch them again.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();	
		
		imageLoader = ImageLoader.getInstance();
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		
		// A null convertView means no recycled row is available, so the layout is inflated and a
		// new holder attached; otherwise the holder stored earlier as the tag is reused.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} 
		else
		{
		    holder = (ViewHolder) view.getTag();
		}
		
		// Positions past the end of the list return the view unchanged.
		if (items == null || (position +1) > items.size())
		{
			return view;		
		}
		
		objBean = items.get(position);	
		
		holder.name = (TextView) view.findViewById(R.id.places_place_name);		
		holder.imgView = (ImageView) view.findViewById(R.id.image_places);		
		holder.pbar=(ProgressBar)view.findViewById(R.id.pbar_places);
		holder.userReviesNumber=(TextView)view.findViewById(R.id.userReviesNumber);
		holder.userStarAverage=(ImageView)view.findViewById(R.id.userStarAverage);
		holder.distancetext=(TextView)view.findViewById(R.id.distancetext);
		
		
		// distanceBetween writes the distance in metres to distanceresult[0] and bearings to the
		// next slots, so three slots hold all of them. The coordinates are parsed from strings, so
		// both the device and the place need numeric values.
		float distanceresult[]=new float[3];
		Location.distanceBetween(
				Double.parseDouble(fordistance.getmyLatitude()), 
				Double.parseDouble(fordistance.getmyLongtitude()), 
				Double.parseDouble(objBean.getPlacelatitude()), 
				Double.parseDouble(objBean.getPlacelongtitude()), 
				distanceresult);	
		
		// Metres become kilometres, shown with at most two decimals and without trailing zeros:
		// 1500 m is shown as "1.5 km".
		double km=distanceresult[0]/1000;		
		
		if (holder.distancetext != null) 
		{
		holder.distancetext.setText(
				new DecimalFormat("##.##").format(km)+" km"
		);
		}
			
		if (holder.name != null && null != objBean.getName() && objBean.getName().trim().length() > 0)
		{
			holder.name.setText(Html.fromHtml(objBean.getName()));
		}
		
		if (holder.userReviesNumber != null && null != objBean.getUserReviewsNumber() && objBean.getUserReviewsNumber().trim().length() > 0)
		{
			holder.userReviesNumber.setText(numberofreviews+Html.fromHtml(objBean.getUserReviewsNumber()));
		}
		
		// Only the exact texts "0" to "5" pick an image; any other text leaves the background that
		// a recycled view already had.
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
			
			if (null != objBean.getIcon_url() && objBean.getIcon_url().trim().length() > 0)
			{
				
				final ProgressBar pbar = holder.pbar;		
				// The shared loader is configured with defaults for this activity before each
				// display call.
				imageLoader.init(ImageLoaderConfiguration.createDefault(activity));			
				// The listener toggles the progress bar captured from this row's holder: visible
				// when loading starts, hidden when it completes or fails.
				imageLoader.displayImage(objBean.getIcon_url(), holder.imgView, options, new ImageLoadingListener(){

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
			else 
			{
			       // Rows without an icon URL get a fixed image, so a recycled view does not keep
			       // another place's icon.
			       holder.imgView.setImageResource(R.drawable.history_history_image_icon);
			}
			
		 }		
		return view;
		
	}

	/**
	 * Holds a row's views; one is created per inflated row and stored as its tag for reuse.
	 */
	public class ViewHolder {	
		
		public TextView name, kapasite, userReviesNumber,distancetext;
		public Button tel, adres;
		private ImageView imgView,userStarAverage;
		private ProgressBar pbar;

	}
	
}
