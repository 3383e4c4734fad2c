/*
 * Robolectric tests that launch the app through its package's launch intent and check the menu
 * that Intro builds. Each test finds the menu as the first child of the content view and clicks a
 * child by its index. The started activity or view intent is then read from the activity's shadow.
 * The tests fix the menu's order: banner at 0, overlays at the even indexes 2 to 8, and the policy
 * link at 9.
 */
package com.vt.locket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private Intro intro;
    private ViewGroup menu;

    @Before
    public void startAsTheLauncherDoes() {
        // The launch intent resolves the activity that the manifest marks as launcher, so the next
        // assertion checks that Intro is what a phone opens first.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vt.locket");
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        // The tests index this layout's children directly, so reordering the menu's views breaks
        // them.
        menu = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks the menu's child at that index and returns the activity it started. */
    private Intent click(int child) {
        menu.getChildAt(child).performClick();
        // This is null when the click started nothing, and the caller's getComponent or getAction
        // call would then throw.
        return shadowOf(intro).getNextStartedActivity();
    }

    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void menuShowsBannerCellsAndPolicyAndSetsScreenSize() {
        // The menu keeps the screen size in static fields, and these are the values for a 1080 by
        // 1920 display.
        assertEquals(1080, Intro.CAMERA_WIDTH);
        assertEquals(1920, Intro.CAMERA_HEIGHT);
        assertEquals(10, menu.getChildCount());
        View banner = menu.getChildAt(0);
        assertEquals(745, banner.getWidth());
        assertEquals(931, banner.getHeight());
        assertNotNull(banner.getBackground());
        // Each overlay is half the 1080-pixel screen width, so 540.
        for (int overlay = 2; overlay <= 8; overlay += 2) {
            assertEquals(540, menu.getChildAt(overlay).getWidth());
            assertNotNull(menu.getChildAt(overlay).getBackground());
        }
        TextView policy = (TextView) menu.getChildAt(9);
        assertEquals("Privacy policy", policy.getText().toString());
        assertEquals(Color.BLACK, policy.getCurrentTextColor());
    }

    @Test
    public void bannerOpensTheOtherAppsStorePage() {
        assertOpens("https://play.google.com/store/apps/details?id=com.thepark.animal", click(0));
    }

    @Test
    public void framesButtonStartsTheFrameList() {
        assertEquals(ListFrame.class.getName(), click(2).getComponent().getClassName());
    }

    @Test
    public void touchInTheCollageCellGoesThroughItsOverlayAndStartsFreeCollage() {
        View cell = menu.getChildAt(3);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // The touch point is the cell's center in window coordinates. The event therefore goes to
        // whatever view lies on top at that spot, not straight to the cell's listener.
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        View window = intro.getWindow().getDecorView();
        // Dispatching down and up through the decor view, unlike performClick, runs the view
        // tree's real hit testing.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click after ACTION_UP, so the main looper must be idled before the
        // started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(FreeCollage.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void editorButtonStartsPhotoEditor() {
        assertEquals(PhotoEditor.class.getName(), click(6).getComponent().getClassName());
    }

    @Test
    public void rateButtonOpensThisAppsStorePage() {
        assertOpens("https://play.google.com/store/apps/details?id=com.vt.locket", click(8));
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() {
        assertOpens("http://203.0.113.10/policy/policy.html", click(9));
    }
}
