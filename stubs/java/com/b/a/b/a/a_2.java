package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** Stand-in for the shortened Universal-Image-Loader FailReason. */
public final class a_2 {

	private final FailReason reason;

	public a_2(FailReason reason) {
		this.reason = reason;
	}

	/** getType: IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY or UNKNOWN */
	public FailReason.FailType a() {
		return reason.getType();
	}
}
