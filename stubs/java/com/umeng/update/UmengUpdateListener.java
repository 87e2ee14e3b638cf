package com.umeng.update;

/** Stand-in for the update service's listener (no update service here). */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
