package com.dralaza.literatureimg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralaza.literatureimg.server.LiteratureServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user would here (not a test; surefire's default run leaves it out):
 * mvn -q test -Dtest=AppStart. It starts the server replacement, launches the manifest's launcher
 * activity, waits for the package list, prints the screen's texts and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/** Launches the manifest's launcher activity, as Android does, and the MainActivity it opens. */
	static MainActivity launch() throws ClassNotFoundException {
		// Takes the launcher activity from the manifest instead of naming it. MainActivity is then
		// built from the intent that activity started, because Robolectric only records
		// startActivity and launches nothing.
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity welcome = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
	}

	/** Runs the main looper until done holds, at most about ten seconds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Sleeping gives network threads time to answer, and idling runs what they posted to the
		// main looper. On timeout this returns quietly, so callers still assert afterwards.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** The texts that the window shows over the next steps tenths of a second (croutons come and go). */
	public static Set<String> seen(Activity activity, int steps) {
		Set<String> texts = new HashSet<String>();
		for (int i = 0; i < steps; i++) {
			// Each step moves the looper clock 100 ms, so timed croutons appear and leave. Texts
			// are gathered at every step to catch short-lived ones.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			texts(activity.getWindow().getDecorView(), texts);
		}
		return texts;
	}

	static boolean drawn(Activity activity, int id) {
		ImageView view = activity.findViewById(id);
		return view != null && view.getDrawable() != null;
	}

	static <C extends Collection<String>> C texts(View view, C into) {
		// Subclasses of TextView such as Button count too. Leaf views of other kinds add nothing.
		if (view instanceof TextView) {
			into.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), into);
			}
		}
		return into;
	}

	@Test
	public void start() throws Exception {
		// Port 0 takes any free port, and baseUrl holds the one actually bound.
		LiteratureServer server = new LiteratureServer(0).start();
		// Must be set before launch, because MainActivity.onCreate already sends the first
		// request.
		System.setProperty("literatureServer", server.baseUrl);
		final MainActivity main = launch();
		// Waits for the first and third thumbnails so that the saved picture shows loaded images.
		idleUntil(() -> drawn(main, R.id.iv_item0) && drawn(main, R.id.iv_item2));
		View window = main.getWindow().getDecorView();
		System.out.println(texts(window, new ArrayList<String>()));
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		server.stop();
	}
}
