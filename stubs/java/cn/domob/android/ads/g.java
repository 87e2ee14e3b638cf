package cn.domob.android.ads;

/** Stand-in for the ad service's listener (no ad service here): told when the shown ad is dismissed. */
public interface g {

	void a();
}
