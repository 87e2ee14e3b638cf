/*
 * Checks the two adapters without a server: how PackageListAdapter splits packages into pages,
 * which names land in which slots with what page index, and how PictureAdapter's load listener
 * reports each failure type.
 */
package com.dralaza.literatureimg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralaza.literatureimg.AppStart;
import com.dralaza.literatureimg.R;
import com.dralaza.literatureimg.vo.Picture;
import com.dralaza.literatureimg.vo.PicturePackage;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FailReason.FailType;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

	/**
	 * A bare activity is enough as the adapters' context and as the window whose croutons seen()
	 * reads.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static List<PicturePackage> packages(int count) {
		List<PicturePackage> pkgs = new ArrayList<PicturePackage>();
		for (int i = 0; i < count; i++) {
			PicturePackage pkg = new PicturePackage();
			pkg.setPkgName("p" + i);
			pkgs.add(pkg);
		}
		return pkgs;
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void pagesHoldThreeThenSixPackages() {
		// The first page holds 3 packages and each later page 6. So 4 packages make 3 + 1 = 2
		// pages, 10 make 3 + 6 + 1 = 3, and 16 make 4, while 0 still gives one page.
		int[] sizes = {0, 2, 3, 4, 9, 10, 15, 16};
		int[] pages = {1, 1, 1, 2, 2, 3, 3, 4};
		PackageListAdapter adapter = new PackageListAdapter(activity, packages(0));
		for (int i = 0; i < sizes.length; i++) {
			adapter.updatePackages(packages(sizes[i]));
			assertEquals("packages: " + sizes[i], pages[i], adapter.getCount());
		}

		adapter.updatePackages(packages(2));
		assertEquals("", text(adapter.getView(0, null, null), R.id.tv_item0));
		adapter.updatePackages(packages(3));
		assertEquals("p2", text(adapter.getView(0, null, null), R.id.tv_item2));

		adapter.updatePackages(packages(10));
		View second = adapter.getView(1, null, null);
		// On page p ≥ 1, slot s holds package 3 + 6 × (p − 1) + s, so page 1 has packages 3 to 8
		// and page 2 starts at package 9.
		assertEquals("p3", text(second, R.id.tv_item0));
		assertEquals("p8", text(second, R.id.tv_item5));
		// The page index reads as the 1-based page over the page count.
		assertEquals("2/3", text(second, R.id.tv_page_index));
		View last = adapter.getView(2, null, null);
		assertEquals("p9", text(last, R.id.tv_item0));
		assertEquals("", text(last, R.id.tv_item1));
		assertEquals("3/3", text(last, R.id.tv_page_index));
	}

	@Test
	public void failedPictureShowsItsReason() {
		Crouton.cancelAllCroutons();
		ProgressBar spinner = new ProgressBar(activity);
		// PageImageListener is an inner class, so it needs a PictureAdapter instance, here one
		// with no pictures.
		PictureAdapter.PageImageListener listener = new PictureAdapter(activity, new ArrayList<Picture>())
				.new PageImageListener(spinner, new Picture());
		// Every FailType is sent once. The spinner must end hidden, and each type's message must
		// show as a crouton.
		for (FailType type : FailType.values()) {
			listener.onLoadingFailed(null, null, new FailReason(type, null));
		}
		assertEquals(View.GONE, spinner.getVisibility());
		// Waits about 25 seconds because the croutons show one after another.
		Set<String> shown = AppStart.seen(activity, 250);
		assertTrue(shown.toString(), shown.containsAll(List.of(
				"抱歉，IO错误", "抱歉，该图片无法解析", "无法下载该图片", "内存不足", "加载失败")));
	}
}
