/*
 * Base of the REST responses; fill copies the shared fields from any element, and subclasses add
 * their own.
 */
package com.elbedor.mesh.core.rest.common;

import com.elbedor.mesh.core.data.HibBaseElement;

import java.time.Instant;

/**
 * Fields every element response holds: uuid, creator, created, editor, edited.
 */
public abstract class AbstractResponse {
	public String uuid;
	public Reference creator;
	public String created;
	public Reference editor;
	public String edited;

	/**
	 * Fill the common fields from the element.
	 */
	public <R extends AbstractResponse> R fill(HibBaseElement element) {
		uuid = element.getUuid();
		creator = Reference.of(element.getCreator());
		// Timestamps are epoch milliseconds turned into ISO-8601 UTC text, so 0 becomes
		// 1970-01-01T00:00:00Z; a missing one stays null.
		created = element.getCreated() == null ? null : Instant.ofEpochMilli(element.getCreated()).toString();
		editor = Reference.of(element.getEditor());
		edited = element.getEdited() == null ? null : Instant.ofEpochMilli(element.getEdited()).toString();
		// The unchecked cast lets a subclass call fill and get its own type back for chaining.
		@SuppressWarnings("unchecked")
		R self = (R) this;
		return self;
	}
}
