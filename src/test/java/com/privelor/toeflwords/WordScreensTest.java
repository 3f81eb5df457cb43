/*
 * Tests the word screens UserManualW14 to W17 with MainService bound in process. A hook run before
 * each test registers the service's binder for the app. Each screen is opened with an intent data
 * string, and then the main looper is idled so the connection and table loads finish before
 * assertions. Helpers read a text view or a list row's title, tap a row and check the next started
 * intent.
 */
package com.privelor.toeflwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.privelor.metengwords.R;
import com.privelor.toeflwords.service.MainService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

/**
 * The word screens, with MainService bound as Android binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class WordScreensTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void bindService() {
		// setupService creates the service; registering its binder makes every screen's
		// bindService connect to this one instance.
		MainService service = Robolectric.setupService(MainService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class), service.onBind(null));
	}

	<T extends Activity> ActivityController<T> open(Class<T> screen, String data) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(app, screen).setData(Uri.parse(data))).setup();
		// Idling delivers the queued service connection and callbacks, so the screen shows its
		// content before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	static String text(Activity screen, int id) {
		return ((TextView)screen.findViewById(id)).getText().toString();
	}

	static String row(ListActivity list, int position) {
		// List rows are maps, and the title key holds the shown text.
		return (String)((Map<?, ?>)list.getListAdapter().getItem(position)).get("title");
	}

	static Intent tap(ListActivity list, int position) {
		list.getListView().performItemClick(null, position, position);
		return shadowOf(list).getNextStartedActivity();
	}

	static void assertOpened(Intent intent, Class<?> screen, String data) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(data, intent.getDataString());
	}

	<T extends Activity> void assertEntriesStepWrapSwitchAndResume(Class<T> screen, String resume, String first, String detail, String last, Class<?> other, String lastId) {
		// Starting at first, the previous button bt_1401 wraps to last and the next button bt_1403
		// wraps back; bt_detail opens the manual, and bt_1402 opens the other entries screen at
		// lastId and finishes this one.
		ActivityController<T> controller = open(screen, resume);
		T entries = controller.get();
		assertEquals(first, text(entries, R.id.titled));
		assertTrue(text(entries, R.id.detailed).startsWith(detail));
		entries.findViewById(R.id.bt_1401).performClick();
		assertEquals(last, text(entries, R.id.titled));
		entries.findViewById(R.id.bt_1403).performClick();
		assertEquals(first, text(entries, R.id.titled));
		entries.findViewById(R.id.bt_1401).performClick();
		entries.findViewById(R.id.bt_detail).performClick();
		assertOpened(shadowOf(entries).getNextStartedActivity(), UserManualW.class, null);
		entries.findViewById(R.id.bt_1402).performClick();
		assertOpened(shadowOf(entries).getNextStartedActivity(), other, lastId);
		assertTrue(entries.isFinishing());
		// A new screen opened with the same data after destroy must show last, so the position
		// outlives the screen.
		controller.destroy();
		assertEquals(last, text(open(screen, resume).get(), R.id.titled));
	}

	@Test
	public void speakingEntriesStepWrapSwitchAndResume() {
		// Speaking opened with "8008" starts at abandon, and switching from zealous opens writing
		// at 43460493.
		assertEntriesStepWrapSwitchAndResume(UserManualW14.class, "8008", "abandon", "abandon (v.): to leave", "zealous", UserManualW16.class, "43460493");
	}

	@Test
	public void writingEntriesStepWrapSwitchAndResume() {
		// Writing opened with "9008" mirrors the speaking case and switches to speaking at
		// 43480443.
		assertEntriesStepWrapSwitchAndResume(UserManualW16.class, "9008", "Public transport makes life better", "I agree", "Handwriting in the future", UserManualW14.class, "43480443");
	}

	@Test
	public void entriesIgnoreStepsUntilTheServiceConnects() {
		// Binding now fails, so the screens never get the service and each step must do nothing;
		// the switch still starts a screen, whose data must end in 0001.
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, MainService.class));
		for (Class<? extends Activity> screen : Arrays.asList(UserManualW14.class, UserManualW16.class)) {
			Activity entries = open(screen, "1").get();
			entries.findViewById(R.id.bt_1401).performClick();
			entries.findViewById(R.id.bt_1403).performClick();
			entries.findViewById(R.id.bt_1402).performClick();
			assertTrue(shadowOf(entries).getNextStartedActivity().getDataString().endsWith("0001"));
		}
	}

	@Test
	public void screensUnbindTheServiceWhenClosed() {
		open(UserManualW14.class, "8008").destroy();
		open(UserManualW16.class, "9008").destroy();
		open(UserManualW15.class, "81").destroy();
		open(UserManualW17.class, "91").destroy();
		// Each screen must unbind in its destroy, leaving no bound connections.
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void speakingEntriesTakeOnlyIdsInTheirRange() {
		// An id in the speaking range opens its entry; 43480002 is not accepted, so the screen
		// shows abandon, and a stored spokenid of 43460000 leads "8008" to zealous.
		assertEquals("contemplate", text(open(UserManualW14.class, "43460120").get(), R.id.titled));
		assertEquals("abandon", text(open(UserManualW14.class, "43480002").get(), R.id.titled));
		app.getSharedPreferences("appdev_cfg", 0).edit().putInt("spokenid", 43460000).commit();
		assertEquals("zealous", text(open(UserManualW14.class, "8008").get(), R.id.titled));
	}

	@Test
	public void categoryListOpensTheEntryOfEachRow() {
		UserManualW15 list = open(UserManualW15.class, "81").get();
		// Data "81" lists 17 categories, and tapping row 1 opens speaking at 43460120 and finishes
		// the list.
		assertEquals(17, list.getListAdapter().getCount());
		assertEquals("01 Nature and the environment", row(list, 0));
		assertEquals("17 Time and change", row(list, 16));
		assertOpened(tap(list, 1), UserManualW14.class, "43460120");
		assertTrue(list.isFinishing());
	}

	@Test
	public void wordSearchListsMatchesOrSaysNone() {
		// Data "82" filters by the stored searchWord: "adj." matches 3 rows, while "xyz" yields
		// one row saying nothing was found, and tapping it only closes the list.
		app.getSharedPreferences("appdev_cfg", 0).edit().putString("searchWord", "adj.").commit();
		UserManualW15 list = open(UserManualW15.class, "82").get();
		assertEquals(3, list.getListAdapter().getCount());
		assertEquals("002 abundant adj. more than enough", row(list, 0));
		assertOpened(tap(list, 1), UserManualW14.class, "43460401");
		app.getSharedPreferences("appdev_cfg", 0).edit().putString("searchWord", "xyz").commit();
		list = open(UserManualW15.class, "82").get();
		assertEquals("No result is searched.", row(list, 0));
		tap(list, 0);
		assertTrue(list.isFinishing());
	}

	@Test
	public void topicPagesStepBothWaysAndOpenTheWritingOfATopic() {
		UserManualW17 list = open(UserManualW17.class, "91").get();
		// A topic page has 32 rows: Last Page, 30 topics and Next Page. Next from page one reaches
		// topic 31; two Last Page taps then go back to page one and wrap to the page of topics 156
		// to 185.
		assertEquals(32, list.getListAdapter().getCount());
		assertEquals("Last Page", row(list, 0));
		assertEquals("Topic: 1\nDo you agree that public transport make...", row(list, 1));
		assertEquals("Topic: 2\nPublic transport in your community...", row(list, 2));
		assertEquals("Next Page", row(list, 31));
		tap(list, 31);
		assertTrue(row(list, 1).startsWith("Topic: 31\n"));
		tap(list, 0);
		tap(list, 0);
		assertTrue(row(list, 1).startsWith("Topic: 156\n"));
		assertTrue(row(list, 30).startsWith("Topic: 185\n"));
		list = open(UserManualW17.class, "91").get();
		// Row 2, topic 2, opens writing at 43480002, and row 4 opens it with "0".
		assertOpened(tap(list, 2), UserManualW16.class, "43480002");
		list = open(UserManualW17.class, "91").get();
		assertOpened(tap(list, 4), UserManualW16.class, "0");
	}

	@Test
	public void topicSearchPagesMatchesOrSaysNone() {
		app.getSharedPreferences("appdev_cfg", 0).edit().putString("searchWord", "Should").commit();
		UserManualW17 list = open(UserManualW17.class, "92").get();
		// With "Should" the first page has no Last Page row, only ten matches and Next Page; the
		// next page starts at topic 28, and row 0 opens writing at 43480003.
		assertEquals(11, list.getListAdapter().getCount());
		assertTrue(row(list, 9).startsWith("Topic: 25\n"));
		assertEquals("Next Page", row(list, 10));
		tap(list, 10);
		assertTrue(row(list, 0).startsWith("Topic: 28\n"));
		list = open(UserManualW17.class, "92").get();
		assertOpened(tap(list, 0), UserManualW16.class, "43480003");
		app.getSharedPreferences("appdev_cfg", 0).edit().putString("searchWord", "Public").commit();
		// "Public" puts topic 2 first, and "xyz" yields the single row saying nothing was found.
		assertEquals("Topic: 2\nPublic transport in your community...", row(open(UserManualW17.class, "92").get(), 0));
		app.getSharedPreferences("appdev_cfg", 0).edit().putString("searchWord", "xyz").commit();
		list = open(UserManualW17.class, "92").get();
		assertEquals("No result is searched.", row(list, 0));
		tap(list, 0);
		assertTrue(list.isFinishing());
	}
}
