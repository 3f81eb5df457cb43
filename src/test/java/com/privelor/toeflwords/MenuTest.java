/*
 * Drives the menu activity UserManualWa under Robolectric. The tests check the first start's
 * layout and file copy, the screen and intent data each button of both layouts opens, the
 * letter-group lists, and that the search buttons save the typed word. Helpers start a fresh menu,
 * click a button and pop the next started intent from the shadow activity, so each assertOpens
 * consumes one started intent.
 */
package com.privelor.toeflwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privelor.ideago.UserManualWnd;
import com.privelor.metengwords.R;
import com.privelor.subwaygo.UserManualW5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * setup() runs the lifecycle through resume, so layouts and listeners are in place before a
	 * test clicks.
	 */
	static UserManualWa start() {
		return Robolectric.buildActivity(UserManualWa.class).setup().get();
	}

	/**
	 * A data value of null means the intent must carry none, as for the manual.
	 */
	static void assertOpens(UserManualWa menu, int button, Class<?> screen, String data) {
		menu.findViewById(button).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(data, intent.getDataString());
	}

	@Test
	public void firstStartShowsSearchLayoutAndCopiesTheInitialFilesOnce() throws Exception {
		// Removes 5.txt and then appdev, so the first start has to make and fill the directory;
		// madeSdcard records whether the test made /sdcard, and only then is it removed
		// afterwards.
		File sdcard = new File("/sdcard");
		boolean madeSdcard = sdcard.mkdir();
		File dir = new File(sdcard, "appdev");
		File topics = new File(dir, "5.txt");
		topics.delete();
		dir.delete();
		try {
			UserManualWa menu = start();
			assertEquals(View.VISIBLE, menu.searchLayout.getVisibility());
			assertEquals(3000, menu.state);
			// The copy runs off the main thread, so the test polls up to 100 times at 100 ms,
			// about ten seconds, until the preference reaches 9.
			for (int wait = 0; wait < 100 && menu.getSharedPreferences("appdev_cfg", 0).getInt("sgfFileInsted", 0) != 9; wait++) {
				Thread.sleep(100);
			}
			assertEquals(9, menu.getSharedPreferences("appdev_cfg", 0).getInt("sgfFileInsted", 0));
			// Every asset under appdev must be copied, and 5.txt must match its asset in length.
			assertEquals(menu.getAssets().list("appdev").length, dir.list().length);
			assertEquals(menu.getAssets().open("appdev/5.txt").available(), topics.length());
			// After the copy is deleted, another initFiles must not bring it back, since the files
			// are copied only once.
			topics.delete();
			menu.initFiles();
			assertFalse(topics.exists());
		} finally {
			// Clean-up runs even when an assertion fails, so the next run starts from the same
			// state.
			for (File file : dir.listFiles()) {
				file.delete();
			}
			dir.delete();
			if (madeSdcard) {
				sdcard.delete();
			}
		}
	}

	/**
	 * Both layouts carry the same bar, so the caller passes the button ids of one layout and each
	 * must open the same screen with the same data; the friends button starts nothing and shows
	 * the friendsinfo string as a toast.
	 */
	static void assertBar(UserManualWa menu, int speaking, int writing, int words, int topics, int go, int friends, int manual) {
		assertOpens(menu, speaking, UserManualW14.class, "8008");
		assertOpens(menu, writing, UserManualW16.class, "9008");
		assertOpens(menu, words, UserManualW15.class, "81");
		assertOpens(menu, topics, UserManualW17.class, "91");
		assertOpens(menu, go, UserManualWnd.class, "5666");
		assertOpens(menu, manual, UserManualW.class, null);
		menu.findViewById(friends).performClick();
		assertEquals(menu.getString(R.string.friendsinfo), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsOfBothLayoutsOpenTheirScreensAndSwitchLayouts() {
		UserManualWa menu = start();
		// The menu starts on the search layout, so its 3xx buttons are checked first; bt322 and
		// bt323 repeat the words and topics buttons.
		assertBar(menu, R.id.bt304, R.id.bt305, R.id.bt306, R.id.bt307, R.id.bt310, R.id.bt311, R.id.bt312);
		assertOpens(menu, R.id.bt322, UserManualW15.class, "81");
		assertOpens(menu, R.id.bt323, UserManualW17.class, "91");
		// bt324 swaps to the lists layout, and the search layout turns INVISIBLE rather than GONE;
		// bt101 swaps back.
		menu.findViewById(R.id.bt324).performClick();
		assertEquals(View.VISIBLE, menu.listsLayout.getVisibility());
		assertEquals(View.INVISIBLE, menu.searchLayout.getVisibility());
		assertBar(menu, R.id.bt104, R.id.bt105, R.id.bt106, R.id.bt107, R.id.bt110, R.id.bt111, R.id.bt112);
		menu.findViewById(R.id.bt101).performClick();
		assertEquals(View.INVISIBLE, menu.listsLayout.getVisibility());
		assertEquals(View.VISIBLE, menu.searchLayout.getVisibility());
		menu.findViewById(R.id.bt313).performClick();
		assertTrue(menu.isFinishing());
		// A finishing menu can't be reused, so a new one is started and switched to lists before
		// bt113 is checked.
		menu = start();
		menu.showListsLayout();
		menu.findViewById(R.id.bt113).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void letterGroupRowsOpenTheSubwayScreen() {
		UserManualWa menu = start();
		menu.findViewById(R.id.bt324).performClick();
		ListView left = (ListView)menu.findViewById(R.id.userdeal1);
		ListView right = (ListView)menu.findViewById(R.id.userdeal2);
		// Each list holds six groups, and the right adapter's sixth row is W-Z with the
		// favorites_no image.
		assertEquals(6, left.getCount());
		assertEquals(6, right.getCount());
		View row = right.getAdapter().getView(5, null, right);
		assertEquals("W-Z", ((TextView)row.findViewById(R.id.label)).getText().toString());
		assertEquals(R.drawable.favorites_no, shadowOf(((ImageView)row.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId());
		// Left row 0 sends "10"; right row 5 becomes position 11 through
		// RightListItemClickListener's offset of 6 and sends "21", so the data is the position
		// plus 10.
		left.performItemClick(null, 0, 0);
		assertEquals("10", shadowOf(menu).getNextStartedActivity().getDataString());
		right.performItemClick(null, 5, 5);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(UserManualW5.class.getName(), intent.getComponent().getClassName());
		assertEquals("21", intent.getDataString());
	}

	@Test
	public void searchButtonsStoreTheWordThatTheNextStartShows() {
		UserManualWa menu = start();
		((EditText)menu.findViewById(R.id.et301)).setText("museums");
		// Each search button stores the box's text before it opens its screen, with "92" for
		// topics and "82" for words; a fresh menu then shows the last stored word in the box.
		assertOpens(menu, R.id.bt321, UserManualW17.class, "92");
		assertEquals("museums", menu.getSharedPreferences("appdev_cfg", 0).getString("searchWord", null));
		((EditText)menu.findViewById(R.id.et301)).setText("abandon");
		assertOpens(menu, R.id.bt320, UserManualW15.class, "82");
		assertEquals("abandon", ((EditText)start().findViewById(R.id.et301)).getText().toString());
	}
}
