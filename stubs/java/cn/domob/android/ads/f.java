package cn.domob.android.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Plain stand-in for the ad service's interstitial ad (no ad service here): loading makes it ready,
 * showing displays a placeholder dialog whose dismissal tells the listener.
 */
public final class f {

	private final String size;
	private boolean ready;
	private g listener;

	public f(Context context, String publisherId, String placementId, String size) {
		this.size = size;
	}

	/** load */
	public void a() {
		ready = true;
	}

	/** setListener */
	public void a(g listener) {
		this.listener = listener;
	}

	/** isReady */
	public boolean b() {
		return ready;
	}

	/** show */
	public void a(Context context) {
		ready = false;
		new AlertDialog.Builder(context)
			.setTitle("广告")
			.setMessage("广告位 " + size)
			.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (listener != null) {
						listener.a();
					}
				}
			})
			.show();
	}
}
