/*
 * REST form of a language: its name and language tag, plus the common element fields.
 */
package com.elbedor.mesh.core.rest.lang;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

public class LanguageResponse extends AbstractResponse {
	public String name;
	public String languageTag;
}
