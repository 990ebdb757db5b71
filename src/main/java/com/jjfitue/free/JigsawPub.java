/*
 * Static helpers shared by the activities: int and string reads and writes on one preferences
 * store, a store search for the publisher, and dialogs for picking a level and viewing its
 * picture. The level is stored 1-based under "level". The picker writes it and then starts
 * PuzzleActivity, while the viewer and GameView read it back and subtract one to index Var.levels.
 */
package com.jjfitue.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;

public class JigsawPub {
	/**
	 * PubActivity.onCreate assigns this, and every getter and writer below dereferences it, so a
	 * PubActivity must be created before any of them is called.
	 */
	static SharedPreferences preferences;

	public static int getUserInfo(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public static String getUserInfo(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public static void WriteUserinfo(String key, int value) {
		// commit saves synchronously before returning.
		preferences.edit().putInt(key, value).commit();
	}

	public static void WriteUserinfo(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public static void ViewMore(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Var.parammap.get("pub"))));
	}

	public static void StartPuzzle(Activity activity) {
		activity.startActivity(new Intent(activity, PuzzleActivity.class));
	}

	public static void StartLevelPhotoGrid(final Activity activity) {
		GridLayout grid = new GridLayout(activity);
		grid.setColumnCount(3);
		final AlertDialog dialog = new AlertDialog.Builder(activity).setView(grid).show();
		for (int i = 0; i < Var.levels.length; i++) {
			// Level numbers are 1-based, so the first image (i = 0) stores level 1.
			final int level = i + 1;
			ImageView image = new ImageView(activity);
			image.setImageResource(Var.levels[i]);
			image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					WriteUserinfo("level", level);
					dialog.dismiss();
					StartPuzzle(activity);
				}
			});
			grid.addView(image);
		}
	}

	public static void StartViewPic(Activity activity) {
		ImageView image = new ImageView(activity);
		// The default 1 gives index 0; a stored level outside 1..levels.length would throw.
		image.setImageResource(Var.levels[getUserInfo("level", 1) - 1]);
		new AlertDialog.Builder(activity).setView(image).show();
	}
}
