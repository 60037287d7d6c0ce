/*
 * Shows a profile header and a list of notification switches, with the username, email and image
 * taken from the launching activity's intent extras. Saved notification configs are read from the
 * local database on a background executor, then handed to the UI thread, which inflates one row
 * per config. Tapping a switch sends "on" or "off" through the settings view model and observes
 * the shared result LiveData. Accepted changes are written back to the local database; rejected
 * ones flip the switch back.
 */
package com.elrato.android.settings.presentation.ui.fragments

import app.base.BaseFragment
import app.database.DatabaseModule
import app.settings.viewmodel.SettingsViewModel
import app.ui.binding.ProfileScrollBinding
import common.resource.Status
import com.bumptech.glide.Glide
import com.ralridor.utils.GlobalFunctions
import com.ralridor.utils.safe
import com.elrato.android.R
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.NotificationConfigItem
import com.elrato.android.database.AppDatabase
import com.elrato.android.utils.AppUtils
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.Executors
import com.ralridor.dialogs.ProgressDialogFragment

class NotificationSettingsFragment : BaseFragment() {
    lateinit var progressDialogFragment: ProgressDialogFragment

    private var _binding: ProfileScrollBinding? = null
    /**
     * Only valid once onCreateView has set _binding; reading it earlier throws a
     * NullPointerException.
     */
    val binding: ProfileScrollBinding
        get() = _binding!!
    var email: String = ""
    var username: String = ""
    var image: String = ""
    var database: AppDatabase? = null
    /**
     * Starts empty and is replaced by the DAO result; if the database is null this becomes null
     * and renderSwitches draws no rows.
     */
    var notificationConfigs: List<NotificationConfigItem>? = ArrayList()


