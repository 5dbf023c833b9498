package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Authorizations;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.CustomerServiceAuthorization;

import java.util.List;

/**
 * User informations data transfer object.
 */
@JsonObject
public class MemberInformationsResponse {

	/**
	 * List of beneficiaries.
	 */
	@JsonField
	private List<Beneficiary> beneficiaries;

	/**
	 * List of contracts.
	 */
	@JsonField
	private List<Contract> contracts;

	/**
	 * Authorizations of beneficiary.
	 */
	@JsonField
	private Authorizations authorizations;

	/**
	 * Phone number for post-market individual contract.
	 */
	@JsonField
	private String postMarketIndividualPhone;

	/**
	 * Phone number for collective contract.
	 */
	@JsonField
	private String collectiveContractPhone;

	/**
	 * Phone number for individual contract.
	 */
	@JsonField
	private String individualContractPhone;

	/**
	 * Country of origin of user.
	 */
	@JsonField
	private String originCountryLabel;

	/**
	 * Country of expatriation of user.
	 */
	@JsonField
	private String expatriationCountryLabel;

	/**
	 * Payment method for care.
	 */
	@JsonField
	private String paymentMethodLabel;

	/**
	 * Authorizations for customer service.
	 */
	@JsonField
	private List<CustomerServiceAuthorization> customerServiceAuthorizations;

	/**
	 * Get {@link #beneficiaries}.
	 *
	 * @return {@link #beneficiaries}.
	 */
	public List<Beneficiary> getBeneficiaries() {
		// The list is returned as stored, without a copy, so changes by the caller reach this
		// response.
		return this.beneficiaries;
	}

	/**
	 * Set {@link #beneficiaries}.
	 *
	 * @param beneficiaries {@link #beneficiaries}.
	 */
	void setBeneficiaries(final List<Beneficiary> beneficiaries) {
		// Package-private; the mapper in this package fills it from the JSON key "ayantsDroit",
		// not from the field name.
		this.beneficiaries = beneficiaries;
	}

	/**
	 * Get {@link #contracts}.
	 *
	 * @return {@link #contracts}.
	 */
	public List<Contract> getContracts() {
		return this.contracts;
	}

	/**
	 * Set {@link #contracts}.
	 *
	 * @param contracts {@link #contracts}.
	 */
	void setContracts(final List<Contract> contracts) {
		// Filled from the JSON key "contrats"; a non-array value leaves it null.
		this.contracts = contracts;
	}

	/**
	 * Get {@link #authorizations}.
	 * @return {@link #authorizations}.
	 */
	public Authorizations getAuthorizations() {
		return this.authorizations;
	}

	/**
	 * Set {@link #authorizations}.
	 * @param authorizations {@link #authorizations}.
	 */
	void setAuthorizations(final Authorizations authorizations) {
		// Filled from the JSON key "habilitations".
		this.authorizations = authorizations;
	}

	/**
	 * Get {@link #postMarketIndividualPhone}.
	 * @return {@link #postMarketIndividualPhone}.
	 */
	public String getPostMarketIndividualPhone() {
		return this.postMarketIndividualPhone;
	}

	/**
	 * Set {@link #postMarketIndividualPhone}.
	 * @param postMarketIndividualPhone {@link #postMarketIndividualPhone}.
	 */
	void setPostMarketIndividualPhone(final String postMarketIndividualPhone) {
		// Filled from "telephoneCrcPostMarchePourContratIndividuel".
		this.postMarketIndividualPhone = postMarketIndividualPhone;
	}

	/**
	 * Get {@link #collectiveContractPhone}.
	 * @return {@link #collectiveContractPhone}.
	 */
	public String getCollectiveContractPhone() {
		return this.collectiveContractPhone;
	}

	/**
	 * Set {@link #collectiveContractPhone}.
	 * @param collectiveContractPhone {@link #collectiveContractPhone}.
	 */
	void setCollectiveContractPhone(final String collectiveContractPhone) {
		// Filled from "telephoneCrcPourContratCollectif".
		this.collectiveContractPhone = collectiveContractPhone;
	}

	/**
	 * Get {@link #individualContractPhone}.
	 * @return {@link #individualContractPhone}.
	 */
	public String getIndividualContractPhone() {
		return this.individualContractPhone;
	}

	/**
	 * Set {@link #individualContractPhone}.
	 * @param individualContractPhone {@link #individualContractPhone}.
	 */
	void setIndividualContractPhone(final String individualContractPhone) {
		// Filled from "telephoneCrcPourContratIndividuel".
		this.individualContractPhone = individualContractPhone;
	}

	/**
	 * Get {@link #originCountryLabel}.
	 * @return {@link #originCountryLabel}.
	 */
	public String getOriginCountryLabel() {
		return this.originCountryLabel;
	}

	/**
	 * Set {@link #originCountryLabel}.
	 * @param originCountryLabel {@link #originCountryLabel}.
	 */
	public void setOriginCountryLabel(final String originCountryLabel) {
		// Filled from "libellePaysOrigine"; unlike the setters above it is public.
		this.originCountryLabel = originCountryLabel;
	}

	/**
	 * Get {@link #expatriationCountryLabel}.
	 * @return {@link #expatriationCountryLabel}.
	 */
	public String getExpatriationCountryLabel() {
		return this.expatriationCountryLabel;
	}

	/**
	 * Set {@link #expatriationCountryLabel}.
	 * @param expatriationCountryLabel {@link #expatriationCountryLabel}.
	 */
	public void setExpatriationCountryLabel(final String expatriationCountryLabel) {
		// Filled from "libellePaysExpatriation".
		this.expatriationCountryLabel = expatriationCountryLabel;
	}

	/**
	 * Get {@link #paymentMethodLabel}.
	 * @return {@link #paymentMethodLabel}.
	 */
	public String getPaymentMethodLabel() {
		return this.paymentMethodLabel;
	}

	/**
	 * Set {@link #paymentMethodLabel}.
	 * @param paymentMethodLabel {@link #paymentMethodLabel}.
	 */
	public void setPaymentMethodLabel(final String paymentMethodLabel) {
		// Filled from "libelleModeReglementPrestations".
		this.paymentMethodLabel = paymentMethodLabel;
	}

	/**
	 * Get {@link #customerServiceAuthorizations}.
	 * @return {@link #customerServiceAuthorizations}.
	 */
	public List<CustomerServiceAuthorization> getCustomerServiceAuthorizations() {
		return this.customerServiceAuthorizations;
	}

	/**
	 * Set {@link #customerServiceAuthorizations}.
	 * @param customerServiceAuthorizations {@link #customerServiceAuthorizations}.
	 */
	public void setCustomerServiceAuthorizations(final List<CustomerServiceAuthorization> customerServiceAuthorizations) {
		// Filled from "habilitationServiceClient", a singular key for a list.
		this.customerServiceAuthorizations = customerServiceAuthorizations;
	}
}
