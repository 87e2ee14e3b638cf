package com.b.a.b.a;

/** Stand-in for the shortened Universal-Image-Loader QueueProcessingType: the order of queued loads. */
public enum g {
	LIFO
}
