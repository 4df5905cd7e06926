/*
 * Lets the user pick a city and a place category, then opens the matching list screen with a web
 * service query URL. onCreate fills hash_city and the city spinner; each city selection reaches
 * onItemSelected, which refills the place spinner through fillComboCity and swaps the page
 * background. The submit button reads both spinner positions, builds the URL from webservice,
 * method and city, and starts the target activity with "urlname" and, for most targets, a
 * "dilsecimi" extra. hash_city must be filled before the first city selection arrives, and its
 * keys must match the entries of cities exactly.
 */
package com.Main.CyprusTravelGuide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Eldalin.CyprusTravelGuide.ATMMain;
import com.Eldalin.CyprusTravelGuide.BarMain;
import com.Eldalin.CyprusTravelGuide.CafesMain;
import com.Eldalin.CyprusTravelGuide.PlacesVisitMain;
import com.Eldalin.CyprusTravelGuide.UniversitiesMain;
import com.Tortator.CyprusTravelGuide.ENGContactUs;
import com.Lansarix.CyprusTravelGuide.ENGHotelsMain;

import java.util.HashMap;

public class ENGPlacesCitySelection extends Activity implements AdapterView.OnItemSelectedListener {

	/**
	 * City spinner; its positions follow the order of cities, and the button handler also indexes
	 * the parallel city array by that position.
	 */
	Spinner spin_city;
	TextView select_a_city;
	TextView select_a_place;
	TextView edittt;
	/**
	 * Place-type spinner; its contents depend on the city and are replaced on every city
	 * selection, so the same position can mean a different category for different cities.
	 */
	Spinner spin_place;
	LinearLayout rootLayout;
	/**
	 * Assigned in addListenerOnButton, not at declaration.
	 */
	private Button btnSubmit;
	//Menu items drawables
			int[] menuitemdrawable={
			R.drawable.menu_turkce,
			R.drawable.menu_places,
			R.drawable.menu_contact,
			R.drawable.menu_about_us,
			R.drawable.menu_rate,
			R.drawable.menu_exit};
		
	/**
	 * Base address of the web service; a method entry and a city entry are appended to it, so it
	 * must not end with a query of its own.
	 */
	String webservice = "http://nctg.example/NorthCyprusTravelGuideWebService.asmx/Return";
	Drawable background=null;
	
	/**
	 * Display names, which are also the keys of hash_city; index i here must describe the same
	 * city as index i in city and as case i of the background switch.
	 */
	String[] cities={"Nicosia","Famagusta","Kyrenia","Morphou","Trikomo"}; 
	/**
	 * Query endpoints in a fixed category order (hotels, places, bars, cafes, ATMs, universities);
	 * each ends with "?city=" so the city value can be appended directly. The button handler
	 * indexes this array by category, not by spinner position.
	 */
	String[] method={"Hotels?city=","PlacesToVisit?city=","DiskoBar?city=","CafeRes?city=","ATM?city=","Univercities?city="};
	/**
	 * City values for the query string, kept in the same order as cities and already
	 * percent-encoded, so they are appended to the URL as they are.
	 */
	String[] city={"Lefko%C5%9Fa","Gazima%C4%9Fusa","Girne","G%C3%BCzelYurt","Iskele"};
	
	
    /**
     * Maps each display name in cities to the place-type labels offered for that city; the order
     * of each array decides which spinner position leads to which target in the button handler.
     */
    HashMap<String, String[]> hash_city = new HashMap<String, String[]>();
	
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
      
	    // Runs before the city adapter is set, because the spinner reports its first selection
	    // during layout and that callback looks up hash_city through fillComboCity.
	    generateData();
	    
	    setContentView(R.layout.placescityselection);//Layout xml file calling(placescityselection)
	     
	    // Kept as a field because onItemSelected changes its background on every city change.
	    rootLayout = (LinearLayout) findViewById(R.id.arkaplandegistir);
	    
	    select_a_city=(TextView)findViewById(R.id.select_a_city);
	    select_a_place=(TextView)findViewById(R.id.select_a_place);
	    spin_city = (Spinner) findViewById(R.id.spinner_city_selection);//Cities Spinner
	    // This activity receives city selections; the place spinner gets no listener, because its
	    // value is read only when the button is clicked.
	    spin_city.setOnItemSelectedListener(this); 
	    
