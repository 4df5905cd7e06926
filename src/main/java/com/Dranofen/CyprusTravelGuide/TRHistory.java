/*
 * Shows six Turkish-titled topic pages in a swipeable ViewPager with a tab strip, plus an options
 * menu that leads to other screens. onCreate builds the inner adapter, sets it on the pager, then
 * hands the pager to the TabPageIndicator, which reads titles and icons back from that adapter.
 * Titles come from CONTENT and icons from ICONS by the same index, so the two arrays must keep the
 * same length and order.
 */
package com.Dranofen.CyprusTravelGuide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGMainpage;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRPlacesCitySelection;
import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class TRHistory extends FragmentActivity {

	
	/**
	 * One title per tab; its length sets the page count, and entry i pairs with ICONS[i] and the
	 * fragment chosen for position i in getItem.
	 */
	private static final String[] CONTENT =new String[]{"Tarihi", "Kültürü", "Festivaller","Kuzey Kıbrıs Yaşam", "Aktiviteler", "Doğal Yaşam"};
	private static final int[] ICONS = new int[] {
			R.drawable.perm_group_history,
			R.drawable.perm_group_culture,
			R.drawable.perm_group_festivals,
			R.drawable.perm_group_life,
			R.drawable.perm_group_activities,
			R.drawable.perm_group_nature,
	};

	 /**
	  * Icons applied by position in onCreateOptionsMenu, so entry i must match the i-th item of
	  * the mymenu layout.
	  */
	 int[] menuitemdrawable={

			R.drawable.menu_english,
			R.drawable.menu_places,
			R.drawable.menu_contact,
			R.drawable.menu_about_us,
			R.drawable.menu_rate,
			R.drawable.menu_exit
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.history);
	
		
		FragmentPagerAdapter adapter = new GoogleMusicAdapter(getSupportFragmentManager());

		ViewPager pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(adapter);

		// The indicator reads the pager's adapter when attached, so the adapter has to be set
		// first.
		TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicator);
		indicator.setViewPager(pager);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.mymenu, menu);
		// Item i gets title i and icon i; the array must not have more entries than the menu has
		// items or than the six drawables, or the lookups throw.
		String[] menuitemarray=getResources().getStringArray(R.array.Menu_Item_TR);
		for(int i=0;i<menuitemarray.length;i++){
			menu.getItem(i).setTitle(menuitemarray[i]);
			menu.getItem(i).setIcon(menuitemdrawable[i]);
			
		}

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {

		case R.id.menu_language:

			Intent languageIntent = new Intent(getApplicationContext(), ENGMainpage.class );
			startActivity(languageIntent);

			return true;

		case R.id.menu_places:

			Intent placesIntent = new Intent(getApplicationContext(), TRPlacesCitySelection.class );
			startActivity(placesIntent);

			return true;

		case R.id.menu_contact:

			Intent contactIntent = new Intent(getApplicationContext(), TRContactUs.class );
			startActivity(contactIntent);

			return true;
		case R.id.menu_about_us:

			new AboutApplication("TR",this);

			return true;

		case R.id.menu_rate_app:

			// The store URI is built from this app's package name; if no app handles it,
			// startActivity throws and a short toast is shown instead.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Google Play Marketi Açamadı",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.menu_exit:

			// Opens the home screen in a new task; this activity is not finished and stays in its
			// task.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}
	class GoogleMusicAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
		public GoogleMusicAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			// Position 0 gets the whole CONTENT array, positions 1 to 5 a single title; as
			// getCount limits positions to 0..5, position % CONTENT.length equals position, so
			// position 3 passes CONTENT[3].
			if(position==0){

				return TRHistory_History.newInstance(CONTENT);
			} else if(position==1){
				return TRHistory_Culture.newInstance(CONTENT[position % CONTENT.length]);

			} else if(position==2){

				return TRHistory_Festivals.newInstance(CONTENT[position % CONTENT.length]);

			} 
			else if(position==3){
				return TRHistory_Life .newInstance(CONTENT[position % CONTENT.length]);
			}
			else if(position==4){
				return TRHistory_Activities .newInstance(CONTENT[position % CONTENT.length]);
			}
			else if(position==5){
				return TRHistory_Nature .newInstance(CONTENT[position % CONTENT.length]);
			}

			else{
				return null;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Uppercases with the device's default locale, so letters such as i can come out
			// differently under a Turkish locale.
			return CONTENT[position % CONTENT.length].toUpperCase();
		}

		@Override
		public int getIconResId(int index) {
			// No modulo here; index stays in range only while ICONS has as many entries as
			// CONTENT.
			return ICONS[index];
		}

		@Override
		public int getCount() {
			return 	CONTENT.length;
		}
	}
	
}
