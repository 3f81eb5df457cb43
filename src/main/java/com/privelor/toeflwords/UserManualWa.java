/*
 * Hosts two full-screen layouts stacked in one activity: a search screen built by showSearchLayout
 * and a pair of letter-group lists built by showListsLayout. Each is inflated and added with
 * addContentView the first time it is needed. Later calls only toggle visibility and set state to
 * 3000 or 1000 for the screen on top. onCreate reads the shared "appdev_cfg" preferences, shows
 * the search screen, starts a StartupRunnable on a new thread and calls FileCopier.init. initFiles
 * copies starter files once, guarded by a preference marker.
 */
package com.privelor.toeflwords;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.privelor.metengwords.R;
import com.privelor.util.InitFileCopier;

import common.util.io.FileCopier;

import java.io.File;
import java.io.IOException;

public class UserManualWa extends Activity {
	static DataHelper dataHelper;
	/**
	 * These arrays have six entries each; letterGroupsA and letterGroupsB label the left and right
	 * lists, and both GroupAdapters receive the same flag, type and favorite arrays.
	 */
	static int[] groupTypes = new int[] {R.drawable.type_andr, R.drawable.type_rom, R.drawable.type_andr, R.drawable.type_andr, R.drawable.type_rom, R.drawable.type_rom };
	static String[] letterGroupsA = new String[] {"A", "B", "F-G", "H-I", "Q-R", "S" };
	static String[] letterGroupsB = new String[] {"C", "D-E", "J-M", "N-P", "T-V", "W-Z" };
	static int[] groupFavorites = new int[] {R.drawable.favorites_yes, R.drawable.favorites_no, R.drawable.favorites_no, R.drawable.favorites_yes, R.drawable.favorites_yes, R.drawable.favorites_no };
	static int[] groupFlags = new int[] { R.drawable.sw_flag_bj, R.drawable.sw_flag_nj, R.drawable.sw_flag_sh, R.drawable.sw_flag_gz, R.drawable.sw_flag_sz, R.drawable.sw_flag_xa };
	
	View listsLayout = null;
	View searchLayout = null;
	View layoutE = null;
	View layoutF = null;
	
	ListView leftList;
	ListView rightList;
	EditText searchInput;
	
	GroupAdapter leftAdapter;
	GroupAdapter rightAdapter;
	
	ImageButton button105;
	ImageButton button106;
	ImageButton button107;
	ImageButton button110;
	ImageButton button111;
	ImageButton button112;
	ImageButton button113;
	ImageButton button104;
	ImageButton button101;
	
	private ImageButton button304;
	private ImageButton button305;
	private ImageButton button306;
	private ImageButton button307;
	private ImageButton button310;
	private ImageButton button311;
	private ImageButton button312;
	private ImageButton button313;
	
	private Button button320;
	private Button button321;
	private Button button322;
	private Button button323;
	private Button button324;
	
