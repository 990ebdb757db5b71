/*
 * Hosts one puzzle game. On create it sets the layout, starts ads through startAdOthers, then
 * builds a GameView from the stored hardship (default "Easy") and adds it to the main layout.
 * endGameWithScore logs and closes the screen, and analytics calls pair with pause and resume.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jjfitue.free.JigsawPub;
import com.pub.puzzle.R;
import com.umeng.analytics.MobclickAgent;

import pl.pelbenix.uni.ii.puzzle.view.GameView;

public class PuzzleActivity extends MainMenu {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle);

		// Ads are started before the game view is created and added.
		startAdOthers();

		startNewGame();
	}

	private void startNewGame() {

		String hardship = JigsawPub.getUserInfo("hardship", "Easy");

		// gameView is not declared in this class; it comes from MainMenu.
		gameView = new GameView(this, hardship);
		LinearLayout Mainlayout = findViewById(R.id.main);
		Mainlayout.addView(gameView);

	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	public void endGameWithScore() {
		Log.v("kafei", "gamefinish");

		finish();
	}

	@SuppressWarnings("unused")
	private void quitFullScreen() {
		final WindowManager.LayoutParams attrs = getWindow().getAttributes();

		// Masking with the inverted flag clears only the fullscreen bit and keeps the other window
		// flags.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
