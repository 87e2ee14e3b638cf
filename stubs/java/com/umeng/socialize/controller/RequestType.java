package com.umeng.socialize.controller;

/** Stand-in for the social service's request types (no sign-in service here). */
public enum RequestType {
	SOCIAL
}
