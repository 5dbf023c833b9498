package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.epoxy.EclaimingBeneficiarySelectorEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.listener.BeneficiaryCheckListener;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model.EclaimingBeneficiaryCheckViewModel;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.KodeinAwareKt;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import java.util.HashMap;
import java.util.List;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u001e2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001\u001eB\u0005\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0017H\u0016J\u001e\u0010\u0018\u001a\u00020\u00112\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001a2\u0006\u0010\u001c\u001a\u00020\u001dH\u0016R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u000b\u001a\u00020\u00028VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\f\u0010\r\u00a8\u0006\u001f", d2 = {"Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorFragment;", "Lcom/selvivan/henner/core/AppMvpFragment;", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorContract$Presenter;", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorContract$View;", "()V", "defaultLayout", "", "getDefaultLayout", "()I", "epoxyController", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/epoxy/EclaimingBeneficiarySelectorEpoxyController;", "presenter", "getPresenter", "()Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorContract$Presenter;", "presenter$delegate", "Lkotlin/Lazy;", "onViewCreated", "", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "provideOverridingModule", "Lcom/github/salomonbrys/kodein/Kodein$Module;", "setBeneficiaries", "eclaimingBeneficiaryCheckViewModelList", "", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/model/EclaimingBeneficiaryCheckViewModel;", "beneficiaryCheckListener", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/listener/BeneficiaryCheckListener;", "Companion", "core_release"})
public final class BeneficiarySelectorFragment
  extends AppMvpFragment<EclaimingBeneficiarySelectorContract.Presenter>
  implements EclaimingBeneficiarySelectorContract.View
{
  static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeneficiarySelectorFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorContract$Presenter;"))};
  private final int layoutRes = com.selvivan.henner.core.R.layout.fragment_beneficiary_selector;
  private EclaimingBeneficiarySelectorEpoxyController epoxyController;
  private final Lazy<EclaimingBeneficiarySelectorContract.Presenter> presenterLazy = LazyKt.lazy((Function0) new PresenterProvider());
  private HashMap _$_findViewCache;
  public static final Companion companion = new Companion(null);
  
  @Override
  public EclaimingBeneficiarySelectorContract.Presenter getPresenter()
  {
    return getBeneficiarySelectorPresenter();
  }
  
  @Override
  public int getDefaultLayout()
  {
    return layoutRes;
  }
  
  @Override
  public Kodein.Module provideOverridingModule()
  {
    return new Kodein.Module(false, (Function1) new ModuleConfigurator());
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    showActionBar(true);
    epoxyController = new EclaimingBeneficiarySelectorEpoxyController();
    RecyclerView localObject = (RecyclerView)view.findViewById(com.selvivan.henner.core.R.id.rv_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "it.rv_recycler_view");
    EclaimingBeneficiarySelectorEpoxyController localObject2 = epoxyController;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
    }
    localObject.setAdapter((RecyclerView.Adapter)localObject2.getAdapter());
    localObject = (RecyclerView)view.findViewById(com.selvivan.henner.core.R.id.rv_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "it.rv_recycler_view");
    localObject.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(getContext()));
    ((Button)view.findViewById(com.selvivan.henner.core.R.id.btn_validate)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View it)
      {
        BeneficiarySelectorFragment.this.getBeneficiarySelectorPresenter().onValidateClicked();
      }
    });
  }
  
  @Override
  public void setBeneficiaries(List<EclaimingBeneficiaryCheckViewModel> eclaimingBeneficiaryCheckViewModelList, BeneficiaryCheckListener beneficiaryCheckListener)
  {
    Intrinsics.checkParameterIsNotNull(eclaimingBeneficiaryCheckViewModelList, "eclaimingBeneficiaryCheckViewModelList");
    Intrinsics.checkParameterIsNotNull(beneficiaryCheckListener, "beneficiaryCheckListener");
    EclaimingBeneficiarySelectorEpoxyController localObject = epoxyController;
    if (localObject == null) {
      Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
    }
    localObject.setEclaimingBeneficiaryCheckViewModelList(eclaimingBeneficiaryCheckViewModelList);
    EclaimingBeneficiarySelectorEpoxyController localObject2 = epoxyController;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
    }
    localObject2.setBeneficiaryCheckListener(beneficiaryCheckListener);
    EclaimingBeneficiarySelectorEpoxyController localObject3 = epoxyController;
    if (localObject3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
    }
    localObject3.requestModelBuild();
  }
  
  @Override
  public void _$_clearFindViewByIdCache()
  {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  @Override
  public View _$_findCachedViewById(int paramInt)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View localView2 = (View)_$_findViewCache.get(paramInt);
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView1 = getView();
      if (localView1 == null) {
        return null;
      }
      localView1 = localView1.findViewById(paramInt);
      _$_findViewCache.put(paramInt, localView1);
    }
    return localView1;
  }
  
  public EclaimingBeneficiarySelectorContract.Presenter getBeneficiarySelectorPresenter()
  {
    Lazy<EclaimingBeneficiarySelectorContract.Presenter> lazy = presenterLazy;
    KProperty property = $$delegatedProperties[0];
    return (EclaimingBeneficiarySelectorContract.Presenter) lazy.getValue();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }
  
  // Resolves the presenter with the invoice number passed in the arguments.
  @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorContract$Presenter;", "invoke"})
  final class PresenterProvider
    extends Lambda<EclaimingBeneficiarySelectorContract.Presenter>
    implements Function0<EclaimingBeneficiarySelectorContract.Presenter>
  {
    PresenterProvider()
    {
      super(0);
    }
    
    @Override
    public final EclaimingBeneficiarySelectorContract.Presenter invoke()
    {
      KodeinAwareBase localObject = (KodeinAwareBase) InjectedKt.kodein(BeneficiarySelectorFragment.this).getValue();
      Bundle localBundle = BeneficiarySelectorFragment.this.getArguments();
      Integer localInteger = localBundle != null ? Integer.valueOf(localBundle.getInt("invoiceNumber")) : null;
      return (EclaimingBeneficiarySelectorContract.Presenter)KodeinAwareKt.Instance(KodeinAwareKt.With(localObject, (TypeToken) new InvoiceNumberTypeToken(), localInteger), (TypeToken) new PresenterTypeToken(), null);
    }
  }
  
  @Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
  final class ModuleConfigurator
    extends Lambda
    implements Function1
  {
    ModuleConfigurator()
    {
      super(1);
    }
    
    @Override
    public Object invoke(Object o)
    {
      configure((Kodein.Builder) o);
      return Unit.INSTANCE;
    }
    
    public final void configure(Kodein.Builder $receiver)
    {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.Bind((TypeToken)new ViewTypeToken(), null, (Boolean) null).with((Binding)new InstanceBinding<>((TypeToken)new FragmentTypeToken(), BeneficiarySelectorFragment.this));
    }
  }
  
  @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorFragment$Companion;", "", "()V", "INVOICE_NUMBER", "", "newInstance", "Lcom/selvivan/henner/core/ui/eclaiming/create/beneficiaryselector/EclaimingBeneficiarySelectorFragment;", "invoiceNumber", "", "core_release"})
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final BeneficiarySelectorFragment newInstance(int invoiceNumber)
    {
      Bundle bundle = new Bundle();
      bundle.putInt("invoiceNumber", invoiceNumber);
      BeneficiarySelectorFragment localBeneficiarySelectorFragment = new BeneficiarySelectorFragment();
      localBeneficiarySelectorFragment.setArguments(bundle);
      return localBeneficiarySelectorFragment;
    }
  }
}
