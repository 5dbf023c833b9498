/*
 * Holds the parsed reference lists: plain lists that the mapper replaces on each set call, five
 * label-sorted sets that it adds into, and lookups by code or label over pays, devises and
 * paysSepa. The sets are final TreeSets ordered by labelComparator, so items with equal labels
 * collapse to one and each item needs a non-null label.
 */
package com.selvivan.henner.core.models.referenceTable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.GenericKeyValueItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@JsonObject
public class ReferenceTable {

	@JsonField
	private List<GenericKeyValueItem> civilites;

	@JsonField
	private List<GenericKeyValueItem> statutsDemandesRemboursement;

	@JsonField
	private List<GenericKeyValueItem> devises;

	@JsonField
	private List<GenericKeyValueItem> famillesActesSoins;

	@JsonField
	private List<GenericKeyValueItem> languesCertificatsAffiliation;

	@JsonField
	private List<GenericKeyValueItem> paysSepa;

	@JsonField
	private List<GenericKeyValueItem> pecHospitaliereRaisonsAdmission;

	@JsonField
	private List<Country> pays;

	/**
	 * Orders by the label's compareTo; two items with the same label count as one element in the
	 * sets below, and the first one added is kept.
	 */
	private final Comparator<GenericKeyValueItem> labelComparator =
				(item1, item2) -> item1.getLabel()
						.compareTo(item2.getLabel());

	/**
	 * Final and created with the object, so the getter never returns null and the setter can only
	 * add to it.
	 */
	@JsonField
	private final Set<GenericKeyValueItem> categoriesPartenairesReseauCarteBlanche =
				new TreeSet<>(labelComparator);

	@JsonField
	private final Set<GenericKeyValueItem> categoriesPrestatairesHorsReseau =
				new TreeSet<>(labelComparator);

	@JsonField
	private final Set<GenericKeyValueItem> categoriesPartenairesReseauResmed =
				new TreeSet<>(labelComparator);

	@JsonField
	private final Set<GenericKeyValueItem> categoriesPartenairesReseauItelis =
				new TreeSet<>(labelComparator);

	@JsonField
	private final Set<GenericKeyValueItem> categoriesPartenairesReseauViamedis =
				new TreeSet<>(labelComparator);

	/**
	 * Linear scan that returns the first item whose label equals the argument, or null when none
	 * does or the collection is empty; label must be non-null because equals is called on it.
	 */
	public static GenericKeyValueItem findByLabel(final Collection<GenericKeyValueItem> collection,
			final String label) {
		for (GenericKeyValueItem item : collection) {
			if (label.equals(item.getLabel())) {
				return item;
			}
		}
		return null;
	}

	public Set<GenericKeyValueItem> getCategoriesPrestatairesHorsReseau() {
		return categoriesPrestatairesHorsReseau;
	}

	void setCategoriesPrestatairesHorsReseau(
				Set<GenericKeyValueItem> categoriesPrestatairesHorsReseau) {
		// addAll keeps the entries already present and drops incoming entries whose label matches
		// one of them.
		this.categoriesPrestatairesHorsReseau.addAll(categoriesPrestatairesHorsReseau);
	}

	public Set<GenericKeyValueItem> getCategoriesPartenairesReseauCarteBlanche() {
		return categoriesPartenairesReseauCarteBlanche;
	}

	void setCategoriesPartenairesReseauCarteBlanche(
				final Set<GenericKeyValueItem> categoriesPartenairesReseauCarteBlanche) {
		this.categoriesPartenairesReseauCarteBlanche.addAll(
					categoriesPartenairesReseauCarteBlanche);
	}

	List<GenericKeyValueItem> getCivilites() {
		return civilites;
	}

	void setCivilites(final List<GenericKeyValueItem> civilites) {
		// Stores the caller's list itself, so later changes to that list show through the getter.
		this.civilites = civilites;
	}

	public List<GenericKeyValueItem> getDevises() {
		return devises;
	}

	void setDevises(final List<GenericKeyValueItem> devises) {
		this.devises = devises;
	}

	public List<GenericKeyValueItem> getFamillesActesSoins() {
		return famillesActesSoins;
	}

	void setFamillesActesSoins(final List<GenericKeyValueItem> famillesActesSoins) {
		this.famillesActesSoins = famillesActesSoins;
	}

