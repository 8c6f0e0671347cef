/*
 * Checks MainActivity's share and rate actions, which are reached either through the options menu
 * or through the popup menu that the title's menu button opens. popup clicks that button and takes
 * the latest popup Robolectric recorded, and click calls the item listener directly. assertShared
 * reads the next started activity, which removes that intent from the shadow's queue, so each
 * check sees only the intent it caused.
 */
package com.ixsatro.ladydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** J7 share, J8 popup menu, J9 rate the app. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private PopupMenu popup() {
		activity.findViewById(R.id.btnMenu).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(shadowOf(popup).isShowing());
		return popup;
	}

	private void click(PopupMenu popup, int item) {
		// Calling the listener directly bypasses the menu's own dispatch, so only the app's
		// handler for that item is under test.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
	}

	private void assertShared() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.action_settings), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real send intent in EXTRA_INTENT, and its title uses the same
		// string resource as the menu item.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("TranslateCat", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.sharecontent), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void optionsMenuShares() {
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
		assertShared();
	}

	@Test
	public void titleButtonPopsUpOptionMenuThatShares() {
		click(popup(), R.id.action_settings);
		assertShared();
	}

	@Test
	public void rateOpensTheMarketElseTheStorePage() {
		// Under Robolectric's default every started intent succeeds, so the first tap is expected
		// to launch the market details URI.
		click(popup(), R.id.action_rate);
		assertEquals(Uri.parse("market://details?id=com.ixsatro.ladydog"), shadowOf(activity).getNextStartedActivity().getData());

		Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.ixsatro.ladydog");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
		// From here on, startActivity fails for any intent that nothing resolves. Only the store
		// web page has a resolver, so the market intent fails and the test expects the app to open
		// the web page instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(popup(), R.id.action_rate);
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getData());
	}
}
