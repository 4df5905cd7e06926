/*
 * Binds current-conditions weather Items to list rows inflated from the layout given to the
 * constructor. Each getView call reuses the holder kept in the row's tag and looks up the child
 * views. It sets the six header labels from rowLabels and fills each text field only when the
 * Item's raw value is non-blank. Index 7 of rowLabels decides whether description, wind direction
 * and city go through TRParser or are shown as stored. The weather icon loads through the shared
 * ImageLoader singleton, with a progress bar shown while it loads.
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

public class CCNewsRowAdapter extends ArrayAdapter<Item> {
	
	private Activity activity;
	private List<Item> items;
	/**
	 * Item bound by the current getView call; it is overwritten on each call, so its value only
	 * means something inside one call.
	 */
	private Item objBean;
	private int row;
	private DisplayImageOptions options;
	ImageLoader imageLoader;
	String[] rowLabels;
	/**
	 * Display strings for description, wind direction and city. The language branch in getView
	 * sets them before the text fields are filled.
	 */
	String havadurumutahminim,ruzgaryonum,sehiradim;
	
	/**
	 * labels must hold at least eight entries, because getView reads indices 0 to 5 and 7.
	 */
	public CCNewsRowAdapter(Activity act, int resource, List<Item> arrayList, String[] labels) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;
		rowLabels=labels;
		
		// The profile drawable is shown while an icon loads and for an empty URL; loaded icons are
		// cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.profile).showImageForEmptyUrl(R.drawable.profile).cacheInMemory().cacheOnDisc().build();
		// The singleton is configured later, by the init call in getView, before each
		// displayImage.
		imageLoader = ImageLoader.getInstance();		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		ViewHolder holder;
		// A new row is inflated only when the list offers no recycled view; the tag carries the
		// holder into later calls for the same view.
		if(view == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			
			holder = new ViewHolder();
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)view.getTag();
		}
		
		// A null list or a position past the end returns the row unbound; with 3 items, position 3
		// gives 4 > 3.
		if(items == null || (position + 1)> items.size())
			return view;
	
		objBean = items.get(position);
		
		// Child views are looked up again on every call, so the holder fields always point into
		// the current row.
		holder.CCweatherDesc = (TextView)view.findViewById(R.id.ccweatherdesc);
		holder.CCtemp_C = (TextView)view.findViewById(R.id.cctemp_c);
		holder.CCobservation_time = (TextView)view.findViewById(R.id.ccdate);
		
		holder.CCimgView = (ImageView)view.findViewById(R.id.ccimage_weather);
		holder.CCpbar = (ProgressBar)view.findViewById(R.id.ccpbar_weather);
		
		holder.ccWindspeedMiles = (TextView)view.findViewById(R.id.ccwindspeed);
		holder.ccWinddir16Point = (TextView)view.findViewById(R.id.ccwinddirection);
		holder.ccHumidity = (TextView)view.findViewById(R.id.cchumidity);
		holder.ccVisibility = (TextView)view.findViewById(R.id.ccvisibility);
		holder.ccPressure = (TextView)view.findViewById(R.id.ccpressure);
		holder.CCQuery = (TextView)view.findViewById(R.id.cccityname);
		holder.ccPrecipMM													 = (TextView)view.findViewById(R.id.ccprecipitation);
		
		holder.windspeedtextbaslik = (TextView)view.findViewById(R.id.textbaslikwindspeed);
		holder.windirectiontextbaslik = (TextView)view.findViewById(R.id.textbaslikwinddirection);
		holder.precipitationtextbaslik = (TextView)view.findViewById(R.id.textbaslikprecipitation);
		holder.humiditytextbaslik = (TextView)view.findViewById(R.id.textbaslikhudumity);
		holder.visibilitytextbaslik = (TextView)view.findViewById(R.id.textbaslikvisibility);
		holder.pressuretextbaslik = (TextView)view.findViewById(R.id.textbaslikPressure);
		
		// Header texts come from rowLabels indices 0 to 5, in the order wind speed, wind
		// direction, precipitation, humidity, visibility, pressure.
		holder.windspeedtextbaslik.setText(rowLabels[0]);
		holder.windirectiontextbaslik.setText(rowLabels[1]);
		holder.precipitationtextbaslik.setText(rowLabels[2]);
		holder.humiditytextbaslik.setText(rowLabels[3]);
		holder.visibilitytextbaslik.setText(rowLabels[4]);
		holder.pressuretextbaslik.setText(rowLabels[5]);
		
		// The Turkish marker sends the three values through TRParser. The English marker and any
		// other value use the Item's text as is, so both later branches behave the same.
		if(rowLabels[7].equalsIgnoreCase("TRDENGELIOR")){
		    
			havadurumutahminim	= new TRParser().HavaTahmini(objBean.getCCweatherDesc());
			ruzgaryonum 				= new TRParser().Ruzgaryonu(objBean.getCCwinddir16Point());
			sehiradim						= new TRParser().Sehiradidegistir(objBean.getCCQuery());
			
		}
		else if(rowLabels[7].equalsIgnoreCase("ENGDENGELIOR")){
			havadurumutahminim	= objBean.getCCweatherDesc();
			ruzgaryonum 				= objBean.getCCwinddir16Point();
			sehiradim						= objBean.getCCQuery();
		}
		else {
			 havadurumutahminim	= objBean.getCCweatherDesc();
				ruzgaryonum 				= objBean.getCCwinddir16Point();
				sehiradim						= objBean.getCCQuery();
		}
		
		// Each field is set only when its view exists and the Item's raw value is non-blank;
		// otherwise the view keeps the text it already had. The test is on the raw value, even
		// where the shown text comes from the language branch.
		if(holder.CCweatherDesc != null && objBean.getCCweatherDesc() != null && objBean.getCCweatherDesc().trim().length() >0 ){
			
			holder.CCweatherDesc.setText(havadurumutahminim);
		}

		if(holder.CCtemp_C != null && objBean.getCCtemp_C() != null && objBean.getCCtemp_C().trim().length() >0 ){
			
			holder.CCtemp_C.setText(Html.fromHtml(objBean.getCCtemp_C()));
		}
		if(holder.CCQuery != null && objBean.getCCQuery() != null && objBean.getCCQuery().trim().length() >0 ){
			
			holder.CCQuery.setText(sehiradim);
		}
		
		if(holder.ccWindspeedMiles != null && objBean.getCCwindspeedMiles() != null && objBean.getCCwindspeedMiles().trim().length() >0 ){
			
			holder.ccWindspeedMiles.setText(Html.fromHtml(objBean.getCCwindspeedMiles()));
		}

		if(holder.ccWinddir16Point != null && objBean.getCCwinddir16Point() != null && objBean.getCCwinddir16Point().trim().length() >0 ){
			
			holder.ccWinddir16Point.setText(ruzgaryonum);
		}
		if(holder.ccPrecipMM != null && objBean.getCCprecipMM() != null && objBean.getCCprecipMM().trim().length() >0 ){
			
			// Joining the Spanned result with a unit makes a plain String, so HTML styling is
			// dropped for precipitation, humidity and pressure.
			holder.ccPrecipMM.setText(Html.fromHtml(objBean.getCCprecipMM())+" mm");
		}
		
		if(holder.ccHumidity != null && objBean.getCChumidity() != null && objBean.getCChumidity().trim().length() >0 ){
			
			holder.ccHumidity.setText(Html.fromHtml(objBean.getCChumidity())+" %");
		}
		
		if(holder.ccVisibility != null && objBean.getCCvisibility() != null && objBean.getCCvisibility().trim().length() >0 ){
			
			holder.ccVisibility.setText(Html.fromHtml(objBean.getCCvisibility()));
		}
		if(holder.ccPressure != null && objBean.getCCpressure() != null && objBean.getCCpressure().trim().length() >0 ){
			
			holder.ccPressure.setText(Html.fromHtml(objBean.getCCpressure())+" mb");
		}
	
		if(holder.CCobservation_time != null && objBean.getCCobservation_time() != null && objBean.getCCobservation_time().trim().length() > 0){
			
			holder.CCobservation_time.setText(Html.fromHtml(objBean.getCCobservation_time()));
		}
		
		//Download image using URL
		if(holder.CCimgView != null ){
			
			if(objBean.getCCweatherIconUrl() != null && objBean.getCCweatherIconUrl().trim().length() >0 )
			{
				final ProgressBar pbar = holder.CCpbar;
				// The loader is initialised on every row that has an icon URL, using the library's
				// default configuration built from the activity.
				imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
				
				// The listener toggles this row's progress bar: visible when loading starts,
				// invisible on failure or on completion.
				imageLoader.displayImage(objBean.getCCweatherIconUrl(), holder.CCimgView, options, new ImageLoadingListener() {
					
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
			}
			else
			{
				// Without an icon URL a fixed drawable is shown and the progress bar is left as it
				// is.
				holder.CCimgView.setImageResource(R.drawable.history_history_image_icon);
			}
		}

			return view;
	}
	
	/**
	 * Per-row cache of child views, stored as the row view's tag.
	 */
	public class ViewHolder{
		public TextView CCQuery,CCweatherDesc,ccWindspeedMiles,ccWinddir16Point,ccPrecipMM,ccHumidity,ccVisibility,ccPressure,CCtemp_C,CCobservation_time,windspeedtextbaslik,windirectiontextbaslik,precipitationtextbaslik,humiditytextbaslik,visibilitytextbaslik,pressuretextbaslik;
		private ImageView CCimgView;
		private ProgressBar CCpbar;
	}

}
