/*
 * Runs under Robolectric, logs a member in, and resolves the app's dependency container through a
 * live main activity. One test walks every binding the application container declares and resolves
 * it through the activity's container. It then checks the feature flags and the no-op push classes
 * this app binds. The other tests drive the eclaiming and refund managers end to end, ending with
 * a refund request after logout that must send the expired session back to the splash screen.
 * Manager calls return observables of view states, which the helpers collect synchronously.
 */
package com.selvivan.henner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.github.salomonbrys.kodein.JVMTypeToken;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAware;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypesKt;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.LoadingState;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.Eclaiming;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.response.CreateEclaimingResponse;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.platform.NetworkErrorHandler;
import com.selvivan.henner.core.platform.ServiceError;
import com.selvivan.henner.core.push.InAppTagController;
import com.selvivan.henner.core.push.PushMessageController;
import com.selvivan.henner.core.push.PushMessageEventReceiver;
import com.selvivan.henner.core.push.UserActivityTrackingController;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.testing.Answer;
import com.selvivan.henner.testing.Member;
import com.selvivan.henner.testing.StandIn;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.activities.SplashActivity;
import com.selvivan.henner.uhcglobal.push.StubbedInAppTagController;
import com.selvivan.henner.uhcglobal.push.StubbedPushMessageController;
import com.selvivan.henner.uhcglobal.push.StubbedPushMessageEventReceiver;
import com.selvivan.henner.uhcglobal.push.StubbedUserActivityTrackingController;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The container that MyUhcgApplication builds (core module, app overrides), resolved in a logged-in
 * main activity, and the managers it gives working against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppKodeinContainerTest {

    /** Logs in (the reference table loaded as the splash loads it) and opens the main activity. */
    private static MainActivity logIn() throws Exception {
        return (MainActivity) Member.logIn();
    }

    private static Kodein kodeinOf(MainActivity main) {
        // Reads the container the activity's injector holds; the tests resolve through it rather
        // than through the application's.
        return (Kodein) main.getInjector().kodein().getValue();
    }

    /** Every state a call goes through, waiting for the last one. */
    private static <T> List<ViewState<T>> states(Observable<ViewState<T>> call) {
        // toList waits for completion, so an observable that never completes blocks the test.
        return call.toList().blockingGet();
    }

    private static <T> T success(Observable<ViewState<T>> call) {
        List<ViewState<T>> states = states(call);
        // Every call must start with a loading state and end in success, and the last state's text
        // becomes the assertion message. Example: [Loading, Success(list)] returns the list.
        assertTrue(states.get(0) instanceof LoadingState);
        ViewState<T> last = states.get(states.size() - 1);
        assertTrue(String.valueOf(last), last instanceof Success);
        return last.getData();
    }

    private static boolean flag(Kodein kodein, String tag) {
        // A tag that is not bound makes the container throw rather than return false.
        return kodein.Instance(TypesKt.TT(Boolean.class), tag);
    }

    /** The class of the bound type. */
    private static Class<?> rawClass(Kodein.Key<?, ?> key) {
        Type type = ((JVMTypeToken<?>) key.getBind().getType()).type();
        // Generic types are stripped to their raw class: a binding of
        // Observable<ViewState<Refund>> yields Observable, which isInstance can test.
        while (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }

    @Test
    public void everyBindingResolvesInTheMainActivityAndTheAppsOverridesWin() throws Exception {
        MainActivity main = logIn();
        // The application container lists the bindings; the activity's container must resolve each
        // of them.
        Kodein app = ((KodeinAware) RuntimeEnvironment.getApplication()).getKodein();
        Kodein kodein = kodeinOf(main);

        // The presenters need their screen's view: the UI module's test builds them
        List<String> failed = new ArrayList<>();
        // Each binding is resolved in turn. A failure is recorded with its key instead of thrown,
        // so one run reports every broken binding at once.
        for (Map.Entry<Kodein.Key<?, ?>, Binding<?, ?>> binding : app.getContainer().getBindings().entrySet()) {
            Kodein.Key<?, ?> key = binding.getKey();
            if (BasePresenter.class.isAssignableFrom(rawClass(key))) {
                continue;
            }
            // Bindings whose argument type is Unit take no argument and are resolved as providers.
            try {
                // The one factory outside the presenters takes the activity (its navigator)
                Object value = key.getArgType().equals(TypesKt.TT(kotlin.Unit.class))
                        ? kodein.Provider(key.getBind().getType(), key.getBind().getTag()).invoke()
                        : kodein.Factory((TypeToken) key.getArgType(), key.getBind().getType(), key.getBind().getTag()).invoke(main);
                assertNotNull(value);
                // The value must be an instance of the bound raw class, so a binding wired to the
                // wrong type fails with both classes in the message.
                assertTrue(value.getClass() + " for " + key, rawClass(key).isInstance(value));
            } catch (Throwable t) {
                failed.add(key.getDescription() + ": " + t);
            }
        }
        // The message joins every failure, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());

        // The activity's navigator is the one the factory makes for this activity
        Navigator navigator = kodein.Instance(new TypeReference<Navigator>() {}, null);
        // assertSame needs the very object, so the factory must hand back one navigator per
        // activity rather than a new one per call.
        assertSame(navigator, kodein.Factory(TypesKt.TT(Activity.class), TypesKt.TT(AppFragmentNavigator.class), null).invoke(main));

        // Flags this app enables; each must be bound as a Boolean under its tag.
        for (String tag : new String[] {"IS_MY_UHCG", "ECLAIMING_HIDE_FILTER_BADGE", "ECLAIMING_SHOW_COUNTRY",
                "ECLAIMING_SHOW_DETAILED_SPEND_AMOUNT", "ECLAIMING_SHOW_ADVERTISING", "ECLAIMING_CAN_SELECT_COUNTRY_CURRENCY"}) {
            assertTrue(tag, flag(app, tag));
        }
        // Flags of other apps, which must be bound here as false.
        for (String tag : new String[] {"IS_HENNER_PLUS", "IS_MY_HENNER", "ECLAIMING_SHOW_NEW_BADGE", "HAS_REMOTE_TRANSMISSION"}) {
            assertFalse(tag, flag(app, tag));
        }
        // The tracking and tag controllers come from the application container, and the push
        // receiver and controller from the activity's; all must be the no-op implementations.
        assertTrue(app.Instance(new TypeReference<UserActivityTrackingController>() {}, null) instanceof StubbedUserActivityTrackingController);
        assertTrue(app.Instance(new TypeReference<InAppTagController>() {}, null) instanceof StubbedInAppTagController);
        assertTrue(kodein.Instance(new TypeReference<PushMessageEventReceiver>() {}, null) instanceof StubbedPushMessageEventReceiver);
        assertTrue(kodein.Instance(new TypeReference<PushMessageController>() {}, null) instanceof StubbedPushMessageController);
    }

    @Test
    public void eclaimingManagerListsInitialisesCreatesThenDeletesAnEclaim() throws Exception {
        MainActivity main = logIn();
        EclaimingManager manager = kodeinOf(main).Instance(new TypeReference<EclaimingManager>() {}, null);
        int before = success(manager.getEclaimingList()).size();
        // The account already holds eclaims, so growth by one can be measured.
        assertTrue(before > 0);

        // Initialisation fills the manager's state: one invoice to start, the questions the
        // response carries, and the member's beneficiaries.
        EclaimingInitializationResponse init = success(manager.initializeEclaiming(0));
        assertTrue(manager.isInitialized());
        assertEquals(1, manager.getInvoices().size());
        assertEquals(init.getQuestions().size(), manager.getQuestions().size());
        assertFalse(manager.getBeneficiaries().isEmpty());

        manager.setCurrentDemandName("Glasses for Tom");
        EclaimingInvoice invoice = manager.getInvoice(0);
        invoice.setAmount(120f);
        invoice.setBeneficiaries(Collections.singletonList(manager.getBeneficiaries().get(0)));
        CreateEclaimingResponse created = success(manager.createEclaiming(Collections.<Attachment>emptyList(),
                Collections.<EclaimingAnswer>emptyList(), true));
        // The manager keeps the very response it returned.
        assertSame(created, manager.getCreateEclaimingResponse());
        Eclaiming draft = null;
        List<Eclaiming> after = success(manager.getEclaimingList());
        // The new eclaim is found by its request id matching the reference the creation returned;
        // the loop keeps the last match.
        for (Eclaiming eclaiming : after) {
            if (eclaiming.getRequestId() == created.getReferenceDossier()) {
                draft = eclaiming;
            }
        }
        // The list grows by exactly one, and the new entry carries the demand name set before
        // creating.
        assertEquals(before + 1, after.size());
        assertEquals("Glasses for Tom", draft.getRequestName());
        assertEquals("BR", draft.getStatusCode());

        // Deleting restores the count, and a second delete of the same id must end in an error
        // state, not success.
        assertNotNull(success(manager.deleteEclaiming(draft.getRequestId())));
        assertEquals(before, success(manager.getEclaimingList()).size());
        List<ViewState<String>> again = states(manager.deleteEclaiming(draft.getRequestId()));
        assertTrue(again.get(again.size() - 1) instanceof ErrorState);
    }

    @Test
    public void refundsComeThroughTheResultHandlerAndALostSessionSendsBackToTheStart() throws Exception {
        MainActivity main = logIn();
        RefundManager refunds = kodeinOf(main).Instance(new TypeReference<RefundManager>() {}, null);
        // This first fetch fills the manager's cache.
        List<Refund> list = success(refunds.getRefundList());
        assertFalse(list.isEmpty());

        // Subscribed before logout so the session error emitted later is recorded.
        TestObserver<ServiceError> sessionErrors = NetworkErrorHandler.getSessionErrors().test();
        Answer<String> logout = new Answer<>();
        HennerNetApiClient.getInstance(main).disconnect(logout);
        // await blocks until the logout answer arrives, so the server session is gone before the
        // next calls.
        logout.await();
        // Still cached: the list is asked again only once dropped
        assertTrue(states(refunds.getRefundList()).get(1) instanceof Success);
        // Dropping the cache forces the next list call to the server, where the ended session
        // answers with an error.
        refunds.refreshRefundList();
        List<ViewState<List<Refund>>> states = states(refunds.getRefundList());
        ViewState<List<Refund>> last = states.get(states.size() - 1);
        assertTrue(String.valueOf(last), last instanceof ErrorState);
        ServiceError error = (ServiceError) ((ErrorState<List<Refund>>) last).getError();
        // The error keeps the server's code and message.
        assertEquals(-210, error.getCode());
        assertTrue(error.getMessage(), error.getMessage().contains("expired"));
        // assertValue checks that the session stream emitted exactly this one error, the same one
        // the state carries.
        sessionErrors.assertValue(error);

        // The main activity's session controller ends the session and starts the app again
        StandIn.idleUntil(main::isFinishing);
        // getNextStartedActivity returns the activity the finishing main activity started, which
        // must be the splash screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The session's user id is cleared by then.
        assertEquals(null, SessionManager.getInstance().getUserId());
    }
}
