/*
 * Base activity that points JigsawPub at the private "userinfo" preferences on creation, starts
 * the shared ad and offers a quit confirmation.
 */
package com.jjfitue.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class PubActivity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// This must run before any JigsawPub read or write; every activity creation reassigns it
		// to the same store.
		JigsawPub.preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
	}

	public String getRs(int id) {
		return getString(id);
	}

	public void startAd() {
		Var.adpub.Start(this);
	}

	public void showDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setMessage("Quit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Yes finishes the activity that was passed in, which need not be this
						// one; No only closes the dialog.
						activity.finish();
					}
				}).setNegativeButton("No", null).show();
	}
}
