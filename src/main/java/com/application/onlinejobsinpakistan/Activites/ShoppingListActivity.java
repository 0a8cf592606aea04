/*
 * Shows a grid of shopping entries read from the bundled asset shoping_list.xml and opens the
 * tapped entry's URL in Web_Activity. onCreate sets up the toolbar, parses the XML into itemsList
 * and binds it to the grid, loads a banner ad, then builds the navigation drawer. itemsList is
 * shared by the adapter and the grid click listener, so a grid position maps straight to a list
 * index. The drawer offers rate, share, about, contact and more-apps actions; about and contact
 * can first show an interstitial ad, depending on a string resource.
 */
package com.application.onlinejobsinpakistan.Activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.onlinejobsinpakistan.R;
import com.application.onlinejobsinpakistan.adapter.LeftNavAdapter;
import com.application.onlinejobsinpakistan.adapter.ShopingList_Adapter;
import com.application.onlinejobsinpakistan.item.Feed;
import com.application.onlinejobsinpakistan.item.ItemShopingList;
import com.application.onlinejobsinpakistan.xmlhandler.ShopingList_XMLHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ShoppingListActivity extends AppCompatActivity {

	/**
	 * Entry most recently tapped in the grid; overwritten on every tap.
	 */
	private ItemShopingList selectedItem;
	/**
	 * Interstitials for the About and Contact drawer items respectively; each is recreated every
	 * time its item is tapped.
	 */
	private InterstitialAd mInterstitialab;
	private InterstitialAd mInterstitialcn;

	/**
	 * Grid that receives its adapter in parseXML.
	 */
	GridView listcat;

	ShopingList_Adapter adaptercategory;
	Toolbar toolbar;
	/**
	 * Filled by the XML handler and read by the grid click listener by position.
	 */
	ArrayList<ItemShopingList> itemsList;
	List<ItemShopingList> arrayOfAllcat;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;
	private ListView drawerLeft;

	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the OneSignal push SDK with this activity as its context.
		OneSignal.startInit(this).init();
		setContentView(R.layout.shopinglist_activity);

		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.app_name));
		// The toolbar must become the support action bar before setupDrawer, because the drawer
		// toggle and onDrawerClosed both work through it.
		setSupportActionBar(toolbar);
		listcat = findViewById(R.id.lsv_cat);

