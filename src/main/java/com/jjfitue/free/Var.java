/*
 * Process-wide mutable settings read by JigsawPub and the menus: ad objects, store parameters,
 * flags and the level picture table.
 */
package com.jjfitue.free;

import java.util.HashMap;
import java.util.Map;

import com.ads.AdPub;
import com.pub.puzzle.R;

public class Var {
	public static AdPub adpub = new AdPub();
	public static AdPub scoreWallPub = new AdPub();
	public static Map<String, String> parammap = new HashMap<String, String>();
	public static boolean isDirectPuzzle = false;
	public static boolean isScoreWall = false;
	public static String feepkg = "com.pub.puzzle.full";
	/**
	 * Level n shows levels[n - 1]; the length sets how many images the level grid offers.
	 */
	public static int[] levels = { R.drawable.level1, R.drawable.level2, R.drawable.level3 };

	static {
		// The "pub" entry feeds the publisher search in JigsawPub.ViewMore.
		parammap.put("recommend", "com.pub.puzzle2");
		parammap.put("pub", "Pub");
	}
}
