/*
 * Checks the Settings screen under Robolectric: choosing a theme in spinner1 stores it in shared
 * preferences and previews it, and a picture chooser result is resolved through a fake provider to
 * a file path, stored only when that file exists. Each test opens a fresh Settings with the
 * provider registered under the authority pictures, and takes expected values from
 * MainActivityTest's theme table.
 */
package com.zenderia.screenlock.simplelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/** Serves a picked picture the way the media store does: its file path in the DATA column. */
	public static class PickedPictures extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// The single row holds only the URI path, so the caller must project exactly one
			// column; MatrixCursor rejects a row of another length.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private Settings settings;

	@Before
	public void openSettings() {
		Robolectric.setupContentProvider(PickedPictures.class, "pictures");
		settings = Robolectric.buildActivity(Settings.class).setup().get();
	}

	private String stored() {
		return app.getSharedPreferences(Constant.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getString(Constant.IMAGE_PATH, null);
	}

	private static void touch(View view) {
		// A lone ACTION_DOWN at 1, 1 is enough for these buttons, so their handlers act on
		// touch-down rather than on a full click.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/** Checks that a picture chooser was started for a result, and answers it. */
	private void answerPicker(int resultCode, Intent data) {
		// receiveResult needs the same chooser intent that was started, so the result is routed to
		// that request.
		Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
		Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		shadowOf(settings).receiveResult(chooser, resultCode, data);
	}

	private static Intent picked(String path) {
		return new Intent().setData(Uri.parse("content://pictures" + path));
	}

	@Test
	public void spinnerThemeIsStoredAndPreviewed() {
		// opening the screen stores nothing by itself
		shadowMainLooper().idle();
		assertNull(stored());
		// the six themes, not the default that follows them
		for (int i = 5; i >= 0; i--) {
			settings.spinner1.setSelection(i);
			shadowMainLooper().idle();
			assertEquals(MainActivityTest.BACKGROUNDS[i], stored());
			assertEquals(MainActivityTest.DRAWABLES[i], shadowOf(settings.relativelayout.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void browsePicksAnExistingPictureAndStoresIt() throws Exception {
		File picture = File.createTempFile("picture", ".png");
		touch(settings.browsebutton);
		answerPicker(Activity.RESULT_OK, picked(picture.getPath()));
		assertEquals(picture.getPath(), stored());
		// -1: the preview was decoded from the picked file, not from a resource.
		assertEquals(-1, shadowOf(settings.relativelayout.getBackground()).getCreatedFromResId());
	}

	@Test
	public void pickerEntryAndItsMissingFailedAndCancelledResults() {
		String before = stored();
		// Index 6, the entry after the six themes, opens the picture chooser instead of storing a
		// theme.
		settings.spinner1.setSelection(6);
		shadowMainLooper().idle();
		answerPicker(Activity.RESULT_OK, picked("/no/such/picture.png"));
		// A missing file is reported in textView1 as its path followed by this text.
		assertEquals("/no/such/picture.png...No  Path  exist", ((TextView) settings.findViewById(R.id.textView1)).getText().toString());

		touch(settings.browsebutton);
		// RESULT_OK without a data intent only raises a toast.
		answerPicker(Activity.RESULT_OK, null);
		assertEquals("Unable  to select  background", ShadowToast.getTextOfLatestToast());

		touch(settings.browsebutton);
		answerPicker(Activity.RESULT_CANCELED, picked("/tmp"));
		// A cancelled pick stores nothing, even for an existing path such as /tmp.
		assertEquals(before, stored());
	}

	@Test
	public void setDefaultBackgroundStoresItAndOpensLockScreen() {
		touch(settings.defaultbg);
		assertEquals(Constant.DEFAULT_IMAGE, stored());
		assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Unlike save settings, the default button also finishes Settings.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void saveSettingsOpensLockScreen() {
		touch(settings.savesettings);
		assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertFalse(settings.isFinishing());
	}
}
