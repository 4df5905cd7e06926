/*
 * Shows seven tabbed pages in a ViewPager whose tabs come from a TabPageIndicator, with each page
 * a fragment built by GoogleMusicAdapter. Each page class keeps its speech engine in a static
 * field, so the page-change listener can reach the engine of the page being left and stop it. The
 * options menu inflated here is the same one the other English screens use, and its items open
 * other screens, the store page or the home screen.
 */
package com.Tortator.CyprusTravelGuide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.Main.CyprusTravelGuide.AboutApplication;
import com.Main.CyprusTravelGuide.ENGPlacesCitySelection;
import com.Main.CyprusTravelGuide.R;
import com.Main.CyprusTravelGuide.TRMainpage;
import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class ENGHistory extends FragmentActivity {

	/**
	 * Tab titles in page order; their count sets the page count, and each index matches a branch
	 * of getItem and an entry of ICONS.
	 */
	private static final String[] CONTENT = new String[] { "Hıstory",
			"Culture", "Festıvals", "Lıfe ın North Cyprus", "Actıvıtıes",
			"Nature", "Practıcal Informatıon", };
	/**
	 * getIconResId reads this without a modulo, so it needs one icon for each CONTENT entry.
	 */
	private static final int[] ICONS = new int[] { R.drawable.perm_group_history,
			R.drawable.perm_group_culture, R.drawable.perm_group_festivals,
			R.drawable.perm_group_life, R.drawable.perm_group_activities,
			R.drawable.perm_group_nature, R.drawable.perm_group_practical, };

	/**
	 * Entry i becomes the icon of menu item i in onCreateOptionsMenu, so it needs at least as many
	 * entries as the Menu_Item_ENG string array.
	 */
	int[] menuitemdrawable = { R.drawable.menu_turkce, R.drawable.menu_places,
			R.drawable.menu_contact, R.drawable.menu_about_us,
			R.drawable.menu_rate, R.drawable.menu_exit, };

	/**
	 * Supplies both the page fragments and, through IconPagerAdapter, the tab icons the indicator
	 * draws.
	 */
	class GoogleMusicAdapter extends FragmentPagerAdapter implements
			IconPagerAdapter {
		public GoogleMusicAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Page 0 gets the whole title array while the others get one title; getCount caps
			// positions at 6, so the final else only ever serves page 6.
			if (position == 0)
				return ENGHistory_History.newInstance(CONTENT);
			else if (position == 1)
				return ENGHistory_Culture.newInstance(CONTENT[position
						% CONTENT.length]);
			else if (position == 2)
				return ENGHistory_Festivals.newInstance(CONTENT[position
						% CONTENT.length]);
			else if (position == 3)
				return ENGHistory_Life.newInstance(CONTENT[position
						% CONTENT.length]);
			else if (position == 4)
				return ENGHistory_Activities.newInstance(CONTENT[position
						% CONTENT.length]);
			else if (position == 5)
				return ENGHistory_Nature.newInstance(CONTENT[position
						% CONTENT.length]);
			else
				return ENGHistory_Practical_Information.newInstance(CONTENT[position
						% CONTENT.length]);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Example: position 2 gives "Festıvals", which uppercases to "FESTIVALS" because Java
			// maps the dotless ı to I.
			return CONTENT[position % CONTENT.length].toUpperCase();
		}

		@Override
		public int getIconResId(int index) {
			return ICONS[index];
		}

		@Override
		public int getCount() {
			return CONTENT.length;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById can find the pager and the indicator.
		setContentView(R.layout.history);

		new ENGHistory_Culture();

		FragmentPagerAdapter adapter = new GoogleMusicAdapter(
				getSupportFragmentManager());

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// The listener goes on the indicator rather than the pager, because the indicator is bound
		// to the pager here and passes page events on to it.
		indicator.setViewPager(pager);
		// stop the speech of the page being left when another page is selected
		indicator.setOnPageChangeListener(new OnPageChangeListener() {

			// the page shown until now, the first one at the start
			int current = 0;

			@Override
			public void onPageSelected(int position) {
				// Example: moving from page 1 to page 3 stops the Culture engine, then current
				// becomes 3.
				switch (current) {
				case 0:
					ENGHistory_History.tts.stop();
					break;
				case 1:
					ENGHistory_Culture.tts.stop();
					break;
				case 2:
					ENGHistory_Festivals.tts.stop();
					break;
				case 3:
					ENGHistory_Life.tts.stop();
					break;
				case 4:
					ENGHistory_Activities.tts.stop();
					break;
				case 5:
					ENGHistory_Nature.tts.stop();
					break;
				case 6:
					ENGHistory_Practical_Information.tts.stop();
					break;
				}
				// Updated only after the stop, so the next change stops the page now shown.
				current = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.mymenu, menu);

		String[] menuitemarray = getResources().getStringArray(
				R.array.Menu_Item_ENG);

		// The loop runs over the string array, so the inflated menu must hold at least that many
		// items.
		for (int index = 0; index < menuitemarray.length; index++) {
			menu.getItem(index).setTitle(menuitemarray[index]);
			menu.getItem(index).setIcon(menuitemdrawable[index]);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_language:
			// creating Intent and Starting activity
			intent = new Intent(getApplicationContext(), TRMainpage.class);
			startActivity(intent);
			return true;
		case R.id.menu_places:
			// creating Intent and Starting activity
			intent = new Intent(getApplicationContext(),
					ENGPlacesCitySelection.class);
			startActivity(intent);
			return true;
		case R.id.menu_contact:
			intent = new Intent(getApplicationContext(), ENGContactUs.class);
			startActivity(intent);
			return true;
		case R.id.menu_about_us:
			// Creating the object is the whole action.
			new AboutApplication("ENG", this);
			return true;
		case R.id.menu_rate_app: {
			// Asks a store app for this package's page; if no app handles market links, a toast is
			// shown instead of a crash.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Couldn't launch the market",
						Toast.LENGTH_SHORT).show();
			}
		}
			return true;
		case R.id.menu_exit: {
			// Brings up the home screen in a new task, and this activity stays in its task.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
		}
			return true;
		default:
			// Ids not handled here go to the superclass.
			return super.onOptionsItemSelected(item);
		}
	}

}
