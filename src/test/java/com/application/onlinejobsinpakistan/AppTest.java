/*
 * Robolectric tests that drive the screens: the splash handover online and offline, the link grid
 * and its WebView, the drawer rows and their intents, and the XML handler. Started activities are
 * read from the shadow Application's queue, where peek leaves an intent in place and get removes
 * it. The main looper's clock moves only when a test idles it, so the one-second InterstitialAd
 * answer arrives only inside idleOneSecond.
 */
package com.application.onlinejobsinpakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.onlinejobsinpakistan.Activites.AboutActivity;
import com.application.onlinejobsinpakistan.Activites.ContactActivity;
import com.application.onlinejobsinpakistan.Activites.ShoppingListActivity;
import com.application.onlinejobsinpakistan.Activites.SplashActivity;
import com.application.onlinejobsinpakistan.Activites.Web_Activity;
import com.application.onlinejobsinpakistan.item.ItemShopingList;
import com.application.onlinejobsinpakistan.xmlhandler.ShopingList_XMLHandler;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private static final String PACKAGE = "com.application.onlinejobsinpakistan";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * While its logo animates the splash starts nothing. One idle second lets the interstitial
	 * report no fill, and that failure alone leads on to ShoppingListActivity and finishes the
	 * splash.
	 */
	@Test
	public void splashAnimatesThenHandsOverWhenTheAdFails() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ImageView logo = (ImageView) splash.findViewById(R.id.loading_image);
		assertTrue(((AnimationDrawable) logo.getDrawable()).isRunning());
		assertNull(shadowOf(app).peekNextStartedActivity());
		idleOneSecond();
		assertStarted(ShoppingListActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashHandsOverWithoutTheAdWhenOfflineAfterFourSeconds() throws InterruptedException {
		// Clearing the active network makes getActiveNetworkInfo give null, so the app sees itself
		// as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		long start = System.nanoTime();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The main looper is not idled here, so only a real-time timer off the main thread can
		// start the next screen. The loop polls every 50 ms and gives up after 30 s.
		while (shadowOf(app).peekNextStartedActivity() == null && System.nanoTime() - start < 30_000_000_000L) {
			Thread.sleep(50);
		}
		assertTrue(System.nanoTime() - start >= 4_000_000_000L);
		assertStarted(ShoppingListActivity.class);
		assertTrue(splash.isFinishing());
		// Idling now runs whatever was posted to the main looper meanwhile, and that must not
		// start a second screen.
		idleOneSecond();
		assertNull(shadowOf(app).peekNextStartedActivity());
	}

	@Test
	public void splashOfflineHandsOverOnceWhenTheAdFailsBeforeTheTimer() throws InterruptedException {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The no-fill answer at one second comes before the four-second offline path.
		idleOneSecond();
		assertStarted(ShoppingListActivity.class);
		// Joins each thread whose class is declared inside SplashActivity, up to 30 s each, so any
		// late handover is queued before the final check.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getEnclosingClass() == SplashActivity.class) {
				thread.join(30_000);
			}
		}
		assertNull(shadowOf(app).peekNextStartedActivity());
	}

	@Test
	public void listShowsTitleAndTheAssetsLinks() {
		ShoppingListActivity list = list();
		assertEquals("Shopping List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
		GridView grid = (GridView) list.findViewById(R.id.lsv_cat);
		// The three entries come from the shoping_list.xml asset, and index 1 is the second link.
		assertEquals(3, grid.getCount());
		assertEquals("Example Market", ((TextView) grid.getAdapter().getView(1, null, grid)).getText());
	}

	@Test
	public void gridTapOpensTheLinkInsideTheWebView() {
		GridView grid = (GridView) list().findViewById(R.id.lsv_cat);
		// Position and id are both 1, so the tap opens Web_Activity with the second link in the
		// URL extra.
		grid.performItemClick(null, 1, 1);
		Intent intent = assertStarted(Web_Activity.class);
		assertEquals("https://www.example.org/", intent.getStringExtra("URL"));

		Web_Activity web = Robolectric.buildActivity(Web_Activity.class, intent).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webView1);
		View bar = web.findViewById(R.id.progressBar1);
		assertEquals("https://www.example.org/", shadowOf(view).getLastLoadedUrl());
		// Progress 100 must hide the bar, and 40 afterwards must show it again, so the order of
		// these calls matters.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		assertEquals(View.GONE, bar.getVisibility());
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// true means the app handles the link itself, and the next assertion shows that it is
		// loaded in this same WebView.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.org/a"));
		assertEquals("https://www.example.org/a", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void drawerHasHeaderAndFiveRowsAndClosingResetsTheTitle() {
		ShoppingListActivity list = list();
		ListView drawer = (ListView) list.findViewById(R.id.left_drawer);
		// A header sits at position 0, and the five item rows sit at positions 1 to 5.
		assertEquals(6, drawer.getCount());
		TextView rate = (TextView) drawer.getAdapter().getView(1, null, drawer);
		assertEquals("Rate App", rate.getText());
		// Index 0 of getCompoundDrawables is the left drawable, set from the Feed icon.
		assertTrue(rate.getCompoundDrawables()[0] != null);

		Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
		toolbar.setTitle("Elsewhere");
		DrawerLayout layout = (DrawerLayout) list.findViewById(R.id.drawer_layout);
		// With false there is no animation, so opening and closing finish at once. Closing must
		// restore the title that was changed above.
		layout.openDrawer(GravityCompat.START, false);
		layout.closeDrawer(GravityCompat.START, false);
		assertEquals("Shopping List", toolbar.getTitle());
	}

	@Test
	public void rateOpensTheStoreAppOrElseTheWebPage() {
		ListView drawer = drawer();
		assertEquals("market://details?id=" + PACKAGE, clickRow(drawer, 1).getDataString());
		String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
		// checkActivities(true) makes startActivity throw when no activity resolves the intent.
		// Only the web URL resolves, so the market intent fails and the app falls back to the web
		// page.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		shadowOf(app).checkActivities(true);
		assertEquals(web, clickRow(drawer, 1).getDataString());
	}

	@Test
	public void shareSendsTheStoreLink() {
		Intent share = clickRow(drawer(), 2);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));
	}

	@Test
	public void aboutAndContactOpenAfterTheInterstitial() {
		ListView drawer = drawer();
		drawer.performItemClick(null, 3, 3);
		// The tap starts nothing at once, because the screen waits for the interstitial's no-fill
		// answer one idle second later.
		assertNull(shadowOf(app).peekNextStartedActivity());
		idleOneSecond();
		Robolectric.buildActivity(AboutActivity.class, assertStarted(AboutActivity.class)).setup();
		drawer.performItemClick(null, 4, 4);
		idleOneSecond();
		Robolectric.buildActivity(ContactActivity.class, assertStarted(ContactActivity.class)).setup();
		assertNull(shadowOf(app).peekNextStartedActivity());
	}

	@Test
	public void moreAppsOpensThePublisherLink() {
		Intent more = clickRow(drawer(), 5);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(app.getString(R.string.play_more_apps), more.getDataString());
	}

	@Test
	public void xmlHandlerMakesAnItemOfEachEntry() throws Exception {
		ShopingList_XMLHandler handler = new ShopingList_XMLHandler();
		// The other element is skipped, so two items result, in document order.
		String xml = "<list><item name=\"A\" url=\"https://a.example/\"/><other/><item name=\"B\" url=\"u\"/></list>";
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
		assertEquals(2, handler.getItemsList().size());
		ItemShopingList first = handler.getItemsList().get(0);
		assertEquals("A", first.getShopingName());
		assertEquals("https://a.example/", first.getShopingUrl());
	}

	private ShoppingListActivity list() {
		return Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
	}

	private ListView drawer() {
		return (ListView) list().findViewById(R.id.left_drawer);
	}

	/**
	 * Passes position as the id too. getNextStartedActivity removes the intent it returns, so a
	 * later click never sees it again.
	 */
	private Intent clickRow(ListView drawer, int position) {
		drawer.performItemClick(null, position, position);
		return shadowOf(app).getNextStartedActivity();
	}

	private Intent assertStarted(Class<?> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Advances the main looper one second and runs whatever falls due, which covers the 1000 ms
	 * delay in InterstitialAd.loadAd.
	 */
	private static void idleOneSecond() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
