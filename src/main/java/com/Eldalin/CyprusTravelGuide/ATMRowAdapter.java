/*
 * Builds each list row for a place: its distance from the device in kilometres, a button labelled
 * with the place name that opens its navigation URL, and an icon loaded asynchronously through
 * Universal Image Loader while a progress bar is shown. Rows are recycled by storing a ViewHolder
 * as the view's tag, and each call resets the button's label and listener so a reused row keeps
 * nothing from its old place. The device coordinates come from the activity as strings on a Places
 * object.
 */
package com.Eldalin.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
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

public class ATMRowAdapter extends ArrayAdapter<Places> {
	 
    private Activity activity;
    private List<Places> items;
   
    /**
     * Overwritten on every getView call, so code that runs later must copy what it needs at the
     * time the row is built.
     */
    private Places objBean;
    private int row;
    private DisplayImageOptions options;
    
    ImageLoader imageLoader;
    
    Places fordistance=new Places();
 
    public ATMRowAdapter(Activity act, int resource, List<Places> arrayList,Places formylocation) 
    {
        super(act, resource, arrayList);

        activity=act;
        row=resource;
        items=arrayList;
        
        // A stub image is shown while loading and for an empty URL, and images are cached in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.profile)
		.showImageForEmptyUrl(R.drawable.profile)
		.cacheInMemory()
		.cacheOnDisc()
		.build();

		imageLoader = ImageLoader.getInstance();
		fordistance=formylocation;
    }
    
   @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        
    	View view=convertView;
    	
    	ViewHolder holder;
        // A new row is inflated only when the list has no recycled view to reuse.
        if(view==null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          
            view=inflater.inflate(row, null);
            
            holder=new ViewHolder();
            
            view.setTag(holder);
        }
        else
        {
            holder=(ViewHolder) view.getTag();
        }
        
        // A position past the end of the list returns the view unchanged.
        if(items == null || (position+1) > items.size())
            return view;
        
        objBean = items.get(position);
    	holder.adres=(Button)view.findViewById(R.id.places_atm_navigasyon_butonu);  
    	holder.imgView=(ImageView)view.findViewById(R.id.image_atm);
    	holder.pbar=(ProgressBar)view.findViewById(R.id.pbar_atm);
        holder.distancetext=(TextView)view.findViewById(R.id.atmdistancetext);
        
        // distanceBetween writes the distance in metres into index 0; the array must have at least
        // one slot, and the extra slots hold bearings.
        float[] distanceresult=new float[3];
        // All four coordinate strings must parse as decimal numbers, or parseDouble throws.
        Location.distanceBetween(Double.parseDouble(fordistance.getmyLatitude()),Double.parseDouble(fordistance.getmyLongtitude()), Double.parseDouble(objBean.getPlacelatitude()),Double.parseDouble(objBean.getPlacelongtitude()), distanceresult);
        
        // Example: 12345.6 m becomes 12.3456 km, which the "##.##" pattern formats as "12.35 km".
        double distance=distanceresult[0]/1000.0F;
        if((holder.distancetext!=null))
        {
        holder.distancetext.setText(new DecimalFormat("##.##").format(distance)+" km");
        }
        
    	if((holder.adres!=null) && (objBean.getNavigation_url()!=null) && (objBean.getNavigation_url().trim().length()>0))
        {	    	    	  
    		holder.adres.setText(Html.fromHtml(objBean.getName()));			
			holder.adres.setOnClickListener(new View.OnClickListener() 
			{		
				// Copies the URL when the listener is created, because objBean will point to
				// another place after later rows are bound.
				String navigationurl=objBean.getNavigation_url();
				@Override
				public void onClick(View v) 
				{
					Intent intent = 
			                new Intent(Intent.ACTION_VIEW, Uri.parse(navigationurl));
			            // getContext() returns the activity passed to the constructor.
			            getContext().startActivity(intent);
	            
				}
			});
        }
    	else if(holder.adres!=null)
    	{
    		// No navigation for this ATM: its name, and no listener left from a recycled row.
    		holder.adres.setText(Html.fromHtml(objBean.getName()));
    		holder.adres.setOnClickListener(null);
    	}
    	
    	if((holder.imgView!=null))
    	{
    	 if((objBean.getIcon_url()!=null) && (objBean.getIcon_url().trim().length()>0))
    	 {
    		 final ProgressBar pbar=holder.pbar;
    		 	
    		 // Initialises the shared loader with a default configuration before each icon is
    		 // displayed.
    		 imageLoader.init(ImageLoaderConfiguration.createDefault(activity));  
    		 imageLoader.displayImage(objBean.getIcon_url(), holder.imgView, options, new ImageLoadingListener() 
    		 {
					
			@Override
			public void onLoadingStarted() 
			{
				// The progress bar is captured per row and shown while the image loads; it is
				// hidden again on failure or completion.
				pbar.setVisibility(View.VISIBLE);
			}
					
			@Override
			public void onLoadingFailed() 
			{
				pbar.setVisibility(View.INVISIBLE);
						
					}
					
			@Override
			public void onLoadingComplete() 
			{
				 pbar.setVisibility(View.INVISIBLE);
					  
			}
			}); 
    	 }
    	 else
    	 {
    		 // Rows with no icon URL get a fixed drawable.
    		 holder.imgView.setImageResource(R.drawable.history_history_image_icon);
    	 }
    	}
    	
        	
        	  
		return view;
    }
     
    
    
/**
 * Holds a row's child views; getView looks them up again and reassigns them on every call.
 */
public class ViewHolder
	{	
    	public Button adres;
    	private ImageView imgView;  
    	private ProgressBar pbar;
    	private TextView distancetext;	
	}
}