	public List<GenericKeyValueItem> getLanguesCertificatsAffiliation() {
		return languesCertificatsAffiliation;
	}

	void setLanguesCertificatsAffiliation(
				final List<GenericKeyValueItem> languesCertificatsAffiliation) {
		this.languesCertificatsAffiliation = languesCertificatsAffiliation;
	}

	public Set<GenericKeyValueItem> getCategoriesPartenairesReseauResmed() {
		return categoriesPartenairesReseauResmed;
	}

	public Set<GenericKeyValueItem> getCategoriesPartenairesReseauItelis() {
		return categoriesPartenairesReseauItelis;
	}

	public Set<GenericKeyValueItem> getCategoriesPartenairesReseauViamedis() {
		return categoriesPartenairesReseauViamedis;
	}

	void setCategoriesPartenairesReseauResmed(
				final Set<GenericKeyValueItem> categoriesPartenairesReseauResmed) {
		this.categoriesPartenairesReseauResmed.addAll(categoriesPartenairesReseauResmed);
	}

	void setCategoriesPartenairesReseauItelis(
				final Set<GenericKeyValueItem> categoriesPartenairesReseauItelis) {
		this.categoriesPartenairesReseauItelis.addAll(categoriesPartenairesReseauItelis);
	}

	void setCategoriesPartenairesReseauViamedis(
				final Set<GenericKeyValueItem> categoriesPartenairesReseauViamedis) {
		this.categoriesPartenairesReseauViamedis.addAll(categoriesPartenairesReseauViamedis);
	}

	public List<Country> getPays() {
		return pays;
	}

	void setPays(final List<Country> pays) {
		this.pays = pays;
	}

	public List<GenericKeyValueItem> getPaysSepa() {
		return paysSepa;
	}

	void setPaysSepa(final List<GenericKeyValueItem> paysSepa) {
		this.paysSepa = paysSepa;
	}

	public List<GenericKeyValueItem> getPecHospitaliereRaisonsAdmission() {
		return pecHospitaliereRaisonsAdmission;
	}

	void setPecHospitaliereRaisonsAdmission(
				final List<GenericKeyValueItem> pecHospitaliereRaisonsAdmission) {
		this.pecHospitaliereRaisonsAdmission = pecHospitaliereRaisonsAdmission;
	}

	public GenericKeyValueItem findCountryByCode(String code) {
		// Copying into a new ArrayList turns List<Country> into the List<GenericKeyValueItem> that
		// findByCode takes, because Java generics do not accept the subtype list directly; pays
		// must be non-null.
		return findByCode(new ArrayList<>(pays), code);
	}

	public GenericKeyValueItem findDeviseByCode(String code) {
		// devises is already a List<GenericKeyValueItem>, so it is passed without a copy.
		return findByCode(devises, code);
	}

	public GenericKeyValueItem findPaysSepaByCode(String code) {
		return findByCode(paysSepa, code);
	}

	public GenericKeyValueItem findCountryByLabel(String label) {
		// Same copy as the code lookup, needed to pass the Country list where a
		// GenericKeyValueItem collection is expected.
		return findByLabel(new ArrayList<>(pays), label);
	}

	public GenericKeyValueItem findDeviseByLabel(String label) {
		return findByLabel(devises, label);
	}

	public GenericKeyValueItem findPaysSepaByLabel(String label) {
		return findByLabel(paysSepa, label);
	}

	public List<GenericKeyValueItem> getStatutsDemandesRemboursement() {
		return statutsDemandesRemboursement;
	}

	public void setStatutsDemandesRemboursement(List<GenericKeyValueItem> statutsDemandesRemboursement) {
		this.statutsDemandesRemboursement = statutsDemandesRemboursement;
	}

	// Returns the last item whose code matches, or the first item when none matches.
	public static GenericKeyValueItem findByCode(final List<GenericKeyValueItem> collection,
			final String code) {
		// Starts from element 0, so an empty list throws IndexOutOfBoundsException and code must
		// be non-null; with codes [A, B, A] and code A, the loop ends holding the item at index 2.
		GenericKeyValueItem deviseFound = collection.get(0);
		for (GenericKeyValueItem item : collection) {
			if (code.equals(item.getCode())) {
				deviseFound = item;
			}
		}
		return deviseFound;
	}
}
