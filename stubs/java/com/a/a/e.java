package com.a.a;

import com.google.gson.Gson;

/** Stand-in for the shortened Gson class: hands the work on to Gson. */
public final class e {

	private final Gson gson = new Gson();

	/** toJson */
	public String a(Object src) {
		return gson.toJson(src);
	}

	/** fromJson */
	public <T> T a(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
