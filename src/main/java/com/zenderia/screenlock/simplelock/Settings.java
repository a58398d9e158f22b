/*
 * Lets the user choose the lock screen background and stores the choice as a string under
 * Constant.IMAGE_PATH in the private preferences named Constant.SHARED_PREFERENCE_NAME. Spinner
 * positions 0 to 5 save a built-in background key and show a preview of it. Position 6 and the
 * browse button open an image picker. The picked content URI is resolved through MediaStore to a
 * file path, which is decoded for the preview and saved. The default button resets the key, and
 * both it and the save button open MainActivity.
 */
package com.zenderia.screenlock.simplelock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class Settings extends Activity implements OnTouchListener {
	/**
	 * Request code for the picker; onActivityResult acts only on results that carry it.
	 */
	private static final int SELECT_PICTURE = 1;
	private String selectedImagePath;
	private final String TAG = "Settings";
	Button browsebutton;
	Button defaultbg;
	RelativeLayout relativelayout;
	Button savesettings;
	Spinner spinner1;
	public SharedPreferences settings;
	private String imagepath = "";
	private TextView tv = null;
	Context mContext = this;
	Bitmap myBitmap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		Log.d(TAG, "Inside OnCreate Settings");
		browsebutton = (Button) findViewById(R.id.button2);
		browsebutton.setOnTouchListener(this);
		tv = (TextView) findViewById(R.id.textView1);
		// Starts as the default and is replaced by the resolved file path once a picture is
		// chosen.
		selectedImagePath = Constant.DEFAULT_IMAGE;
		settings = getSharedPreferences(Constant.SHARED_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		relativelayout = (RelativeLayout) findViewById(R.id.rellayout);
		savesettings = (Button) findViewById(R.id.savesetting);
		savesettings.setOnTouchListener(this);
		defaultbg = (Button) findViewById(R.id.defaultbg);
		defaultbg.setOnTouchListener(this);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner1.setPrompt("Select BackGround");
		// takes the first entry now, so the first layout reports no selection and opening this
		// screen leaves the stored background as it is
		spinner1.setSelection(0, false);
		spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// Each branch for positions 0 to 5 commits a Constant key and shows the matching
				// drawable, so the preview and the stored value agree. For example, position 3
				// stores BLUE_SEA_BACKGROUND and shows blueseabg. Reordering the spinner's entries
				// changes which key each entry stores.
				if (pos == 0) {
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.BROWN_WOODEN_WALL);
					editor1.commit();
					relativelayout
							.setBackgroundResource(R.drawable.woodenbg);
				}

				else if (pos == 1) {
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.GRADIENT_CENTRE_GLOW);
					editor1.commit();
					relativelayout
							.setBackgroundResource(R.drawable.centerbrightbg);
				}

				else if (pos == 2) {
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.GRADIENT_GREEN_ORANGE);
					editor1.commit();
					relativelayout.setBackgroundResource(R.drawable.bgnew);
				}

				else if (pos == 3) {
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.BLUE_SEA_BACKGROUND);
					editor1.commit();
					relativelayout
							.setBackgroundResource(R.drawable.blueseabg);
				}

				else if (pos == 4) {
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.DEEP_INSIDE_BLUE_WATER);
					editor1.commit();
					relativelayout
							.setBackgroundResource(R.drawable.deepbluesea);
				}

				else if (pos == 5) {
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.BLACK_WOODEN_WALL);
					editor1.commit();
					relativelayout
							.setBackgroundResource(R.drawable.blackwoodenbg);
				}

				else if (pos == 6) {
					// Position 6 stores nothing here; the preference changes only if
					// onActivityResult gets an existing file back.
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(
							Intent.createChooser(intent, "Select Picture"),
							SELECT_PICTURE);
				} 
				else {
					// Any other position falls back to DEFAULT_IMAGE but leaves the current
					// preview unchanged.
					SharedPreferences.Editor editor1 = settings.edit();
					editor1.putString(Constant.IMAGE_PATH, Constant.DEFAULT_IMAGE);
					editor1.commit();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume()");
		settings = getSharedPreferences(Constant.SHARED_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// imagepath is refreshed on every resume; in this class it is only logged.
		imagepath = settings.getString(Constant.IMAGE_PATH, Constant.DEFAULT_IMAGE);
		Log.d(TAG, "Path:::" + imagepath);

		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Buttons react on ACTION_DOWN, so they fire on press rather than release. Returning false
		// leaves the touch unconsumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			// Opens the same picker as spinner position 6; the result arrives in onActivityResult.
			case R.id.button2: {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(
						Intent.createChooser(intent, "Select Picture"),
						SELECT_PICTURE);
			}
				break;
			case R.id.defaultbg: {
				// Commits the reset before opening MainActivity and closing this screen.
				SharedPreferences.Editor editor1 = settings.edit();
				editor1.putString(Constant.IMAGE_PATH, Constant.DEFAULT_IMAGE);
				editor1.commit();
				Intent i2 = new Intent(this, MainActivity.class);
				startActivity(i2);
				this.finish();
			}
				break;

			case R.id.savesetting: {
				// Saves nothing new, because every choice was already committed when it was made;
				// this screen is not finished and stays open behind MainActivity.
				Intent i = new Intent(this, MainActivity.class);
				startActivity(i);
			}
				break;

			}
			break;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "OnActivityResult");
		// A cancelled pick or a different request code leaves the preferences unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == SELECT_PICTURE) {

				// Any exception while resolving, decoding or saving shows a toast instead. This
				// covers null data and an empty or null cursor from getPath. Nothing is stored if
				// the failure comes before the commit.
				try {
					Uri selectedImageUri = data.getData();
					selectedImagePath = getPath(selectedImageUri);
					Log.d(TAG, selectedImagePath);

					File imgFile = new File(selectedImagePath);

					// If the resolved path has no file, it is shown in textView1 and nothing is
					// stored.
					if (imgFile.exists()) {

						myBitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());

						Drawable dr = new BitmapDrawable(myBitmap);
						relativelayout.setBackgroundDrawable(dr);
						Log.d("Setting", "OnActivityResult");
						Log.d("Setting", selectedImagePath);
						settings = getSharedPreferences(
								Constant.SHARED_PREFERENCE_NAME,
								Context.MODE_PRIVATE);
						Log.d("Setting", imagepath);
						SharedPreferences.Editor editor1 = settings.edit();
						editor1.putString(Constant.IMAGE_PATH, selectedImagePath);
						editor1.commit();
						// Reads the stored value back so the log shows what was actually
						// committed.
						imagepath = settings
								.getString(Constant.IMAGE_PATH, Constant.DEFAULT_IMAGE);
						Log.d("Setting", "**After" + imagepath);
					} else
						tv.setText(selectedImagePath + "...No  Path  exist");
				} catch (Exception e) {
					Toast.makeText(mContext, "Unable  to select  background",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public String getPath(Uri uri) {
		// Queries the DATA column, which holds the image's file path, and returns it from the
		// first row. An empty result makes getString throw, and the caller's catch handles that.
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

}
