/*
 * Converts Coordinates to and from JSON, pairing each of its nine string properties with a French
 * key such as adresseLigne1 or courriel. parse checks that it is on an object, then loops over its
 * fields and calls parseField for each. It skips nested content, so unknown keys and structured
 * values leave the parser on the next field name. serialize writes the same keys in a fixed order
 * and leaves out null properties.
 */
package com.selvivan.henner.core.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Coordinates$$JsonObjectMapper extends JsonMapper<Coordinates> {
	
	@Override
	public Coordinates parse(JsonParser jp) throws IOException {
		Coordinates instance = new Coordinates();
		// A parser that has not yet read a token is advanced once so that its first token can be
		// checked.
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
			jp.skipChildren();
		}
		return instance;
	}
	
	@Override
	public void parseField(Coordinates instance, String fieldName, JsonParser jp) throws IOException {
		if ("adresseLigne1".equals(fieldName)) {
			// getValueAsString returns the text of any scalar, so a number 12 becomes "12", while
			// a JSON null, object or array gives null.
			instance.setAddressLine1(jp.getValueAsString((String) null));
		} else if ("adresseLigne2".equals(fieldName)) {
			instance.setAddressLine2(jp.getValueAsString((String) null));
		} else if ("adresseLigne3".equals(fieldName)) {
			instance.setAddressLine3(jp.getValueAsString((String) null));
		} else if ("adresseLigne4".equals(fieldName)) {
			instance.setAddressLine4(jp.getValueAsString((String) null));
		} else if ("courriel".equals(fieldName)) {
			// setEmail turns null into an empty string, so a null or structured courriel value is
			// stored as "" and later serialized as "courriel":"" rather than left out.
			instance.setEmail(jp.getValueAsString((String) null));
		} else if ("fax".equals(fieldName)) {
			instance.setFax(jp.getValueAsString((String) null));
		} else if ("telephoneFixe".equals(fieldName)) {
			instance.setTelephoneFixe(jp.getValueAsString((String) null));
		} else if ("telephoneFixeLocal".equals(fieldName)) {
			instance.setTelephoneFixeLocal(jp.getValueAsString((String) null));
		} else if ("telephonePortable".equals(fieldName)) {
			instance.setTelephonePortable(jp.getValueAsString((String) null));
		}
	}
	
	@Override
	public void serialize(Coordinates object, JsonGenerator jgen, boolean writePojoFields) throws IOException {
		// When writePojoFields is false, only the fields are written, into an object the caller
		// has already opened.
		if (writePojoFields) {
			jgen.writeStartObject();
		}
		
		if (object.getAddressLine1() != null) {
			jgen.writeStringField("adresseLigne1", object.getAddressLine1());
		}
		
		if (object.getAddressLine2() != null) {
			jgen.writeStringField("adresseLigne2", object.getAddressLine2());
		}
		
		if (object.getAddressLine3() != null) {
			jgen.writeStringField("adresseLigne3", object.getAddressLine3());
		}
		
		if (object.getAddressLine4() != null) {
			jgen.writeStringField("adresseLigne4", object.getAddressLine4());
		}
		
		if (object.getEmail() != null) {
			jgen.writeStringField("courriel", object.getEmail());
		}
		
		if (object.getFax() != null) {
			jgen.writeStringField("fax", object.getFax());
		}
		
		if (object.getTelephoneFixe() != null) {
			jgen.writeStringField("telephoneFixe", object.getTelephoneFixe());
		}
		
		if (object.getTelephoneFixeLocal() != null) {
			jgen.writeStringField("telephoneFixeLocal", object.getTelephoneFixeLocal());
		}
		
		if (object.getTelephonePortable() != null) {
			jgen.writeStringField("telephonePortable", object.getTelephonePortable());
		}
		
		if (writePojoFields) {
			jgen.writeEndObject();
		}
	}
	
}
