/*
 * Runs the login screens that come before the main activity. On creation it acts on error codes in
 * the launching intent, wires up the toolbar, and starts a workflow that first checks server
 * compatibility through AppWSAvailabilityCallback. The onAvailabilityChecked callback then
 * re-enters the workflow to show the tutorial or the basic authentication screen. Deep links from
 * the start intent or from onNewIntent are held back while isAppCompatibilityChecked is true and
 * are handled in onInitializationDone. Display links this activity cannot show are stored in
 * deepLinkUri and forwarded to mainActivityClass by displayNextActivity.
 */
package com.selvivan.henner.core.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.selvivan.henner.core.R
import com.selvivan.henner.core.appstate.AppStateManager
import com.selvivan.henner.core.deeplink.DeepLinkAction
import com.selvivan.henner.core.deeplink.DeepLinkScreen
import com.selvivan.henner.core.deeplink.displayDeepLinkError
import com.selvivan.henner.core.deeplink.getPathArray
import com.selvivan.henner.core.deeplink.parseToDeepLinkAction
import com.selvivan.henner.core.deeplink.parseToDeepLinkScreen
import com.selvivan.henner.core.fragments.TutorialFragment
import com.selvivan.henner.core.fragments.firstconnection.BasicAuthentFragment
import com.selvivan.henner.core.fragments.firstconnection.FirstConnectionFragment
import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.network.appWSAvailability.AppWSAvailabilityCallback
import com.selvivan.henner.core.network.receiver.isNetworkAvailable
import com.selvivan.henner.core.push.PushMessageController
import com.selvivan.henner.core.push.PushMessageEventReceiver
import com.selvivan.henner.core.utils.AppPreferences
import com.selvivan.henner.core.utils.BitmapBlur
import com.selvivan.henner.core.utils.ViewFader
import com.selvivan.henner.core.analytics.Analytics
import com.selvivan.henner.core.analytics.EventAction
import com.selvivan.henner.core.analytics.Screen
import com.selvivan.henner.core.views.listeners.ActionListener
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout
import com.selvivan.henner.core.views.widgets.CustomFontTextView
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.android.AppCompatActivityInjector
import com.github.salomonbrys.kodein.android.androidActivityScope
import com.github.salomonbrys.kodein.instance
import com.jakewharton.processphoenix.ProcessPhoenix
import net.hockeyapp.android.CrashManager
import net.hockeyapp.android.CrashManagerListener
import net.hockeyapp.android.UpdateManager
import net.hockeyapp.android.metrics.MetricsManager

/**
 * Base class for the authentication screen. Subclasses supply the app version sent to the
 * compatibility check, the activity opened after login, and the fast access screen. Back presses
 * go through named fragment back stack entries.
 */
