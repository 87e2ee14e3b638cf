/*
 * Robolectric tests that drive the app against a local LiteratureServer, started once and shared
 * by all tests. The literatureServer system property picks the server, and pointing it at DOWN
 * makes requests fail. AppStart's helpers launch the app as the launcher does and run the main
 * looper until a condition holds. alertAfter waits for a newer alert dialog and returns its
 * message. Static setters on the ad, social and update classes let tests fix their answers.
 */
package com.dralaza.literatureimg;

import static com.dralaza.literatureimg.AppStart.drawn;
import static com.dralaza.literatureimg.AppStart.idleUntil;
import static com.dralaza.literatureimg.AppStart.launch;
import static com.dralaza.literatureimg.AppStart.seen;
import static com.dralaza.literatureimg.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralaza.literatureimg.adapter.PackageListAdapter;
import com.dralaza.literatureimg.server.LiteratureServer;
import com.dralaza.literatureimg.platform.UpdateChecker;
import com.dralaza.literatureimg.util.Md5Hasher;
import com.dralaza.literatureimg.util.ShakeListener;
import com.dralaza.literatureimg.vo.Picture;
import com.dralaza.literatureimg.vo.PicturePackage;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Port 1 on loopback, so connecting fails and the app shows its connection error alert.
	 */
	private static final String DOWN = "http://127.0.0.1:1";
	private static LiteratureServer server;
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private SensorManager sensors;

	@Before
	public void setUp() throws Exception {
		// The server field is static, so the server starts once per class. The property is reset
		// before every test because some tests switch it to DOWN.
		if (server == null) {
			server = new LiteratureServer(0).start();
		}
		System.setProperty("literatureServer", server.baseUrl);
		// Drops croutons queued by earlier tests so that seen() reports only texts from this test.
		Crouton.cancelAllCroutons();
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer with the sensor manager so that accelerate() has a sensor to
		// send events from.
		shadowOf(sensors).addSensor(accelerometer);
	}

	private static ListView list(MainActivity main) {
		// MainActivity sets a bare ListView as its content view, so it is the first child of
		// android.R.id.content.
		return (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static MainActivity loaded() throws Exception {
		final MainActivity main = launch();
		// The adapter reports at least one page even with no packages, so more than one page means
		// the server's list has arrived.
		idleUntil(() -> list(main).getCount() > 1);
		return main;
	}

	private Object accelerate(float x) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {x, 0, 0}).build());
		// Returns null so that it can serve as a Callable in alertAfter.
		return null;
	}

	private static String alertAfter(Callable<?> action) throws Exception {
		// ShadowAlertDialog keeps the latest dialog across calls, so the wait compares against the
		// one from before the action. assertNotSame fails if no new dialog appeared within about
		// ten seconds.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.call();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startShowsThePackagePages() throws Exception {
		final MainActivity main = loaded();
		idleUntil(() -> drawn(main, R.id.iv_item0));
		assertTrue(drawn(main, R.id.iv_item0));
		// launch() ran WelcomeActivity first, so its static sizes are already set.
		assertTrue(WelcomeActivity.itemHeight > 0 && WelcomeActivity.imageWidth > 0 && WelcomeActivity.imageHeight > 0);
		List<String> shown = texts(list(main), new ArrayList<String>());
		// The visible rows include the second page, so a fourth name and the index "2/3" are among
		// the texts.
		assertTrue(shown.toString(), shown.containsAll(List.of("春日花影", "城市夜色", "海边黄昏", "江南烟雨", "2/3")));
		// Scrolling to the third page must show the last package and "3/3". seen(main, 1) idles a
		// tenth of a second so the list lays out first.
		list(main).setSelection(2);
		assertTrue(seen(main, 1).containsAll(List.of("草原牧歌", "3/3")));
	}

	@Test
	public void errorsAreShown() throws Exception {
		// DOWN applies only to the launch; the property is restored before the grid's request.
		System.setProperty("literatureServer", DOWN);
		assertEquals("无法连接服务器，请检查网络！", alertAfter(() -> launch()));
		System.setProperty("literatureServer", server.baseUrl);
		PicturePackage missing = new PicturePackage();
		missing.setId(99);
		// Id 99 is not among the server's packages, so the server's error text reaches the alert
		// through MainActivity.parse.
		Intent intent = new Intent().putExtra("PicturePackage", missing);
		assertEquals("图包不存在：99", alertAfter(
				() -> Robolectric.buildActivity(ShowPkgImgsActivity.class, intent).setup()));
	}

	@Test
	public void sharkButtonAndShakeRefresh() throws Exception {
		final MainActivity main = loaded();
		System.setProperty("literatureServer", DOWN);
		// The click on the shark view must refresh against DOWN, giving the connection alert, and
		// also show the "正在刷新..." crouton.
		assertEquals("无法连接服务器，请检查网络！", alertAfter(() -> main.findViewById(R.id.shark).performClick()));
		assertTrue(seen(main, 5).contains("正在刷新..."));
		// The first event at x 0 sets a baseline. 100 ms later a jump to 1000 must count as a
		// shake and refresh, which fails against DOWN.
		accelerate(0);
		Thread.sleep(100);
		assertEquals("无法连接服务器，请检查网络！", alertAfter(() -> accelerate(1000)));
	}

	@Test
	public void thumbnailOpensPictureGridAndPager() throws Exception {
		MainActivity main = loaded();
		main.findViewById(R.id.iv_item0).performClick();
		// Robolectric does not start activities itself, so each next screen is built from the
		// intent the previous one started.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("春日花影", ((PicturePackage) intent.getSerializableExtra("PicturePackage")).getPkgName());
		ShowPkgImgsActivity grid = Robolectric.buildActivity(ShowPkgImgsActivity.class, intent).setup().get();
		final GridView view = (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
		// The first package's grid is ready once its three pictures arrived.
		idleUntil(() -> view.getCount() == 3);

		// Tapping cell 2 must open the pager on page 2.
		view.performItemClick(view.getChildAt(2), 2, 0);
		ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
				shadowOf(grid).getNextStartedActivity()).setup().get();
		ViewPager pages = (ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, pages.getCurrentItem());
		idleUntil(() -> drawn(pager, R.id.image));
		// The loading view must be gone once the image is drawn.
		assertEquals(View.GONE, pager.findViewById(R.id.loading).getVisibility());
		pages.getChildAt(0).performClick();
		assertTrue(pager.isFinishing());
	}

	@Test
	public void settingMenuChecksForUpdate() throws Exception {
		MainActivity main = loaded();
		main.findViewById(R.id.setting).performClick();
		// Item id 1 is MainActivity's MENU_UPDATE.
		assertTrue(shadowOf(main).clickMenuItem(1));
		// Waits about eight seconds because croutons appear and disappear one after another.
		assertTrue(seen(main, 80).containsAll(List.of("后台检查更新中...", "当前已经是最新版")));
	}

	@Test
	public void profileNameAndUserCenter() throws Exception {
		// The profile is set before launch so the activity's profile request answers with it. It
		// is cleared right after so that later requests find no one signed in.
		UMSocialService.setProfile(Collections.<String, Object>singletonMap("screen_name", "小明"));
		MainActivity main = loaded();
		UMSocialService.setProfile(null);
		assertEquals("小明", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
		main.findViewById(R.id.avatar).performClick();
		assertEquals("用户中心", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void fourthPageShowsTheAdAgainAfterDismissal() throws Exception {
		MainActivity main = loaded();
		PackageListAdapter adapter = (PackageListAdapter) list(main).getAdapter();
		// Sixteen packages make four pages (3 + 6 + 6 + 1), and position 3 is the fourth page,
		// whose view must show the ad dialog.
		List<PicturePackage> pkgs = new ArrayList<PicturePackage>(Collections.nCopies(16, new PicturePackage()));
		adapter.updatePackages(pkgs);
		adapter.getView(3, null, list(main));
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("广告", shadowOf(ad).getTitle().toString());
		ad.dismiss();
		// Idling lets the dismissal reach the ad's listener before the fourth page is drawn again.
		shadowOf(Looper.getMainLooper()).idle();
		adapter.getView(3, null, list(main));
		assertNotSame(ad, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void shakeNeedsSeventyMillisecondsAndTheSpeedThreshold() {
		// A one-element array, so the lambda can count shakes.
		final int[] shakes = {0};
		ShakeListener shake = new ShakeListener(RuntimeEnvironment.getApplication());
		shake.setListener(() -> shakes[0]++);
		// x moves 29, then 1000 too soon after, then 31 in 100 ms, against the speed threshold 3000
		float[] xs = {29, 1029, 60};
		long[] gaps = {100, 50, 100};
		for (int i = 0; i < xs.length; i++) {
			// lastTime is set back by each gap, so the gap stands for the time since the previous
			// event.
			ReflectionHelpers.setField(shake, "lastTime", System.currentTimeMillis() - gaps[i]);
			accelerate(xs[i]);
			// Only event 2 may fire. Event 1 is dropped, so 29 stays the last x, and event 2's
			// move is 31, not 969.
			assertEquals("event " + i, i == 2 ? 1 : 0, shakes[0]);
		}
	}

	@Test
	public void updateCheckReportsEachStatus() {
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		// setTestResult forces each status in turn. Status 0 carries a response whose log must
		// become the newest dialog's message.
		UmengUpdateAgent.setTestResult(0, new UpdateResponse("修复若干问题"));
		UpdateChecker.checkUpdate(main);
		assertEquals("修复若干问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		UmengUpdateAgent.setTestResult(2, null);
		UpdateChecker.checkUpdate(main);
		assertEquals("没有wifi连接， 只在wifi下更新", ShadowToast.getTextOfLatestToast());
		UmengUpdateAgent.setTestResult(3, null);
		UpdateChecker.checkUpdate(main);
		// Resets the forced status for later tests. Croutons from the earlier checks are still
		// queued, so seen collects them over about fifteen seconds.
		UmengUpdateAgent.setTestResult(-1, null);
		assertTrue(seen(main, 150).containsAll(List.of("有新版本！", "查询更新超时")));
	}

	@Test
	public void pictureAndItsPackageTurnIntoText() {
		PicturePackage pkg = new PicturePackage();
		pkg.setId(7);
		Picture pic = new Picture();
		pic.setPicturePackage(pkg);
		pkg.setPictures(List.of(pic));
		// The picture prints its package only by id, so the package and picture lists do not print
		// each other endlessly.
		assertEquals("PicturePackage [id=7, pkgName=null, pictures=[Picture [id=null, picturePackage=7, url=null]]]", pkg.toString());
	}

	@Test
	public void hashShortTakesTwoPiecesOfTheMd5() {
		// MD5("abc") = 900150983c d24fb 0d696 3f7d2 8e17f72
		assertEquals("d24fb3f7d2", Md5Hasher.hashShort("abc"));
	}
}
