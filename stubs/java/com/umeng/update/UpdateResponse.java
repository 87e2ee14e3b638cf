package com.umeng.update;

/** Stand-in for the update service's answer (no update service here). */
public final class UpdateResponse {

	final String updateLog;

	public UpdateResponse(String updateLog) {
		this.updateLog = updateLog;
	}
}
