/*
 * Fills each row of a list of user comments from the Hotels item at that position. getView
 * inflates the row layout once and keeps a ViewHolder in the row's tag so recycled rows reuse it.
 * It then picks one of six star drawables by the item's rate string and writes the user name, date
 * and comment as HTML. The constructor must get the layout id, the list and the drawables for
 * ratings 0 to 5 in that order. getView reads these from fields shared across calls, along with
 * objBean, the item bound last.
 */
package com.Lansarix.CyprusTravelGuide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.util.List;

public class UserCommentsRowAdapter extends ArrayAdapter<Hotels>
{

	@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View rowView=convertView;
	        ViewHolder holder=null;
	         
	        // A row is inflated only when there is none to recycle. The holder is stored as its
	        // tag, so a later call that gets this view as convertView finds the same holder again.
	        if(rowView==null)
	        {
	            LayoutInflater inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            rowView=inflater.inflate(row, null);
	            holder=new ViewHolder();  
	            
	            rowView.setTag(holder);
	        }
	        
	        else
	        {
	            holder=(ViewHolder)rowView.getTag();
	        }
	 
	        // Skips binding when the list is null or the position is past its end. With 3 items,
	        // position 3 gives 3 + 1 > 3, so the row is returned unchanged.
	        if(items != null && !(position + 1 > items.size()) )
	        {
	            objBean=items.get(position);
		            
	            // The views are looked up again on every call, new row or recycled, so the
	            // holder's fields always point into the row being returned.
	            holder.userName= (TextView)rowView.findViewById(R.id.user_comment_user_name);
	            holder.userStarAverage= (ImageView)rowView.findViewById(R.id.user_comment_user_rate_stare);
	            holder.userComment= (TextView)rowView.findViewById(R.id.user_comment_comment);
	            holder.date=(TextView)rowView.findViewById(R.id.user_comment_date);
	           objBean.getUserStarAverage();
	          
	            // The rate is compared as text and must not be null, or this call throws. A value
	            // other than "0" to "5" sets no background, so a recycled row keeps the stars of
	            // the item it showed before.
	            if(objBean.getRate().equalsIgnoreCase("5"))
	            	holder.userStarAverage.setBackgroundDrawable(star_55);
	            	else if(objBean.getRate().equalsIgnoreCase("4"))
	            	holder.userStarAverage.setBackgroundDrawable(star_44);
	            	else if(objBean.getRate().equalsIgnoreCase("3"))
	            	holder.userStarAverage.setBackgroundDrawable(star_33);
	            	else if(objBean.getRate().equalsIgnoreCase("2"))
	            	holder.userStarAverage.setBackgroundDrawable(star_22);
	            	else if(objBean.getRate().equalsIgnoreCase("1"))
	            	holder.userStarAverage.setBackgroundDrawable(star_11);
	            	else if(objBean.getRate().equalsIgnoreCase("0"))
	            	holder.userStarAverage.setBackgroundDrawable(star_00);
	            // Each text is set only when the value is non-null and not blank; otherwise the
	            // view stays empty, as a recycled row's texts are cleared first. Html.fromHtml
	            // renders markup and entities in the value.
	            if(holder.userName!=null) holder.userName.setText("");
	            if(holder.date!=null) holder.date.setText("");
	            if(holder.userComment!=null) holder.userComment.setText("");
	            if(holder.userName!=null && objBean.getUser_name()!=null && objBean.getUser_name().trim().length()>0){
	            	 holder.userName.setText(Html.fromHtml(objBean.getUser_name()));
	             }

	            if(holder.date!=null && objBean.getDate()!=null && objBean.getDate().trim().length()>0){
	            	 holder.date.setText(Html.fromHtml(objBean.getDate()));
	             }

	            if(holder.userComment!=null && objBean.getUser_comment()!=null && objBean.getUser_comment().trim().length()>0){
	            	 holder.userComment.setText(Html.fromHtml(objBean.getUser_comment()));
	             }
	        }
	             
	        return rowView;
	}
	   
	    private int row;
	    private List<Hotels> items;
	    private Activity activity;
	    ImageLoader imageLoader;
	    private DisplayImageOptions options;
	    /**
	     * Holds the views of one row; getView fills only the name, comment, date and star views.
	     */
	    public class ViewHolder{
	        public TextView userName;
	        public  TextView userComment;
	        public  TextView date;
	    	public  Button adres;
	        public  Button tel;
	        private ImageView userStarAverage;
	        private ProgressBar pbar;
	    }
	  
	   
	    /**
	     * Backgrounds for ratings 0 to 5, set once by the constructor in that order.
	     */
	    Drawable star_00=null;
	    Drawable star_11=null;
	    Drawable star_22=null;
	    Drawable star_33=null;
	    Drawable star_44=null;
	    Drawable star_55=null;
	    /**
	     * Item bound by the latest getView call; it is overwritten for every row.
	     */
	    private Hotels objBean;
	    public UserCommentsRowAdapter(Activity act, int resource, List<Hotels> arrayList, Drawable star_0,Drawable star_1,Drawable star_2,Drawable star_3,Drawable star_4,Drawable star_5) {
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
	            	
	            // The image options show the profile drawable while loading and when the URL is
	            // empty, and they cache images in memory and on disk.
	            options = new DisplayImageOptions.Builder()
	            .showStubImage(R.drawable.profile)
	            .showImageForEmptyUrl(R.drawable.profile)
	            .cacheInMemory()
	            .cacheOnDisc()
	            .build();
	            imageLoader=ImageLoader.getInstance();
	    }
}
