/*
 * Holds the click callbacks given by its owner and a contact list set later. On each build it
 * emits a fixed header model, two terms-of-use models and one phone model per contact. Every model
 * gets a stable id, so Epoxy can match models between builds.
 */
package com.selvivan.henner.core.fragments.info.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.models.FastAccessItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds the useful-information screen: the glossary / FAQ / presentation card, the two terms of
 * use and one card per helpline.
 */
public final class UsefulInformationEpoxyController extends EpoxyController {

    /**
     * Each callback is only handed on to a model; this class never calls any of them itself.
     */
    private final Function0<?> onGoToGlossaryClicked;
    private final Function0<?> onGoToFaqClicked;
    private final Function0<?> onGoToPresentationClicked;
    private final Function0<?> onGoToMemberTermsClicked;
    private final Function0<?> onGoToPublicTermsClicked;
    /**
     * Handed to every phone model together with its entry and position.
     */
    private final Function1<? super String, ?> onCallClicked;
    /** Label shown, number dialled. */
    private List<Map.Entry<String, String>> contactsList = new ArrayList<>();

    public UsefulInformationEpoxyController(Function0<?> onGoToGlossaryClicked, Function0<?> onGoToFaqClicked,
                                            Function0<?> onGoToPresentationClicked, Function0<?> onGoToMemberTermsClicked,
                                            Function0<?> onGoToPublicTermsClicked, Function1<? super String, ?> onCallClicked) {
        this.onGoToGlossaryClicked = onGoToGlossaryClicked;
        this.onGoToFaqClicked = onGoToFaqClicked;
        this.onGoToPresentationClicked = onGoToPresentationClicked;
        this.onGoToMemberTermsClicked = onGoToMemberTermsClicked;
        this.onGoToPublicTermsClicked = onGoToPublicTermsClicked;
        this.onCallClicked = onCallClicked;
    }

    /**
     * Takes effect at the next requestModelBuild().
     */
    public void setContactsList(List<Map.Entry<String, String>> contactsList) {
        // Kept by reference rather than copied, so changes made later to the caller's list also
        // appear in the next build.
        this.contactsList = contactsList;
    }

    @Override
    protected void buildModels() {
        // The order is fixed: header, member terms, public terms, then the phones. The ids are
        // constant strings, so these three models are matched across builds.
        new HeaderEpoxyModel(onGoToGlossaryClicked, onGoToFaqClicked, onGoToPresentationClicked)
                .id("header").addTo(this);
        new LegalTermsEpoxyModel(FastAccessItem.HENNER_CGU_ADHERENT, onGoToMemberTermsClicked)
                .id("memberTerms").addTo(this);
        new LegalTermsEpoxyModel(FastAccessItem.HENNER_CGU_PUBLIC, onGoToPublicTermsClicked)
                .id("publicTerms").addTo(this);
        for (int i = 0; i < contactsList.size(); i++) {
            // Ids come from the position, "phone" with 0, 1, and so on. Reordering the contacts
            // therefore reuses an id for a different number.
            new PhoneEpoxyModel(contactsList.get(i), i, onCallClicked).id("phone", i).addTo(this);
        }
    }
}
