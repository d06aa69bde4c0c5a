// Stand-in for the platform's BaseException: an unchecked error whose message reaches the client.
package com.ai.abc.exception;

public class BaseException extends RuntimeException {
	public BaseException(String message) {
		super(message);
	}
}
