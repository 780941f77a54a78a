/*
 * Runs the login screen: it shows an onboarding slider with dot indicators, slides the logo into
 * place, and signs the user in to Parse either from the typed username and password or, when the
 * launching intent asks for it, from a saved session. A manual submit goes from submitFunction to
 * Parse's background login, then to login on a worker thread, which checks the user's management
 * against an accepted list before handlePushSubscriptions and goHome open the next screen. The
 * attemptingLogin flag and the submit button's enabled state are shared by these steps, and
 * submitFunction returns early while the flag is set. Separately, onStart saves the device
 * installation with the device ID one second later unless the intent marks a logout.
 */
package com.talronia;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.talronia.adapters.SliderAdapter;
import com.talronia.databinding.ActivityNewSplashBinding;
import com.talronia.helpers.BundleKeyHelper;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.EmailManager;
import com.talronia.multi_apartment.NewCommunitiesListActivity;
import com.talronia.parse.ParseHelper;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewMainLoginActivity extends AppCompatActivity {

	/**
	 * Intent extra key: when true on the incoming intent and a Parse user is cached, onCreate logs
	 * in automatically; goHome also sets it true on the intent for the next screen.
	 */
	public static final String LOGGING_IN_KEY = BundleKeyHelper.getBundleKey(
			NewSplashActivity.class,
			"LOG IN"
	);

	/**
	 * Set just before the background login starts and cleared when an attempt ends; while true,
	 * submitFunction ignores further submits after hiding the keyboard.
	 */
	private boolean attemptingLogin = false;
	private ActivityNewSplashBinding binding;
	/**
	 * A 0-to-1 animator created in onCreate and cancelled in goHome before the activity finishes.
	 */
	private ValueAnimator animator;
	/**
	 * Replaced with a fresh array of three views on every addDotsIndicator call.
	 */
	private TextView[] dots;

	ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Rebuilding the dots is how the selected page gets the white dot.
			addDotsIndicator(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_new_splash);
		animator = ValueAnimator.ofFloat(0, 1);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		/// make TOS & privacy policy button with underline
		binding.tvTermsOfServiceID.setPaintFlags(binding.tvTermsOfServiceID.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.tvPrivacyPolicyID.setPaintFlags(binding.tvPrivacyPolicyID.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		setupHelp();
		// login button
		binding.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The button is disabled before submitting and is re-enabled on each failure path,
				// so repeated taps cannot queue extra attempts.
				binding.submit.setEnabled(false);
				submitFunction();
			}
		});
		// forgot password button
		binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
				startActivity(intent);
			}
		});

		binding.tvTermsOfServiceID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(NewMainLoginActivity.this, TermPolicyActivity.class);
				intent.putExtra("termsOfService", "tos");
				startActivity(intent);
			}
		});

		// A failure while attaching the listener is only logged, and setup continues.
		try {
			binding.tvPrivacyPolicyID.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(NewMainLoginActivity.this, TermPolicyActivity.class);
					intent.putExtra("privacyPolicy", "pp");
					startActivity(intent);
				}
			});
		} catch (InflateException e) {
			Log.d("LoginFragmentIE", e.getMessage());
		}

		SliderAdapter sliderAdapter = new SliderAdapter(binding.getRoot().getContext());
		binding.loginViewPagerID.setAdapter(sliderAdapter);
		// The first page gets its indicator here because no page-selected event fires for the
		// initial page.
		addDotsIndicator(0);
		binding.loginViewPagerID.addOnPageChangeListener(viewPagerListener);

		// The splash asks for this when a session is saved.
		if (getIntent().getBooleanExtra(LOGGING_IN_KEY, false) && ParseUser.getCurrentUser() != null) {
			// Passing true makes handlePushSubscriptions restore the saved channel list instead of
			// subscribing to "All".
			login(ParseUser.getCurrentUser(), true);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		//check if we're coming off a logout
		Intent intent = getIntent();

		try {
			// If the intent has no extras, getExtras() yields null and the caught exception skips
			// saveParseInstallation; extras without the key read as false, so the installation is
			// saved.
			boolean isLoggingOut = intent.getExtras().getBoolean(NewSplashActivity.LOGGING_OUT_KEY);
			if (!isLoggingOut) {
				saveParseInstallation();
			}
		} catch (NullPointerException e) {
			Log.e("loggedOutNPE", e.getMessage());
		}
		final NewMainLoginActivity currActivity = this;
		// The logo slide starts 150 ms after onStart, posted on a Handler for the main thread.
		new Handler().postDelayed(() -> currActivity.movingLogoAnimation(), 150);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Each frame moves image one right by width times the animated value and keeps image two one
	 * width to its left, so the pair tiles. With width 1000 and value 0.25, image one sits at 250
	 * and image two at -750; at 1.0 image two reaches 0, where image one starts, so each 40-second
	 * repeat continues seamlessly.
	 */
	private void changeBackgroundImageWithMovingAnimation() {
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(40000L);

		final NewMainLoginActivity currActivity = this;
		animator.addUpdateListener(animation -> {
			Float current = (Float) animation.getAnimatedValue();
			float width = currActivity.binding.backgroundImageOne.getWidth();
			float translationX = width * current;
			currActivity.binding.backgroundImageOne.setTranslationX(translationX);
			currActivity.binding.backgroundImageTwo.setTranslationX(translationX - width);
		});

		animator.start();
	}

	private void movingLogoAnimation() {
		// Animates the logo from whatever vertical offset the layout gives it back to 0 over 450
		// ms.
		ObjectAnimator objectAnimatorLogo = ObjectAnimator.ofFloat(
				binding.communityNameImageID,
				"translationY",
				0
		);

		objectAnimatorLogo.setDuration(450);
		objectAnimatorLogo.start();
	}

	@Override
	public void onBackPressed() {
		// Finishes the activity instead of running the default back handling.
		finish();
	}

	private void saveParseInstallation() {

		// Waits one second before fetching and saving the installation. The work inside is
		// blocking and runs on a worker thread.
		final Thread installationWorker = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// fetchIfNeeded blocks on the network, which is why this work runs on its own
					// thread.
					ParseInstallation installation = (ParseInstallation) ParseInstallation.getCurrentInstallation().fetchIfNeeded();
					// The Android secure ID is stored on the installation under "uniqueId" before
					// it is saved.
					String UUID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
					installation.put("uniqueId", UUID);
					handleInstallationSave(installation);

				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		});
		// The Handler posts to the calling thread, which starts the worker thread after one
		// second.
		new Handler().postDelayed(installationWorker::start, 1000);
	}

	// Log in submit function
	private void submitFunction() {
		View view = getCurrentFocus();
		if (view != null){
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		// The keyboard is hidden even when an attempt is already running; only then does this
		// return.
		if (attemptingLogin) {
			return;
		}
		// to check the username and password.
		final String username = getUserName();
		final String password = getPassword();

		// The username is trimmed but the password is not, so a password made only of spaces
		// passes this check.
		if (username.length() > 0 && password.length() > 0) {
			attemptingLogin = true;

			showProgressBar();

			ParseUser.logInInBackground(username, password, new LogInCallback() {
				@Override
				public void done(ParseUser user, ParseException e) {
					if (user != null) {
						// On success, the button stays disabled and the flag stays set here;
						// login's thread clears the flag and re-enables the button only if the
						// check fails, while goHome finishes the activity on success.
						login(user, false);
						return;

					} else if (e != null && (e.getMessage().contains("java.net.SocketTimeoutException") || e.getMessage().contains("java.net.UnknownHostException"))) {
						// Timeouts and unknown hosts are recognised only by text in the exception
						// message and get the connection error; every other failure gets the
						// generic message below.
						GeneralHelper.showSnackBar(
								binding.getRoot(),
								getString(R.string.error_login_connection),
								binding.getRoot().getContext()
								);

						hideProgressBar();

					} else {

						e.printStackTrace();
						hideProgressBar();
						GeneralHelper.showSnackBar(
								binding.getRoot(),
								getString(R.string.error_login_generic),
								binding.getRoot().getContext()
								);
					}
					// Reached only on the failure branches, because the success branch returns
					// above.
					attemptingLogin = false;
					binding.submit.setEnabled(true);
				}
			});
		} else {
			GeneralHelper.showSnackBar(
					binding.getRoot(),
					getString(R.string.error_login_credentials),
					binding.getRoot().getContext()
					);

			binding.submit.setEnabled(true);
		}
	}

	/**
	 * Method logs the user into the app if they have a valid parse account
	 *
	 * @param currUser user details
	 */
	protected void login(final ParseUser currUser, final boolean autoLogin) {
		// The whole check runs on a new thread because fetch and the installation calls block; UI
		// changes go through runOnUiThread.
		new Thread() {
			@Override
			public void run() {

				try {
					//fetch the ID once and for all
					ParseUser user = currUser.fetch();
					ParseHelper.setUserIsActive(user, true);

					// The resource holds a comma-separated list, and the split drops spaces around
					// the commas, so "a , b" gives [a, b]; the literal "all", in any case, accepts
					// every management.
					final String acceptedManagementIds = getResources().getString(R.string.acceptedManagements);
					List<String> acceptedManagements = Arrays.asList(acceptedManagementIds.split("\\s*,\\s*"));
					String managementId = null;

					//fetch the management Id separately
					ParseObject management = user.getParseObject("management") == null ? null : user.getParseObject("management").fetch();
					// A user with no management pointer leaves managementId null, which is turned
					// into a ParseException below so the catch block logs the user out.
					if(management != null) {
						managementId = management.getObjectId();
					}

					//check if this user is a part of the accepted managements
					if (TextUtils.isEmpty(managementId)) {
						throw new ParseException(new Throwable("Unable to fetch management for current user"));

					} else if (acceptedManagementIds.equalsIgnoreCase("all") || acceptedManagements.contains(managementId)) {
						// Channels are set and the user is stored before goHome runs, since goHome
						// saves the installation and reads the role.
						handlePushSubscriptions(autoLogin);
						ParseHelper.setParseUserOnLogin(user);

						goHome();

					} else {

						//DON'T log in since they don't have permissions for this community
						ParseHelper.logoutParseUser(null);

						// Access is refused after logout: the permission error is shown, the
						// progress bar is hidden and the button is re-enabled.
						runOnUiThread(() -> GeneralHelper.showSnackBar(
								binding.getRoot(),
								getString(R.string.error_login_permission),
								binding.getRoot().getContext()
								));

						hideProgressBar();

						runOnUiThread(() -> binding.submit.setEnabled(true));
					}
				} catch (ParseException e) {
					// Any ParseException, including a failed user or management fetch, logs the
					// user out and shows the management error.
					ParseHelper.logoutParseUser(null);

					Log.e("ParseExpError", e.getMessage());
					runOnUiThread(() -> GeneralHelper.showSnackBar(binding.getRoot(), getString(R.string.error_login_management), binding.getRoot().getContext()));
					hideProgressBar();
					runOnUiThread(() -> binding.submit.setEnabled(true));
				}
				//reset this
				attemptingLogin = false;
			}
		}.start();
	}

	public void handlePushSubscriptions(Boolean autoLogin) {
		List<String> channelsList = new ArrayList<>();

		// An automatic login restores the user's saved notification channels; a manual login
		// subscribes only to "All". The save runs in the background, and a failure is only logged.
		if (autoLogin) {
			channelsList = ParseHelper.getDesiredNotifications();}
		else {
			channelsList.add("All");
		}

		ParseInstallation parseInstallation = ParseInstallation.getCurrentInstallation();
		parseInstallation.put("channels", channelsList);

		parseInstallation.saveInBackground(new SaveCallback() {
			@Override
			public void done(ParseException e) {
				if(e != null){
					Log.d(getClass().getSimpleName(), "Channels bad: " + e.getMessage());
				}
			}
		});
	}

	public void goHome() {

		try {
			// This runs on login's worker thread, so the blocking save and fetch are allowed here;
			// a failure is printed and navigation still happens.
			ParseInstallation.getCurrentInstallation().save();
			ParseInstallation.getCurrentInstallation().fetch();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		runOnUiThread(() -> {
		Intent intent;
		// The three admin or staff roles, compared case-insensitively, go to the communities list;
		// every other role goes to the menu.
		if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
			ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
			ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){

				intent = new Intent(this, NewCommunitiesListActivity.class);
		} else {

			intent = new Intent(this, NewMenuActivity.class);
		}

		//reset the login checker for localized properties
		intent.putExtra(LOGGING_IN_KEY, true);
		// The background animator is stopped before this activity starts the next one and
		// finishes.
		animator.cancel();

		startActivity(intent);
		finish();
		// Zero for both animations makes the screen switch without a transition.
		overridePendingTransition(0, 0);
		});
	}

	private void setupHelp() {
		binding.tvHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EmailManager.sendEmailViaIntent(NewMainLoginActivity.this, "support@app.example", null, "App support", "");
			}
		});
	}


	public String getUserName() {
		// The username is trimmed; the password below is returned as typed.
		return binding.etUsername.getEditableText().toString().trim();
	}

	public String getPassword() {
		return binding.etPassword.getEditableText().toString();
	}

	public void showProgressBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.progressLogin.setVisibility(View.VISIBLE);
			}
		});
	}

	//this bit is to hide the progress bar after the API call or any other work
	public void hideProgressBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A missing view during teardown is caught and logged instead of crashing the
				// posted task.
				try {
					binding.progressLogin.setVisibility(View.GONE);
				} catch (NullPointerException e) {
					Log.d("LoginFragmentNPE", e.getMessage());
				}
			}
		});
	}

	/**
	 * Saves this parse installation in the background and logs the resulting device token.
	 */
	protected void handleInstallationSave(final ParseInstallation installation) {

		try {
			//fetch any remote changes first
			installation.fetch();

			installation.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {
					if(e != null) {
						e.printStackTrace();
						Toast.makeText(NewMainLoginActivity.this, "Device token error: " + e.getMessage(), Toast.LENGTH_LONG).show();
					} else {

						//give Parse some time to fetch deviceToken from the API
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// The token is read 500 ms after a successful save; an empty or
								// missing value is logged as a failure.
								String deviceToken = installation.getString("deviceToken");
								if (TextUtils.isEmpty(deviceToken)) {
									Log.d("deviceToken", "Device token failed");
								} else {
									Log.d("deviceToken", deviceToken);
								}
							}
						}, 500);
					}
				}
			});

		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public void addDotsIndicator(int position) {

		// Clears the layout and builds three dots in the toolbar color, then turns the one at
		// position white; for example, position 1 gives toolbar, white, toolbar.
		dots = new TextView[3];

		binding.dotdotlayout.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new TextView(binding.getRoot().getContext());
			dots[i].setText(Html.fromHtml("&#8226"));
			dots[i].setTextSize(35);
			dots[i].setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.home_toolbar_color));
			binding.dotdotlayout.addView(dots[i]);
			//adds the dots in thier designated layout
		}
		if (dots.length > 0) {
			dots[position].setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
		}
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
}
