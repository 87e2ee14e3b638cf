package a.a.a.a.a;

import de.keyboardsurfer.android.widget.crouton.Style;

/** Stand-in for the shortened Crouton Style: hands on to Crouton's own styles. */
public final class f {

	/** Style.INFO */
	public static final f c = new f(Style.INFO);
	/** Style.ALERT */
	public static final f a_4 = new f(Style.ALERT);

	final Style style;

	private f(Style style) {
		this.style = style;
	}
}
