// Part of the in-app billing stand-in (see BillingHelper): the outcome of a billing call.
package com.taltelix.billing;

public final class BillingResult {
	public static final int OK = 0;
	public static final int ERROR = 6;

	private final int responseCode;
	private final String message;

	public BillingResult(int responseCode, String message) {
		this.responseCode = responseCode;
		this.message = message;
	}

	public boolean isSuccess() {
		return responseCode == OK;
	}

	@Override
	public String toString() {
		return message + " (response " + responseCode + ")";
	}
}