	    ArrayAdapter cityAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,cities);
	    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spin_city.setAdapter(cityAdapter);
	    
	    
	    // Assigned after the city adapter is set, which still works because the first selection
	    // callback comes at layout time, after onCreate has returned.
	    spin_place = (Spinner) findViewById(R.id.spinner_place_selection);//Places category spinner
	    
	    // Called once the spinners are found, since the click handler reads both of them.
	    addListenerOnButton();
	    
	    select_a_city.setText("Please Select a City");
	    select_a_place.setText("Please Select a Type of the Places");
	    
      
    }
	
	
	/**
	 * Called for each city selection, including the initial one at position 0. The place list is
	 * rebuilt first, then the background is chosen by position; a position outside 0..4 would
	 * still refill the list but leave the background as it was.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,long id) {	
		
		// cities[position] is the hash_city key, so for position 2 this passes "Kyrenia" and the
		// place spinner gets all six categories.
		fillComboCity(cities[position]);
		Drawable background=null;
		switch (position) {
	        case 0:   
	        background= getResources().getDrawable(R.drawable.lefkosa);
	        rootLayout.setBackgroundDrawable(background);
	          break;
	        case 1:
	        background= getResources().getDrawable(R.drawable.gazimagusa);
	        rootLayout.setBackgroundDrawable(background);		 
	          break;

	        case 2:
		    background= getResources().getDrawable(R.drawable.girne);
		    rootLayout.setBackgroundDrawable(background);
	          break;
	    	case 3:
	    	background= getResources().getDrawable(R.drawable.guzelyurt);
	    	rootLayout.setBackgroundDrawable(background);
	          break;
	        case 4:
	        background= getResources().getDrawable(R.drawable.iskele);
	        rootLayout.setBackgroundDrawable(background);
	          break;
	    
		      
	    }
		
	}
	
	/**
	 * Only shows a prompt; the place spinner keeps whatever it held for the last selected city.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		Toast.makeText(this, "Please Choose a City", Toast.LENGTH_LONG).show();
		
	}
	
		
	/**
	 * Fills hash_city with place-type labels for each city. The first three cities get all six
	 * categories in the same order as method; the last two get shorter lists. The button handler
	 * maps positions for those two cities to a different method index.
	 */
	private void generateData() {	
        
		//HashMap to assist with category-specific fill of the place spinner 		
		hash_city.put("Nicosia", new String[]{"Hotels", "Places to Visit", "Disco & Bars", "Cafe & Restaurants","ATMs","Universities"});
		hash_city.put("Famagusta", new String[]{"Hotels", "Places to Visit", "Disco & Bars", "Cafe & Restaurants","ATMs","Universities"});
		hash_city.put("Kyrenia", new String[]{"Hotels", "Places to Visit", "Disco & Bars", "Cafe & Restaurants","ATMs","Universities"});
		// Four entries, so place positions 0..3 here lead to method indices 1, 3, 4 and 5 in the
		// button handler.
		hash_city.put("Morphou", new String[]{"Places to Visit", "Cafe & Restaurants", "ATMs","Universities"});
		// Two entries, so place positions 0 and 1 lead to method indices 1 and 3.
		hash_city.put("Trikomo", new String[]{"Places to Visit", "Cafe & Restaurants"});

	}
	
    
    /**
     * Fills spin_place with the place types that hash_city holds for the given city name.
     */
    private void fillComboCity(String cityName){

    	// Assigned on both paths below, so it is never left unset when the adapter is applied.
    	ArrayAdapter placeAdapter;
    	// If cityName is not a key, get returns null and building the adapter from it throws
    	// NullPointerException; the catch then gives the place spinner an empty list instead of
    	// ending the activity.
    	try {
	    	String[] places = hash_city.get(cityName);
	    	//populate the second spinner with the place types of the selected city
	    	placeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,places);
    	}catch (NullPointerException e) {
    		// With an empty list, getSelectedItemPosition returns AdapterView.INVALID_POSITION
    		// (-1), so no branch of the button handler matches and a click does nothing.
    		placeAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, new String[] {});
		}
	    placeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    // Setting a new adapter replaces the previous city's place list.
	    spin_place.setAdapter(placeAdapter);
    }
    
    
    
    
	
    /**
     * Attaches the click handler that turns the current city and place positions into a web
     * service URL and opens the matching screen. Each outer if checks one city position and each
     * inner branch one place position; the positions cannot match two branches at once, so each
     * click starts at most one activity.
     */
    public void addListenerOnButton() {

    	btnSubmit = (Button) findViewById(R.id.btnSubmit);

    	btnSubmit.setOnClickListener(new View.OnClickListener() {

    		// Worked example: city position 2 (Kyrenia) with place position 3 gives webservice +
    		// "CafeRes?city=" + city[2], passed as "urlname" to CafesMain. A place position with
    		// no branch for the selected city starts nothing.
    		public void onClick(View v) {
    			// The first three cities share one mapping, where place position n uses method[n]
    			// because their lists follow the order of method.
    			if (spin_city.getSelectedItemPosition()==0){  //Lefkoşa Selection all Places type; 
	                if (spin_place.getSelectedItemPosition()==0){
	                   
	        		   // The hotels branch puts only "urlname"; every other branch also sends
	        		   // "dilsecimi" with "ENG".
	        		   Intent urlsend = new Intent(getApplicationContext(), ENGHotelsMain.class);
	        		   urlsend.putExtra("urlname",webservice+method[0]+city[spin_city.getSelectedItemPosition()]);
	        	
	        		   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Hotels' List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==1){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), PlacesVisitMain.class);
	                   urlsend.putExtra("urlname", webservice+method[1]+city[spin_city.getSelectedItemPosition()]);
	                   urlsend.putExtra("dilsecimi", "ENG");
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Places to Visit List" , Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==2){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), BarMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[2]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Disco & Bar List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==3){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), CafesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[3]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Cafe & Restaurants List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==4){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), ATMMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[4]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  ATM List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==5){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), UniversitiesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[5]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Universities", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	            
                }
    			// Same mapping as the block above, with the city value taken from index 1 through
    			// the spinner position.
    			if (spin_city.getSelectedItemPosition()==1){ // Gazimagusa Selection 
	                if (spin_place.getSelectedItemPosition()==0){
	                   
	        		   Intent urlsend = new Intent(getApplicationContext(), ENGHotelsMain.class);
	        		   urlsend.putExtra("urlname",webservice+method[0]+city[spin_city.getSelectedItemPosition()]);
	        	
	        		   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Hotels' List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==1){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), PlacesVisitMain.class);
	                   urlsend.putExtra("urlname", webservice+method[1]+city[spin_city.getSelectedItemPosition()]);
	                   urlsend.putExtra("dilsecimi", "ENG");
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Places to Visit List" , Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==2){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), BarMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[2]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Disco & Bar List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==3){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), CafesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[3]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Cafe & Restaurants List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==4){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), ATMMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[4]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  ATM List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==5){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), UniversitiesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[5]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Universities", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	            
                }
    			// Same six-way mapping, with the city value from index 2.
    			if (spin_city.getSelectedItemPosition()==2){ // Girne Selection
	                if (spin_place.getSelectedItemPosition()==0){
	                   
	        		   Intent urlsend = new Intent(getApplicationContext(), ENGHotelsMain.class);
	        		   urlsend.putExtra("urlname",webservice+method[0]+city[spin_city.getSelectedItemPosition()]);
	        	
	        		   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Hotels' List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==1){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), PlacesVisitMain.class);
	                   urlsend.putExtra("urlname", webservice+method[1]+city[spin_city.getSelectedItemPosition()]);
	                   urlsend.putExtra("dilsecimi", "ENG");
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Places to Visit List" , Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==2){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), BarMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[2]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Disco & Bar List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==3){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), CafesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[3]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Cafe & Restaurants List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==4){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), ATMMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[4]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  ATM List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==5){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), UniversitiesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[5]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Universities", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	            
                }
    			// This city's list has no hotels or bars, so place position 0 is "Places to Visit"
    			// and uses method[1]; positions 1, 2 and 3 use method[3], method[4] and method[5].
    			if (spin_city.getSelectedItemPosition()==3){ // Güzelyurt Selection
	                if (spin_place.getSelectedItemPosition()==0){ 
                       
	                	// Position 0 here opens the places screen, not the hotels screen as it
	                	// does for the first three cities.
	                	Intent urlsend = new Intent(getApplicationContext(), PlacesVisitMain.class);
		                urlsend.putExtra("urlname", webservice+method[1]+city[spin_city.getSelectedItemPosition()]);
		                urlsend.putExtra("dilsecimi", "ENG");
		                Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Places to Visit List" , Toast.LENGTH_SHORT).show();
		                startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==1){ 
                       
	            	   // Place position 1 is "Cafe & Restaurants" in this city's list, so it skips
	            	   // to method[3].
	            	   Intent urlsend = new Intent(getApplicationContext(), CafesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[3]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Cafe & Restaurants List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==2){ 
                       
	            	   // Place position 2 is "ATMs" here and uses method[4].
	            	   Intent urlsend = new Intent(getApplicationContext(), ATMMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[4]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" ATM List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==3){ 
                       
	            	   // Place position 3 is "Universities" here and uses method[5].
	            	   Intent urlsend = new Intent(getApplicationContext(), UniversitiesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[5]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Universities", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	            
                }
    			// This city offers only two categories: position 0 uses method[1] for places to
    			// visit and position 1 uses method[3] for cafes; any other position starts
    			// nothing.
    			if (spin_city.getSelectedItemPosition()==4){ // İskele Selection
	                if (spin_place.getSelectedItemPosition()==0){
	                   
	            	   Intent urlsend = new Intent(getApplicationContext(), PlacesVisitMain.class);
		                urlsend.putExtra("urlname", webservice+method[1]+city[spin_city.getSelectedItemPosition()]);
		                urlsend.putExtra("dilsecimi", "ENG");
		                Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+"  Places to Visit List" , Toast.LENGTH_SHORT).show();
		                startActivity(urlsend);
	                }
	                else if (spin_place.getSelectedItemPosition()==1){ 
                       
	            	   Intent urlsend = new Intent(getApplicationContext(), CafesMain.class);
	            	   urlsend.putExtra("dilsecimi", "ENG");
	                   urlsend.putExtra("urlname", webservice+method[3]+city[spin_city.getSelectedItemPosition()]);
	                   Toast.makeText(ENGPlacesCitySelection.this, "Openning "+cities[spin_city.getSelectedItemPosition()]+" Cafe & Restaurants List", Toast.LENGTH_SHORT).show();
	                   startActivity(urlsend);
	                }
	            
                }
    			
			}

		});

	}


	    
	
	

	  
	 /**
	  * Inflates the menu, then sets each item's title and icon by index from the English string
	  * array and menuitemdrawable. The string array, the inflated menu and menuitemdrawable must
	  * line up in count and order, since index i reads all three.
	  */
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	     MenuInflater inflater = getMenuInflater();
	     inflater.inflate(R.layout.mymenu, menu);
	     
         String[] menuitemarray=getResources().getStringArray(R.array.Menu_Item_ENG);
	     for(int i=0; i < menuitemarray.length; i++){
	    	 // menu.getItem(i) goes by position in the inflated menu, not by id, so reordering the
	    	 // menu file changes which title each item gets.
	    	 menu.getItem(i).setTitle(menuitemarray[i]);
	    	 menu.getItem(i).setIcon(menuitemdrawable[i]);
	     }
	     
	     
	     // Returning true shows the menu.
	     return true;
	 }

	 /**
	  * Handles menu items by id; each handled case returns true, and unknown ids go to the
	  * superclass.
	  */
	 public boolean onOptionsItemSelected(MenuItem item) {
	   // Handle item selection
	   switch (item.getItemId()) {
	   case R.id.menu_language:
		// Opens the Turkish main page on top of this screen; this activity is not finished.
		Intent languageIntent = new Intent(getApplicationContext(), TRMainpage.class);
	    startActivity(languageIntent); 
	    return true;
	   case R.id.menu_places:
	    // Starts a fresh instance of this same screen, which resets both spinners to their first
	    // entries.
	    Intent placesIntent = new Intent(getApplicationContext(), ENGPlacesCitySelection.class); //ENG Places 
		startActivity(placesIntent);
		return true;
	   case R.id.menu_contact:
	    Intent contactIntent = new Intent(getApplicationContext(), ENGContactUs.class);
		startActivity(contactIntent);
	    return true;
	   case R.id.menu_about_us:
		   // The constructor is given the language code and this activity; nothing keeps the
		   // object it returns.
		   new AboutApplication("ENG", this);
	   return true;
	   case R.id.menu_rate_app:
		    // A market URI for this app's own package name.
		    Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Without an app that can handle the market URI, startActivity throws
            // ActivityNotFoundException, which is shown as a short toast instead.
            try {  startActivity(goToMarket); } 
            catch (ActivityNotFoundException e) 
            { Toast.makeText(this, "Couldn't launch the market", Toast.LENGTH_SHORT).show();  
            }
	    return true;
	   case R.id.menu_exit:
		    // Goes to the home screen rather than finishing the activity, so this screen stays in
		    // the back stack.
		    final Intent intent = new Intent(Intent.ACTION_MAIN); 
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            startActivity(intent);
	    return true;
	   default:
	   return super.onOptionsItemSelected(item);
	   
	   }
	 }
	

}