//      Code for XML parse class --------------------
		parseXML();
		// The banner is requested only after the grid is bound.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		listcat.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes itemsList directly because the adapter was built from this
				// same list, e.g. tapping the third cell (position 2) opens the URL of
				// itemsList.get(2).
				selectedItem = itemsList.get(position);
				String url = selectedItem.getShopingUrl().toString();

				Intent i1 = new Intent(ShoppingListActivity.this, Web_Activity.class);
				// The "URL" key must match the key Web_Activity reads with getStringExtra.
				i1.putExtra("URL", url);
				startActivity(i1);
			}
		});
		setupDrawer();
	}

	/**
	 * Reads shoping_list.xml from assets with a SAX reader whose content handler collects
	 * ItemShopingList objects, then binds them to the grid. Any parse or I/O exception is only
	 * logged, and the adapter is still built after the try block with whatever itemsList holds at
	 * that point.
	 */
	private void parseXML() {
		try {
			Log.w("AndroidParseXMLActivity", "Start");
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = mySAXParser.getXMLReader();
			ShopingList_XMLHandler myXMLHandler = new ShopingList_XMLHandler();
			myXMLReader.setContentHandler(myXMLHandler);
			InputSource inStream = new InputSource(getAssets().open("shoping_list.xml"));
			myXMLReader.parse(inStream);

			// SAX pushes events into the handler during parse, so the collected list can only be
			// read once parse has returned.
			itemsList = myXMLHandler.getItemsList();
		} catch (Exception e) {
			Log.w("AndroidParseXMLActivity", e);
		}

		// Each grid cell is inflated from item_shoplist.
		adaptercategory = new ShopingList_Adapter(ShoppingListActivity.this, R.layout.item_shoplist, itemsList);
		listcat.setAdapter(adaptercategory);

	}

	private void setupDrawer() {
		drawerLayout = findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		// drawer toggle

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
			/** Called when a drawer has settled in a completely open state. */
			@Override
			public void onDrawerOpened(View drawerView) {
				// Redraws the toolbar's drawer indicator to match the drawer's open state.
				syncState();
			}

			/** Called when a drawer has settled in a completely closed state. */
			@Override
			public void onDrawerClosed(View view) {
				// Puts the app name back as the title each time the drawer closes.
				getSupportActionBar().setTitle(R.string.app_name);
				syncState();
			}
		};

		// Set the drawer toggle as the DrawerListener
		drawerLayout.setDrawerListener(drawerToggle);
		// Ensures the drawer starts out closed.
		drawerLayout.closeDrawers();
		// left drawer
		setupLeftNavDrawer();

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	private void setupLeftNavDrawer() {
		drawerLeft = findViewById(R.id.left_drawer);
		// The inflated view is added as a list header, which takes position 0 and shifts every
		// menu item down by one.
		View header = getLayoutInflater().inflate(R.layout.left_nav_header, null);
		drawerLeft.addHeaderView(header);

		// The order of these adds fixes the click positions 1 to 5 tested below.
		ArrayList<Feed> navDrawerItems = new ArrayList<Feed>();
		navDrawerItems.add(new Feed(getString(R.string.menu_rateapp), null, R.drawable.rate));
		navDrawerItems.add(new Feed(getString(R.string.menu_shareapp), null, R.drawable.share));
		navDrawerItems.add(new Feed(getString(R.string.menu_about), null, R.drawable.about));
		navDrawerItems.add(new Feed(getString(R.string.menu_contact), null, R.drawable.contact));
		navDrawerItems.add(new Feed(getString(R.string.menu_moreapp), null, R.drawable.moreapp));

		LeftNavAdapter navAdapter = new LeftNavAdapter(ShoppingListActivity.this, navDrawerItems);
		drawerLeft.setAdapter(navAdapter);
		drawerLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Position 0 is the header, so 1 is rate, 2 share, 3 about, 4 contact and 5 more
				// apps; a tap on the header matches no branch.
				if (position == 1) {
					final String appName = getPackageName();// your application package name

					try {
						// The market scheme opens the store app; if no activity handles it, the
						// same listing is opened as a web page instead.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
					}

					drawerLayout.closeDrawer(drawerLeft);
				}
				// -------Code for Shared Action ------
				if (position == 2) {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_SEND);

					// The share text ends with this app's package name, so it points at its own
					// store listing.
					i.putExtra(Intent.EXTRA_TEXT, "Download This Application from PlayStore https://play.google.com/store/apps/details?id=" + getPackageName());
					i.setType("text/plain");
					startActivity(i);
					drawerLayout.closeDrawer(drawerLeft);
				}

				// -------Code for About screen ------
				if (position == 3) {
					// The select_ads_option resource picks the route: "ON" reaches About only
					// through the ad listener, "OFF" opens it directly, and any other value does
					// nothing for this item.
					if (getResources().getString(R.string.select_ads_option).equals("ON")) {
						mInterstitialab = new InterstitialAd(ShoppingListActivity.this);
						mInterstitialab.setAdUnitId(getString(R.string.admob_intertestial_id));
						AdRequest adRequest = new AdRequest.Builder().build();
						mInterstitialab.loadAd(adRequest);
						mInterstitialab.show();
						if (!mInterstitialab.isLoaded()) {
							AdRequest adRequestn = new AdRequest.Builder().build();
							mInterstitialab.loadAd(adRequestn);
						}
						// On the ad route the drawer closes and About opens only when the ad is
						// closed or fails to load.
						mInterstitialab.setAdListener(new AdListener() {

							public void onAdLoaded() {
								super.onAdLoaded();
								mInterstitialab.show();
							}

							public void onAdClosed() {
								Intent aboutus = new Intent(ShoppingListActivity.this, AboutActivity.class);
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(aboutus);
							};

							public void onAdFailedToLoad(int errorCode) {

								Intent aboutus = new Intent(ShoppingListActivity.this, AboutActivity.class);
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(aboutus);
							}
						});
					}
					if (getResources().getString(R.string.select_ads_option).equals("OFF")) {
						Intent aboutus = new Intent(ShoppingListActivity.this, AboutActivity.class);
						drawerLayout.closeDrawer(drawerLeft);
						startActivity(aboutus);
					}
				}
				if (position == 4) {

					// Same flow as the About item, using mInterstitialcn and ContactActivity.
					if (getResources().getString(R.string.select_ads_option).equals("ON")) {
						mInterstitialcn = new InterstitialAd(ShoppingListActivity.this);
						mInterstitialcn.setAdUnitId(getString(R.string.admob_intertestial_id));
						AdRequest adRequest = new AdRequest.Builder().build();
						mInterstitialcn.loadAd(adRequest);
						mInterstitialcn.show();
						if (!mInterstitialcn.isLoaded()) {
							AdRequest adRequestn = new AdRequest.Builder().build();
							mInterstitialcn.loadAd(adRequestn);
						}
						mInterstitialcn.setAdListener(new AdListener() {

							public void onAdLoaded() {
								super.onAdLoaded();
								mInterstitialcn.show();
							}

							public void onAdClosed() {
								Intent contactus = new Intent(ShoppingListActivity.this, ContactActivity.class);
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(contactus);
							};

							public void onAdFailedToLoad(int errorCode) {
								Intent contactus = new Intent(ShoppingListActivity.this, ContactActivity.class);
								drawerLayout.closeDrawer(drawerLeft);
								startActivity(contactus);
							}
						});
					}
					if (getResources().getString(R.string.select_ads_option).equals("OFF")) {
						Intent contactus = new Intent(ShoppingListActivity.this, ContactActivity.class);
						drawerLayout.closeDrawer(drawerLeft);
						startActivity(contactus);
					}
				}

				if (position == 5) {

					// Opens the address held in the play_more_apps resource with whichever app
					// handles a VIEW intent for it.
					Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps)));
					startActivity(i3);
					drawerLayout.closeDrawer(drawerLeft);
				}
			}
		});

	}

}
