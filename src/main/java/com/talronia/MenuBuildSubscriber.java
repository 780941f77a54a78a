/*
 * Finishes building NewMenuActivity's menu screen each time the activity's status stream emits.
 * The status "parseException" only reveals the network-problem layout; any other status hides it
 * and, 500 ms later, one block wires the drawer, header rows, floating buttons and custom links,
 * picks what to show from the user's role and active apartment, loads images, starts the
 * activity's integrations and subscribes a CustomLinkSubscriber to getObservableData. Everything
 * read or written lives on the activity, and roles come from the static ParseHelper.getRole(). A
 * NullPointerException in that block is logged and ends the remaining setup.
 */
package com.talronia;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talronia.animation.NewCQAnimation;
import com.talronia.forms.FormsByYearActivity;
import com.talronia.helpers.GeneralHelper;
import com.talronia.individual_apartment.general_user.NewCommunityContactActivity;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.parse.ParseHelper;
import com.talronia.paylease.NewPayLeaseActivity;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Only onNext acts; the activity given to the constructor is the sole target of every change it
 * makes.
 */
class MenuBuildSubscriber extends Subscriber<String> {
    final NewMenuActivity activity;

    MenuBuildSubscriber(NewMenuActivity newMenuActivity) {
        this.activity = newMenuActivity;
    }

    /**
     * Completion needs no handling, since all work happens per emitted status in onNext.
     */
    public void onCompleted() {
    }

    /**
     * An error from the stream is consumed without touching the screen, so the network-problem
     * layout stays as the last onNext left it.
     */
    public void onError(Throwable e) {
    }

