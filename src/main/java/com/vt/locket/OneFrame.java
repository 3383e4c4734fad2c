/*
 * Shows one frame image full screen, scaled to the display width through LOADERCACHE. The
 * number_frame extra picks the frame. The text button opens the bubble chooser, and the done
 * button returns result 4000 and finishes.
 */
package com.vt.locket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class OneFrame extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The window feature and fullscreen flags are set before setContentView, because
		// requesting a window feature after content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_frame);
		// ListFrame numbers frames from 1, so frame n is ti1_(n-1).jpg.
		int numberFrame = getIntent().getIntExtra("number_frame", 1);
		// The display width is the size hint, so the decoder halves the image only while both
		// sides stay at least that wide. Without the extra, the default 1 loads ti1_0.jpg.
		ImageView frame = (ImageView) findViewById(R.id.frame);
		LOADERCACHE.getInstance(this).DisplayImage("ThumbFrame/ti1_" + (numberFrame - 1) + ".jpg", frame,
				getWindowManager().getDefaultDisplay().getWidth());

		findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OneFrame.this, ListBubble.class));
			}
		});
		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result 4000 closes ListFrame too, so the user goes back to the menu.
				setResult(4000);
				finish();
			}
		});
	}
}