    @Inject
    @ViewModelInjection
    lateinit var viewModel: Lazy<SettingsViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProfileScrollBinding.inflate(inflater, container, false)
        // Must be set before the extras are read and before implementViews, which dereferences
        // mActivity with !!.
        mActivity = activity
        mActivity?.intent?.extras?.getString("username")?.let { userNameIntent ->
            username = userNameIntent
        }
        mActivity?.intent?.extras?.getString("email")?.let { emailIntent ->
            email = emailIntent
        }
        mActivity?.intent?.extras?.getString("image")?.let { imageIntent ->
            image = imageIntent
        }
        // Runs after the extras are copied, so setupHeader sees the intent's username, email and
        // image.
        implementViews()
        return binding.root
    }

    fun renderSwitches() {
        // Rows are appended to binding.notifications without clearing it, so a second call would
        // add a duplicate row per config.
        notificationConfigs?.forEach { config ->
            val inflater = mActivity?.layoutInflater
            val row = inflater?.inflate(
                R.layout.row_notification_config,
                binding.notifications,
                false
            )
            val notificationName = row?.findViewById<TextView>(R.id.notificationName)
            val switchCompat = row?.findViewById<SwitchCompat>(R.id.switchCompat)
            val layoutRootItem = row?.findViewById<RelativeLayout>(R.id.layoutRootItem)

            notificationName?.text = config.eventName
            // Throws if a stored config has a null enabled flag.
            switchCompat?.isChecked = config.enabled!!
            switchCompat?.tag = config.id
            // Fires for user taps and for programmatic reverts such as switchCompat.isChecked =
            // !enabled, so a reverted switch is recoloured too.
            switchCompat?.setOnCheckedChangeListener { buttonView, isChecked ->
                changeSwitchColor(isChecked, buttonView as SwitchCompat)
            }
            // The click arrives after the switch has toggled, so isChecked is the newly requested
            // state; the tag must hold a String id or the cast fails.
            switchCompat?.setOnClickListener { it ->
                val id = it.tag as String
                val isChecked = (it as SwitchCompat).isChecked
                updateNotification(id, isChecked, it)
            }
            // Tapping anywhere on the row toggles its switch
            layoutRootItem?.setOnClickListener {
                it.findViewById<SwitchCompat>(R.id.switchCompat)?.performClick()
            }
            // Needed for the starting colour, because isChecked was set before the change listener
            // was attached.
            changeSwitchColor(config.enabled!!, switchCompat!!)
            binding.notifications.addView(row)
        }
    }

    private fun implementViews() {
        // Must come before loadConfigsAsync, which reads through this database.
        database = AppUtils.getAppDatabase(mActivity!!, DatabaseModule.DATABASE_NAME)
        setupHeader()
        // Created here so showLoading has a dialog before any update is sent.
        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)

        binding.back.setOnClickListener { goBack(it) }

        loadConfigsAsync()
    }

    fun loadConfigsAsync() {
        // A new executor per call; shutdown lets the queued task finish and then releases the
        // thread.
        val executor = Executors.newSingleThreadExecutor()

        executor.execute {
            loadNotificationConfigs()
        }
        executor.shutdown()
    }

    private fun loadNotificationConfigs() {
        // Runs on the executor thread; the field is read later by renderSwitches on the UI thread.
        notificationConfigs = database?.notificationConfigDao()?.getNotificationConfigs()

        // If the fragment has no activity, the configs are loaded but never rendered.
        mActivity?.runOnUiThread {
            onConfigsLoaded()
        }
    }

    private fun onConfigsLoaded() {
        renderSwitches()
    }

    fun updateNotification(id: String, enabled: Boolean, switchCompat: SwitchCompat) {
        viewModel.get().updateNotification(id, if (enabled) "on" else "off")

        // Clears observers from earlier taps so one result is not handled once per tap, and so the
        // closure uses this tap's id and switch.
        viewModel.get().notificationResult.removeObservers(viewLifecycleOwner)
        viewModel.get().notificationResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.status) {
                    Status.LOADING -> {
                        AppUtils.logDebug("updateNotification>>>>>>>>>>>>>>>>>>>loading>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        showLoading()
                    }

                    Status.SUCCESS -> {
                        AppUtils.logDebug("updateNotification>>>>>>>>>>>>SUCCESS>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        hideLoading()
                        val data: GlobalResponse<*>? = result.data

                        handleUpdateResponse(data, id, switchCompat, enabled)
                    }

                    Status.ERROR -> {
                        AppUtils.logDebug("updateNotification>>>>>>>>>>>>error>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
                        hideLoading()

                        // Only this exact error message shows a toast; every ERROR result still
                        // reverts the switch.
                        if (result.errorMessage == "no_internet_connection")
                            GlobalFunctions.showToast(mActivity, getString(R.string.no_internet_connection))

                        // Revert the toggle since the change was not applied
                        switchCompat.isChecked = !enabled
                    }

                    else -> {}
                }
            }
        }
    }

    fun handleUpdateResponse(
        data: GlobalResponse<*>?,
        id: String,
        switchCompat: SwitchCompat,
        enabled: Boolean
    ) {
        AppUtils.logDebug("updatenotification>>>>>>>>>>>error>>>>>>" + data?.error)

        // A null error and an empty error both count as success and save locally; a non-empty
        // error, such as "x", shows errorDescription and flips the switch back.
        if (data?.error != null) {
            if (data.error.isEmpty()) {
                saveNotificationLocally(id, enabled)
            } else {
                GlobalFunctions.showToast(mActivity, data.errorDescription)
                switchCompat.isChecked = !enabled
            }
        } else {
            saveNotificationLocally(id, enabled)
        }
    }

    fun saveNotificationLocally(id: String, enabled: Boolean) {
        // Reached only after the server accepted the change, so the local table tracks accepted
        // states; the write runs off the UI thread and shuts its executor down afterwards.
        val ex = Executors.newSingleThreadExecutor()
        ex.execute {
            database?.notificationConfigDao()?.updateNotificationConfig(id, enabled)
        }
        ex.shutdown()
    }

    private fun setupHeader() {
        binding.headerProfile.ivClose.setOnClickListener { closeActivity(it) }
        binding.headerProfile.tvName.text = username
        binding.headerProfile.tvEmail.text = email

        // Without a profile image, show the user's initials instead
        if (image.isEmpty()) {
            binding.headerProfile.tvInitials.visibility = View.VISIBLE
            binding.headerProfile.tvInitials.text = AppUtils.getInitials(username)
        } else {
            binding.headerProfile.tvInitials.visibility = View.GONE
            mActivity?.let {
                // The access token is appended to the image URL before Glide loads it into the
                // header avatar.
                Glide.with(it)
                    .load(AppUtils.appendAccessToken(requireContext(), image.safe()))
                    .into(binding.headerProfile.ivProfile)
            }
        }
    }

    private fun showLoading() =
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)

    private fun hideLoading() =
        AppUtils.dismissProgressDialog(progressDialogFragment)

    /**
     * Checked switches get the primary colours for track and thumb; unchecked ones get the light
     * blue indigo track and light text thumb.
     */
    private fun changeSwitchColor(isChecked: Boolean, switchCompat: SwitchCompat) {
        mActivity?.let {
            if (isChecked) {
                switchCompat.trackDrawable.setTint(
                    ContextCompat.getColor(it, R.color.colorPrimaryLight50)
                )
                switchCompat.thumbDrawable.setTint(
                    ContextCompat.getColor(it, R.color.colorPrimary)
                )
            } else {
                switchCompat.trackDrawable.setTint(
                    ContextCompat.getColor(it, R.color.colorLightBlueIndigo)
                )
                switchCompat.thumbDrawable.setTint(
                    ContextCompat.getColor(it, R.color.colorPrimaryTextLight)
                )
            }
        }
    }

    private fun goBack(view: View) {
        // Goes back through the activity's back handling, while closeActivity finishes the whole
        // activity.
        mActivity?.onBackPressed()
    }

    private fun closeActivity(view: View) {
        mActivity?.finish()
    }
}
