/*
 * Builds the start menu: it seeds a stored level value, starts ad and offer components, and wires
 * buttons that start the puzzle, show pictures, open store pages, show offers and share the app. A
 * difficulty spinner mirrors the stored "hardship" value both ways. The stored value picks the
 * first row shown, and each selection writes that row's text back. Analytics pause and resume
 * calls bracket the screen's visible life.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.jjfitue.free.JigsawPub;
import com.jjfitue.free.PubActivity;
import com.jjfitue.free.Var;
import com.pub.puzzle.R;
import com.umeng.analytics.MobclickAgent;

public class MenuAcitvity extends PubActivity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.menu);

		// A stored level of 0, which is also the default when none is saved, is replaced with 2.
		// Any non-zero level is left as it is.
		if (JigsawPub.getUserInfo("level",0)==0)
			JigsawPub.WriteUserinfo("level",2);
		
		
		
		// Failures while setting up ads or the score wall are printed and ignored, so the rest of
		// the menu still gets built.
		try {
			Var.adpub.CreatePageAd(this, Var.parammap);
			Var.scoreWallPub.Start(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Button MoreGame = findViewById(R.id.MoreGame);
		MoreGame.getBackground().setAlpha(180);
		MoreGame.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				JigsawPub.ViewMore(MenuAcitvity.this);

			}
		});
		final Spinner hardshipSpinner = findViewById(R.id.hardshipSpinner);
		hardshipSpinner.getBackground().setAlpha(180);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.hardships,
				R.layout.spinner_textview);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hardshipSpinner.setAdapter(adapter);

		String hardship = JigsawPub.getUserInfo("hardship", "Easy");

		// This assumes the hardships array lists Easy, then Medium, then a third entry. Any other
		// stored string, for example "Hard", selects position 2.
		if (hardship.equals("Easy")) {
			hardshipSpinner.setSelection(0);
		} else if (hardship.equals("Medium")) {
			hardshipSpinner.setSelection(1);

		} else {
			hardshipSpinner.setSelection(2);
		}

		// The listener stores the row's display text. Restoring it above only works while those
		// texts are exactly "Easy" and "Medium".
		hardshipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				String hardship = (String) hardshipSpinner.getItemAtPosition(position);
				JigsawPub.WriteUserinfo("hardship", hardship);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// start game

		Button startButton = findViewById(R.id.startButton);
		startButton.getBackground().setAlpha(180);
		startButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The current row is written again before starting, so the stored hardship matches
				// the spinner even if no selection event has fired.
				String hardship = (String) hardshipSpinner.getItemAtPosition(hardshipSpinner.getSelectedItemPosition());
				JigsawPub.WriteUserinfo("hardship", hardship);

                // Var.isDirectPuzzle picks between starting the puzzle at once (with a smart wall
                // ad when that interface exists) and opening the level photo grid.
                if(Var.isDirectPuzzle){
                    if (Var.adpub.getAirpushInterface()!=null)
                        Var.adpub.getAirpushInterface().startSmartWallAd();
                    JigsawPub.StartPuzzle(MenuAcitvity.this);
                }else{
                    JigsawPub.StartLevelPhotoGrid(MenuAcitvity.this);
                }


			}
		});

		Button startView = findViewById(R.id.startView);
		startView.getBackground().setAlpha(180);
		startView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				JigsawPub.StartViewPic(MenuAcitvity.this);
                if (Var.adpub.getAirpushInterface()!=null)
                      Var.adpub.getAirpushInterface().startSmartWallAd();


			}
		});

		Button GetFee = findViewById(R.id.GetFee);
		GetFee.getBackground().setAlpha(180);
		GetFee.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Uri urifee = Uri.parse("market://details?id=" + Var.feepkg);
				Intent intent = new Intent(Intent.ACTION_VIEW, urifee);
				startActivity(intent);

			}
		});

		Button Offers = findViewById(R.id.ShowOffers);
		Offers.getBackground().setAlpha(180);
		Offers.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Var.scoreWallPub.ShowOffers(MenuAcitvity.this);

			}
		});
		// Only visibility changes here. The click listener above stays attached either way.
		if (!Var.isScoreWall) {
			Offers.setVisibility(View.GONE);
		}
		Button OtherApp = findViewById(R.id.OtherApp);
		OtherApp.getBackground().setAlpha(180);
		OtherApp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Uri urirecommend = Uri.parse("market://details?id=" + Var.parammap.get("recommend"));
				Intent intent = new Intent(Intent.ACTION_VIEW, urirecommend);
				startActivity(intent);

			}
		});

		Button shareButton = findViewById(R.id.shareBtn);
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Any exception from sharing is printed instead of being passed up to the click
				// handler.
				try {
					sharethis();
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		});
		shareButton.setBackgroundResource(android.R.drawable.ic_menu_share);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	/**
	 * The subject is the share title plus the app name in double quotes. The text is the share
	 * content followed by this package name. The chooser is titled with the activity title.
	 */
	public void sharethis() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getRs(R.string.share_title) + "\"" + getRs(R.string.app_name)
				+ "\"");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, getRs(R.string.share_content) + this.getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super is never called, so Activity's default key handling is skipped for every key. Back
		// opens the dialog instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(this);

		}
		return false;
	}

	@Override
	protected void onResume() {
		// Analytics and ads are resumed before super.onResume, mirroring the analytics pause in
		// onPause.
		MobclickAgent.onResume(this);
		startAd();
		super.onResume();
	}

}
