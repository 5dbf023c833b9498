package com.selvivan.henner.core.models.hennerpass;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HennerPassRateBlock$$JsonObjectMapper extends JsonMapper<HennerPassRateBlock> {
    /**
     * Child mappers, looked up once and shared by all parse and serialize calls.
     */
    private static final JsonMapper<HennerPassRateGroup> rateGroupMapper = LoganSquare.mapperFor(HennerPassRateGroup.class);
    private static final JsonMapper<Beneficiary> beneficiaryMapper = LoganSquare.mapperFor(Beneficiary.class);

    @Override
    public HennerPassRateBlock parse(g jsonParser) throws IOException {
        HennerPassRateBlock instance = new HennerPassRateBlock();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Returns null when the input is not an object.
            return null;
        }
        while (jsonParser.a() != j.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    @Override
    public void parseField(HennerPassRateBlock instance, String fieldName, g jsonParser) throws IOException {
        if ("ayantsDroit".equals(fieldName)) {
            // A non-array value, such as JSON null, sets the list to null rather than an empty
            // list. An empty array gives an empty list.
            if (jsonParser.c() == j.START_ARRAY) {
                ArrayList<Beneficiary> collection1 = new ArrayList<>();
                while (jsonParser.a() != j.END_ARRAY) {
                    // Each element is parsed by the Beneficiary mapper. A non-object element can
                    // add null, since that mapper returns null for it.
                    collection1.add(beneficiaryMapper.parse(jsonParser));
                }
                instance.setBeneficiaries(collection1);
            } else {
                // This overwrites any list set by an earlier duplicate "ayantsDroit" key.
                instance.setBeneficiaries((List) null);
            }
        } else if ("groupesTaux".equals(fieldName)) {
            // Same rule as beneficiaries: an array gives a list, possibly empty, and anything else
            // gives null.
            if (jsonParser.c() == j.START_ARRAY) {
                ArrayList<HennerPassRateGroup> collection2 = new ArrayList<>();
                while (jsonParser.a() != j.END_ARRAY) {
                    collection2.add(rateGroupMapper.parse(jsonParser));
                }
                instance.setRateGroups(collection2);
            } else {
                instance.setRateGroups((List) null);
            }
        } else if ("libelleTauxColonne1".equals(fieldName)) {
            instance.setColumn1Label(jsonParser.a((String) null));
        } else if ("libelleTauxColonne2".equals(fieldName)) {
            instance.setColumn2Label(jsonParser.a((String) null));
        }
    }

    @Override
    public void serialize(HennerPassRateBlock object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        List<Beneficiary> lista = object.getBeneficiaries();
        // A null list writes no key at all, so parsing it back gives null again, not an empty
        // list.
        if (lista != null) {
            jsonGenerator.a("ayantsDroit");
            jsonGenerator.a();
            for (Beneficiary beneficiary : lista) {
                // Null entries are dropped on output. A list [a, null, b] is written as two
                // elements and parses back with size 2.
                if (beneficiary != null) {
                    beneficiaryMapper.serialize(beneficiary, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        List<HennerPassRateGroup> lista2 = object.getRateGroups();
        if (lista2 != null) {
            jsonGenerator.a("groupesTaux");
            jsonGenerator.a();
            for (HennerPassRateGroup rateGroup : lista2) {
                // Null groups are skipped, so the element count can shrink on a round trip.
                if (rateGroup != null) {
                    rateGroupMapper.serialize(rateGroup, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        if (object.getColumn1Label() != null) {
            jsonGenerator.a("libelleTauxColonne1", object.getColumn1Label());
        }
        if (object.getColumn2Label() != null) {
            jsonGenerator.a("libelleTauxColonne2", object.getColumn2Label());
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
