/*
 * Starts the menu under Robolectric and walks its view tree from the decor view depth first,
 * printing only what is shown: an edit box as its text in brackets followed by its hint, and any
 * other text view as its text.
 */
package com.privelor.toeflwords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the menu under Robolectric and prints the words on its visible screen:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		UserManualWa menu = Robolectric.buildActivity(UserManualWa.class).setup().get();
		print(menu.getWindow().getDecorView());
	}

	static void print(View view) {
		// isShown is false when the view or any ancestor is not visible, so a hidden layout is
		// skipped with all its children.
		if (!view.isShown()) {
			return;
		}
		// EditText must be tested before TextView because it is a TextView subclass; in the other
		// order its hint would never print.
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText)view).getText() + "] (" + ((EditText)view).getHint() + ")");
		} else if (view instanceof TextView) {
			System.out.println(((TextView)view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
				print(((ViewGroup)view).getChildAt(i));
			}
		}
	}
}
