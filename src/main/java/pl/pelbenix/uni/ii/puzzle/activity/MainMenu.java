/*
 * Menu base that inherits the preferences setup and starts Var.adpub just as startAd does.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import com.jjfitue.free.PubActivity;
import com.jjfitue.free.Var;

import pl.pelbenix.uni.ii.puzzle.view.GameView;

public class MainMenu extends PubActivity {
	protected GameView gameView;

	public void startAdOthers() {
		Var.adpub.Start(this);
	}
}
