/*
 * Maps AttachedDocument to and from JSON objects keyed by the French names fluxBase64, nomDocument
 * and typeMime. parse walks one object token by token and hands each value to parseField, which
 * calls the matching setter. serialize writes each non-null property back under the same key.
 */
package com.selvivan.henner.core.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AttachedDocument$$JsonObjectMapper extends JsonMapper<AttachedDocument> {
	
	@Override
	public AttachedDocument parse(JsonParser jp) throws IOException {
		AttachedDocument instance = new AttachedDocument();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// Anything other than an object, such as an array or a bare string, is skipped whole and
		// yields null rather than an empty instance.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			// Skips the body of any nested object or array, so the next nextToken lands on the
			// following field name and unknown keys are ignored.
			jp.skipChildren();
		}
		return instance;
	}
	
	@Override
	public void parseField(AttachedDocument instance, String fieldName, JsonParser jp) throws IOException {
		if ("fluxBase64".equals(fieldName)) {
			instance.setBase64Content(jp.getValueAsString((String) null));
		} else if ("nomDocument".equals(fieldName)) {
			instance.setDocumentName(jp.getValueAsString((String) null));
		} else if ("typeMime".equals(fieldName)) {
			instance.setMimeType(jp.getValueAsString((String) null));
		}
	}
	
	@Override
	public void serialize(AttachedDocument object, JsonGenerator jgen, boolean writePojoFields) throws IOException {
		if (writePojoFields) {
			jgen.writeStartObject();
		}
		
		if (object.getBase64Content() != null) {
			jgen.writeStringField("fluxBase64", object.getBase64Content());
		}
		
		if (object.getDocumentName() != null) {
			jgen.writeStringField("nomDocument", object.getDocumentName());
		}
		
		if (object.getMimeType() != null) {
			jgen.writeStringField("typeMime", object.getMimeType());
		}
		
		if (writePojoFields) {
			jgen.writeEndObject();
		}
	}
	
}