abstract class AbstractAuthentActivity : BaseActivity2(),
        AppWSAvailabilityCallback.AvailabilityListener,
        ActionListener, AppCompatActivityInjector {

    /**
     * The injected properties below resolve from this injector, so they can only be read after
     * initializeInjector in onCreate and before destroyInjector in onDestroy.
     */
    final override val injector = KodeinInjector()

    private val appStateManager: AppStateManager by injector.instance()
    private val pushMessageEventReceiver: PushMessageEventReceiver by injector.instance()
    /**
     * Passed to AppWSAvailabilityCallback, so the server compatibility check is made against this
     * version.
     */
    abstract val appVersion: String
    /**
     * Activity that displayNextActivity starts once member information has loaded.
     */
    protected abstract val mainActivityClass: Class<*>
    private val pushMessageController: PushMessageController by injector.instance()

    /**
     * Its click opens the fast access screen, but only while the fragment tagged
     * basicAuthentFragment is present.
     */
    private var toolbarButton: CircleRelativeLayout? = null
    /**
     * Looked up only when the tutorial is displayed, so it stays null on every other path.
     */
    var toolbarTuto: Toolbar? = null
        private set
    private var skipTutorial: CustomFontTextView? = null
    private var loadingOverlay: FrameLayout? = null
    /**
     * Assigned in onCreate; displaySendTPCard dereferences it with !!, so it must not be called
     * before then.
     */
    var sendTPCard: CustomFontTextView? = null
        private set
    /**
     * False until onAvailabilityChecked runs. While false, manageWorkflow starts the compatibility
     * check; once true, it picks the screen to display.
     */
    private var isInitializationInProgress = false
    /**
     * While true, incoming deep links are stored instead of handled. It starts true and is set
     * false by onInitializationInProgress(false) after the check.
     */
    private var isAppCompatibilityChecked = true
    // set when the error code opened the forgotten password screen before the workflow
    private var isForgottenPasswordRequested = false

    // deep link to forward to the main activity
    private var deepLinkUri: Uri? = null
    // uri to handle once the initialization is done
    private var uriToHandleWhenInitializationIsDone: Uri? = null

    companion object {
        const val INTENT_SHOW_LANGUAGE_CONFIGURATION = "showLanguageConfiguration"
        const val TAG = "henner.authent"

        //Used to reset the Activity in case of an app crash (by avoiding any involuntary
        // invalid state)
        private var authentActivityClassHasAlreadyBeenCreated = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity scope and injector are set up before super.onCreate, so injected properties
        // are ready for anything the base class does during creation.
        androidActivityScope.lifecycleManager.onActivityCreated(this, savedInstanceState)
        initializeInjector()
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // Assumes the application object is a HennerApplication; any other type makes this cast
        // throw.
        val isStoreBuild = (application as HennerApplication).isStoreBuild()
        MetricsManager.register(application)
        if (!isStoreBuild) {
            checkForUpdates()
        }

        // A restored state with the static flag still false means the process was recreated
        // directly onto this activity. In that case the whole app is restarted and the return
        // skips all setup. On a normal first launch the state is null, so the flag is set and
        // setup continues.
        if (!authentActivityClassHasAlreadyBeenCreated && savedInstanceState != null) {
            Log.w(TAG, "App has been killed and restarted on AuthentActivity. Restart Application to prevent invalid states")
            ProcessPhoenix.triggerRebirth(this)
            return
        } else {
            authentActivityClassHasAlreadyBeenCreated = true
        }

        // The layout must be set before the findViewById calls below, and initView also depends on
        // it.
        setContentView(R.layout.activity_authent)
        initView()
        setupToolbar(R.id.toolbar_authent)

        // Preferences are initialised before manageWorkflow reads isAppFirstAccess.
        AppPreferences.init(this, null)

        footerView = findViewById<CustomFontTextView>(R.id.ctv_news_search)
        toolbar = findViewById<Toolbar>(R.id.toolbar_authent)
        titleView = findViewById<CustomFontTextView>(R.id.toolbar_authent_label)
        toolbarButton = findViewById<CircleRelativeLayout>(R.id.crl_circle_doc)
        loadingOverlay = findViewById<FrameLayout>(R.id.loading_indicator_overlay)
        sendTPCard = findViewById<CustomFontTextView>(R.id.ctv_tp_card_send)

        // Runs before manageWorkflow, so isForgottenPasswordRequested is already set when the
        // workflow chooses a screen.
        manageErrors()

        // Tapping the title behaves like the back button.
        titleView.setOnClickListener { onBackPressed() }
        toolbarButton!!.setOnClickListener {
            val basicAuthentFragment = supportFragmentManager.findFragmentByTag(
                    "basicAuthentFragment") as? BasicAuthentFragment

            if (basicAuthentFragment != null) {
                if (isNetworkAvailable(this@AbstractAuthentActivity)) {
                    showFastAccessFragment()
                    Analytics.trackEvent(applicationContext,
                            Screen.Authent.label,
                            EventAction.Click.label, "Accès Rapides")
                } else {
                    // When offline, the fast access screen is not opened; the login fragment shows
                    // its message instead.
                    basicAuthentFragment.showNoNetworkMessage(true)
                }
            }
        }

        // Ensures this first pass of manageWorkflow takes the compatibility check branch.
        isInitializationInProgress = false

        // Setup the push controller
        pushMessageController.setUp(true)

        // init workflow
        manageWorkflow()
    }

    /**
     * Every non-null intent goes to the push receiver and becomes the current intent. When it
     * carries data, the intent is cleared before the URI is handled, so onInitializationDone
     * cannot handle the same link a second time.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            pushMessageEventReceiver.onNewIntent(intent)
            setIntent(intent)
        }

        if (intent != null && intent.data != null) {
            val uri = intent.data
            setIntent(null)
            handleDeepLinkFromUri(uri!!)
        }
    }

    /**
     * Acts as a small state machine. The language extra takes priority. Otherwise the first pass
     * checks compatibility, and the pass after the callback shows either the tutorial on first
     * access or the basic authentication screen, unless the forgotten password screen was opened
     * from an error code.
     */
    private fun manageWorkflow() {
        val intent = intent

        // The extra is checked before everything else and then cleared in place, so a later pass
        // or relaunch does not open the language screen again. This branch starts no compatibility
        // check of its own.
        if (intent != null && intent.getBooleanExtra(INTENT_SHOW_LANGUAGE_CONFIGURATION, false)) {
            // reset the extra in the intent, to ensure it won't be used again
            intent.putExtra(INTENT_SHOW_LANGUAGE_CONFIGURATION, false)
            showLanguageFragment(true)
        } else if (!isInitializationInProgress) {
            // The toolbar stays hidden while the check runs; its result comes back through
            // onAvailabilityChecked, which calls this method again.
            hideShowToolbar(true)

            checkWsAvailability()
        } else if (isForgottenPasswordRequested) {
            // The forgotten password screen opened from the error code stays displayed
            isForgottenPasswordRequested = false
        } else if (AppPreferences.isAppFirstAccess()) {
            toolbarTuto = findViewById<Toolbar>(R.id.toolbar_tutorial)
            displayTutorial()
        } else {
            showBasicAuthentFragment()
        }
    }

    /**
     * Reached after login; leaving this activity forwards any pending deep link.
     */
    override fun onMemberInformationsLoaded() {
        // Launch the next activity
        displayNextActivity()
    }

    /**
     * Fades the overlay rather than toggling it instantly.
     */
    override fun setLoading(isShown: Boolean) {
        ViewFader.animateVisibility(loadingOverlay, isShown)
    }

    /**
     * A single flag drives both the overlay and deep link deferral. Passing true shows loading and
     * queues links; passing false hides it and lets handleDeepLinkFromUri act at once.
     */
    fun onInitializationInProgress(isInProgress: Boolean) {
        setLoading(isInProgress)
        isAppCompatibilityChecked = isInProgress
    }

    /**
     * Checks that the current app version is compatible with the server.
     */
    protected open fun checkWsAvailability() {
        // The activity fills both of the first two constructor arguments. It implements
        // AvailabilityListener, and its onAvailabilityChecked continues the workflow.
        val appCompatibilityHelper = AppWSAvailabilityCallback(this, this, appVersion)
        appCompatibilityHelper.checkAvailability()
    }

    /**
     * Retrieves possible errorCode and errorMessage that can be passed through
     * the [Intent] :
     *
     * - if `errorCode` equals -240 or -210, then clears the session and tells
     * the user that he has been disconnected from the server
     *
     * - if `errorCode` equals -120, then clears the session and launches the
     * [FirstConnectionFragment] in forgotten password mode, filled with the last login
     */
    private fun manageErrors() {
        val bundle = intent.extras

        if (bundle != null) {
            // A missing code defaults to -1, which matches no branch, so nothing happens.
            val errorCode = bundle.getInt("wsErrorCode", -1)
            val errorMessage = bundle.getString("wsErrorMessage", null)

            when (errorCode) {
                -240, -210 -> {
                    SessionManager.clearSession()

                    Toast.makeText(this, getString(R.string.error_disconnected_from_server),
                            Toast.LENGTH_LONG).show()
                }
                -120 -> {
                    // The owner id is read before the session is cleared, so it can prefill the
                    // login on the forgotten password screen.
                    val lastCurrentId = SessionManager.getInstance().getOwnerId()
                    SessionManager.clearSession()

                    // The toast appears only when the message has non-whitespace content.
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(errorMessage)) {
                        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                    }

                    showAuthentFragment("forgottenPasswordFragment", lastCurrentId)
                    // The screen is shown right away. This flag makes the post-check pass of
                    // manageWorkflow leave it displayed instead of replacing it with the tutorial
                    // or login screen.
                    isForgottenPasswordRequested = true
                }
            }
        }
    }

    private fun initView() {
        val drawable = BitmapBlur.getBlurredDrawable(applicationContext, R.drawable.bkg)
        // The safe call skips the background when the layout has no container view.
        findViewById<View>(R.id.container)?.background = drawable
    }

    /**
     * Shows the toolbar, wires the skip button only when both the tutorial toolbar and the button
     * exist, then switches the action bar to the tutorial toolbar.
     */
    private fun displayTutorial() {
        hideShowToolbar(false)
        skipTutorial = findViewById<CustomFontTextView>(R.id.cbtn_finish_tutorial)

        if (toolbarTuto != null && skipTutorial != null) {
            toolbarTuto!!.visibility = View.VISIBLE

            skipTutorial!!.setOnClickListener {
                toolbarTuto!!.visibility = View.GONE
                onTutorialFinished()
            }
        }
        setupToolbar(R.id.toolbar_tutorial)

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment, TutorialFragment(), "tutorialFragmentPage")
        // Committing with state loss allowed means the transaction still goes through after the
        // state was saved, though it may be lost on restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * Leaves the tutorial for the login screen; the tutorial is not shown again.
     */
    fun onTutorialFinished() {
        // Clearing the flag makes isAppFirstAccess false, so later launches skip the tutorial.
        AppPreferences.clearAppFirstAccess()

        // Restores the authentication toolbar as the action bar after displayTutorial switched it.
        setupToolbar(R.id.toolbar_authent)

        showBasicAuthentFragment()
    }

    protected abstract fun showFastAccessFragment()

    /**
     * The tag is used by the toolbar button lookup, and the back stack name is the target of
     * logout.
     */
    open fun showBasicAuthentFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment, BasicAuthentFragment(), "basicAuthentFragment")
        ft.addToBackStack("basicAuthentFragment")
        ft.commitAllowingStateLoss()
    }

    // Switch between first connection and forgotten
    open fun showAuthentFragment(fragmentName: String, preFilledLogin: String?) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_action_back_darkish_blue), null, null, null)

        val fragment = FirstConnectionFragment()
        val args = Bundle()
        args.putString("preFilledLogin", preFilledLogin)
        if ("firstConnectionFragment" == fragmentName) {
            titleView.setText(R.string.authent_toolbar_first_connection_label)
        } else if ("forgottenPasswordFragment" == fragmentName) {
            titleView.setText(R.string.authent_toolbar_forgotten_password_label)
            args.putBoolean("isForgottentPassword", true)
        }
        fragment.arguments = args

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment, fragment, fragmentName)
        ft.addToBackStack(fragmentName)
        ft.commitAllowingStateLoss()
    }

    fun displaySendTPCard(displaySendTPCard: Boolean) {
        sendTPCard!!.visibility = if (displaySendTPCard) View.VISIBLE else View.GONE
    }

    fun hideShowToolbar(hideToolbar: Boolean) {
        this.toolbar.visibility = if (hideToolbar) View.GONE else View.VISIBLE
    }

    /**
     * The toolbar button and the title are shown exclusively: hiding one shows the other.
     */
    fun hideToolbarButton(hideTbBtn: Boolean) {
        toolbarButton!!.visibility = if (hideTbBtn) View.GONE else View.VISIBLE
        this.titleView.visibility = if (hideTbBtn) View.VISIBLE else View.GONE
    }

    fun hideSkipTutorial(hideSkipTutorial: Boolean) {
        // skipTutorial is assigned only in displayTutorial, so calling this earlier throws.
        skipTutorial!!.visibility = if (hideSkipTutorial) View.GONE else View.VISIBLE
    }

    public override fun onResume() {
        super.onResume()

        // Register the push message receiver
        pushMessageEventReceiver.register()

        // The crash check runs on every resume.
        checkForCrashes()
    }

    public override fun onPause() {
        // Unregistered before super.onPause to pair with the registration in onResume.
        pushMessageEventReceiver.unregister()
        unregisterManagers()
        super.onPause()
    }

    override fun onDestroy() {
        unregisterManagers()
        super.onDestroy()
        // The injector is destroyed last, after the base class has finished its own teardown.
        destroyInjector()
    }

    /**
     * Chooses how far to pop by the name of the top entry. Example: with [basicAuthentFragment, X,
     * healthProfileEditFragment], the count is 3. Non-empty health ids pop only the edit screen;
     * if X is healthRecordFragment it also pops one; otherwise it pops down to the entry with id
     * 1, keeping that entry. With one entry or none, the activity finishes.
     */
    private fun manageBackStack() {
        val fm = supportFragmentManager

        if (fm.backStackEntryCount > 1) {
            val entry = fm.getBackStackEntryAt(fm.backStackEntryCount - 1)
            if ("healthProfileEditFragment" == entry.name) {
                if (fm.backStackEntryCount > 2) {
                    val nextEntry = fm.getBackStackEntryAt(fm.backStackEntryCount - 2)
                    if (!AppPreferences.getHealthIds().isEmpty()) {
                        fm.popBackStackImmediate()
                    } else if ("healthRecordFragment" == nextEntry.name) {
                        fm.popBackStackImmediate()
                    } else {
                        fm.popBackStack(1, 0)
                    }
                } else {
                    fm.popBackStack(1, 0)
                }
            } else if ("healthBookFragment" == entry.name) {
                fm.popBackStack(1, 0)
            } else if (fm.backStackEntryCount > 2
                    && "newsCGUFragment" == fm.getBackStackEntryAt(fm.backStackEntryCount - 2).name) {
                fm.popBackStack(1, 0)
            } else if (fm.backStackEntryCount > 2
                    && "quizzCGUFragment" == fm.getBackStackEntryAt(fm.backStackEntryCount - 2).name) {
                fm.popBackStack(1, 0)
            } else if ("networkCareMapFragment" == entry.name || "networkCareListFragment" == entry.name) {
                // Popped immediately, so the change is applied synchronously; plain popBackStack
                // is queued.
                fm.popBackStackImmediate()
            } else {
                fm.popBackStack()
            }
        } else {
            finish()
        }
    }

    /**
     * super is never called, so only manageBackStack decides whether the activity finishes.
     */
    override fun onBackPressed() {
        manageBackStack()
    }

    /**
     * Searches for crashes via HockeyApp SDK
     */
    private fun checkForCrashes() {
        // The null cast selects the listener overload and registers with no listener.
        CrashManager.register(this, null as CrashManagerListener?)
    }

    /**
     * Searches for updates via HockeyApp SDK
     */
    private fun checkForUpdates() {
        // Only called from onCreate for non-store builds.
        UpdateManager.register(this)
    }

    /**
     * Unregister any manager (e.g., update / crashes).
     */
    private fun unregisterManagers() {
        UpdateManager.unregister()
    }

    /**
     * Finishes and relaunches with the current intent. The language extra was cleared in place, so
     * it does not reopen that screen.
     */
    override fun onAction() {
        finish()
        startActivity(intent)
    }

    override fun onAvailabilityChecked(isAvailable: Boolean) {
        // Set before re-entering manageWorkflow so it takes the post-check branches. The deferral
        // flag is cleared before onInitializationDone, so a stored link is handled rather than
        // stored again.
        isInitializationInProgress = true

        // Then proceed with the next step during initialization
        manageWorkflow()
        // The checks are done: a deep link that came with the start, or while they ran, is handled
        onInitializationInProgress(false)
        onInitializationDone()
    }

    /**
     * Handles the deep link of the intent, or the one stored while the
     * initialization was in progress.
     */
    fun onInitializationDone() {
        val intent: Intent? = intent
        val initDeepLinkUri = uriToHandleWhenInitializationIsDone
        // Only one link is handled per call. Intent data wins over a stored URI, which then stays
        // stored.
        when {
            intent?.data != null -> {
                val uri = intent.data
                handleDeepLinkFromUri(uri!!)
                setIntent(null)
            }
            // handle deepLink stored in variable uriToHandleWhenInitializationIsDone if any
            initDeepLinkUri != null -> {
                uriToHandleWhenInitializationIsDone = null
                handleDeepLinkFromUri(initDeepLinkUri)
            }
        }
    }

    private fun handleDeepLinkFromUri(uri: Uri) {
        // Queues the link during initialization; a newer link overwrites an older one still
        // waiting.
        if (isAppCompatibilityChecked) {
            // WAIT !
            // Initialization not done yet !
            uriToHandleWhenInitializationIsDone = uri

            return
        }

        // A URI that does not parse to a known screen shows the deep link error.
        val deepLinkType = uri.parseToDeepLinkScreen(this)
        if (deepLinkType != null) {
            // deeplink handling after initialization
            when (deepLinkType) {
                DeepLinkScreen.FIND_PROFESSIONAL -> onFindProfessionalDeepLinkReceived(uri)
                DeepLinkScreen.DISPLAY -> onDisplayDeepLinkReceived(uri)
            }
        } else {
            displayDeepLinkError(this)
        }
    }

    fun onFindProfessionalDeepLinkReceived(uri: Uri) {
        // deep link with provider id
        val ids = uri.getPathArray()
        if (ids.isNotEmpty())
            // The first element of getPathArray is passed to handleDeepLink. An empty path only
            // logs. Either way the intent is cleared afterwards.
            handleDeepLink(ids[0])
        else
            Log.e(TAG, "Can't find provider ID in URI: $uri")

        // consume the intent so that the deep link is not handled twice
        setIntent(null)
    }

    /**
     * Handle MOBILE specific deep links action
     */
    fun onDisplayDeepLinkReceived(uri: Uri) {
        val deepLinkScreen = uri.parseToDeepLinkAction(this)

        if (deepLinkScreen != null) {
            // Actions not shown here are kept and attached to the main activity intent by
            // displayNextActivity; a later one replaces an earlier one.
            if (!deepLinkDisplayTypeFragment(deepLinkScreen)) {
                this.deepLinkUri = uri
            }
        } else {
            Log.e(TAG, "Unhandled screen in URI: $uri")

            displayDeepLinkError(this)
        }
    }

    /**
     * Displays the screen of the deep link, returns false if it is not handled here
     */
    private fun deepLinkDisplayTypeFragment(screen: DeepLinkAction): Boolean {
        // Only HEALTH_BOOK and HEALTH_HOME are displayed here, and each hides the toolbar button
        // before showing its screen.
        when (screen) {
            DeepLinkAction.HEALTH_BOOK -> {
                hideToolbarButton(true)
                showNavBar()
                routeHealthContext(this)
            }
            DeepLinkAction.HEALTH_HOME -> {
                hideToolbarButton(true)
                showHealthHub()
            }
            else -> {
                return false
            }
        }
        return true
    }

    protected fun displayNextActivity() {
        Analytics.trackEvent(this, "Dummy", "Dummy", "Dummy")

        val mainActivity = Intent(this, mainActivityClass)
        // The pending deep link becomes the data of the main activity intent and is cleared, so it
        // is forwarded at most once.
        deepLinkUri?.apply { mainActivity.data = this }

        // reset deep link (consumed)
        deepLinkUri = null

        startActivity(mainActivity)

        // Authentication success is reported after the main activity has been started.
        appStateManager.onAuthentSuccess()

        // This activity is no longer needed
        finish()
    }

    /**
     * Clears the session and goes back to the login screen.
     */
    fun logout() {
        SessionManager.clearSession()
        // Flags 0 pop every entry above the basicAuthentFragment entry but keep that entry itself.
        supportFragmentManager.popBackStack("basicAuthentFragment", 0)
    }

    override fun onDismiss() {
        // Nothing is kept for the login screens' dialogs.
    }

    /**
     * Shows the toolbar in navigation colours and keeps the title instead of the toolbar button.
     */
    fun showNavBar() {
        hideShowToolbar(false)
        hideToolbarButton(true)
        setToolbarColor(ContextCompat.getColor(this, R.color.navigation_primary))
        setTitleColor(ContextCompat.getColor(this, R.color.white))
    }

    fun setCircleDocStatus(status: Boolean) {
        // Full opacity when status is true, half opacity when false.
        toolbarButton?.alpha = (if (status) 1.0 else 0.5).toFloat()
    }

}
