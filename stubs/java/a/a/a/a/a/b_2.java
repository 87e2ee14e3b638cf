package a.a.a.a.a;

import android.app.Activity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

/** Stand-in for the shortened Crouton class: hands on to Crouton 1.8.5. */
public final class b_2 {

	private final Crouton crouton;

	private b_2(Crouton crouton) {
		this.crouton = crouton;
	}

	/** Crouton.makeText */
	public static b_2 a(Activity activity, CharSequence text, f style) {
		return new b_2(Crouton.makeText(activity, text, style.style));
	}

	/** show */
	public void a() {
		crouton.show();
	}
}
