/*
 * Shows two grids of thumbnails, 51 bubble images and 3 font images, both drawn by
 * ImageAdapterFont, and stores the tapped position of each in default shared preferences. Two
 * flags record whether a bubble and a font have been tapped. The screen closes once both are set,
 * either from the second tap or from DONE, which otherwise names what is still missing in a toast.
 * The display pixel size is also copied into this class's own static fields.
 */
package com.vt.locket;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ListBubble extends AppCompatActivity {
	public static int CAMERA_HEIGHT;
	public static int CAMERA_WIDTH;
	private RelativeLayout mainLayout;
	/**
	 * Set only by taps in this session, not from stored preferences, so both must be picked again
	 * each time the screen opens.
	 */
	private boolean chooseBubble = false;
	private boolean chooseFont = false;
	public String[] mThumbIdsFont = { "font_0.png", "font_1.png", "font_2.png" };
	private GridView gridView;
	public String[] mThumbIds = { "bubble_0.png", "bubble_1.png", "bubble_2.png", "bubble_3.png", "bubble_4.png",
			"bubble_5.png", "bubble_6.png", "bubble_7.png", "bubble_8.png", "bubble_9.png", "bubble_10.png",
			"bubble_11.png", "bubble_12.png", "bubble_13.png", "bubble_14.png", "bubble_15.png", "bubble_16.png",
			"bubble_17.png", "bubble_18.png", "bubble_19.png", "bubble_20.png", "bubble_21.png", "bubble_22.png",
			"bubble_23.png", "bubble_24.png", "bubble_25.png", "bubble_26.png", "bubble_27.png", "bubble_28.png",
			"bubble_29.png", "bubble_30.png", "bubble_31.png", "bubble_32.png", "bubble_33.png", "bubble_34.png",
			"bubble_35.png", "bubble_36.png", "bubble_37.png", "bubble_38.png", "bubble_39.png", "bubble_40.png",
			"bubble_41.png", "bubble_42.png", "bubble_43.png", "bubble_44.png", "bubble_45.png", "bubble_46.png",
			"bubble_47.png", "bubble_48.png", "bubble_49.png", "bubble_50.png",

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		mainLayout = new RelativeLayout(this);
		mainLayout.setBackgroundColor(Color.parseColor("#383330"));
		setContentView(R.layout.choice_bubble_font);
		TextView txtDone = (TextView) findViewById(R.id.txt_tit);
		txtDone.setText("DONE");
		txtDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With both chosen the screen closes. With one chosen the toast names the other,
				// so font only asks for a bubble; with none it asks for both.
				if (chooseBubble && chooseFont) {
					ListBubble.this.finish();
				} else {
					if (chooseFont || chooseBubble) {
						if (chooseFont)
							Toast.makeText(ListBubble.this, "Please choose bubble!", Toast.LENGTH_SHORT).show();
						else
							Toast.makeText(ListBubble.this, "Please choose font!", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(ListBubble.this, "Please choose bubble and font!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setBackgroundColor(Color.parseColor("#ffffff"));
		// Both grids share the adapter, which looks files up under ThumbFrame/.
		gridView.setAdapter(new ImageAdapterFont(this, mThumbIds));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// finish() only schedules closing, so the steps below still run and the choice is
				// saved even when this tap closes the screen.
				chooseBubble = true;
				if (chooseFont)
					ListBubble.this.finish();
				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ListBubble.this);

				SharedPreferences.Editor editor = p.edit();
				// Stores the zero-based grid position, matching an index into mThumbIds.
				editor.putInt("com.vt.ringpattern.bubble_id", position);
				editor.putInt("com.vt.ringpattern.bubble_id.true", 1);
				// apply() updates the in-memory preferences at once and writes to disk in the
				// background, so the value is readable right away.
				editor.apply();
			}
		});
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);

		// Without a saved value the grid scrolls to position 1.
		int bubbleID = p.getInt("com.vt.ringpattern.bubble_id", 1);

		gridView.setSelection(bubbleID);
		GridView gridViewFont;
		gridViewFont = (GridView) findViewById(R.id.gridView);

		gridViewFont.setBackgroundColor(Color.parseColor("#ffffff"));
		gridViewFont.setAdapter(new ImageAdapterFont(this, mThumbIdsFont));

		gridViewFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				chooseFont = true;
				if (chooseBubble)
					ListBubble.this.finish();
				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ListBubble.this);

				SharedPreferences.Editor editor = p.edit();
				// The font position is zero-based into mThumbIdsFont, 0 to 2.
				editor.putInt("com.vt.ringpattern.font_id", position);
				editor.putInt("com.vt.ringpattern.bubble_id.true", 1);
				editor.apply();
			}
		});
		Toast.makeText(this, "Sroll to show more Bubble", Toast.LENGTH_SHORT).show();
	}
}
