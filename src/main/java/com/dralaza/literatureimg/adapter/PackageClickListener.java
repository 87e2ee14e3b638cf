/*
 * Opens ShowPkgImgsActivity for a single picture package whenever the view it is attached to is
 * clicked, carrying that package along in the intent.
 */
package com.dralaza.literatureimg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralaza.literatureimg.ShowPkgImgsActivity;
import com.dralaza.literatureimg.vo.PicturePackage;

public final class PackageClickListener implements View.OnClickListener {
	private PicturePackage pkg;
	private Activity activity;

	public PackageClickListener(PicturePackage pkg, Activity activity) {
		this.pkg = pkg;
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShowPkgImgsActivity.class);
		// The package travels under the shared PicturePackage.TAG key; this putExtra call compiles
		// only because PicturePackage is serializable or parcelable.
		intent.putExtra(PicturePackage.TAG, pkg);
		activity.startActivity(intent);
	}
}
