/*
 * Builds each row of a list of places, showing the place's name and a short description in the
 * chosen language, its straight-line distance from a reference location, and an icon. getView
 * reuses a row view and its ViewHolder when the list recycles one, then fills the row from the
 * item at that position. Distance uses the coordinates of the Places object given to the
 * constructor, and the icon is loaded through the shared Universal Image Loader with the display
 * options built once per adapter. The fields objBean and uniname are overwritten by every getView
 * call, so each call must set them before it reads them.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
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

/**
 * Keeps the item list, the row layout id, the language code and the reference location that every
 * getView call reads.
 */
public class UniversitiesRowAdapter extends ArrayAdapter<Places> {
    private Activity activity;

    private List<Places> items;
    private int row;
    private Places objBean;
    private DisplayImageOptions options;
    ImageLoader imageLoader;
	Places fordistance = new Places();
    String dil;
    String uniname;

    /**
     * formylocation supplies the reference latitude and longitude as strings. dilsecimi must not
     * be null, because getView calls equalsIgnoreCase on it. The options show the profile drawable
     * while an image loads or when the URL is empty, and cache images in memory and on disc.
     */
    public UniversitiesRowAdapter(Activity act, int resource, List<Places> arrayList,Places formylocation,String dilsecimi) {
        super(act, resource, arrayList);
        this.activity = act;
        this.row = resource;
        this.items = arrayList;
        this.dil = dilsecimi;
		 options = new DisplayImageOptions.Builder()
         .showStubImage(R.drawable.profile)
         .showImageForEmptyUrl(R.drawable.profile)
         .cacheInMemory()
         .cacheOnDisc()
         .build();
		 imageLoader = ImageLoader.getInstance();
		 this.fordistance = formylocation;
    
    }


	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolder holder;
        if (view == null) { // if it's not recycled, initialize some attributes

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);

            // Initialize a new ViewHolder instance
            holder = new ViewHolder();
            view.setTag(holder);// Set the view tag
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A position past the end returns the view as it is, with no new data. For example, with 5
        // items, position 5 gives 6 > 5.
        if ((items == null) || ((position + 1) > items.size()))
            return view;

        objBean = items.get(position);
        // Child views are looked up again on every call, recycled or not. An id that the layout
        // lacks gives null, and the null checks below skip that view.
        holder.name = (TextView) view.findViewById(R.id.univercities_name);
		holder.information = (TextView) view.findViewById(R.id.univercities_information_substring);
		holder.imgView = (ImageView) view.findViewById(R.id.image_places);
        holder.pbar =  (ProgressBar) view.findViewById(R.id.pbar_places);
        holder.distancetext = (TextView) view.findViewById(R.id.distancetext);
        
        float[] myresult = new float[3];
        // The coordinates are parsed from strings, so a null or non-numeric value throws here.
        // distanceBetween writes the distance in metres into myresult[0].
        Location.distanceBetween(Double.parseDouble(fordistance.getmyLatitude()),Double.parseDouble(fordistance.getmyLongtitude()),Double.parseDouble(objBean.getPlacelatitude()),Double.parseDouble(objBean.getPlacelongtitude()), myresult);
        // Converts metres to kilometres. For example, 1500 m gives 1.5, which "##.##" formats as
        // "1.5 km" with no trailing zero.
        float distance = myresult[0]/1000;
        if (holder.distancetext != null){
        	 DecimalFormat dec = new DecimalFormat("##.##");
        
        holder.distancetext.setText(dec.format(distance)+" km");}
        
        // A recycled row still shows the texts of its previous place, so they are cleared first.
        if (holder.information != null)
        	holder.information.setText("");
        if (holder.name != null)
        	holder.name.setText("");
        // Any dil other than "ENG" or "TR" leaves the info text empty and uniname as the previous
        // row left it.
        if(dil.equalsIgnoreCase("ENG")){
			if ((holder.information != null)&&(objBean.getInformation_ENG() != null)&&(objBean.getInformation_ENG().trim().length() > 0)) {
				 // The 300 limit is tested on the trimmed text, but the cut is taken from the
				 // untrimmed text. The result is parsed as HTML, so tags and entities render
				 // rather than show literally.
				 String sufix = (objBean.getInformation_ENG().trim().length() > 300)?" ...":"";
	                holder.information.setText(Html.fromHtml(objBean.getInformation_ENG().trim().length() > 300?objBean.getInformation_ENG().substring(0, 300) + sufix:objBean.getInformation_ENG()));
			
			}
		// uniname is set even when the description is missing or blank.
		uniname = objBean.getName();}
        else if(dil.equalsIgnoreCase("TR")){
			
       		 if ((holder.information != null)&&(objBean.getInformation_TR() != null)&&(objBean.getInformation_TR().trim().length() > 0)) {
       			 String sufix = (objBean.getInformation_TR().trim().length() > 300)?" ...":"";
       	            holder.information.setText(Html.fromHtml(objBean.getInformation_TR().trim().length() > 300?objBean.getInformation_TR().substring(0, 300) + sufix:objBean.getInformation_TR()));
       			
       			}
       		// Mirrors the ENG branch, using the Turkish description and name.
       		uniname = objBean.getName_TR();}
        // A name over 30 characters becomes its first 30 plus " ...".
        if ((holder.name != null)&&(uniname != null)&&(uniname.trim().length() > 0)) {
        	String sufix = (uniname.length() > 30)?" ...":"";
        	 // The blank check uses the trimmed name, but the 30-character limit and cut use the
        	 // raw name. For example, a 35-character name shows its first 30 characters plus "
        	 // ...".
        	 holder.name.setText(Html.fromHtml(uniname.length() > 30?uniname.substring(0, 30) + sufix:uniname));
        } 
        
        if (holder.imgView != null){
        	if((objBean.getIcon_url() != null)&&(objBean.getIcon_url().trim().length() > 0)){
            	
			// The progress bar is copied into a final local so the listener can reach it. The
			// listener shows it while loading and hides it when loading fails or completes.
			final ProgressBar pbar2 = holder.pbar;
			// Initializes the shared loader with a default configuration from the activity before
			// each display.
			imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
			imageLoader.displayImage(objBean.getIcon_url(), holder.imgView , options, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted() {
					pbar2.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingFailed() {
					pbar2.setVisibility(View.INVISIBLE);
				}
				
				@Override
				public void onLoadingComplete() {
					pbar2.setVisibility(View.INVISIBLE);
				}
				
				
			});}else{
				// With no icon URL, a fixed drawable is set, which also replaces any image left
				// from a recycled row.
				holder.imgView.setImageResource(R.drawable.history_history_image_icon);
			}
		}      
        
        return view;

    }

    /**
     * Holds the row's child views. It is stored as the row view's tag so a recycled view gets its
     * holder back.
     */
    public class ViewHolder {
    	    
        public TextView name;
        private ImageView imgView;
		public TextView information;
		private ProgressBar pbar;
		public TextView distancetext;
        
    }

	
   
}
