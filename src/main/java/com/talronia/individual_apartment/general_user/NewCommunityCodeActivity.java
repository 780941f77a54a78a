/*
 * Lists the access codes stored on an apartment record and, for residents of a Kaba apartment with
 * a reservation number, runs a card that sets up and then uses a digital door key. onCreate picks
 * the apartment id by role and starts a background Parse query that fills `list`. onStart binds an
 * adapter over that same list, and the query callback refreshes it. Key progress is shared through
 * the SharedPreferences files "digitalKeyGenerator", "digitalKeyDeployed" and "kabaRegistered",
 * and through two local broadcasts that move the card label between set-up text, "Tap to unlock"
 * and "Unlocked". The dormakaba helper is only created in onCreate's resident branch, so onRestart
 * returns early without it and onPause guards its calls.
 */
package com.talronia.individual_apartment.general_user;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talronia.R;
import com.talronia.adapters.CommunityCodesAdapter;
import com.talronia.databinding.ActivityNewCommunityCodeBinding;
import com.talronia.databinding.DormakabaAlertBinding;
import com.talronia.dormakaba.Dormakaba;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCommunityCodes;
import com.talronia.parse.ParseHelper;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class NewCommunityCodeActivity extends AppCompatActivity {

  /**
   * Set to the newest instance in onCreate so other code can reach the running activity.
   */
  public static NewCommunityCodeActivity newCommunityCodeActivity;
  protected ParseHelper parseHelper;
  protected Subscription subscription;
  BroadcastReceiver broadcastReceiver;
  BroadcastReceiver doorUnlockedBroadcastReceiver;
  private ActivityNewCommunityCodeBinding binding;
  private List<NewCommunityCodes> list;
  private BluetoothAdapter bluetoothAdapter;
  /**
   * The card label is compared against this string and lockOpened to decide which branch a tap
   * takes, so changing either text changes the state machine.
   */
  private String openDoorStr = "Tap to unlock";
  private String lockOpened = "Unlocked";
  private AlertDialog.Builder builder;
  private AlertDialog dialog;
  private DormakabaAlertBinding dormakabaAlertBinding;
  private Dormakaba dormakaba;
  private SharedPreferences sharedPreferences, dormakabaSharedPref, sharedPreferencesDeployed;
  private SharedPreferences.Editor editor;
  /**
   * Empty until the user confirms key generation, then "yes"; reloaded from "digitalKeyGenerator"
   * in onStart and onRestart.
   */
  private String digitalKeyGenerate = "";
  /**
   * Passed to triggerDigitalCard; replaced after an unlock because a cancelled java.util.Timer
   * cannot schedule new tasks.
   */
  private Timer timer;
  private CountDownTimer countDownTimer;
  /**
   * Limits triggerDigitalCard to one call per tap; it is put back to 0 after each use.
   */
  private int countCardTapped = 0;
  private String dormakabaWalletRegisterValue = "no";
  private Intent intent;
  /**
   * Single-element array holding the apartment object id that getCommunityAccessCodes queries.
   */
  private String[] apt;
  private String sharedPrefDeployedValue;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_new_community_code);
    // The role checks further down read the role through the helper bound here.
    binding.setParseHelper(parseHelper);
    list = new ArrayList<>();
    timer = new Timer();

    // Fires on "send-broadcast-after-digital-key-is-generated". When the extra equals "done" in
    // any case, the card becomes the unlock button. Any other non-null intent with extras only
    // makes the card visible.
    broadcastReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
          String data = intent.getStringExtra("sendBroadcastAfterDigitalKeyIsGenerated");
          if (data != null && !data.equalsIgnoreCase("") && data.equalsIgnoreCase("done")) {
            // Refreshes the cached deployed value so the click listener's "yes" test sees what is
            // stored now.
            sharedPreferencesDeployed = getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE);
            sharedPrefDeployedValue =
                sharedPreferencesDeployed.getString("deployedDigitalKey", "");
            binding.setupaccestocommonarea.setVisibility(View.VISIBLE);
            binding.setupaccestocommonarea.setText(openDoorStr);
            dormakaba.closeAllDialogs();
          } else {
            binding.setupaccestocommonarea.setVisibility(View.VISIBLE);
          }
        }
      }
    };

    // Fires on "send-broadcast-after-the-door-is-unlocked". When the extra is "unlocked", it stops
    // the pending card trigger and the countdown, closes the dialog and shows the unlocked state
    // for five seconds.
    doorUnlockedBroadcastReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
          String data = intent.getStringExtra("sendBroadcastAfterTheDoorIsUnlocked");
          if (data != null && !data.equalsIgnoreCase("") && data.equalsIgnoreCase("unlocked")) {
            // Cancelling stops any card task still scheduled. A fresh Timer is needed so the next
            // tap can pass a usable timer to triggerDigitalCard.
            timer.cancel();
            timer = new Timer();
            // Null when no unlock dialog has been opened since the activity started.
            if (countDownTimer != null) countDownTimer.cancel();
            if (dialog.isShowing() || dialog != null) {
              dialog.dismiss();
            }
            // While the label reads "Unlocked", a tap shows no dialog: the set-up branch skips
            // show() and the retry branch requires a different label.
            binding.setupaccestocommonarea.setText(lockOpened);
            binding.setupaccestocommonarea.setTextColor(ContextCompat.getColor(
                binding.getRoot().getContext(), R.color.limegreen));
            countCardTapped = 0;
            // One-shot Timer, 5000 ms. Its task runs on the Timer's own thread, so the label reset
            // is posted to the UI thread before views are touched.
            new java.util.Timer().schedule(new TimerTask() {
              @Override public void run() {
                runOnUiThread(new Runnable() {
                  @Override public void run() {
                    binding.setupaccestocommonarea.setText(openDoorStr);
                    binding.setupaccestocommonarea.setTextColor(ContextCompat.getColor(
                        binding.getRoot().getContext(), R.color.home_toolbar_color));
                    dormakaba.closeAllDialogs();
                  }
                });
              }
            }, 5000);
          }
        }
      }
    };

    newCommunityCodeActivity = this;

    GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);

    // Company admins, regional admins, regional staff and interested parties never get the key
    // card.
    if (ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("COMPANY_ADMIN")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_ADMIN")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_STAFF")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("INTERESTED_PARTY")) {
      binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
    } else {
      try {
        // Residents get the helper only when there is an active apartment with hasKaba and a
        // non-blank kabaReservationNumber. The NullPointerException catch covers a missing user or
        // apartment.
        if (ParseHelper.getActiveApartment() != null
            && ParseHelper.getActiveApartment().hasKaba
            && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null
            && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
          dormakaba = new Dormakaba(binding.getRoot().getContext());
          try {
            // An SDK init failure is only printed; the helper stays assigned, so later calls still
            // reach it.
            dormakaba.initSdk();
          } catch (TelmerexMobileSdkException e) {
            e.printStackTrace();
          }
        }
      } catch (NullPointerException ne) {
        ne.printStackTrace();
      }
    }

    // Null on devices without Bluetooth; it is later handed to
    // GeneralHelper.checkBluetoothIsDisabled.
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    getWindow().setEnterTransition(null);
    getWindow().setExitTransition(null);

    LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
    binding.recyclerviewOfCode.setLayoutManager(layoutManager);

    intent = getIntent();
    // Every role other than the three staff roles, including INTERESTED_PARTY, reads the active
    // apartment. Regional admins, company admins and regional staff read the id passed in the
    // intent extra, since the two later branches are identical.
    if (!binding.getParseHelper()
        .getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_ADMIN") && !binding.getParseHelper()
        .getRole()
        .toString()
        .equalsIgnoreCase("COMPANY_ADMIN") && !binding.getParseHelper()
        .getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_STAFF")) {
      apt = new String[] { binding.getParseHelper().getActiveApartment().objectID

      };
    } else if (binding.getParseHelper()
        .getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper()
        .getRole()
        .toString()
        .equalsIgnoreCase("COMPANY_ADMIN")) {
      apt = new String[] {
          intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNCCA")
      };
    } else {
      apt = new String[] {
          intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNCCA")
      };
    }
    // This runs the Parse query in the background; the adapter built in onStart is refreshed once
    // the list is filled.
    getCommunityAccessCodes(apt);
    // The editor is used later by the key-generation Yes button to store "yes".
    sharedPreferences =
        binding.getRoot().getContext().getSharedPreferences("digitalKeyGenerator", MODE_PRIVATE);
    editor = sharedPreferences.edit();

    // onRestart and onResume register both receivers again; onPause and onDestroy unregister them.
    registerBroadcast();

    sharedPreferencesDeployed = getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE);
    sharedPrefDeployedValue = sharedPreferencesDeployed.getString("deployedDigitalKey", "");

    // Second pass over the same gating, this time deciding the card's visibility and label.
    if (ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("COMPANY_ADMIN")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_ADMIN")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_STAFF")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("INTERESTED_PARTY")) {
      binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
    } else {
      if (ParseHelper.getActiveApartment().hasKaba) {
        if (ParseUser.getCurrentUser().getString("kabaReservationNumber") != null) {
          if (ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
            // The label is "Tap to unlock" when any non-empty deployed value is stored. The click
            // listener still requires that value to be "yes" before it unlocks.
            binding.mcardViewAlertForDormakaba.setVisibility(View.VISIBLE);
            if (sharedPrefDeployedValue != null
                && !sharedPrefDeployedValue.equalsIgnoreCase("")) {
              binding.setupaccestocommonarea.setText(openDoorStr);
              // dormakaba was assigned in the earlier block under the same conditions, so it is
              // set here.
              dormakaba.closeAllDialogs();
            } else {
              binding.setupaccestocommonarea.setText("Set Up Common\n Access");
            }
          } else {
            binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
          }
        } else {
          binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
        }
      } else {
        binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Runs on every start, after onCreate on the first launch, so the adapter and the click listener
   * are rebuilt each time.
   */
  @Override protected void onStart() {
    super.onStart();
    // The adapter is rebuilt from the same list on every start; the progress bar is hidden at once
    // and the list fills in when the query returns.
    CommunityCodesAdapter communityCodesAdapter = new CommunityCodesAdapter(list);
    // The adapter shares `list` with the query callback, which is what lets a late query result
    // appear after notifyDataSetChanged.
    binding.recyclerviewOfCode.setAdapter(communityCodesAdapter);
    communityCodesAdapter.notifyDataSetChanged();

    binding.progressBarCommunityCode.setVisibility(View.GONE);

    // Reread so that a "yes" written by the Yes button is seen after the activity returns.
    digitalKeyGenerate = sharedPreferences.getString("generateDigitalKeyInitialized", "");

    // Each tap builds a fresh dialog and stores it in `dialog`, so the receivers and the countdown
    // act on the latest one. The label then picks the path: "Tap to unlock" leads to unlocking,
    // and any other label to set-up or retry.
    binding.mcardViewAlertForDormakaba.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        GeneralHelper.preventDoubleClick(binding.mcardViewAlertForDormakaba,
            binding.getRoot().getContext());
        builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
        dormakabaAlertBinding = DataBindingUtil.inflate(
            LayoutInflater.from(binding.getRoot().getContext()), R.layout.dormakaba_alert, null,
            false);
        builder.setView(dormakabaAlertBinding.getRoot());
        dialog = builder.create();
        if (binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(openDoorStr)) {
          GeneralHelper.preventDoubleClick(binding.mcardViewAlertForDormakaba,
              binding.getRoot().getContext());
          if (!dialog.isShowing()) {
            dialog.show();
          }
          // Only the value "yes" starts the unlock flow. For any other non-empty value the dialog
          // stays shown with its layout defaults.
          if (sharedPrefDeployedValue != null
              && !sharedPrefDeployedValue.equalsIgnoreCase("")
              && sharedPrefDeployedValue.equalsIgnoreCase("yes")) {
            // When checkBluetoothIsDisabled returns true, the dialog becomes the hold-to-lock
            // view. When it returns false, the dialog closes and the user is asked to enable
            // Bluetooth.
            if (GeneralHelper.checkBluetoothIsDisabled(bluetoothAdapter)) {
              dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
              dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
              dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.GONE);
              dormakabaAlertBinding.mViewID.setBackgroundColor(
                  ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
              dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText(
                  "Hold your phone against\n the lock.");
              dormakabaAlertBinding.counterLayout.setVisibility(View.VISIBLE);
              dormakabaAlertBinding.alertForDormakabaAnimationView.loop(true);
              dormakabaAlertBinding.alertForDormakabaAnimationView.playAnimation();

              // LayoutParams margins are in pixels: the action row loses its margins and the
              // counter gets 30 px above and below.
              LinearLayout.LayoutParams params =
                  (LinearLayout.LayoutParams) dormakabaAlertBinding.linearActionLayout.getLayoutParams();
              params.setMargins(0, 0, 0, 0);
              dormakabaAlertBinding.linearActionLayout.setLayoutParams(params);

              LinearLayout.LayoutParams params_counterTxt =
                  (LinearLayout.LayoutParams) dormakabaAlertBinding.counterLayout.getLayoutParams();
              params_counterTxt.setMargins(0, 30, 0, 30);
              dormakabaAlertBinding.counterLayout.setLayoutParams(params_counterTxt);

              // The counter is 0 on entry, so each tap triggers once: 0 < 1 calls
              // triggerDigitalCard, the counter becomes 1, then it goes back to 0.
              if (countCardTapped < 1) {
                dormakaba.triggerDigitalCard(timer, dialog);
                countCardTapped++;
              }
              countCardTapped = 0;

              // Ten seconds in one-second ticks. Integer division truncates, so 9,450 ms left
              // shows "9". On finish the dialog closes if it is still open, unless the unlock
              // receiver has already cancelled the countdown.
              countDownTimer = new CountDownTimer(10000, 1000) {

                public void onTick(long millisUntilFinished) {

                  String v = String.valueOf(millisUntilFinished / 1000);
                  dormakabaAlertBinding.counterText.setText(v);
                }

                public void onFinish() {
                  if (dialog.isShowing()) dialog.dismiss();
                }
              };
              countDownTimer.start();
            } else {
              if (dialog.isShowing()) {
                dialog.dismiss();
              }
              GeneralHelper.askToEnableBluetooth(binding.getRoot().getContext());
            }
          }
        } else {
          // In the set-up path the dialog is shown unless the label reads "Unlocked".
          if (!binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(lockOpened)) {
            GeneralHelper.preventDoubleClick(binding.mcardViewAlertForDormakaba,
                binding.getRoot().getContext());
            if (!dialog.isShowing()) {
              dialog.show();
            }
          }

          // Key never generated: No just closes the dialog. Yes stores "yes", registers the wallet
          // when "kabaRegistered" still says "no", then synchronizes.
          if (digitalKeyGenerate.equalsIgnoreCase("")) {

            dormakabaAlertBinding.dormakabaKeyGenerateNo.setOnClickListener(
                new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    dialog.dismiss();
                  }
                });

            dormakabaAlertBinding.dormakabaKeyGenerateYes.setOnClickListener(
                new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    while (dialog.isShowing()) {
                      dialog.dismiss();
                    }
                    // apply() writes in the background; onStart and onRestart read this key back.
                    editor.putString("generateDigitalKeyInitialized", "yes");
                    editor.apply();
                    dormakabaWalletRegisterValue = getSharedPreferences("kabaRegistered", MODE_PRIVATE)
                        .getString("completeRegisterWallet", "no");
                    // Registration runs on its own thread, so synchronization() below starts
                    // without waiting for it.
                    if (dormakabaWalletRegisterValue.equalsIgnoreCase("no")) {
                      // Register the wallet before synchronizing
                      registerAndCompleteRegistrationDormakaba();
                    }
                    dormakaba.synchronization();
                  }
                });
          } else if (!binding.setupaccestocommonarea.getText()
              .toString()
              .equalsIgnoreCase(lockOpened)
              && digitalKeyGenerate.equalsIgnoreCase("yes")) {

            dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
            dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
            dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText(
                "Process was interrupted.\nPlease try again.");
            dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.VISIBLE);
            dormakabaAlertBinding.dormakabaKeyGenerateAgain.setOnClickListener(
                new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    // Retry re-registers and synchronizes when no deployed value is stored.
                    // Otherwise it switches to the hold-near-door text and triggers the card once.
                    if (sharedPrefDeployedValue != null &&
                        sharedPrefDeployedValue.equalsIgnoreCase("")) {
                      registerAndCompleteRegistrationDormakaba();
                      dormakaba.synchronization();
                    } else {
                      dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
                      dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
                      dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.GONE);
                      dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText(
                          "Bring your phone close to the door within 10 sec.");
                      if (countCardTapped < 1) {
                        dormakaba.triggerDigitalCard(timer, dialog);
                        countCardTapped++;
                      }
                    }
                    // The dialog is dismissed and the counter reset on both retry paths.
                    dialog.dismiss();
                    countCardTapped = 0;
                  }
                });
          }
        }
      }
    });
  }

  @Override protected void onRestart() {
    super.onRestart();
    // Only residents of a Kaba apartment with a reservation number have the digital key.
    if (dormakaba == null) return;
    // Pairs with unregisterListeners in onPause.
    dormakaba.registerListeners();
    digitalKeyGenerate = sharedPreferences.getString("generateDigitalKeyInitialized", "");
    // Resumes synchronization when generation was started but the door is not showing as unlocked.
    if (!binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(lockOpened)
        && digitalKeyGenerate.equalsIgnoreCase("yes")) {
      dormakaba.synchronization();
    }

    if (binding.setupaccestocommonarea.getText()
        .toString()
        .equalsIgnoreCase(openDoorStr)) {
      dormakaba.closeAllDialogs();
    }

    // Refreshes the deployed flag and resets the label, since it may have been written while the
    // activity was stopped.
    sharedPreferencesDeployed = getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE);
    sharedPrefDeployedValue = sharedPreferencesDeployed.getString("deployedDigitalKey", "");
    if (sharedPrefDeployedValue != null
        && !sharedPrefDeployedValue.equalsIgnoreCase("")) {
      binding.setupaccestocommonarea.setText(openDoorStr);
      dormakaba.closeAllDialogs();
    } else {
      binding.setupaccestocommonarea.setText("Set Up Common\n Access");
    }
    registerBroadcast();
  }

  @Override protected void onResume() {
    super.onResume();
    // Registers both receivers on every resume so broadcasts are received after onPause
    // unregistered them.
    registerBroadcast();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Stops a wallet-registration stream that is still running, then drops both receivers.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    LocalBroadcastManager.getInstance(binding.getRoot().getContext())
        .unregisterReceiver(broadcastReceiver);
    LocalBroadcastManager.getInstance(binding.getRoot().getContext())
        .unregisterReceiver(doorUnlockedBroadcastReceiver);
  }

  @Override protected void onPause() {
    super.onPause();
    // Mirrors the onCreate gating; staff roles and interested parties did not get the key card, so
    // nothing is released for them.
    if (ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("COMPANY_ADMIN")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_ADMIN")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("REGIONAL_STAFF")
        || ParseHelper.getRole()
        .toString()
        .equalsIgnoreCase("INTERESTED_PARTY")) {
    } else {
      try {
        if (ParseHelper.getActiveApartment() != null
            && ParseHelper.getActiveApartment().hasKaba
            && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null
            && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {

          try {
            // Each helper call is wrapped separately and its NullPointerException logged, so one
            // failure does not skip the receiver unregistration.
            dormakaba.unregisterListeners();
          } catch (NullPointerException n) {
            Log.e("nullError", n.getMessage());
          }

          LocalBroadcastManager.getInstance(binding.getRoot().getContext())
              .unregisterReceiver(broadcastReceiver);
          LocalBroadcastManager.getInstance(binding.getRoot().getContext())
              .unregisterReceiver(doorUnlockedBroadcastReceiver);
          try {
            dormakaba.closeAllDialogs();
          } catch (NullPointerException n) {
            Log.e("DorCloseDialogNPE", n.getMessage());
          }
        }
      } catch (NullPointerException ne) {
        ne.printStackTrace();
      }
    }
  }

  @Override public void onBackPressed() {
    // Empties the shared list before leaving with the activity's return transition.
    if (list.size() > 0) {
      list.clear();
    }
    supportFinishAfterTransition();
  }

  /**
   * Fetches the Apartment objects whose objectId is in the array and whose aptAccessCodes is set.
   * Each entry of aptAccessCodes is a [name, value] pair; for example
   * [["Gate","1234"],["Pool","5678"]] adds two codes. On a query error nothing is added and the
   * adapter is not refreshed.
   */
  private void getCommunityAccessCodes(String[] apartmentObjectId) {
    ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
    query.whereContainedIn("objectId", Arrays.asList(apartmentObjectId));
    query.whereNotEqualTo("aptAccessCodes", null);
    query.findInBackground(new FindCallback<ParseObject>() {
      @Override public void done(List<ParseObject> object, ParseException pe) {
      if (pe != null) {
        pe.printStackTrace();
        return;
      }
      // Codes are appended and never cleared here, so the list grows with every call.
      for (ParseObject codeObjects : object) {
        if (codeObjects.getJSONArray("aptAccessCodes").length() > 0) {
          // Get codes from separate nested Array
          JSONArray mAPTCodesArrayFirst = codeObjects.getJSONArray("aptAccessCodes");
          if (mAPTCodesArrayFirst.length() > 0) {
            for (int test = 0; test < mAPTCodesArrayFirst.length(); test++) {
              try {
                String mCodeName = mAPTCodesArrayFirst.getJSONArray(test).getString(0);
                String mCodeValue = mAPTCodesArrayFirst.getJSONArray(test).getString(1);
                NewCommunityCodes newCommunityCodes = new NewCommunityCodes();
                newCommunityCodes.setmCodeName(mCodeName);
                newCommunityCodes.setmCodeValue(mCodeValue);
                list.add(newCommunityCodes);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }
        }
      }
      // The adapter is set in onStart, so it can be null when the result arrives before the first
      // start.
      if (binding.recyclerviewOfCode.getAdapter() != null) {
        binding.recyclerviewOfCode.getAdapter().notifyDataSetChanged();
      }
      }
    });
  }

  /**
   * Both receivers go to LocalBroadcastManager, so they only hear broadcasts sent inside this
   * app's process.
   */
  private void registerBroadcast() {
    LocalBroadcastManager.getInstance(binding.getRoot().getContext())
        .registerReceiver(broadcastReceiver,
            new IntentFilter("send-broadcast-after-digital-key-is-generated"));

    LocalBroadcastManager.getInstance(binding.getRoot().getContext())
        .registerReceiver(doorUnlockedBroadcastReceiver,
            new IntentFilter("send-broadcast-after-the-door-is-unlocked"));
  }

  /**
   * Runs registerWallet on the io scheduler, delivers its result on the main thread and logs it.
   * Errors and completion are ignored. The subscription is kept so onDestroy can stop it.
   */
  private void getDormakabaSubscription(String mPublicSEId, String mToken) {
    subscription = getDormakabaObservableData(mPublicSEId, mToken).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<String>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(String compltedRegStatus) {
            Log.d("onComplete", compltedRegStatus);
          }
        });
  }

  public Observable<String> getDormakabaObservableData(final String publicSEId,
      final String mToken) {

    // defer delays the registerWallet call until subscription, so it runs on the io thread chosen
    // by subscribeOn and not on the caller's thread.
    return Observable.defer(new Func0<Observable<String>>() {
      @Override public Observable<String> call() {
        Log.d("fuckyou", "fuckyoutoo");
        return Observable.just(dormakaba.registerWallet(publicSEId, mToken));
      }
    });
  }

  /**
   * Reads the Kaba public SE id and registration token from the freshly fetched user and starts
   * wallet registration. It does nothing without Kaba or a SE id. fetch() is a blocking network
   * call, so this Runnable runs on a background thread.
   */
  private void registerAndCompleteRegistrationDormakaba() {
    new Thread(new Runnable() {
      @Override public void run() {
        // Assigned here because the Runnable runs later, on its own thread.
        dormakabaSharedPref = getSharedPreferences("kabaRegistered", MODE_PRIVATE);
        try {
          if (ParseHelper.getActiveApartment().hasKaba) {
            // Each fetch() is a separate blocking round trip for the current user.
            String mPublicSEId =
                ParseUser.getCurrentUser().fetch().getString("kabaPublicSEId");
            String mToken = ParseUser.getCurrentUser().fetch().getString("kabaRegToken");
            String userPublicSEId = null;
            if (mPublicSEId != null) {
              // Keeps the text after the first '#': "A#B" gives "B".
              userPublicSEId = mPublicSEId.split("#")[1];
              if (dormakabaSharedPref != null) {
                dormakabaWalletRegisterValue =
                    dormakabaSharedPref.getString("completeRegisterWallet", "no");
                // The subscription starts whatever value was just read into
                // dormakabaWalletRegisterValue.
                getDormakabaSubscription(userPublicSEId, mToken);
              }
            }
          }
        } catch (NullPointerException mError) {
          mError.getMessage();
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }
}