    public void onNext(String status) {
        // Matching ignores case, so "ParseException" also counts as a failed load and shows only
        // the network-problem layout.
        if (status.equalsIgnoreCase("parseException")) {
            this.activity.binding.networkProblemLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.networkProblemLayout.setVisibility(View.GONE);
            // new Handler() binds to the Looper of the thread calling onNext, so that thread needs
            // a Looper, and the block below runs on that same thread after 500 ms.
            new Handler().postDelayed(() -> {
                // Steps run in order; a NullPointerException stops at the failing step, keeping
                // listeners already set and skipping every later one, including the subscription
                // and startSTwoLocks.
                try {
                    // The door-unlocked receiver is registered on the root view's context before
                    // menuImage gets its unlock click listener near the end.
                    GeneralHelper.registerBroadcastForDormakabaToUnlockDoor(MenuBuildSubscriber.this.activity.binding.getRoot().getContext(), MenuBuildSubscriber.this.activity.doorUnlockedBroadcastReceiver);
                    // A missing preference yields the empty default, which hides menuImage. Only
                    // "yes", in any letter case, together with the activity field tested in the
                    // same branch being non-null shows it; for example "no", or "yes" with that
                    // field null, falls to the last branch and hides it.
                    String deployedDigitalKey = MenuBuildSubscriber.this.activity.getSharedPreferences("digitalKeyDeployed", Context.MODE_PRIVATE).getString("deployedDigitalKey", "");
                    if (deployedDigitalKey.equalsIgnoreCase("")) {
                        MenuBuildSubscriber.this.activity.binding.menuImage.setVisibility(View.GONE);
                        Log.d("isEmpty", "Digital Key is NOT visible");
                    } else if (deployedDigitalKey.equalsIgnoreCase("yes") && MenuBuildSubscriber.this.activity.dormakaba != null) {
                        MenuBuildSubscriber.this.activity.binding.menuImage.setVisibility(View.VISIBLE);
                        Log.d("isEmpty", "Digital Key is visible");
                    } else {
                        MenuBuildSubscriber.this.activity.binding.menuImage.setVisibility(View.GONE);
                        Log.d("isEmpty", "Digital Key is NOT visible");
                    }
                    // Pull-to-refresh collapses the app bar at once and calls onRefreshData 500 ms
                    // later through a new Handler.
                    MenuBuildSubscriber.this.activity.binding.swipeRefreshMenuActivity.setOnRefreshListener(() -> {
                        new Handler().postDelayed(() -> MenuBuildSubscriber.this.activity.onRefreshData(), 500);
                        MenuBuildSubscriber.this.activity.binding.menuAppBarLayout.setExpanded(false);
                    });
                    // Tapping the navigation layout opens drawerMenu inside drawerContainer.
                    MenuBuildSubscriber.this.activity.binding.menuNavigationLayout.setOnClickListener(view -> MenuBuildSubscriber.this.activity.binding.drawerContainer.openDrawer(MenuBuildSubscriber.this.activity.binding.drawerMenu));
                    // The header rows here repeat one rule: REGIONAL_ADMIN, COMPANY_ADMIN and
                    // REGIONAL_STAFF get apartmentIDOfTheSelectedApartment as an extra under the
                    // row's own key, while any other role starts the screen with no apartment
                    // extra. The getParseHelper() results are discarded; the role comes from the
                    // static getRole(), compared as a string ignoring case.
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.messageRelativeLayoutID.setOnClickListener(view -> {
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.getApplicationContext(), NewMessageActivity.class);
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("selectedApartmentIDIntentMsg", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("selectedApartmentIDIntentMsg", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            } else {
                                MenuBuildSubscriber.this.activity.binding.getParseHelper();
                                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                    intent.putExtra("selectedApartmentIDIntentMsg", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                                }
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    // Same role rule as the message row, keyed selectedApartmentIDIntentNews.
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.newsRelativeLayoutID.setOnClickListener(view -> {
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.getApplicationContext(), NewNewsActivity.class);
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("selectedApartmentIDIntentNews", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("selectedApartmentIDIntentNews", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            } else {
                                MenuBuildSubscriber.this.activity.binding.getParseHelper();
                                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                    intent.putExtra("selectedApartmentIDIntentNews", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                                }
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    // Same role rule again, keyed selectedApartmentIDIntentEvents.
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.eventsRelativeLayoutID.setOnClickListener(view -> {
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.getApplicationContext(), NewEventActivity.class);
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("selectedApartmentIDIntentEvents", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("selectedApartmentIDIntentEvents", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            } else {
                                MenuBuildSubscriber.this.activity.binding.getParseHelper();
                                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                    intent.putExtra("selectedApartmentIDIntentEvents", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                                }
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.communityContactsRelID.setOnClickListener(view -> {
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.getApplicationContext(), NewCommunityContactActivity.class);
                        // The shown community info text is passed trimmed for every role, before
                        // the role-dependent apartment id is added.
                        intent.putExtra("communityInfo", MenuBuildSubscriber.this.activity.menuHeaderBinding.communityInfo.getText().toString().trim());
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("selectedApartmentIDIntentContactInfo", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("selectedApartmentIDIntentContactInfo", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            } else {
                                MenuBuildSubscriber.this.activity.binding.getParseHelper();
                                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                    intent.putExtra("selectedApartmentIDIntentContactInfo", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                                }
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    // This row and the profile image both lead to goToNewAccountActivity.
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.accountRelID.setOnClickListener(view -> MenuBuildSubscriber.this.activity.goToNewAccountActivity());
                    // Forms are only shown to plain residents whose apartment has forms
                    MenuBuildSubscriber.this.activity.binding.getParseHelper();
                    // The three staff roles hide forms first; then isAdmin() hides them for any
                    // other admin, and INTERESTED_PARTY hides them too. A remaining role sees
                    // formsID only when the active apartment's hasForms is true. runOnUiThread
                    // applies each change at once when already on the UI thread.
                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        MenuBuildSubscriber.this.activity.runOnUiThread(() -> MenuBuildSubscriber.this.activity.menuHeaderBinding.formsID.setVisibility(View.GONE));
                    } else {
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (!ParseHelper.isAdmin()) {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                                MenuBuildSubscriber.this.activity.runOnUiThread(() -> MenuBuildSubscriber.this.activity.menuHeaderBinding.formsID.setVisibility(View.GONE));
                            } else {
                                // A null active apartment throws here, and the outer catch then
                                // ends the rest of setup.
                                if (ParseHelper.getActiveApartment().hasForms) {
                                    MenuBuildSubscriber.this.activity.runOnUiThread(() -> MenuBuildSubscriber.this.activity.menuHeaderBinding.formsID.setVisibility(View.VISIBLE));
                                } else {
                                    MenuBuildSubscriber.this.activity.runOnUiThread(() -> MenuBuildSubscriber.this.activity.menuHeaderBinding.formsID.setVisibility(View.GONE));
                                }
                            }
                        } else {
                            MenuBuildSubscriber.this.activity.runOnUiThread(() -> MenuBuildSubscriber.this.activity.menuHeaderBinding.formsID.setVisibility(View.GONE));
                        }
                    }
                    // The forms listener is attached whatever visibility was chosen above; a
                    // hidden row simply receives no taps.
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.formsID.setOnClickListener(view -> {
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.binding.getRoot().getContext(), FormsByYearActivity.class);
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    // Each floating button closes the options card and screen overlay, then opens
                    // NewPostActivity with "post" set to Message, Event or News. Unlike the header
                    // rows, only REGIONAL_ADMIN and COMPANY_ADMIN attach aptIDFabIntent;
                    // REGIONAL_STAFF and every other role send none.
                    MenuBuildSubscriber.this.activity.binding.fabMessages.setOnClickListener(view -> {
                        NewCQAnimation.hideAnimationInAction(MenuBuildSubscriber.this.activity.binding.cardviewForOptions);
                        MenuBuildSubscriber.this.activity.hideScreenLayout();
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.binding.getRoot().getContext(), NewPostActivity.class);
                        intent.putExtra("post", "Message");
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("aptIDFabIntent", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("aptIDFabIntent", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    MenuBuildSubscriber.this.activity.binding.fabEvents.setOnClickListener(view -> {
                        NewCQAnimation.hideAnimationInAction(MenuBuildSubscriber.this.activity.binding.cardviewForOptions);
                        MenuBuildSubscriber.this.activity.hideScreenLayout();
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.binding.getRoot().getContext(), NewPostActivity.class);
                        intent.putExtra("post", "Event");
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("aptIDFabIntent", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("aptIDFabIntent", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    MenuBuildSubscriber.this.activity.binding.fabNews.setOnClickListener(view -> {
                        NewCQAnimation.hideAnimationInAction(MenuBuildSubscriber.this.activity.binding.cardviewForOptions);
                        MenuBuildSubscriber.this.activity.hideScreenLayout();
                        Intent intent = new Intent(MenuBuildSubscriber.this.activity.binding.getRoot().getContext(), NewPostActivity.class);
                        intent.putExtra("post", "News");
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                            intent.putExtra("aptIDFabIntent", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.getParseHelper();
                            if (ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                intent.putExtra("aptIDFabIntent", MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment);
                            }
                        }
                        MenuBuildSubscriber.this.activity.startActivity(intent);
                    });
                    // The package row is wired by the activity itself, given the view to attach
                    // to.
                    MenuBuildSubscriber.this.activity.setupPackage(MenuBuildSubscriber.this.activity.menuHeaderBinding.packageRelativeLayoutID);
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.logoutRelativeLayoutID.setOnClickListener(view -> MenuBuildSubscriber.this.activity.logout());
                    MenuBuildSubscriber.this.activity.binding.getParseHelper();
                    // Roles other than the two admin roles take the apartment image from
                    // cmq_Apartment and the profile photo from ParseHelper.getUserPhoto(); the two
                    // admin roles use apartmentImageFileSelectedToGoTo and the current Parse
                    // user's photo.
                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                        // An active apartment whose objectID equals "parseException" marks a
                        // failed load: the network-problem layout is shown and no apartment image
                        // is loaded.
                        if (ParseHelper.getActiveApartment().objectID.equalsIgnoreCase("parseException")) {
                            MenuBuildSubscriber.this.activity.binding.networkProblemLayout.setVisibility(View.VISIBLE);
                        } else {
                            MenuBuildSubscriber.this.activity.binding.networkProblemLayout.setVisibility(View.GONE);
                            // imageUrl ends as the placeholder when cmq_Apartment is null, as null
                            // when it has no image, or as the image URL; only the last reaches
                            // Glide.
                            String imageUrl = "no image url";
                            if (MenuBuildSubscriber.this.activity.cmq_Apartment != null) {
                                try {
                                    if (MenuBuildSubscriber.this.activity.cmq_Apartment.image != null) {
                                        // equalsIgnoreCase(null) is false for any string, so every
                                        // non-null URL is kept; a null URL throws inside the test,
                                        // and the catch below leaves imageUrl as the placeholder.
                                        imageUrl = !MenuBuildSubscriber.this.activity.cmq_Apartment.image.getUrl().equalsIgnoreCase((String) null) ? MenuBuildSubscriber.this.activity.cmq_Apartment.image.getUrl() : "no image url";
                                    } else {
                                        imageUrl = null;
                                    }
                                } catch (NullPointerException e) {
                                    Log.d("onehead", e.getMessage());
                                }
                            }
                            if (imageUrl != null && !imageUrl.equalsIgnoreCase("no image url")) {
                                Log.d("apartmentImageUrl", imageUrl + " haha");
                                // The request uses the application context, so Glide ties it to
                                // the application rather than to the activity's lifecycle.
                                Glide.with(MenuBuildSubscriber.this.activity.getApplicationContext()).load(imageUrl).fitCenter().centerCrop().into(MenuBuildSubscriber.this.activity.binding.apartmentImageID);
                            }
                        }
                        MenuBuildSubscriber.this.activity.binding.getParseHelper();
                        ParseFile userPhoto = ParseHelper.getUserPhoto();
                        // The photo loads only when both the file and its URL exist; otherwise
                        // ivProfile keeps its current image.
                        if (userPhoto != null && userPhoto.getUrl() != null) {
                            Glide.with(MenuBuildSubscriber.this.activity.getApplicationContext()).load(userPhoto.getUrl()).into(MenuBuildSubscriber.this.activity.menuHeaderBinding.ivProfile);
                        }
                    } else {
                        // String.valueOf turns a null apartmentImageFileSelectedToGoTo into the
                        // text "null", which is still handed to Glide.
                        Log.d("apartmentImageUrl1", MenuBuildSubscriber.this.activity.apartmentImageFileSelectedToGoTo + " haha");
                        MenuBuildSubscriber.this.activity.runOnUiThread(() -> {
                            Glide.with(MenuBuildSubscriber.this.activity.getApplicationContext()).load(String.valueOf(MenuBuildSubscriber.this.activity.apartmentImageFileSelectedToGoTo)).centerCrop().into(MenuBuildSubscriber.this.activity.binding.apartmentImageID);
                            try {
                                // fetchIfNeeded() fetches the current user from the server only
                                // when its data is not yet available, and here it runs on the UI
                                // thread; a ParseException is printed and the photo left
                                // unchanged.
                                if (ParseUser.getCurrentUser().fetchIfNeeded().getParseFile("userPhoto") != null) {
                                    Glide.with(MenuBuildSubscriber.this.activity.getApplicationContext()).load(ParseUser.getCurrentUser().fetchIfNeeded().getParseFile("userPhoto").getUrl()).into(MenuBuildSubscriber.this.activity.menuHeaderBinding.ivProfile);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        });
                    }
                    // Tapping the profile image opens the same account screen as the account row.
                    MenuBuildSubscriber.this.activity.menuHeaderBinding.ivProfile.setOnClickListener(view -> MenuBuildSubscriber.this.activity.goToNewAccountActivity());
                    // The four integrations start only after the header and images are set up, in
                    // this fixed order.
                    MenuBuildSubscriber.this.activity.startRealPage();
                    MenuBuildSubscriber.this.activity.startWorkOrder();
                    MenuBuildSubscriber.this.activity.startSmartHome();
                    MenuBuildSubscriber.this.activity.startPayLease();
                    // The failed-load check repeats because the first one sits only in the
                    // non-admin branch; here it gates custom link 1 for every role.
                    if (ParseHelper.getActiveApartment().objectID.equalsIgnoreCase("parseException")) {
                        MenuBuildSubscriber.this.activity.binding.networkProblemLayout.setVisibility(View.VISIBLE);
                    } else {
                        MenuBuildSubscriber.this.activity.binding.networkProblemLayout.setVisibility(View.GONE);
                        // Link 1 is shown only when cmq_Apartment exists and both firstTabTitle
                        // and repairURL are non-null and non-empty; for example a title with a
                        // null repairURL hides the row.
                        if (MenuBuildSubscriber.this.activity.cmq_Apartment == null || MenuBuildSubscriber.this.activity.cmq_Apartment.firstTabTitle == null || MenuBuildSubscriber.this.activity.cmq_Apartment.firstTabTitle.length() <= 0 || MenuBuildSubscriber.this.activity.cmq_Apartment.firstTabTitle.equalsIgnoreCase("") || MenuBuildSubscriber.this.activity.cmq_Apartment.repairURL == null || MenuBuildSubscriber.this.activity.cmq_Apartment.repairURL.length() <= 0 || MenuBuildSubscriber.this.activity.cmq_Apartment.repairURL.equalsIgnoreCase("")) {
                            MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink1RelID.setVisibility(View.GONE);
                        } else {
                            MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink1RelID.setVisibility(View.VISIBLE);
                            MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink1ID.setText(MenuBuildSubscriber.this.activity.cmq_Apartment.firstTabTitle);
                            // The listener reads cmq_Apartment again when tapped, so it passes the
                            // title and URL current at that moment, tagged with the key name
                            // "firstTabTitle".
                            MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink1RelID.setOnClickListener(view -> {
                                Intent intent = new Intent(MenuBuildSubscriber.this.activity, NewPayLeaseActivity.class);
                                intent.putExtra("customTabTitle", "firstTabTitle");
                                intent.putExtra("tabTitle", MenuBuildSubscriber.this.activity.cmq_Apartment.firstTabTitle);
                                intent.putExtra("customTabUrl", MenuBuildSubscriber.this.activity.cmq_Apartment.repairURL);
                                MenuBuildSubscriber.this.activity.startActivity(intent);
                            });
                        }
                    }
                    // Link 2 follows the same rule with secondTabTitle and paymentURL, but sits
                    // outside the failed-load check, so it is evaluated even while the
                    // network-problem layout is shown.
                    if (MenuBuildSubscriber.this.activity.cmq_Apartment == null || MenuBuildSubscriber.this.activity.cmq_Apartment.secondTabTitle == null || MenuBuildSubscriber.this.activity.cmq_Apartment.secondTabTitle.length() <= 0 || MenuBuildSubscriber.this.activity.cmq_Apartment.secondTabTitle.equalsIgnoreCase("") || MenuBuildSubscriber.this.activity.cmq_Apartment.paymentURL == null || MenuBuildSubscriber.this.activity.cmq_Apartment.paymentURL.length() <= 0 || MenuBuildSubscriber.this.activity.cmq_Apartment.paymentURL.equalsIgnoreCase("")) {
                        MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink2RelID.setVisibility(View.GONE);
                    } else {
                        MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink2RelID.setVisibility(View.VISIBLE);
                        MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink2ID.setText(MenuBuildSubscriber.this.activity.cmq_Apartment.secondTabTitle);
                        MenuBuildSubscriber.this.activity.menuHeaderBinding.customLink2RelID.setOnClickListener(view -> {
                            Intent intent = new Intent(MenuBuildSubscriber.this.activity, NewPayLeaseActivity.class);
                            intent.putExtra("customTabTitle", "secondTabTitle");
                            intent.putExtra("tabTitle", MenuBuildSubscriber.this.activity.cmq_Apartment.secondTabTitle);
                            intent.putExtra("customTabUrl", MenuBuildSubscriber.this.activity.cmq_Apartment.paymentURL);
                            MenuBuildSubscriber.this.activity.startActivity(intent);
                        });
                    }
                    // Staff roles query by the apartment they selected, also stored in
                    // selectedAptId; every other role queries by the active apartment's objectID.
                    // Either way the array holds exactly one id and is set before
                    // getObservableData is called.
                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        MenuBuildSubscriber.this.activity.selectedAptId = MenuBuildSubscriber.this.activity.apartmentIDOfTheSelectedApartment;
                        MenuBuildSubscriber.this.activity.selectedAptIdArray = new String[]{MenuBuildSubscriber.this.activity.selectedAptId};
                    } else {
                        MenuBuildSubscriber.this.activity.selectedAptIdArray = new String[]{ParseHelper.getActiveApartment().objectID};
                    }
                    // The data work is subscribed on the IO scheduler and its results delivered to
                    // CustomLinkSubscriber on the main thread; the returned Subscription is kept
                    // on the activity.
                    MenuBuildSubscriber.this.activity.subscription = MenuBuildSubscriber.this.activity.getObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomLinkSubscriber(MenuBuildSubscriber.this.activity));
                    MenuBuildSubscriber.this.activity.binding.menuImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // preventDoubleClick runs on menuImage before the unlock request is
                            // posted to the UI thread.
                            GeneralHelper.preventDoubleClick(MenuBuildSubscriber.this.activity.binding.menuImage, MenuBuildSubscriber.this.activity.binding.getRoot().getContext());
                            MenuBuildSubscriber.this.activity.runOnUiThread(() -> MenuBuildSubscriber.this.activity.unlockDoor());
                        }
                    });
                    // startSTwoLocks is the last step, reached only if nothing above threw.
                    MenuBuildSubscriber.this.activity.startSTwoLocks();
                } catch (NullPointerException e) {
                    // Concatenation turns a null message into the text "null" for the log.
                    Log.e("newMenuError", "" + e.getMessage());
                }
            }, 500);
        }
    }
}
