/*
 * Robolectric tests that drive MenuAcitvity and PuzzleActivity through their real views. They
 * check how the stored level and hardship are seeded and kept, how the start button branches on
 * Var.isDirectPuzzle, that a 3×3 puzzle solved by taps finishes its activity, and where each menu
 * button leads. All assertions on stored values go through JigsawPub, so they read the store that
 * the latest activity creation assigned.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.jjfitue.free.*;
import com.pub.puzzle.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private MenuAcitvity menu() {
		// setup runs the whole start lifecycle, so PubActivity.onCreate has already set
		// JigsawPub's preferences.
		return Robolectric.buildActivity(MenuAcitvity.class).setup().get();
	}

	private Spinner spinner(MenuAcitvity menu) {
		return menu.findViewById(R.id.hardshipSpinner);
	}

	private Intent click(MenuAcitvity menu, int id) {
		menu.findViewById(id).performClick();
		// This gives null when the click only opened a dialog.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void firstLaunchSeedsLevelTwoOnly() {
		// The first menu must store level 2, but a second menu must keep a saved 3, so seeding
		// only fills an absent key.
		menu();
		assertEquals(2, JigsawPub.getUserInfo("level", 0));
		JigsawPub.WriteUserinfo("level", 3);
		menu();
		assertEquals(3, JigsawPub.getUserInfo("level", 0));
	}

	@Test
	public void pickedHardshipIsSavedAndSelected() {
		Spinner spinner = spinner(menu());
		assertEquals(0, spinner.getSelectedItemPosition());
		spinner.setSelection(1);
		// Spinner selection callbacks are posted, so the looper must run before the saved hardship
		// exists.
		ShadowLooper.idleMainLooper();
		assertEquals("Medium", JigsawPub.getUserInfo("hardship", ""));
		assertEquals(1, spinner(menu()).getSelectedItemPosition());
		// An unknown saved value must select position 2, the Hard entry.
		JigsawPub.WriteUserinfo("hardship", "Other");
		assertEquals(2, spinner(menu()).getSelectedItemPosition());
	}

	@Test
	public void startOpensPuzzleDirectlyOrThroughGrid() {
		MenuAcitvity menu = menu();
		Var.isDirectPuzzle = true;
		spinner(menu).setSelection(2);
		assertEquals(PuzzleActivity.class.getName(), click(menu, R.id.startButton).getComponent().getClassName());
		assertEquals("Hard", JigsawPub.getUserInfo("hardship", ""));
		Var.isDirectPuzzle = false;
		// Without the flag, nothing starts at once, and tapping the grid's first image must store
		// level 1 and start the puzzle.
		assertNull(click(menu, R.id.startButton));
		((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0).performClick();
		assertEquals(1, JigsawPub.getUserInfo("level", 0));
		assertEquals(PuzzleActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void puzzlePlayedToTheEndByTapsFinishes() throws Exception {
		PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
		// The loops assume a 3×3 board, which GameView builds only for hardship Easy.
		View view = ((ViewGroup) puzzle.findViewById(R.id.main)).getChildAt(0);
		java.lang.reflect.Field field = view.getClass().getDeclaredField("tiles");
		field.setAccessible(true);
		// The live array is read, so each tapped swap shows up in later checks.
		int[] tiles = (int[]) field.get(view);
		// This sorts by taps: for each cell i, tile i is found further on and swapped home, and
		// the last swap makes the board solved and ends the game.
		for (int i = 0; i < 9; i++)
			for (int j = i + 1; j < 9; j++)
				if (tiles[j] == i) {
					assertFalse(puzzle.isFinishing());
					tap(view, i);
					tap(view, j);
				}
		assertTrue(puzzle.isFinishing());
	}

	private void tap(View view, int cell) {
		// For cell 5 on a 300×300 view, x = 2.5 × 100 = 250 and y = 150, which GameView maps back
		// to cell 5.
		float x = (cell % 3 + 0.5f) * view.getWidth() / 3, y = (cell / 3 + 0.5f) * view.getHeight() / 3;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void menuButtonsAndBackDoTheirJobs() {
		MenuAcitvity menu = menu();
		click(menu, R.id.startView);
		// Level 2 was seeded on first launch, so the viewer must show level2.
		assertEquals(R.drawable.level2, shadowOf(((ImageView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getDrawable()).getCreatedFromResId());
		assertEquals("market://search?q=pub:Pub", click(menu, R.id.MoreGame).getDataString());
		assertEquals("market://details?id=com.pub.puzzle.full", click(menu, R.id.GetFee).getDataString());
		assertEquals("market://details?id=com.pub.puzzle2", click(menu, R.id.OtherApp).getDataString());
		assertEquals(View.GONE, menu.findViewById(R.id.ShowOffers).getVisibility());
		// Sharing goes through a chooser, and the actual send intent is carried in its
		// EXTRA_INTENT.
		Intent send = click(menu, R.id.shareBtn).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Try \"Tile Puzzle\"", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("=com.pub.puzzle"));
		// Back must open the quit dialog, and Yes must finish the menu once the looper runs.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(menu.isFinishing());
	}
}
