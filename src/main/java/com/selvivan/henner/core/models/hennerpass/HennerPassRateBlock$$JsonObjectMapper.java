/*
 * Converts a HennerPassRateBlock to and from JSON: two arrays of nested objects and two column
 * labels. Beneficiaries in "ayantsDroit" go through the Beneficiary mapper, and rate groups in
 * "groupesTaux" go through HennerPassRateGroup$$JsonObjectMapper. That mapper in turn reads each
 * group's rates. parse loops over the members and calls parseField for each, and each array is
 * read element by element with the parser left on END_ARRAY. serialize writes an array only when
 * its list is non-null and leaves out null elements.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HennerPassRateBlock$$JsonObjectMapper extends JsonMapper<HennerPassRateBlock> {
    /**
     * Both nested mappers are looked up once, when the class loads.
     */
    private static final JsonMapper<HennerPassRateGroup> rateGroupMapper = LoganSquare.mapperFor(HennerPassRateGroup.class);
    private static final JsonMapper<Beneficiary> beneficiaryMapper = LoganSquare.mapperFor(Beneficiary.class);

    @Override
    public HennerPassRateBlock parse(JsonParser jsonParser) throws IOException {
        HennerPassRateBlock instance = new HennerPassRateBlock();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Member order does not matter; each member is handled as it arrives.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HennerPassRateBlock instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ayantsDroit".equals(fieldName)) {
            // The array is rebuilt only when the value is a JSON array; JSON null or any other
            // value sets the list to null rather than to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Beneficiary> collection1 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // nextToken places the parser on each element before it is parsed. An element
                    // that is not an object comes back as null and is still added, so [{...},
                    // null] gives a list of size 2.
                    collection1.add(beneficiaryMapper.parse(jsonParser));
                }
                instance.setBeneficiaries(collection1);
            } else {
                // The raw List cast only makes the null argument match the setter's type.
                instance.setBeneficiaries((List) null);
            }
        } else if ("groupesTaux".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<HennerPassRateGroup> collection2 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection2.add(rateGroupMapper.parse(jsonParser));
                }
                instance.setRateGroups(collection2);
            } else {
                instance.setRateGroups((List) null);
            }
        } else if ("libelleTauxColonne1".equals(fieldName)) {
            instance.setColumn1Label(jsonParser.getValueAsString((String) null));
        } else if ("libelleTauxColonne2".equals(fieldName)) {
            instance.setColumn2Label(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(HennerPassRateBlock object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list leaves the member out, while an empty list is written as [].
        List<Beneficiary> lista = object.getBeneficiaries();
        if (lista != null) {
            jsonGenerator.writeFieldName("ayantsDroit");
            jsonGenerator.writeStartArray();
            for (Beneficiary beneficiary : lista) {
                // Null elements are skipped, so a parsed list of size 2 with one null is written
                // back as a one-element array.
                if (beneficiary != null) {
                    beneficiaryMapper.serialize(beneficiary, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<HennerPassRateGroup> lista2 = object.getRateGroups();
        if (lista2 != null) {
            jsonGenerator.writeFieldName("groupesTaux");
            jsonGenerator.writeStartArray();
            for (HennerPassRateGroup rateGroup : lista2) {
                if (rateGroup != null) {
                    rateGroupMapper.serialize(rateGroup, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // The labels are left out when null, so they come back as null on the next parse.
        if (object.getColumn1Label() != null) {
            jsonGenerator.writeStringField("libelleTauxColonne1", object.getColumn1Label());
        }
        if (object.getColumn2Label() != null) {
            jsonGenerator.writeStringField("libelleTauxColonne2", object.getColumn2Label());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
