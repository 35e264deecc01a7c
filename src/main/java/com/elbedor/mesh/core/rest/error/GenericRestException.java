/*
 * Unchecked error that carries an HTTP status, such as the 404 thrown by the webroot field
 * handler.
 */
package com.elbedor.mesh.core.rest.error;

/**
 * An error that is answered with its HTTP status and message.
 */
public class GenericRestException extends RuntimeException {

	private final int status;

	public GenericRestException(int status, String message) {
		super(message);
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the exception instead of throwing it, so callers write throw error(...).
	 */
	public static GenericRestException error(int status, String message) {
		return new GenericRestException(status, message);
	}
}
