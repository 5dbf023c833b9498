/*
 * Maps GenericKeyValueItem to and from JSON objects with the keys code and libelle, where libelle
 * feeds the label property. parse returns null for anything that is not an object and skips values
 * of unknown keys. serialize leaves out either key when its property is null.
 */
package com.selvivan.henner.core.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GenericKeyValueItem$$JsonObjectMapper extends JsonMapper<GenericKeyValueItem> {
	
	@Override
	public GenericKeyValueItem parse(JsonParser jp) throws IOException {
		GenericKeyValueItem instance = new GenericKeyValueItem();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			// Leaves the parser on the end of any nested object or array, so the loop's next token
			// is a field name or the closing brace.
			jp.skipChildren();
		}
		return instance;
	}
	
	@Override
	public void parseField(GenericKeyValueItem instance, String fieldName, JsonParser jp) throws IOException {
		if ("code".equals(fieldName)) {
			instance.setCode(jp.getValueAsString((String) null));
		} else if ("libelle".equals(fieldName)) {
			instance.setLabel(jp.getValueAsString((String) null));
		}
	}
	
	@Override
	public void serialize(GenericKeyValueItem object, JsonGenerator jgen, boolean writePojoFields) throws IOException {
		if (writePojoFields) {
			jgen.writeStartObject();
		}
		
		if (object.getCode() != null) {
			jgen.writeStringField("code", object.getCode());
		}
		
		if (object.getLabel() != null) {
			jgen.writeStringField("libelle", object.getLabel());
		}
		
		if (writePojoFields) {
			jgen.writeEndObject();
		}
	}
	
}
