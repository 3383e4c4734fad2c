/*
 * Lists 28 frame thumbnails in a grid through ImageAdapterFont. A tap opens OneFrame for that
 * frame with request code 2000, and when OneFrame returns result code 4000 for that request, this
 * screen closes too. A banner ad is loaded into adViewContainer on creation and destroyed with the
 * activity.
 */
package com.vt.locket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ListFrame extends AppCompatActivity
{
	public static int CAMERA_HEIGHT;
	public static int CAMERA_WIDTH;
	private RelativeLayout mainLayout;
	private GridView gridView;

	public String[] mThumbIds =
			{
				"ti1_0.jpg", "ti1_1.jpg","ti1_2.jpg", "ti1_3.jpg","ti1_4.jpg",
					"ti1_5.jpg","ti1_6.jpg","ti1_7.jpg","ti1_8.jpg","ti1_9.jpg",
					"ti1_10.jpg","ti1_11.jpg","ti1_12.jpg","ti1_13.jpg","ti1_14.jpg",
					"ti1_15.jpg","ti1_16.jpg","ti1_17.jpg","ti1_18.jpg","ti1_19.jpg",
					"ti1_20.jpg","ti1_21.jpg","ti1_22.jpg","ti1_23.jpg","ti1_24.jpg",
					"ti1_25.jpg","ti1_26.jpg","ti1_27.jpg",
			};
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		mainLayout=new RelativeLayout(this);
		mainLayout.setBackgroundColor(Color.parseColor("#383330"));
		setContentView(R.layout.choice_frame);
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH=display.getWidth();
		// Copies the display size into this class's statics, separate from Intro's fields of the
		// same name.
		CAMERA_HEIGHT=display.getHeight();
		
		GridView gridView= (GridView) findViewById(R.id.gridView1);

       gridView.setBackgroundColor(Color.parseColor("#ffffff"));
		gridView.setAdapter(new ImageAdapterFont(this,mThumbIds));


		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
			{

				Intent in = new Intent(ListFrame.this, OneFrame.class);
				// number_frame is one-based: the first thumbnail, at position 0, sends 1.
				in.putExtra("number_frame", position+1);
				startActivityForResult(in, 2000);
			}
		});
		// Find the container
		RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		// Kept in a field so onDestroy can call destroy on it.
		adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
		adViewContainer.addView(adView);
		adView.loadAd();

	}
	private AdView adView;
	@Override
	protected void onDestroy() {
		// Relies on onCreate having assigned adView.
		adView.destroy();
		super.onDestroy();
	}
	  @Override
	  public void onActivityResult(int requestCode, int resultCode, Intent data) {
		  // Any other result, such as the cancel code from the back key, leaves this list open for
		  // another choice.
		  if(resultCode==4000 && requestCode==2000){

			  finish();
		  }

	  }
	
	
	 


}
