/*
 * Builds each row of a list of user comments, showing the user name, date and comment text, plus a
 * star image chosen by the rating. The six star drawables come from the caller in rating order 0
 * to 5, and getView picks one by comparing the item's rate string. As in the other row adapters, a
 * ViewHolder is kept as the view tag so recycled rows are reused, and each call first clears the
 * texts and then fills them.
 */
package com.Eldalin.CyprusTravelGuide;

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

/**
 * objBean holds the item of the latest getView call. The star fields hold the drawables for
 * ratings 0 through 5.
 */
public class UserCommentsRowAdapter extends ArrayAdapter<Places>{
	private Activity activity;

	private List<Places> items;
	private int row;
	private Places objBean;
	Drawable star_00 = null,star_11 = null,star_22 = null,star_33 = null,star_44 = null,star_55 = null;
    private DisplayImageOptions options;
    ImageLoader imageLoader;

	 /**
	  * The drawables map by position, star_0 for rating "0" up to star_5 for "5". A null drawable
	  * leaves the star view with no background for that rating.
	  */
	 public UserCommentsRowAdapter(Activity act, int resource, List<Places> arrayList,
			 Drawable star_0,Drawable star_1,Drawable star_2,Drawable star_3,Drawable star_4,Drawable star_5) {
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
	        if (view == null) { // if it's not recycled, initialize some attributes

	            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            view = inflater.inflate(row, null);

	            // Initialize a new ViewHolder instance
	            holder = new ViewHolder();
	            view.setTag(holder);// Set the view tag
	        } else {
	            holder = (ViewHolder) view.getTag();
	        }

	        // Returns the view unchanged when the list is null or the position is past its end.
	        // For example, with 3 items, position 3 gives 4 > 3.
	        if ((items == null) || ((position + 1) > items.size()))
	            return view;

	        objBean = items.get(position);
	        // Views are looked up on every call. Only the text views are null-checked later, so
	        // the star view must exist in the layout.
	        holder.userName = (TextView) view.findViewById(R.id.user_comment_user_name);
	        holder.userStarAverage  = (ImageView) view.findViewById(R.id.user_comment_user_rate_stare);
	        holder.userComment = (TextView) view.findViewById(R.id.user_comment_comment);
	        holder.date = (TextView) view.findViewById(R.id.user_comment_date);
	        objBean.getUserStarAverage();
	        // getRate must not be null, since equalsIgnoreCase is called on it. A rate that is not
	        // one of "0" to "5", such as "3.5", matches no branch, so a recycled row keeps its
	        // previous star background.
	        if(objBean.getRate().equalsIgnoreCase("5")){
	        	holder.userStarAverage.setBackgroundDrawable(star_55);
	        }else if(objBean.getRate().equalsIgnoreCase("4")){
	        	holder.userStarAverage.setBackgroundDrawable(star_44);
	        }else if(objBean.getRate().equalsIgnoreCase("3")){
	        	holder.userStarAverage.setBackgroundDrawable(star_33);
	        }else if(objBean.getRate().equalsIgnoreCase("2")){
	        	holder.userStarAverage.setBackgroundDrawable(star_22);
	        }else if(objBean.getRate().equalsIgnoreCase("1")){
	        	holder.userStarAverage.setBackgroundDrawable(star_11);
	        }else if(objBean.getRate().equalsIgnoreCase("0")){
	        	holder.userStarAverage.setBackgroundDrawable(star_00);
	        }
	                
	        // A recycled row still shows the comment it had, so its texts are cleared first. Blank or
	        // null values then leave them empty.
	        if (holder.userName != null) holder.userName.setText("");
	        if (holder.date != null) holder.date.setText("");
	        if (holder.userComment != null) holder.userComment.setText("");
	        if ((holder.userName != null)&&(objBean.getUser_name() != null)&&(objBean.getUser_name().trim().length() > 0)) {
	            // The text is parsed as HTML, so an entity such as "&amp;" shows as "&".
	            holder.userName.setText(Html.fromHtml(objBean.getUser_name()));
	        }

	        if ((holder.date != null)&&(objBean.getDate() != null)&&(objBean.getDate().trim().length() > 0)) {
	        	 // The date string is shown as the item gives it, parsed as HTML, with no date
	        	 // formatting.
	        	 holder.date.setText(Html.fromHtml(objBean.getDate()));
	        	
	        }
	        
	        if ((holder.userComment != null)&&(objBean.getUser_comment() != null)&&(objBean.getUser_comment().trim().length() > 0)) {
	        	 // The comment is shown in full, with no length limit.
	        	 holder.userComment.setText(Html.fromHtml(objBean.getUser_comment()));
	        	
	        }
	        	                  
	      
	        return view;

	    }

	    /**
	     * Holds the child views that getView looks up. It is stored as the row view's tag so a
	     * recycled row gets its holder back.
	     */
	    public class ViewHolder {
	    	    
	        public TextView userName,date;
	        private ImageView userStarAverage;
			public Button tel,adres;
			private ProgressBar pbar;
	        public TextView userComment;
	        
	    }
	
}