	int state = 0;
	SharedPreferences prefs = null;
	/**
	 * Created only in initFiles, so it stays null until that method runs.
	 */
	SharedPreferences.Editor prefsEditor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("appdev_cfg", MODE_PRIVATE);
		// The search screen is the first content shown.
		showSearchLayout();
		// StartupRunnable runs off the main thread, where Android does not allow view changes.
		new Thread(new StartupRunnable(this)).start();
		FileCopier.init(this);
	}
	
	final void showSearchLayout() {
		if (searchLayout == null) {
			// Inflated without a parent and added over the current content, so each layout sits
			// above the ones added before it, and visibility decides which one is seen.
			searchLayout = getLayoutInflater().inflate(R.layout.usermanualws, null);
			addContentView(searchLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			searchLayout.setVisibility(View.VISIBLE);
			// findViewById searches the activity's whole content tree, so these ids must be unique
			// across every layout the activity adds.
			button305 = (ImageButton)findViewById(R.id.bt305);
			button304 = (ImageButton)findViewById(R.id.bt304);
			button306 = (ImageButton)findViewById(R.id.bt306);
			button307 = (ImageButton)findViewById(R.id.bt307);
			searchInput = (EditText)findViewById(R.id.et301);
			button320 = (Button)findViewById(R.id.bt320);
			button321 = (Button)findViewById(R.id.bt321);
			button322 = (Button)findViewById(R.id.bt322);
			button323 = (Button)findViewById(R.id.bt323);
			button324 = (Button)findViewById(R.id.bt324);
			button310 = (ImageButton)findViewById(R.id.bt310);
			button311 = (ImageButton)findViewById(R.id.bt311);
			button312 = (ImageButton)findViewById(R.id.bt312);
			button313 = (ImageButton)findViewById(R.id.bt313);
			// prefs is set in onCreate before this runs, so the saved search word is filled in.
			if (prefs != null) {
				searchInput.setText(prefs.getString("searchWord", ""));
			}
			button304.setOnClickListener(new Button304Listener(this));
			button305.setOnClickListener(new Button305Listener(this));
			button306.setOnClickListener(new Button306Listener(this));
			button307.setOnClickListener(new Button307Listener(this));
			button320.setOnClickListener(new Button320Listener(this));
			button321.setOnClickListener(new Button321Listener(this));
			button322.setOnClickListener(new Button322Listener(this));
			button323.setOnClickListener(new Button323Listener(this));
			button324.setOnClickListener(new Button324Listener(this));
			// bt310 opens UserManualWnd through WndOpenListener.
			button310.setOnClickListener(new WndOpenListener(this));
			button311.setOnClickListener(new Button311Listener(this));
			button312.setOnClickListener(new Button312Listener(this));
			button313.setOnClickListener(new Button313Listener(this));
		} else {
			// Layouts not yet created are null and are skipped.
			if (listsLayout != null) {
				listsLayout.setVisibility(View.INVISIBLE);
			}
			if (layoutE != null) {
				layoutE.setVisibility(View.INVISIBLE);
			}
			if (layoutF != null) {
				layoutF.setVisibility(View.INVISIBLE);
			}
			// Shows the existing search screen again; the text field is not refilled from prefs on
			// this path.
			searchLayout.setVisibility(View.VISIBLE);
		}
		// 3000 marks the search layout as showing; showListsLayout sets 1000.
		state = 3000;
	}
	
	// Copies the initial files once and resets the stored subway position.
	final void initFiles() {
		prefs = getSharedPreferences("appdev_cfg", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// The copy runs while the stored marker is below 9, then 9 is stored, so it succeeds once
		// per device until the threshold changes.
		if (prefs.getInt("sgfFileInsted", 0) < 9) {
			try {
				File dir = new File("/sdcard/appdev");
				// mkdir creates only the last path component. An IOException skips the copy and
				// leaves the marker unset, so the copy is attempted again on the next start.
				if (!dir.exists() && !dir.mkdir()) {
					// mkdir returns false when it cannot create the directory, and that is turned
					// into an IOException so it reaches the shared catch.
					throw new IOException("can't mkdir");
				}
				new InitFileCopier(this).copy();
				Log.i("copy init files", "success");
			} catch (IOException e) {
				Log.i("setring", e.getMessage());
				return;
			}
			// Reached only after the copy returned without an IOException.
			prefsEditor.putInt("sgfFileInsted", 9);
			prefsEditor.putInt("subwayidpos", 0);
			prefsEditor.putInt("subwayid", 39500001);
			// commit writes the three values together, synchronously on the calling thread.
			prefsEditor.commit();
		}
	}
	
	final void showListsLayout() {
		if (listsLayout == null) {
			// Built on first use only, like the search screen.
			listsLayout = getLayoutInflater().inflate(R.layout.usermanualwb, null);
			addContentView(listsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			listsLayout.setVisibility(View.VISIBLE);
			// Laid over the search layout, which is hidden as on every later switch.
			if (searchLayout != null) {
				searchLayout.setVisibility(View.INVISIBLE);
			}
			state = 1000;
			button105 = (ImageButton)findViewById(R.id.bt105);
			button101 = (ImageButton)findViewById(R.id.bt101);
			button104 = (ImageButton)findViewById(R.id.bt104);
			button106 = (ImageButton)findViewById(R.id.bt106);
			button107 = (ImageButton)findViewById(R.id.bt107);
			button110 = (ImageButton)findViewById(R.id.bt110);
			button111 = (ImageButton)findViewById(R.id.bt111);
			button112 = (ImageButton)findViewById(R.id.bt112);
			button113 = (ImageButton)findViewById(R.id.bt113);
			button101.setOnClickListener(new Button101Listener(this));
			button104.setOnClickListener(new Button104Listener(this));
			button105.setOnClickListener(new Button105Listener(this));
			button106.setOnClickListener(new Button106Listener(this));
			button107.setOnClickListener(new Button107Listener(this));
			button110.setOnClickListener(new Button110Listener(this));
			// bt111 shows the friendsinfo toast.
			button111.setOnClickListener(new FriendsInfoListener(this));
			button112.setOnClickListener(new Button112Listener(this));
			button113.setOnClickListener(new Button113Listener(this));
			leftList = (ListView)findViewById(R.id.userdeal1);
			rightList = (ListView)findViewById(R.id.userdeal2);
			leftAdapter = new GroupAdapter(this, this, letterGroupsA, groupFlags, groupTypes, groupFavorites);
			leftList.setAdapter(leftAdapter);
			// Left-list taps open UserManualW5 with position + 10; right-list taps go to
			// RightListItemClickListener.
			leftList.setOnItemClickListener(new SubwayItemClickListener(this));
			rightAdapter = new GroupAdapter(this, this, letterGroupsB, groupFlags, groupTypes, groupFavorites);
			rightList.setAdapter(rightAdapter);
			rightList.setOnItemClickListener(new RightListItemClickListener(this));
		} else {
			if (searchLayout != null) {
				searchLayout.setVisibility(View.INVISIBLE);
			}
			if (layoutE != null) {
				layoutE.setVisibility(View.INVISIBLE);
			}
			if (layoutF != null) {
				layoutF.setVisibility(View.INVISIBLE);
			}
			// Shows the lists again without rebuilding them, so the adapters and listeners from
			// the first call are kept.
			listsLayout.setVisibility(View.VISIBLE);
		}
		// Set here as well so that the else branch also marks the lists as on top.
		state = 1000;
	}
}
