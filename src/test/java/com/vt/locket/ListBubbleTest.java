/*
 * Robolectric tests of ListBubble, the chooser with one grid of fonts and one of bubbles and a
 * DONE title. Each setup runs Intro first and then reads the default shared preferences, where
 * picks are saved under the keys the tests name. Picks are made with performItemClick on a grid.
 * DONE is checked through the text of the latest toast.
 */
package com.vt.locket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListBubbleTest {
    private SharedPreferences prefs;

    @Before
    public void openTheMenu() {
        // Intro is built and set up first, so the chooser starts after the menu as it does in the
        // app.
        Robolectric.buildActivity(Intro.class).setup();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static ListBubble open() {
        return Robolectric.buildActivity(ListBubble.class).setup().get();
    }

    private static void pick(ListBubble chooser, int grid, int position) {
        GridView view = (GridView) chooser.findViewById(grid);
        // A null view is passed, so the grid's item listener gets only the position and id 0.
        view.performItemClick(null, position, 0);
    }

    private static String doneSays(ListBubble chooser) {
        chooser.findViewById(R.id.txt_tit).performClick();
        // DONE with a pick still missing must leave the chooser open and say what is missing.
        assertFalse(chooser.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pickingBubbleSavesIt() {
        ListBubble chooser = open();
        pick(chooser, R.id.gridView1, 7);
        // The bubble position is saved as given, and a flag key is set to 1. The defaults -1 and 0
        // tell a missing key from a saved value.
        assertEquals(7, prefs.getInt("com.vt.ringpattern.bubble_id", -1));
        assertEquals(1, prefs.getInt("com.vt.ringpattern.bubble_id.true", 0));
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void pickingFontSavesIt() {
        pick(open(), R.id.gridView, 2);
        assertEquals(2, prefs.getInt("com.vt.ringpattern.font_id", -1));
        // A font pick sets the same flag key as a bubble pick.
        assertEquals(1, prefs.getInt("com.vt.ringpattern.bubble_id.true", 0));
    }

    @Test
    public void pickingOneOfEachClosesTheChooser() {
        ListBubble chooser = open();
        pick(chooser, R.id.gridView, 1);
        pick(chooser, R.id.gridView1, 3);
        // Once both a font and a bubble are picked, the chooser finishes by itself without DONE.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void doneAsksForWhatIsNotPickedYet() {
        ListBubble chooser = open();
        assertEquals("DONE", ((TextView) chooser.findViewById(R.id.txt_tit)).getText().toString());
        assertEquals("Please choose bubble and font!", doneSays(chooser));
        pick(chooser, R.id.gridView, 0);
        assertEquals("Please choose bubble!", doneSays(chooser));
        // A new chooser starts with nothing picked, even though the earlier font pick is in
        // preferences, so this checks the bubble-only case.
        chooser = open();
        pick(chooser, R.id.gridView1, 0);
        assertEquals("Please choose font!", doneSays(chooser));
    }

    @Test
    public void reopenedChooserScrollsToTheSavedBubble() {
        // A phone that the user taps is in touch mode, where setSelection scrolls to the cell.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // With no bubble saved yet, the grid starts at the top.
        assertEquals(0, ((GridView) open().findViewById(R.id.gridView1)).getFirstVisiblePosition());
        // commit writes synchronously, so the next chooser reads 44 when it opens.
        prefs.edit().putInt("com.vt.ringpattern.bubble_id", 44).commit();
        GridView bubbles = (GridView) open().findViewById(R.id.gridView1);
        assertTrue(bubbles.getFirstVisiblePosition() > 0);
        // Position 44 must fall inside the visible range, not merely be scrolled past.
        assertTrue(bubbles.getFirstVisiblePosition() <= 44 && 44 <= bubbles.getLastVisiblePosition());
    }
}
