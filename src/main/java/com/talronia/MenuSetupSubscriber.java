/*
 * Sets up the main menu screen once an earlier lookup emits a string. The value "parseException"
 * only shows the network-problem panel. Any other value resets the message lists and picks the
 * apartment to show, from the intent extras for regional admins, company admins and regional
 * staff, or from the active apartment for other roles, then loads its complex. Next it inflates
 * the drawer header, sets up the support entry, option buttons and feed animation by role, and
 * calls packageAction and getMoreMsgNewsEventData. Last, it starts a one-second feed refresh
 * timer. Most steps write activity fields that other classes read later.
 */
package com.talronia;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.talronia.animation.NewCQAnimation;
import com.talronia.dormakaba.Dormakaba;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.parse.ParseHelper;
import com.talronia.paylease.NewPayLeaseActivity;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import rx.Subscriber;

class MenuSetupSubscriber extends Subscriber<String> {

    final NewMenuActivity menu;

    MenuSetupSubscriber(NewMenuActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String s) {
        // The match ignores case. In that case nothing below runs, so all the activity fields keep
        // their earlier values.
        if (s.equalsIgnoreCase("parseException")) {
            menu.binding.networkProblemLayout.setVisibility(View.VISIBLE);
        } else {
            menu.binding.networkProblemLayout.setVisibility(View.GONE);
            menu.binding.newMenuRecyclerview.setLayoutManager(menu.layoutManager);
            menu.messageHelper = new MessageHelper();
            menu.messageNewsEventItemList = new ArrayList<>();
            menu.paginatedListOfMessageNewsEventItem = new ArrayList<>();

            // For these three roles, the apartment ID, name and image file come from the launching
            // intent. aptComplexIdArray then holds only that one ID, which is null if the extra
            // was not supplied.
            if (menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

                Intent intent = menu.getIntent();
                menu.apartmentIDOfTheSelectedApartment = intent.getStringExtra("apartmentIdSelectedToGoTo");
                menu.apartmentNameOfTheSelectedApartment = intent.getStringExtra("apartmentNameSelectedToGoTo");
                menu.apartmentImageFileSelectedToGoTo = intent.getStringExtra("apartmentImageFileSelectedToGoTo");
                menu.aptComplexIdArray = new String[]{menu.apartmentIDOfTheSelectedApartment};
                // Regional staff get the options button hidden and the scroll-up button handled
                // instead, while the two admin roles see the options button.
                if (menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                    menu.binding.showAllFabButtonsID.hide();
                    menu.handleScrollUpFAB();
                } else {
                    menu.binding.showAllFabButtonsID.show();
                }

            } else {
                try {
                    // An active-apartment ID equal to "parseException" counts as a failed load:
                    // the network panel is shown and aptComplexIdArray is not set.
                    if (menu.binding.getParseHelper().getActiveApartment().objectID != null && !menu.binding.getParseHelper().getActiveApartment().objectID.equalsIgnoreCase("parseException")) {
                        menu.aptComplexIdArray = new String[]{menu.binding.getParseHelper().getActiveApartment().objectID};
                        menu.apartmentNameOfTheSelectedApartment = menu.binding.getParseHelper().getActiveApartment().name;
                        menu.binding.networkProblemLayout.setVisibility(View.GONE);
                    } else {
                        menu.binding.networkProblemLayout.setVisibility(View.VISIBLE);
                    }

                    if (ParseHelper.isAdmin()) {
                        menu.binding.showAllFabButtonsID.show();
                    } else {
                        menu.binding.showAllFabButtonsID.hide();
                        menu.handleScrollUpFAB();
                    }
                } catch (NullPointerException ne) {
                    Intent setLoginPage = new Intent(menu, NewMainLoginActivity.class);
                    setLoginPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    setLoginPage.putExtra(NewSplashActivity.LOGGING_OUT_KEY, true);
                    menu.startActivity(setLoginPage);
                    ne.printStackTrace();
                }
            }

            try {
                // A NullPointerException from this lookup is only logged, so setup carries on with
                // cmq_Apartment unchanged.
                menu.cmq_Apartment = GeneralHelper.getApartmentComplex(menu.aptComplexIdArray);
            } catch (NullPointerException ne) {
                Log.e("nullPErr", ne.getMessage() + "");
            }

            menu.binding.menuAppBarLayout.setExpanded(true);
            // runOnUiThread runs the block at once when called on the UI thread and posts it
            // otherwise. The lines below read menuHeaderBinding.
            menu.runOnUiThread(() -> {
                menu.menuHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(menu), R.layout.menu_header, null, false);
                menu.menuHeaderBinding.moreRecyclerViewID.setLayoutManager(menu.moreLayoutManager);
                menu.binding.drawerMenu.addHeaderView(menu.menuHeaderBinding.getRoot());
            });


            try {
                // A non-admin whose active apartment has hasEppSup set sees the support entry, and
                // its URL is fetched from a cloud function in the background. Other non-admins get
                // the entry hidden, and admins keep the layout's default visibility.
                if (!ParseHelper.isAdmin()) {
                    if (menu.binding.getParseHelper().getActiveApartment().hasEppSup) {
                        menu.menuHeaderBinding.epproachSupportRelativeLayoutID.setVisibility(View.VISIBLE);
                        final HashMap<String, String> params = new HashMap<>();
                        ParseCloud.callFunctionInBackground("supportPlaceholder", params, (FunctionCallback<HashMap>) (map, e) -> {
                            // Stores the "sso_url" value on the activity, or null when no map came
                            // back. The click listener below reads this field later.
                            menu.epproachSupportUrl = map != null ? (String) map.get("sso_url") : null;
                            if (e == null && menu.epproachSupportUrl != null && menu.epproachSupportUrl.length() > 0) {
                                Log.d("epproachSupportPage", menu.epproachSupportUrl);
                            } else {
                                try {
                                    e.printStackTrace();
                                } catch (NullPointerException npe) {
                                    Log.e("npeEpproachSupport", npe.getMessage());
                                }
                            }
                        });
                    } else {
                        menu.menuHeaderBinding.epproachSupportRelativeLayoutID.setVisibility(View.GONE);
                    }
                }


                // The click opens NewPayLeaseActivity with the URL and a type label only once a
                // non-empty URL has arrived. Until then, taps do nothing.
                menu.menuHeaderBinding.epproachSupportRelativeLayoutID.setOnClickListener(view -> {
                    Intent intent = new Intent(menu, NewPayLeaseActivity.class);
                    intent.putExtra("payLeaseUrl", menu.epproachSupportUrl);
                    intent.putExtra("type", "Epproach Support");
                    if (menu.epproachSupportUrl != null && menu.epproachSupportUrl.length() > 0) {
                        menu.startActivity(intent);
                    }
                });


                // Among admins, regional staff and staff get the options button hidden and the
                // feed animation shown, and every other admin role gets the opposite. Non-admins
                // only have the button hidden.
                if (ParseHelper.isAdmin()) {
                    if (menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        menu.binding.showAllFabButtonsID.hide();
                        menu.binding.feedAnimationView.setVisibility(View.VISIBLE);
                    } else if (!menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("STAFF")) {
                        menu.binding.showAllFabButtonsID.show();
                        menu.binding.feedAnimationView.setVisibility(View.GONE);
                    } else {
                        menu.binding.showAllFabButtonsID.hide();
                        menu.binding.feedAnimationView.setVisibility(View.VISIBLE);
                    }
                } else {
                    menu.binding.showAllFabButtonsID.hide();
                }

                // Shows the options card, calls showScreenLayout, styles the card light blue with
                // a 20-pixel corner radius on the UI thread, then animates it in. The hide button
                // animates it out and calls hideScreenLayout.
                menu.binding.showAllFabButtonsID.setOnClickListener(view -> {
                    menu.binding.cardviewForOptions.setVisibility(View.VISIBLE);
                    menu.showScreenLayout();
                    menu.runOnUiThread(() -> {
                        menu.binding.cardviewForOptions.setCardBackgroundColor(ContextCompat.getColor(menu.binding.getRoot().getContext(), R.color.light_blue_color));
                        menu.binding.cardviewForOptions.setRadius(20F);
                    });
                    NewCQAnimation.showAnimationInAction(menu.binding.cardviewForOptions);
                });

                menu.binding.hideAllFabButtonsID.setOnClickListener(view -> {
                    NewCQAnimation.hideAnimationInAction(menu.binding.cardviewForOptions);
                    menu.hideScreenLayout();
                });

                // Skipped for company admins, regional admins and interested parties.
                if (!menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") && !menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    menu.packageAction();
                }

                menu.getMoreMsgNewsEventData();

                // The door helper is created only for those same roles, and only when the active
                // apartment has hasKaba and the current user has a non-blank
                // kabaReservationNumber.
                if (!menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") && !menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !menu.binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY") && menu.binding.getParseHelper().getActiveApartment().hasKaba && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
                    menu.dormakaba = new Dormakaba(menu);
                }


                // getDefaultAdapter returns null on devices without Bluetooth.
                menu.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                GeneralHelper.registerBroadcastForDormakabaToUnlockDoor(menu.binding.getRoot().getContext(), menu.doorUnlockedBroadcastReceiver);
                menu.timer = new Timer();
                // FeedRefreshTask first runs after one second, then every second on the timer's
                // own thread, until menu.timer is cancelled.
                menu.timer.schedule(new FeedRefreshTask(menu), 1000, 1000);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
