/*
 * Draws the stored level's picture cut into a size-by-size grid of shuffled tiles and lets the
 * player swap any two tiles by tapping them in turn. When every tile is home, it calls the host
 * PuzzleActivity's endGameWithScore. The tiles array links screen cells to picture cells for
 * drawing, and touches are mapped back to cells with the same row-major layout.
 */
package pl.pelbenix.uni.ii.puzzle.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.Var;

import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;

public class GameView extends View {
	private final Bitmap picture;
	private final int size;
	// tiles[cell] is the tile lying there; tile i is home at cell i.
	private final int[] tiles;
	private int selected = -1;
	private final Paint frame = new Paint();

	public GameView(PuzzleActivity activity, String hardship) {
		super(activity);
		picture = BitmapFactory.decodeResource(getResources(), Var.levels[JigsawPub.getUserInfo("level", 1) - 1]);
		// Easy gives 3, Medium 4 and any other string, such as Hard, 5.
		size = hardship.equals("Easy") ? 3 : hardship.equals("Medium") ? 4 : 5;
		tiles = new int[size * size];
		for (int i = 0; i < tiles.length; i++)
			tiles[i] = i;
		// This is a Fisher–Yates shuffle, repeated while the result is solved, so a game never
		// starts already finished.
		do {
			for (int i = tiles.length - 1; i > 0; i--)
				swap(i, (int) (Math.random() * (i + 1)));
		} while (solved());
		frame.setStyle(Paint.Style.STROKE);
		frame.setStrokeWidth(6);
		frame.setColor(Color.YELLOW);
	}

	private void swap(int a, int b) {
		int tile = tiles[a];
		tiles[a] = tiles[b];
		tiles[b] = tile;
	}

	private boolean solved() {
		for (int i = 0; i < tiles.length; i++)
			if (tiles[i] != i)
				return false;
		return true;
	}

	private Rect cell(int i, int width, int height) {
		// Cells are row-major: with size 3 and a width and height of 100, cell 5 is column 2, row
		// 1, which is Rect(200, 100, 300, 200).
		return new Rect(i % size * width, i / size * height, (i % size + 1) * width, (i / size + 1) * height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < tiles.length; i++) {
			// Integer division can leave a strip of up to size - 1 pixels at the right and bottom
			// undrawn.
			Rect place = cell(i, getWidth() / size, getHeight() / size);
			// The source is the home cell of the tile lying at i, cut at the picture's own scale.
			canvas.drawBitmap(picture, cell(tiles[i], picture.getWidth() / size, picture.getHeight() / size), place, null);
			if (i == selected)
				canvas.drawRect(place, frame);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only presses act; other events are still consumed.
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return true;
		// On a 300×300 view with size 3, a touch at x = 250, y = 150 gives row 1, column 2, so
		// cell 5.
		int i = (int) (event.getY() * size / getHeight()) * size + (int) (event.getX() * size / getWidth());
		if (selected < 0) {
			selected = i;
		} else {
			// Tapping the same cell twice swaps it with itself, which only clears the selection.
			swap(selected, i);
			selected = -1;
			if (solved())
				((PuzzleActivity) getContext()).endGameWithScore();
		}
		invalidate();
		return true;
	}
}
