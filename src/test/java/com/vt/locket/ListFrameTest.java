/*
 * Tests the frame list, the frame screen it opens, and LOADERCACHE. Setup runs Intro and then
 * ListFrame and keeps the list's grid. Shown images are compared pixel by pixel with bitmaps
 * decoded from the same assets, and started activities are read from the shadow. Together the
 * tests fix the flow: the cell at position p starts OneFrame for result with request code 2000 and
 * number_frame p+1. OneFrame shows ti1_(number-1), and its done result 4000 finishes the list.
 */
package com.vt.locket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ListFrameTest {
    private ListFrame list;
    private GridView grid;

    @Before
    public void openFromTheMenu() {
        Robolectric.buildActivity(Intro.class).setup();
        list = Robolectric.buildActivity(ListFrame.class).setup().get();
        grid = (GridView) list.findViewById(R.id.gridView1);
    }

    private Bitmap asset(String path) throws Exception {
        // The asset is decoded at full size, and try-with-resources closes the stream even if
        // decoding throws.
        try (InputStream in = list.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static Bitmap shown(ImageView view) {
        // A BitmapDrawable is expected, and null means no image was set.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private IntentForResult tapCell(int position) {
        // getChildAt counts only the children the grid has laid out, so the child matches the
        // position only while the grid shows its first row.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return shadowOf(list).getNextStartedActivityForResult();
    }

    @Test
    public void listShowsEachFrameThumbnailAndTheAd() throws Exception {
        assertEquals(28, grid.getCount());
        ImageView cell = (ImageView) grid.getChildAt(5).findViewById(R.id.imageView1);
        // Position 5 shows ti1_5.jpg, so cells map to asset numbers with no offset, unlike
        // number_frame.
        assertTrue(shown(cell).sameAs(asset("ThumbFrame/ti1_5.jpg")));
        assertFalse(shown(cell).sameAs(asset("ThumbFrame/ti1_6.jpg")));
        assertEquals(514, cell.getWidth());
        assertEquals(276, cell.getHeight());
        RelativeLayout ad = (RelativeLayout) list.findViewById(R.id.adViewContainer);
        // The list adds the banner view into the container as its first child.
        assertTrue(ad.getChildAt(0) instanceof AdView);
    }

    @Test
    public void listOpenedInANewProcessWithoutTheMenuStillSizesItsCells() {
        // Each test's setup runs Intro again, which sets the field, so the zero affects only this
        // test.
        Intro.CAMERA_WIDTH = 0; // a recreated process opens the list before the menu has run
        GridView fresh = (GridView) Robolectric.buildActivity(ListFrame.class).setup().get().findViewById(R.id.gridView1);
        ImageView cell = (ImageView) fresh.getChildAt(0).findViewById(R.id.imageView1);
        // The cells are the same size as when the menu ran, so the list must size them without
        // Intro's field.
        assertEquals(514, cell.getWidth());
        assertEquals(276, cell.getHeight());
    }

    @Test
    public void tappingCellStartsFrameScreenWithItsNumber() {
        IntentForResult started = tapCell(4);
        // Position 4 gives number_frame 5, because the list numbers frames from 1.
        assertEquals(2000, started.requestCode);
        assertEquals(OneFrame.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5, started.intent.getIntExtra("number_frame", 0));
    }

    @Test
    public void result4000ClosesTheListAndCancelDoesNot() {
        // RESULT_CANCELED, which the back key gives, must keep the list open, and only 4000
        // finishes it.
        shadowOf(list).receiveResult(tapCell(0).intent, Activity.RESULT_CANCELED, null);
        assertFalse(list.isFinishing());
        shadowOf(list).receiveResult(tapCell(0).intent, 4000, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void frameScreenShowsTheFrameAndDoneReturns4000() throws Exception {
        Intent in = new Intent(list, OneFrame.class).putExtra("number_frame", 3);
        OneFrame frame = Robolectric.buildActivity(OneFrame.class, in).setup().get();
        // number_frame 3 shows ti1_2.jpg, the same minus one that the list's numbering expects.
        assertTrue(shown((ImageView) frame.findViewById(R.id.frame)).sameAs(asset("ThumbFrame/ti1_2.jpg")));
        frame.findViewById(R.id.btn_done).performClick();
        assertEquals(4000, shadowOf(frame).getResultCode());
        assertTrue(frame.isFinishing());
    }

    @Test
    public void frameScreenTextControlStartsTheBubbleChooser() {
        // This is started without extras, so the frame screen falls back to its default frame
        // number.
        OneFrame frame = Robolectric.buildActivity(OneFrame.class).setup().get();
        frame.findViewById(R.id.btn_text).performClick();
        assertEquals(ListBubble.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loaderReusesTheCachedBitmapAndLeavesMissingAssetsEmpty() {
        ImageView first = new ImageView(list), second = new ImageView(list), missing = new ImageView(list);
        // On the second call for the same path the memory cache hits and returns the same Bitmap
        // object, which assertSame checks by identity.
        LOADERCACHE.getInstance(list).DisplayImage("ThumbFrame/ti1_9.jpg", first, 300);
        LOADERCACHE.getInstance(list).DisplayImage("ThumbFrame/ti1_9.jpg", second, 300);
        assertSame(shown(first), shown(second));
        // An asset that cannot be opened gives no bitmap, so the view is left without a drawable
        // and nothing is cached.
        LOADERCACHE.getInstance(list).DisplayImage("ThumbFrame/none.jpg", missing, 300);
        assertNull(missing.getDrawable());
    }
}
