/*
 * A GenericKeyValueItem extended with codeDevise, villes and geolocalisationResmed, which the
 * generated mapper fills and reads through these accessors.
 */
package com.selvivan.henner.core.models.referenceTable;

import android.annotation.SuppressLint;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.GenericKeyValueItem;

import java.util.List;
import java.util.Objects;

@SuppressLint("ParcelCreator")
@JsonObject
public class Country extends GenericKeyValueItem {

	@JsonField
	private boolean geolocalisationResmed;

	@JsonField
	private List<String> villes;

	@JsonField
	private String codeDevise;

	public boolean isGeolocalisationResmed() {
		return geolocalisationResmed;
	}

	public void setGeolocalisationResmed(boolean geolocalisationResmed) {
		this.geolocalisationResmed = geolocalisationResmed;
	}

	public List<String> getVilles() {
		return villes;
	}

	public void setVilles(final List<String> villes) {
		this.villes = villes;
	}

	public String getCodeDevise() {
		return codeDevise;
	}

	public void setCodeDevise(final String codeDevise) {
		this.codeDevise = codeDevise;
	}

	@Override
	public boolean equals(final Object o) {
		// Equality uses the parent's state, geolocalisationResmed and villes; codeDevise takes no
		// part, so two countries that differ only there compare equal.
		if (this == o) return true;
		if (!(o instanceof Country)) return false;
		if (!super.equals(o)) return false;
		Country country = (Country) o;
		return geolocalisationResmed == country.geolocalisationResmed &&
					   Objects.equals(villes, country.villes);
	}

	@Override
	public int hashCode() {
		// Hashes the same three parts that equals compares, so equal countries get equal hash
		// codes.
		return Objects.hash(super.hashCode(), geolocalisationResmed, villes);
	}
}
