package com.umeng.socialize.controller.listener;

import java.util.Map;

/** Stand-in for the social service's listeners (no sign-in service here). */
public final class SocializeListeners {

	public interface UMDataListener {

		void onStart();

		void onComplete(int status, Map<String, Object> info);
	}
}
