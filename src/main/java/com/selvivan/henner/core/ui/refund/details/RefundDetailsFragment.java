/*
 * Fragment showing a refund's details as an Epoxy-built list in a RecyclerView. Its presenter is
 * created lazily through Kodein from the two ids in the fragment arguments, and the overriding
 * module binds this fragment as the contract's view for that resolution. The presenter pushes data
 * back through setViewModel, which triggers a model rebuild. File requests from list rows are
 * forwarded to the presenter, and showPdfFile asks for storage permissions before opening the PDF.
 * View lookups are cached and the cache is cleared in onDestroyView.
 */
package com.selvivan.henner.core.ui.refund.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.details.epoxy.RefundDetailsEpoxyController;
import com.selvivan.henner.core.ui.refund.details.listener.OnDisplayRefundFileListener;
import com.selvivan.henner.core.ui.refund.details.model.RefundDetailsViewModel;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.KodeinAwareKt;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RefundDetailsFragment extends AppMvpFragment<RefundDetailsContract.Presenter> implements RefundDetailsContract.View, OnDisplayRefundFileListener {

	/**
	 * Holds the factory method that builds the fragment with its argument bundle.
	 */
	public static final Companion companion = new Companion();
	/**
	 * Maps view ids to views, filled by _$_findCachedViewById and emptied in onDestroyView so
	 * views from a destroyed hierarchy are not handed out again.
	 */
	private HashMap _$_findViewCache;

	/**
	 * The first access reads the arguments and resolves the presenter; later accesses return that
	 * same instance.
	 */
	private final Lazy presenter$delegate = LazyKt.lazy((Function0) (new Function0<RefundDetailsContract.Presenter>() {
		public final RefundDetailsContract.Presenter invoke() {
			int refundCountId;
			int attachmentGroupId;
			Bundle arguments = RefundDetailsFragment.this.getArguments();
			// With no arguments the id stays 0, and Bundle.getInt also yields 0 when the key is
			// absent.
			refundCountId = 0;
			if (arguments != null) {
				refundCountId = arguments.getInt("refundCountId");
			}

			arguments = RefundDetailsFragment.this.getArguments();
			attachmentGroupId = 0;
			if (arguments != null) {
				attachmentGroupId = arguments.getInt("attachmentGroupId");
			}

			// With attaches the params value to the params type token for this lookup, and
			// Instance then resolves the presenter type with no tag.
			return (RefundDetailsContract.Presenter)KodeinAwareKt.Instance(KodeinAwareKt.With((KodeinAwareBase)InjectedKt.kodein(RefundDetailsFragment.this).getValue(), (TypeToken)(new RefundDetailsParamsType()), new RefundDetailsPresenter.RefundDetailsParams(refundCountId, attachmentGroupId)), (TypeToken)(new RefundDetailsPresenterType()), (Object)null);
		}
	}));
	/**
	 * Set only in onViewCreated when a context exists, so setViewModel relies on onViewCreated
	 * having run first.
	 */
	private RefundDetailsEpoxyController epoxyController;
	private final int layoutResId = R.layout.fragment_refund_details;

	public RefundDetailsContract.Presenter getPresenter() {
		// Returns the lazily created presenter.
		return this.onCreateNewDemandPressed();
	}

	public int getDefaultLayout() {
		return this.layoutResId;
	}

	/**
	 * Binds the contract's view type to this fragment instance, which the presenter resolution can
	 * then receive as its view.
	 */
	public Kodein.Module provideOverridingModule() {
		return new Kodein.Module(false, (Function1)(new Function1() {
			public Object invoke(Object builder) {
				this.invoke((Kodein.Builder)builder);
				return Unit.INSTANCE;
			}

			public final void invoke(Kodein.Builder receiver) {
				Boolean overrides = (Boolean)null;
				Kodein.Builder.TypeBinder binder = receiver.Bind((TypeToken)(new RefundDetailsViewType()), (Object)null, overrides);
				RefundDetailsFragment fragment = RefundDetailsFragment.this;
				binder.with((Binding)(new InstanceBinding((TypeToken)(new RefundDetailsFragmentType()), (Object)fragment)));
			}
		}));
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.showActionBar(true);
		this.setToolbarLabelText(R.string.main_toolbar_refund_details_title);
		Context it = this.getContext();
		if (it != null) {
			// The controller takes this fragment as its listener, so row clicks on files come back
			// to displayRefundFile or displayEclaimingConfirmationFile.
			this.epoxyController = new RefundDetailsEpoxyController(it, (OnDisplayRefundFileListener)this);
			RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.refunded_amounts_recycler_view);
			RefundDetailsEpoxyController controller = this.epoxyController;

			recyclerView.setAdapter(controller.getAdapter());
			recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.refunded_amounts_recycler_view);
			Context currentContext = this.getContext();
			recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
		}

	}

	/**
	 * Both values are stored before requestModelBuild so the rebuilt models see the new view model
	 * and flag together.
	 */
	public void setViewModel(RefundDetailsViewModel viewModel, boolean showDetailedSpentAmount) {
		RefundDetailsEpoxyController controller = this.epoxyController;

		controller.setViewModel(viewModel);
		controller = this.epoxyController;

		controller.setShowDetailedSpentAmount(showDetailedSpentAmount);
		controller = this.epoxyController;

		controller.requestModelBuild();
	}

	public void showPdfFile(final String encodedPdf) {
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			(new RxPermissions((Activity)activity)).request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).subscribe(new Consumer<Boolean>() {
				public final void accept(Boolean granted) {
					if (granted.booleanValue()) {
						RefundDetailsFragment fragment = RefundDetailsFragment.this;
						Context context = RefundDetailsFragment.this.getContext();
						// The encoded PDF is handed to FilePickerIntents together with the
						// tmpClaim folder and tmpPdf.pdf file names, and the returned intent is
						// started.
						fragment.startActivity(FilePickerIntents.createPdfIntent(context, encodedPdf, "tmpClaim", "tmpPdf.pdf"));
					} else {
						RefundDetailsFragment.this.displayInformativeMessage(R.string.storage_permission);
					}

				}
			});
		}

	}

	public void displayEclaimingConfirmationFile(int refundDemandId) {
		// Delegates to the presenter, which decides how the confirmation file is fetched and
		// shown.
		this.onCreateNewDemandPressed().displayEclaimingConfirmation(refundDemandId);
	}

	public void displayRefundFile(int statementId) {
		this.onCreateNewDemandPressed().displayRefund(statementId);
	}

	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}

	}

	/**
	 * Returns null while the fragment has no view. A null lookup is stored, but since get returns
	 * null for it the view is searched again on the next call.
	 */
	public View _$_findCachedViewById(int viewId) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View cachedView = (View)this._$_findViewCache.get(viewId);
		if (cachedView == null) {
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}

			Object foundView = rootView.findViewById(viewId);
			cachedView = (View)foundView;
			this._$_findViewCache.put(viewId, foundView);
		}

		return cachedView;
	}

	public RefundDetailsContract.Presenter onCreateNewDemandPressed() {
		Lazy lazyPresenter = this.presenter$delegate;
		return (RefundDetailsContract.Presenter)lazyPresenter.getValue();
	}

	public void onDestroyView() {
		super.onDestroyView();
		// The cache is cleared after the view hierarchy is torn down, so the next onCreateView
		// starts with fresh lookups.
		this._$_clearFindViewByIdCache();
	}

	public static final class Companion {
		private Companion() {}

		/**
		 * The second id is stored under the attachmentGroupId key, which the presenter delegate
		 * reads back; the keys must stay the same in both places.
		 */
		public final RefundDetailsFragment newInstance(int refundCountId, int refundActLineId) {
			RefundDetailsFragment refundDetailsFragment = new RefundDetailsFragment();
			Bundle arguments = new Bundle();
			arguments.putInt("refundCountId", refundCountId);
			arguments.putInt("attachmentGroupId", refundActLineId);
			refundDetailsFragment.setArguments(arguments);
			return refundDetailsFragment;
		}
	}
}
