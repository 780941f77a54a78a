/*
 * Picks the data-binding class for each of the app's layouts from a layout id and the tag on the
 * inflated root view. INTERNAL_LAYOUT_ID_LOOKUP first turns an R.layout id into a local number
 * from 1 to 88. getDataBinder switches on that number and compares the view's tag with the
 * folder-qualified names of the layout's variants (layout, layout-large, layout-v21) to choose the
 * binding class. Numbers without a case there go to internalGetViewDataBinding1. getLayoutId and
 * convertBrIdToString do the reverse lookups through two nested holder tables, and
 * collectDependencies adds the base adapters mapper.
 */
package com.talronia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.databinding.ActivityChooseFormsBindingImpl;
import com.talronia.databinding.ActivityChooseFormsBindingLargeImpl;
import com.talronia.databinding.ActivityCropProfilePhotoBindingImpl;
import com.talronia.databinding.ActivityFormPagesBindingImpl;
import com.talronia.databinding.ActivityFormsByYearBindingImpl;
import com.talronia.databinding.ActivityNewAccountBindingImpl;
import com.talronia.databinding.ActivityNewAccountBindingLargeImpl;
import com.talronia.databinding.ActivityNewAddPresetsBindingImpl;
import com.talronia.databinding.ActivityNewAddPresetsBindingLargeImpl;
import com.talronia.databinding.ActivityNewAdditionalCommunityContactBindingImpl;
import com.talronia.databinding.ActivityNewAllPostsBindingImpl;
import com.talronia.databinding.ActivityNewChangePasswordBindingImpl;
import com.talronia.databinding.ActivityNewCommunitiesListBindingImpl;
import com.talronia.databinding.ActivityNewCommunityCodeBindingImpl;
import com.talronia.databinding.ActivityNewCommunityCodeBindingLargeImpl;
import com.talronia.databinding.ActivityNewCommunityContactBindingImpl;
import com.talronia.databinding.ActivityNewCommunityContactBindingLargeImpl;
import com.talronia.databinding.ActivityNewCustomLinkListBindingImpl;
import com.talronia.databinding.ActivityNewEditProfileBindingImpl;
import com.talronia.databinding.ActivityNewEventBindingImpl;
import com.talronia.databinding.ActivityNewEventDetailBindingImpl;
import com.talronia.databinding.ActivityNewEventDetailBindingLargeImpl;
import com.talronia.databinding.ActivityNewEventRsvpBindingImpl;
import com.talronia.databinding.ActivityNewLoginBindingImpl;
import com.talronia.databinding.ActivityNewMenuBindingImpl;
import com.talronia.databinding.ActivityNewMenuBindingLargeImpl;
import com.talronia.databinding.ActivityNewMenuItemDetailBindingImpl;
import com.talronia.databinding.ActivityNewMessageBindingV21Impl;
import com.talronia.databinding.ActivityNewMessageDetailBindingImpl;
import com.talronia.databinding.ActivityNewNewsBindingImpl;
import com.talronia.databinding.ActivityNewPayLeaseBindingImpl;
import com.talronia.databinding.ActivityNewPostBindingImpl;
import com.talronia.databinding.ActivityNewPresetsBindingImpl;
import com.talronia.databinding.ActivityNewScheduledMessageBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomeAddPinCodesBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomeAddPinCodesBindingLargeImpl;
import com.talronia.databinding.ActivityNewSmartHomeBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomeBindingLargeImpl;
import com.talronia.databinding.ActivityNewSmartHomeControllerBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomePinCodesBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomePinCodesBindingLargeImpl;
import com.talronia.databinding.ActivityNewSmartHomeWebviewBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomeWebviewBindingLargeImpl;
import com.talronia.databinding.ActivityNewSplashBindingImpl;
import com.talronia.databinding.ActivityNewSplashBindingLargeImpl;
import com.talronia.databinding.ActivityNotificationQueueBindingImpl;
import com.talronia.databinding.ActivityPackagePhotoOnDeliveryBindingImpl;
import com.talronia.databinding.ActivityPackagesBindingLargeImpl;
import com.talronia.databinding.ActivityPackagesBindingV21Impl;
import com.talronia.databinding.ActivityQuestionsFormBindingImpl;
import com.talronia.databinding.ActivityQuestionsFormBindingLargeImpl;
import com.talronia.databinding.ActivityResidentCheckOutPackageQueryBindingImpl;
import com.talronia.databinding.ActivityResidentCheckOutPackageQueryBindingLargeImpl;
import com.talronia.databinding.ActivitySpecificRoomBindingImpl;
import com.talronia.databinding.ActivitySpecificRoomBindingLargeImpl;
import com.talronia.databinding.ActivityStwoLockBindingImpl;
import com.talronia.databinding.ActivityStwoLockBindingLargeImpl;
import com.talronia.databinding.AlertForPackageBindingImpl;
import com.talronia.databinding.AnswerContentItemBindingImpl;
import com.talronia.databinding.BottomSheetBindingImpl;
import com.talronia.databinding.ChoosePhotoBindingImpl;
import com.talronia.databinding.CommunityInfoAlertBindingImpl;
import com.talronia.databinding.DataLoadingBindingImpl;
import com.talronia.databinding.DataLoadingPlaceholderUiFormBindingImpl;
import com.talronia.databinding.DataPlaceholderLayoutBindingImpl;
import com.talronia.databinding.DormakabaAlertBindingImpl;
import com.talronia.databinding.FormDisplayQuestionItemListBindingImpl;
import com.talronia.databinding.FormItemByNameBindingImpl;
import com.talronia.databinding.FormItemListBindingImpl;
import com.talronia.databinding.FormPagesListItemBindingImpl;
import com.talronia.databinding.FragmentNewDoorBindingImpl;
import com.talronia.databinding.FragmentNewRoomBindingImpl;
import com.talronia.databinding.FragmentThermostatBindingImpl;
import com.talronia.databinding.ListItemAddedPresetBindingImpl;
import com.talronia.databinding.ListItemAddedSmarthomePincodesBindingImpl;
import com.talronia.databinding.ListItemAdditionalCommunityContactBindingImpl;
import com.talronia.databinding.ListItemCommunityCodeBindingImpl;
import com.talronia.databinding.ListItemCustomLinkBindingImpl;
import com.talronia.databinding.ListItemEventRsvpBindingImpl;
import com.talronia.databinding.ListItemFanPresetForSpecificRoomBindingImpl;
import com.talronia.databinding.ListItemLightsForSpecificRoomBindingImpl;
import com.talronia.databinding.ListItemNewCommunitiesBindingImpl;
import com.talronia.databinding.ListItemNewEventsBindingImpl;
import com.talronia.databinding.ListItemNewEventsBindingLargeImpl;
import com.talronia.databinding.ListItemNewMessageBindingImpl;
import com.talronia.databinding.ListItemNewMessageBindingLargeImpl;
import com.talronia.databinding.ListItemNewMsgNewsEventsBindingImpl;
import com.talronia.databinding.ListItemNewMsgNewsEventsBindingLargeImpl;
import com.talronia.databinding.ListItemNewNewsBindingImpl;
import com.talronia.databinding.ListItemNewNewsBindingLargeImpl;
import com.talronia.databinding.ListItemNewScheduledMessageBindingImpl;
import com.talronia.databinding.ListItemNewScheduledMessageBindingLargeImpl;
import com.talronia.databinding.ListItemPresetForSpecificRoomBindingImpl;
import com.talronia.databinding.ListItemPresetForSpecificRoomBindingLargeImpl;
import com.talronia.databinding.ListItemPresetSocketForSpecificRoomBindingImpl;
import com.talronia.databinding.ListItemRoomBindingImpl;
import com.talronia.databinding.ListItemRoomLightsBindingImpl;
import com.talronia.databinding.ListItemRoomSocketsBindingImpl;
import com.talronia.databinding.ListItemRoomsForBottomSheetBindingImpl;
import com.talronia.databinding.ListItemSTwoLocksBindingImpl;
import com.talronia.databinding.ListItemSocketsForSpecificRoomBindingImpl;
import com.talronia.databinding.LogoutAlertBindingImpl;
import com.talronia.databinding.MenuHeaderBindingImpl;
import com.talronia.databinding.MultipleChoiceAnswerContentDisplayItemBindingImpl;
import com.talronia.databinding.NewPackageDeliveryConfirmationAlertBindingImpl;
import com.talronia.databinding.PinCodeAlertBindingImpl;
import com.talronia.databinding.ScheduleMessageAlertBindingImpl;
import com.talronia.databinding.SliderLayoutBindingImpl;
import com.talronia.databinding.SubmitFormAlertBindingImpl;
import com.talronia.databinding.SubmittlableFormByYearListBindingImpl;
import com.talronia.databinding.ThermoAutoNumberPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table this mapper reads is static and filled by static initializers, so an instance holds
 * no state of its own and any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0 is free. SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads that 0 through its greater-than-zero test as a layout with no binding.
   * Each number from 1 to 88 belongs to exactly one constant below.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEFORMS = 1;

  private static final int LAYOUT_ACTIVITYCROPPROFILEPHOTO = 2;

  private static final int LAYOUT_ACTIVITYFORMPAGES = 3;

  private static final int LAYOUT_ACTIVITYFORMSBYYEAR = 4;

  private static final int LAYOUT_ACTIVITYNEWACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYNEWADDPRESETS = 6;

  private static final int LAYOUT_ACTIVITYNEWADDITIONALCOMMUNITYCONTACT = 7;

  private static final int LAYOUT_ACTIVITYNEWALLPOSTS = 8;

  private static final int LAYOUT_ACTIVITYNEWCHANGEPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITIESLIST = 10;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITYCODE = 11;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITYCONTACT = 12;

  private static final int LAYOUT_ACTIVITYNEWCUSTOMLINKLIST = 13;

  private static final int LAYOUT_ACTIVITYNEWEDITPROFILE = 14;

  private static final int LAYOUT_ACTIVITYNEWEVENT = 15;

  private static final int LAYOUT_ACTIVITYNEWEVENTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYNEWEVENTRSVP = 17;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 18;

  private static final int LAYOUT_ACTIVITYNEWMENU = 19;

  private static final int LAYOUT_ACTIVITYNEWMENUITEMDETAIL = 20;

  private static final int LAYOUT_ACTIVITYNEWMESSAGE = 21;

  private static final int LAYOUT_ACTIVITYNEWMESSAGEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYNEWNEWS = 23;

  private static final int LAYOUT_ACTIVITYNEWPAYLEASE = 24;

  private static final int LAYOUT_ACTIVITYNEWPOST = 25;

  private static final int LAYOUT_ACTIVITYNEWPRESETS = 26;

  private static final int LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE = 27;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOME = 28;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOMEADDPINCODES = 29;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOMECONTROLLER = 30;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOMEPINCODES = 31;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW = 32;

  private static final int LAYOUT_ACTIVITYNEWSPLASH = 33;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONQUEUE = 34;

  private static final int LAYOUT_ACTIVITYPACKAGEPHOTOONDELIVERY = 35;

  private static final int LAYOUT_ACTIVITYPACKAGES = 36;

  private static final int LAYOUT_ACTIVITYQUESTIONSFORM = 37;

  private static final int LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY = 38;

  private static final int LAYOUT_ACTIVITYSPECIFICROOM = 39;

  private static final int LAYOUT_ACTIVITYSTWOLOCK = 40;

  /**
   * The numbers keep rising in step with the alphabetical order of the layout file names, from the
   * activity layouts into the alerts, list items and fragments. Only distinctness matters, because
   * the numbers serve as switch labels and lookup values and never as indices.
   */
  private static final int LAYOUT_ALERTFORPACKAGE = 41;

  private static final int LAYOUT_ANSWERCONTENTITEM = 42;

  private static final int LAYOUT_BOTTOMSHEET = 43;

  private static final int LAYOUT_CHOOSEPHOTO = 44;

  private static final int LAYOUT_COMMUNITYINFOALERT = 45;

  private static final int LAYOUT_DATALOADING = 46;

  private static final int LAYOUT_DATALOADINGPLACEHOLDERUIFORM = 47;

  private static final int LAYOUT_DATAPLACEHOLDERLAYOUT = 48;

  private static final int LAYOUT_DORMAKABAALERT = 49;

  private static final int LAYOUT_FORMDISPLAYQUESTIONITEMLIST = 50;

  /**
   * FORMITEMBYNAME, at 51, is the first number with no case in getDataBinder's switch, so it
   * reaches the default branch and is matched in internalGetViewDataBinding1. A new constant needs
   * a case in one of the two switches, or its views end at the second method's return null.
   */
  private static final int LAYOUT_FORMITEMBYNAME = 51;

  private static final int LAYOUT_FORMITEMLIST = 52;

  private static final int LAYOUT_FORMPAGESLISTITEM = 53;

  private static final int LAYOUT_FRAGMENTNEWDOOR = 54;

  private static final int LAYOUT_FRAGMENTNEWROOM = 55;

  private static final int LAYOUT_FRAGMENTTHERMOSTAT = 56;

  private static final int LAYOUT_LISTITEMADDEDPRESET = 57;

  private static final int LAYOUT_LISTITEMADDEDSMARTHOMEPINCODES = 58;

  private static final int LAYOUT_LISTITEMADDITIONALCOMMUNITYCONTACT = 59;

  private static final int LAYOUT_LISTITEMCOMMUNITYCODE = 60;

  private static final int LAYOUT_LISTITEMCUSTOMLINK = 61;

  private static final int LAYOUT_LISTITEMEVENTRSVP = 62;

  private static final int LAYOUT_LISTITEMFANPRESETFORSPECIFICROOM = 63;

  private static final int LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM = 64;

  private static final int LAYOUT_LISTITEMNEWCOMMUNITIES = 65;

  private static final int LAYOUT_LISTITEMNEWEVENTS = 66;

  private static final int LAYOUT_LISTITEMNEWMESSAGE = 67;

  private static final int LAYOUT_LISTITEMNEWMSGNEWSEVENTS = 68;

  private static final int LAYOUT_LISTITEMNEWNEWS = 69;

  private static final int LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE = 70;

  private static final int LAYOUT_LISTITEMPRESETFORSPECIFICROOM = 71;

  private static final int LAYOUT_LISTITEMPRESETSOCKETFORSPECIFICROOM = 72;

  private static final int LAYOUT_LISTITEMROOM = 73;

  private static final int LAYOUT_LISTITEMROOMLIGHTS = 74;

  /**
   * Values 75 to 78 are not in declaration order. The numbers follow the layout file names, and
   * there '_' sorts before letters, so list_item_room_sockets (75) comes before
   * list_item_rooms_for_bottom_sheet (76). The constants are listed by their own names, which have
   * no underscores, so ROOMSFORBOTTOMSHEET is declared before ROOMSOCKETS.
   */
  private static final int LAYOUT_LISTITEMROOMSFORBOTTOMSHEET = 76;

  private static final int LAYOUT_LISTITEMROOMSOCKETS = 75;

  /**
   * Same effect as above: list_item_s_two_locks sorts before list_item_sockets_for_specific_room
   * because '_' precedes 'o', giving 77 and 78. Declared by constant name, SOCKETSFORSPECIFICROOM
   * comes first. Switch labels match by value, so this order changes nothing.
   */
  private static final int LAYOUT_LISTITEMSOCKETSFORSPECIFICROOM = 78;

  private static final int LAYOUT_LISTITEMSTWOLOCKS = 77;

  private static final int LAYOUT_LOGOUTALERT = 79;

  private static final int LAYOUT_MENUHEADER = 80;

  private static final int LAYOUT_MULTIPLECHOICEANSWERCONTENTDISPLAYITEM = 81;

  private static final int LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT = 82;

  private static final int LAYOUT_PINCODEALERT = 83;

  private static final int LAYOUT_SCHEDULEMESSAGEALERT = 84;

  private static final int LAYOUT_SLIDERLAYOUT = 85;

  private static final int LAYOUT_SUBMITFORMALERT = 86;

  private static final int LAYOUT_SUBMITTLABLEFORMBYYEARLIST = 87;

  /**
   * 88 is the highest local number and also the number of constants, which is the capacity passed
   * to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_THERMOAUTONUMBERPICKER = 88;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, both stored as unboxed
   * ints. Lookups binary-search the sorted key array. The capacity of 88 equals the number of puts
   * in the static block, so filling it needs no array growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each R.layout field is put exactly once, so no later entry overwrites an earlier one. A
    // layout missing from this block makes getDataBinder return null for its views instead of
    // building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_forms, LAYOUT_ACTIVITYCHOOSEFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_profile_photo, LAYOUT_ACTIVITYCROPPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_pages, LAYOUT_ACTIVITYFORMPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forms_by_year, LAYOUT_ACTIVITYFORMSBYYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_account, LAYOUT_ACTIVITYNEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_add_presets, LAYOUT_ACTIVITYNEWADDPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_additional_community_contact, LAYOUT_ACTIVITYNEWADDITIONALCOMMUNITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_all_posts, LAYOUT_ACTIVITYNEWALLPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_change_password, LAYOUT_ACTIVITYNEWCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_communities_list, LAYOUT_ACTIVITYNEWCOMMUNITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_community_code, LAYOUT_ACTIVITYNEWCOMMUNITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_community_contact, LAYOUT_ACTIVITYNEWCOMMUNITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_custom_link_list, LAYOUT_ACTIVITYNEWCUSTOMLINKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_edit_profile, LAYOUT_ACTIVITYNEWEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_event, LAYOUT_ACTIVITYNEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_event_detail, LAYOUT_ACTIVITYNEWEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_event_rsvp, LAYOUT_ACTIVITYNEWEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_menu, LAYOUT_ACTIVITYNEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_menu_item_detail, LAYOUT_ACTIVITYNEWMENUITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message, LAYOUT_ACTIVITYNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message_detail, LAYOUT_ACTIVITYNEWMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_news, LAYOUT_ACTIVITYNEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pay_lease, LAYOUT_ACTIVITYNEWPAYLEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_presets, LAYOUT_ACTIVITYNEWPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_scheduled_message, LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_smart_home, LAYOUT_ACTIVITYNEWSMARTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_smart_home_add_pin_codes, LAYOUT_ACTIVITYNEWSMARTHOMEADDPINCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_smart_home_controller, LAYOUT_ACTIVITYNEWSMARTHOMECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_smart_home_pin_codes, LAYOUT_ACTIVITYNEWSMARTHOMEPINCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_smart_home_webview, LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_queue, LAYOUT_ACTIVITYNOTIFICATIONQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_photo_on_delivery, LAYOUT_ACTIVITYPACKAGEPHOTOONDELIVERY);
    // activity_packages is registered like every other layout; which of its variants can bind is
    // decided only by the tags its switch case accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_form, LAYOUT_ACTIVITYQUESTIONSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resident_check_out_package_query, LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specific_room, LAYOUT_ACTIVITYSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stwo_lock, LAYOUT_ACTIVITYSTWOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_for_package, LAYOUT_ALERTFORPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_content_item, LAYOUT_ANSWERCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_photo, LAYOUT_CHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_info_alert, LAYOUT_COMMUNITYINFOALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_loading, LAYOUT_DATALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_loading_placeholder_ui_form, LAYOUT_DATALOADINGPLACEHOLDERUIFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_placeholder_layout, LAYOUT_DATAPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dormakaba_alert, LAYOUT_DORMAKABAALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_display_question_item_list, LAYOUT_FORMDISPLAYQUESTIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_by_name, LAYOUT_FORMITEMBYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_list, LAYOUT_FORMITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_pages_list_item, LAYOUT_FORMPAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_door, LAYOUT_FRAGMENTNEWDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_room, LAYOUT_FRAGMENTNEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermostat, LAYOUT_FRAGMENTTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_added_preset, LAYOUT_LISTITEMADDEDPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_added_smarthome_pincodes, LAYOUT_LISTITEMADDEDSMARTHOMEPINCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_additional_community_contact, LAYOUT_LISTITEMADDITIONALCOMMUNITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_community_code, LAYOUT_LISTITEMCOMMUNITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_link, LAYOUT_LISTITEMCUSTOMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event_rsvp, LAYOUT_LISTITEMEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fan_preset_for_specific_room, LAYOUT_LISTITEMFANPRESETFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lights_for_specific_room, LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_communities, LAYOUT_LISTITEMNEWCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_events, LAYOUT_LISTITEMNEWEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_message, LAYOUT_LISTITEMNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_msg_news_events, LAYOUT_LISTITEMNEWMSGNEWSEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_news, LAYOUT_LISTITEMNEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_scheduled_message, LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_preset_for_specific_room, LAYOUT_LISTITEMPRESETFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_preset_socket_for_specific_room, LAYOUT_LISTITEMPRESETSOCKETFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_room, LAYOUT_LISTITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_room_lights, LAYOUT_LISTITEMROOMLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_room_sockets, LAYOUT_LISTITEMROOMSOCKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rooms_for_bottom_sheet, LAYOUT_LISTITEMROOMSFORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_s_two_locks, LAYOUT_LISTITEMSTWOLOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sockets_for_specific_room, LAYOUT_LISTITEMSOCKETSFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_alert, LAYOUT_LOGOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_choice_answer_content_display_item, LAYOUT_MULTIPLECHOICEANSWERCONTENTDISPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_package_delivery_confirmation_alert, LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_code_alert, LAYOUT_PINCODEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_message_alert, LAYOUT_SCHEDULEMESSAGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_layout, LAYOUT_SLIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_form_alert, LAYOUT_SUBMITFORMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submittlable_form_by_year_list, LAYOUT_SUBMITTLABLEFORMBYYEARLIST);
    // Last of the 88 puts; from here on the table is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermo_auto_number_picker, LAYOUT_THERMOAUTONUMBERPICKER);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id first chooses a local
   * number, and then the view's tag chooses among that layout's variant binding classes, each
   * built from component and view. There are three outcomes besides success: an unmapped id
   * returns null, a mapped layout whose view has no tag throws RuntimeException, and a non-null
   * tag naming no accepted variant throws IllegalArgumentException with that tag in the message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unmapped ids come back as 0. For example, the id of a layout with no data binding is absent
    // from the table, so localizedLayoutId is 0, the if below is skipped, and the method returns
    // null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be mapped, so views of layouts outside this
      // table may carry any tag, or none, without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // Rejecting null here lets every case below assume a non-null tag. The equals calls on
        // string literals would simply return false for null, but the separate message tells a
        // missing tag apart from one that names the wrong variant.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // activity_choose_forms has two variants. Each test is an exact string match, so at most
        // one branch can succeed and the order of the checks never changes the result. For
        // example, "layout-large/activity_choose_forms_0" builds
        // ActivityChooseFormsBindingLargeImpl and "layout/activity_choose_forms_0" builds
        // ActivityChooseFormsBindingImpl.
        case  LAYOUT_ACTIVITYCHOOSEFORMS: {
          if ("layout-large/activity_choose_forms_0".equals(tag)) {
            return new ActivityChooseFormsBindingLargeImpl(component, view);
          }
          if ("layout/activity_choose_forms_0".equals(tag)) {
            return new ActivityChooseFormsBindingImpl(component, view);
          }
          // Reached with a non-null tag that names neither variant, for example a tag replaced by
          // other code after inflation. Including the received tag in the message shows exactly
          // which value failed the match.
          throw new IllegalArgumentException("The tag for activity_choose_forms is invalid. Received: " + tag);
        }
        // Only the default-folder tag is accepted here. Any other string, including one that names
        // this layout under another folder prefix, reaches the throw.
        case  LAYOUT_ACTIVITYCROPPROFILEPHOTO: {
          if ("layout/activity_crop_profile_photo_0".equals(tag)) {
            return new ActivityCropProfilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_profile_photo is invalid. Received: " + tag);
        }
        // Matching is on the whole string, prefix included. For example,
        // "layout/activity_form_pages_0" builds ActivityFormPagesBindingImpl, while any other
        // spelling of the tag for this layout gets an IllegalArgumentException.
        case  LAYOUT_ACTIVITYFORMPAGES: {
          if ("layout/activity_form_pages_0".equals(tag)) {
            return new ActivityFormPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_pages is invalid. Received: " + tag);
        }
        // A single accepted tag, so only ActivityFormsByYearBindingImpl can come out of this case.
        // Even a tag differing only in its folder prefix reaches the throw.
        case  LAYOUT_ACTIVITYFORMSBYYEAR: {
          if ("layout/activity_forms_by_year_0".equals(tag)) {
            return new ActivityFormsByYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forms_by_year is invalid. Received: " + tag);
        }
        // Same two-way choice as activity_choose_forms: the large tag builds the Large binding
        // class and the plain layout tag builds the default one.
        case  LAYOUT_ACTIVITYNEWACCOUNT: {
          if ("layout-large/activity_new_account_0".equals(tag)) {
            return new ActivityNewAccountBindingLargeImpl(component, view);
          }
          if ("layout/activity_new_account_0".equals(tag)) {
            return new ActivityNewAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_account is invalid. Received: " + tag);
        }
        // Here the plain tag is tested before the large one, the reverse of the cases above. The
        // two strings differ, so a given tag still selects the same class whichever order the
        // checks are in.
        case  LAYOUT_ACTIVITYNEWADDPRESETS: {
          if ("layout/activity_new_add_presets_0".equals(tag)) {
            return new ActivityNewAddPresetsBindingImpl(component, view);
          }
          if ("layout-large/activity_new_add_presets_0".equals(tag)) {
            return new ActivityNewAddPresetsBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_add_presets is invalid. Received: " + tag);
        }
        // Only the plain variant is accepted. For example,
        // "layout/activity_new_additional_community_contact_0" yields
        // ActivityNewAdditionalCommunityContactBindingImpl, and every other non-null tag throws.
        case  LAYOUT_ACTIVITYNEWADDITIONALCOMMUNITYCONTACT: {
          if ("layout/activity_new_additional_community_contact_0".equals(tag)) {
            return new ActivityNewAdditionalCommunityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_additional_community_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWALLPOSTS: {
          if ("layout/activity_new_all_posts_0".equals(tag)) {
            return new ActivityNewAllPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_all_posts is invalid. Received: " + tag);
        }
        // Single-variant case. The binding is constructed fresh on each call, so two views
        // inflated from this layout get two separate binding objects.
        case  LAYOUT_ACTIVITYNEWCHANGEPASSWORD: {
          if ("layout/activity_new_change_password_0".equals(tag)) {
            return new ActivityNewChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOMMUNITIESLIST: {
          if ("layout/activity_new_communities_list_0".equals(tag)) {
            return new ActivityNewCommunitiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_communities_list is invalid. Received: " + tag);
        }
        // Two variants, large tested first. Example: "layout-large/activity_new_community_code_0"
        // builds ActivityNewCommunityCodeBindingLargeImpl, and
        // "layout/activity_new_community_code_0" builds ActivityNewCommunityCodeBindingImpl.
        case  LAYOUT_ACTIVITYNEWCOMMUNITYCODE: {
          if ("layout-large/activity_new_community_code_0".equals(tag)) {
            return new ActivityNewCommunityCodeBindingLargeImpl(component, view);
          }
          if ("layout/activity_new_community_code_0".equals(tag)) {
            return new ActivityNewCommunityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_community_code is invalid. Received: " + tag);
        }
        // Plain tag tested first, then large. Exact matching keeps the outcome the same as if the
        // order were swapped.
        case  LAYOUT_ACTIVITYNEWCOMMUNITYCONTACT: {
          if ("layout/activity_new_community_contact_0".equals(tag)) {
            return new ActivityNewCommunityContactBindingImpl(component, view);
          }
          if ("layout-large/activity_new_community_contact_0".equals(tag)) {
            return new ActivityNewCommunityContactBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_community_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCUSTOMLINKLIST: {
          if ("layout/activity_new_custom_link_list_0".equals(tag)) {
            return new ActivityNewCustomLinkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_custom_link_list is invalid. Received: " + tag);
        }
        // Only the plain tag is accepted. A tag naming this layout under another folder prefix
        // fails the equals check and reaches the throw.
        case  LAYOUT_ACTIVITYNEWEDITPROFILE: {
          if ("layout/activity_new_edit_profile_0".equals(tag)) {
            return new ActivityNewEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENT: {
          if ("layout/activity_new_event_0".equals(tag)) {
            return new ActivityNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event is invalid. Received: " + tag);
        }
        // Large and plain variants of activity_new_event_detail map to
        // ActivityNewEventDetailBindingLargeImpl and ActivityNewEventDetailBindingImpl
        // respectively; any third string throws.
        case  LAYOUT_ACTIVITYNEWEVENTDETAIL: {
          if ("layout-large/activity_new_event_detail_0".equals(tag)) {
            return new ActivityNewEventDetailBindingLargeImpl(component, view);
          }
          if ("layout/activity_new_event_detail_0".equals(tag)) {
            return new ActivityNewEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENTRSVP: {
          if ("layout/activity_new_event_rsvp_0".equals(tag)) {
            return new ActivityNewEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event_rsvp is invalid. Received: " + tag);
        }
        // Only "layout/activity_new_login_0" is accepted here, producing
        // ActivityNewLoginBindingImpl.
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        // Both menu variants are handled. The plain layout tag is checked before the large one,
        // which has no effect on the result because each string can equal only itself.
        case  LAYOUT_ACTIVITYNEWMENU: {
          if ("layout/activity_new_menu_0".equals(tag)) {
            return new ActivityNewMenuBindingImpl(component, view);
          }
          if ("layout-large/activity_new_menu_0".equals(tag)) {
            return new ActivityNewMenuBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMENUITEMDETAIL: {
          if ("layout/activity_new_menu_item_detail_0".equals(tag)) {
            return new ActivityNewMenuItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_menu_item_detail is invalid. Received: " + tag);
        }
        // This case accepts only the "layout-v21" tag: that is the one activity_new_message the app
        // ships, and a large screen inflates it too. Any other tag reaches the throw below.
        case  LAYOUT_ACTIVITYNEWMESSAGE: {
          if ("layout-v21/activity_new_message_0".equals(tag)) {
            return new ActivityNewMessageBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
        }
        // Only the plain tag builds ActivityNewMessageDetailBindingImpl. Any other non-null tag,
        // whatever its folder prefix, reaches the throw.
        case  LAYOUT_ACTIVITYNEWMESSAGEDETAIL: {
          if ("layout/activity_new_message_detail_0".equals(tag)) {
            return new ActivityNewMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWNEWS: {
          if ("layout/activity_new_news_0".equals(tag)) {
            return new ActivityNewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_news is invalid. Received: " + tag);
        }
        // Single-variant case: "layout/activity_new_pay_lease_0" gives
        // ActivityNewPayLeaseBindingImpl.
        case  LAYOUT_ACTIVITYNEWPAYLEASE: {
          if ("layout/activity_new_pay_lease_0".equals(tag)) {
            return new ActivityNewPayLeaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pay_lease is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPOST: {
          if ("layout/activity_new_post_0".equals(tag)) {
            return new ActivityNewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPRESETS: {
          if ("layout/activity_new_presets_0".equals(tag)) {
            return new ActivityNewPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE: {
          if ("layout/activity_new_scheduled_message_0".equals(tag)) {
            return new ActivityNewScheduledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scheduled_message is invalid. Received: " + tag);
        }
        // Two variants for activity_new_smart_home, plain checked first:
        // "layout/activity_new_smart_home_0" builds ActivityNewSmartHomeBindingImpl and
        // "layout-large/activity_new_smart_home_0" builds ActivityNewSmartHomeBindingLargeImpl.
        case  LAYOUT_ACTIVITYNEWSMARTHOME: {
          if ("layout/activity_new_smart_home_0".equals(tag)) {
            return new ActivityNewSmartHomeBindingImpl(component, view);
          }
          if ("layout-large/activity_new_smart_home_0".equals(tag)) {
            return new ActivityNewSmartHomeBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home is invalid. Received: " + tag);
        }
        // The large tag builds ActivityNewSmartHomeAddPinCodesBindingLargeImpl and the plain tag
        // ActivityNewSmartHomeAddPinCodesBindingImpl. The class is chosen only from the tag; the
        // device's screen size is never read here.
        case  LAYOUT_ACTIVITYNEWSMARTHOMEADDPINCODES: {
          if ("layout-large/activity_new_smart_home_add_pin_codes_0".equals(tag)) {
            return new ActivityNewSmartHomeAddPinCodesBindingLargeImpl(component, view);
          }
          if ("layout/activity_new_smart_home_add_pin_codes_0".equals(tag)) {
            return new ActivityNewSmartHomeAddPinCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home_add_pin_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSMARTHOMECONTROLLER: {
          if ("layout/activity_new_smart_home_controller_0".equals(tag)) {
            return new ActivityNewSmartHomeControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home_controller is invalid. Received: " + tag);
        }
        // Same large-then-plain choice for the pin code list layout, returning the matching Large
        // or default binding class.
        case  LAYOUT_ACTIVITYNEWSMARTHOMEPINCODES: {
          if ("layout-large/activity_new_smart_home_pin_codes_0".equals(tag)) {
            return new ActivityNewSmartHomePinCodesBindingLargeImpl(component, view);
          }
          if ("layout/activity_new_smart_home_pin_codes_0".equals(tag)) {
            return new ActivityNewSmartHomePinCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home_pin_codes is invalid. Received: " + tag);
        }
        // Two variants of activity_new_smart_home_webview, each tied to its own binding class by
        // an exact tag match.
        case  LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW: {
          if ("layout-large/activity_new_smart_home_webview_0".equals(tag)) {
            return new ActivityNewSmartHomeWebviewBindingLargeImpl(component, view);
          }
          if ("layout/activity_new_smart_home_webview_0".equals(tag)) {
            return new ActivityNewSmartHomeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home_webview is invalid. Received: " + tag);
        }
        // Plain tag first, then large, for the splash layout. Any other non-null tag throws.
        case  LAYOUT_ACTIVITYNEWSPLASH: {
          if ("layout/activity_new_splash_0".equals(tag)) {
            return new ActivityNewSplashBindingImpl(component, view);
          }
          if ("layout-large/activity_new_splash_0".equals(tag)) {
            return new ActivityNewSplashBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
        }
        // Only the plain tag of activity_notification_queue is accepted, building
        // ActivityNotificationQueueBindingImpl.
        case  LAYOUT_ACTIVITYNOTIFICATIONQUEUE: {
          if ("layout/activity_notification_queue_0".equals(tag)) {
            return new ActivityNotificationQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEPHOTOONDELIVERY: {
          if ("layout/activity_package_photo_on_delivery_0".equals(tag)) {
            return new ActivityPackagePhotoOnDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_photo_on_delivery is invalid. Received: " + tag);
        }
        // This case accepts a layout-large and a layout-v21 tag and has no plain layout tag check,
        // so a view tagged "layout/activity_packages_0" reaches the throw. Example:
        // "layout-v21/activity_packages_0" builds ActivityPackagesBindingV21Impl.
        case  LAYOUT_ACTIVITYPACKAGES: {
          if ("layout-large/activity_packages_0".equals(tag)) {
            return new ActivityPackagesBindingLargeImpl(component, view);
          }
          if ("layout-v21/activity_packages_0".equals(tag)) {
            return new ActivityPackagesBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_packages is invalid. Received: " + tag);
        }
        // Large and plain variants of activity_questions_form map to their Large and default
        // binding classes.
        case  LAYOUT_ACTIVITYQUESTIONSFORM: {
          if ("layout-large/activity_questions_form_0".equals(tag)) {
            return new ActivityQuestionsFormBindingLargeImpl(component, view);
          }
          if ("layout/activity_questions_form_0".equals(tag)) {
            return new ActivityQuestionsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_form is invalid. Received: " + tag);
        }
        // Two variants, large tested first; each tag names exactly one binding class.
        case  LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY: {
          if ("layout-large/activity_resident_check_out_package_query_0".equals(tag)) {
            return new ActivityResidentCheckOutPackageQueryBindingLargeImpl(component, view);
          }
          if ("layout/activity_resident_check_out_package_query_0".equals(tag)) {
            return new ActivityResidentCheckOutPackageQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resident_check_out_package_query is invalid. Received: " + tag);
        }
        // Plain then large for activity_specific_room. As in every case, a tag that matches
        // neither leads to the IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSPECIFICROOM: {
          if ("layout/activity_specific_room_0".equals(tag)) {
            return new ActivitySpecificRoomBindingImpl(component, view);
          }
          if ("layout-large/activity_specific_room_0".equals(tag)) {
            return new ActivitySpecificRoomBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specific_room is invalid. Received: " + tag);
        }
        // Large and plain variants of activity_stwo_lock map to ActivityStwoLockBindingLargeImpl
        // and ActivityStwoLockBindingImpl.
        case  LAYOUT_ACTIVITYSTWOLOCK: {
          if ("layout-large/activity_stwo_lock_0".equals(tag)) {
            return new ActivityStwoLockBindingLargeImpl(component, view);
          }
          if ("layout/activity_stwo_lock_0".equals(tag)) {
            return new ActivityStwoLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stwo_lock is invalid. Received: " + tag);
        }
        // Alerts and item layouts from here on accept a single plain tag in this switch.
        case  LAYOUT_ALERTFORPACKAGE: {
          if ("layout/alert_for_package_0".equals(tag)) {
            return new AlertForPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_for_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERCONTENTITEM: {
          if ("layout/answer_content_item_0".equals(tag)) {
            return new AnswerContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEET: {
          if ("layout/bottom_sheet_0".equals(tag)) {
            return new BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPHOTO: {
          if ("layout/choose_photo_0".equals(tag)) {
            return new ChoosePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYINFOALERT: {
          if ("layout/community_info_alert_0".equals(tag)) {
            return new CommunityInfoAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_info_alert is invalid. Received: " + tag);
        }
        // Example: a view inflated from data_loading and tagged "layout/data_loading_0" gets a new
        // DataLoadingBindingImpl; a tag with any other folder prefix throws.
        case  LAYOUT_DATALOADING: {
          if ("layout/data_loading_0".equals(tag)) {
            return new DataLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALOADINGPLACEHOLDERUIFORM: {
          if ("layout/data_loading_placeholder_ui_form_0".equals(tag)) {
            return new DataLoadingPlaceholderUiFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_loading_placeholder_ui_form is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAPLACEHOLDERLAYOUT: {
          if ("layout/data_placeholder_layout_0".equals(tag)) {
            return new DataPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DORMAKABAALERT: {
          if ("layout/dormakaba_alert_0".equals(tag)) {
            return new DormakabaAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dormakaba_alert is invalid. Received: " + tag);
        }
        // The last local number with a case in this switch is 50; form_display_question_item_list
        // accepts only its plain tag.
        case  LAYOUT_FORMDISPLAYQUESTIONITEMLIST: {
          if ("layout/form_display_question_item_list_0".equals(tag)) {
            return new FormDisplayQuestionItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_display_question_item_list is invalid. Received: " + tag);
        }
        // Both the local number and the tag already checked for null are passed on, so the second
        // method repeats neither the table lookup nor the null-tag test.
        default:
          // Layouts from 51 on are resolved in a second method
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutId had no entry in the table. Every mapped number either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Second half of the dispatch, called only from getDataBinder's default branch. tag is therefore
   * non-null, and localizedLayoutId is a table value with no case in the first switch; with the
   * current constants that means 51 to 88. Matching works as in the first switch: an exact tag
   * match builds the binding, and any other tag throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Example: local number 51 with tag "layout/form_item_by_name_0" builds
        // FormItemByNameBindingImpl; the same number with any other tag throws.
        case  LAYOUT_FORMITEMBYNAME: {
          if ("layout/form_item_by_name_0".equals(tag)) {
            return new FormItemByNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_by_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMITEMLIST: {
          if ("layout/form_item_list_0".equals(tag)) {
            return new FormItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMPAGESLISTITEM: {
          if ("layout/form_pages_list_item_0".equals(tag)) {
            return new FormPagesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_pages_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDOOR: {
          if ("layout/fragment_new_door_0".equals(tag)) {
            return new FragmentNewDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_door is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWROOM: {
          if ("layout/fragment_new_room_0".equals(tag)) {
            return new FragmentNewRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_room is invalid. Received: " + tag);
        }
        // Only the plain tag of fragment_thermostat is accepted. A fragment's root view passes
        // through here like any other root view.
        case  LAYOUT_FRAGMENTTHERMOSTAT: {
          if ("layout/fragment_thermostat_0".equals(tag)) {
            return new FragmentThermostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thermostat is invalid. Received: " + tag);
        }
        // Single-variant list item. Each call builds a new binding, so every row view inflated
        // from this layout gets its own ListItemAddedPresetBindingImpl.
        case  LAYOUT_LISTITEMADDEDPRESET: {
          if ("layout/list_item_added_preset_0".equals(tag)) {
            return new ListItemAddedPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_added_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDEDSMARTHOMEPINCODES: {
          if ("layout/list_item_added_smarthome_pincodes_0".equals(tag)) {
            return new ListItemAddedSmarthomePincodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_added_smarthome_pincodes is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDITIONALCOMMUNITYCONTACT: {
          if ("layout/list_item_additional_community_contact_0".equals(tag)) {
            return new ListItemAdditionalCommunityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_additional_community_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMUNITYCODE: {
          if ("layout/list_item_community_code_0".equals(tag)) {
            return new ListItemCommunityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_community_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCUSTOMLINK: {
          if ("layout/list_item_custom_link_0".equals(tag)) {
            return new ListItemCustomLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_custom_link is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENTRSVP: {
          if ("layout/list_item_event_rsvp_0".equals(tag)) {
            return new ListItemEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFANPRESETFORSPECIFICROOM: {
          if ("layout/list_item_fan_preset_for_specific_room_0".equals(tag)) {
            return new ListItemFanPresetForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fan_preset_for_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM: {
          if ("layout/list_item_lights_for_specific_room_0".equals(tag)) {
            return new ListItemLightsForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lights_for_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWCOMMUNITIES: {
          if ("layout/list_item_new_communities_0".equals(tag)) {
            return new ListItemNewCommunitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_communities is invalid. Received: " + tag);
        }
        // Both variants of list_item_new_events are handled here. The plain tag builds
        // ListItemNewEventsBindingImpl and the large tag builds ListItemNewEventsBindingLargeImpl.
        case  LAYOUT_LISTITEMNEWEVENTS: {
          if ("layout/list_item_new_events_0".equals(tag)) {
            return new ListItemNewEventsBindingImpl(component, view);
          }
          if ("layout-large/list_item_new_events_0".equals(tag)) {
            return new ListItemNewEventsBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_events is invalid. Received: " + tag);
        }
        // Large tag first for list_item_new_message. Because the match is exact, swapping these
        // two checks would return the same class for every tag.
        case  LAYOUT_LISTITEMNEWMESSAGE: {
          if ("layout-large/list_item_new_message_0".equals(tag)) {
            return new ListItemNewMessageBindingLargeImpl(component, view);
          }
          if ("layout/list_item_new_message_0".equals(tag)) {
            return new ListItemNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_message is invalid. Received: " + tag);
        }
        // Two variants of list_item_new_msg_news_events, plain checked first, each producing its
        // own binding class.
        case  LAYOUT_LISTITEMNEWMSGNEWSEVENTS: {
          if ("layout/list_item_new_msg_news_events_0".equals(tag)) {
            return new ListItemNewMsgNewsEventsBindingImpl(component, view);
          }
          if ("layout-large/list_item_new_msg_news_events_0".equals(tag)) {
            return new ListItemNewMsgNewsEventsBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_msg_news_events is invalid. Received: " + tag);
        }
        // Large and plain news item variants map to ListItemNewNewsBindingLargeImpl and
        // ListItemNewNewsBindingImpl.
        case  LAYOUT_LISTITEMNEWNEWS: {
          if ("layout-large/list_item_new_news_0".equals(tag)) {
            return new ListItemNewNewsBindingLargeImpl(component, view);
          }
          if ("layout/list_item_new_news_0".equals(tag)) {
            return new ListItemNewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_news is invalid. Received: " + tag);
        }
        // Large and plain variants of list_item_new_scheduled_message, with any other non-null tag
        // rejected by the throw.
        case  LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE: {
          if ("layout-large/list_item_new_scheduled_message_0".equals(tag)) {
            return new ListItemNewScheduledMessageBindingLargeImpl(component, view);
          }
          if ("layout/list_item_new_scheduled_message_0".equals(tag)) {
            return new ListItemNewScheduledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_scheduled_message is invalid. Received: " + tag);
        }
        // Large and plain variants of list_item_preset_for_specific_room; the last layout in this
        // switch with more than one accepted tag.
        case  LAYOUT_LISTITEMPRESETFORSPECIFICROOM: {
          if ("layout-large/list_item_preset_for_specific_room_0".equals(tag)) {
            return new ListItemPresetForSpecificRoomBindingLargeImpl(component, view);
          }
          if ("layout/list_item_preset_for_specific_room_0".equals(tag)) {
            return new ListItemPresetForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_preset_for_specific_room is invalid. Received: " + tag);
        }
        // Only the plain tag is accepted for list_item_preset_socket_for_specific_room.
        case  LAYOUT_LISTITEMPRESETSOCKETFORSPECIFICROOM: {
          if ("layout/list_item_preset_socket_for_specific_room_0".equals(tag)) {
            return new ListItemPresetSocketForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_preset_socket_for_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMROOM: {
          if ("layout/list_item_room_0".equals(tag)) {
            return new ListItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMROOMLIGHTS: {
          if ("layout/list_item_room_lights_0".equals(tag)) {
            return new ListItemRoomLightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room_lights is invalid. Received: " + tag);
        }
        // Local number 75. Case labels match by value, so the non-numeric order of the cases from
        // 75 to 78 in this switch makes no difference.
        case  LAYOUT_LISTITEMROOMSOCKETS: {
          if ("layout/list_item_room_sockets_0".equals(tag)) {
            return new ListItemRoomSocketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room_sockets is invalid. Received: " + tag);
        }
        // Local number 76, listed after 75 here although its constant is declared before
        // ROOMSOCKETS.
        case  LAYOUT_LISTITEMROOMSFORBOTTOMSHEET: {
          if ("layout/list_item_rooms_for_bottom_sheet_0".equals(tag)) {
            return new ListItemRoomsForBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_rooms_for_bottom_sheet is invalid. Received: " + tag);
        }
        // Local number 77, for list_item_s_two_locks; only its plain tag is accepted.
        case  LAYOUT_LISTITEMSTWOLOCKS: {
          if ("layout/list_item_s_two_locks_0".equals(tag)) {
            return new ListItemSTwoLocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_s_two_locks is invalid. Received: " + tag);
        }
        // Local number 78, the last in the list-item run; one plain tag builds
        // ListItemSocketsForSpecificRoomBindingImpl.
        case  LAYOUT_LISTITEMSOCKETSFORSPECIFICROOM: {
          if ("layout/list_item_sockets_for_specific_room_0".equals(tag)) {
            return new ListItemSocketsForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sockets_for_specific_room is invalid. Received: " + tag);
        }
        // Single-variant alert layout: "layout/logout_alert_0" builds LogoutAlertBindingImpl.
        case  LAYOUT_LOGOUTALERT: {
          if ("layout/logout_alert_0".equals(tag)) {
            return new LogoutAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUHEADER: {
          if ("layout/menu_header_0".equals(tag)) {
            return new MenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLECHOICEANSWERCONTENTDISPLAYITEM: {
          if ("layout/multiple_choice_answer_content_display_item_0".equals(tag)) {
            return new MultipleChoiceAnswerContentDisplayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_choice_answer_content_display_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT: {
          if ("layout/new_package_delivery_confirmation_alert_0".equals(tag)) {
            return new NewPackageDeliveryConfirmationAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_package_delivery_confirmation_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEALERT: {
          if ("layout/pin_code_alert_0".equals(tag)) {
            return new PinCodeAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_alert is invalid. Received: " + tag);
        }
        // Only the plain tag of schedule_message_alert is accepted.
        case  LAYOUT_SCHEDULEMESSAGEALERT: {
          if ("layout/schedule_message_alert_0".equals(tag)) {
            return new ScheduleMessageAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_message_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERLAYOUT: {
          if ("layout/slider_layout_0".equals(tag)) {
            return new SliderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITFORMALERT: {
          if ("layout/submit_form_alert_0".equals(tag)) {
            return new SubmitFormAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_form_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITTLABLEFORMBYYEARLIST: {
          if ("layout/submittlable_form_by_year_list_0".equals(tag)) {
            return new SubmittlableFormByYearListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submittlable_form_by_year_list is invalid. Received: " + tag);
        }
        // Local number 88, the highest; thermo_auto_number_picker accepts only its plain tag.
        case  LAYOUT_THERMOAUTONUMBERPICKER: {
          if ("layout/thermo_auto_number_picker_0".equals(tag)) {
            return new ThermoAutoNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thermo_auto_number_picker is invalid. Received: " + tag);
        }
  }
  // Each value from 51 to 88 has a case above, so this return is reached only for a local number
  // with a case in neither switch, and it returns null as getDataBinder does for unmapped layouts.
  return null;
}

  /**
   * Overload for a layout that inflates into several root views. A null or empty array returns
   * null before the table is consulted. For a mapped layout only the first view's tag is checked,
   * and a missing tag throws RuntimeException; every path that does not throw ends in null,
   * because this method has no per-layout cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null before reading the length keeps a null array from throwing here, and an
    // empty array never reaches the views[0] read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unmapped id leaves 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The guard above means the index cannot be out of range. A null element in the array would
      // still throw NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's choice: turns a tag such as "layout-large/activity_new_menu_0" back
   * into R.layout.activity_new_menu. Several tags, one per folder variant, share one id. Null and
   * unknown tags both return 0, which is not a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap lookup with null would simply miss and give 0 as well; this early return also
    // avoids initializing InnerLayoutIdLookup just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes the holder class, so the tag table is built on the first
    // call rather than when this mapper loads. The value is unboxed only after the null test;
    // unboxing a missing entry directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored under localId in InnerBrLookup, or null for any id not put
   * there, since SparseArray.get returns null for missing keys. Example: 0 gives "_all", 42 gives
   * "url", and 101 gives null because the table stops at 100.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This read is what first initializes InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers that the data-binding runtime should also consult. Each call creates a
   * new list and a new base adapters mapper; the capacity of 1 matches the single element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. A static nested class is initialized only on its first active
   * use, which here is the first read of sKeys in convertBrIdToString, so the 101 puts run only
   * when a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 102 leaves room for the 101 keys 0 through 100. The keys are put in
     * ascending order, so each SparseArray.put lands after the current largest key and no existing
     * entries have to be shifted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(102);

    static {
      // Id 0 is "_all", the variable name the data-binding library uses to mean every variable at
      // once. The numbers after it are the variable ids that convertBrIdToString turns back into
      // names.
      sKeys.put(0, "_all");
      sKeys.put(1, "messageHelper");
      sKeys.put(2, "year");
      sKeys.put(3, "newCMQNewsItem");
      sKeys.put(4, "contactType");
      sKeys.put(5, "optionOneIsSelected");
      sKeys.put(6, "submittedDate");
      sKeys.put(7, "userID");
      sKeys.put(8, "deviceId");
      sKeys.put(9, "individualMessage");
      sKeys.put(10, "msocketsForSpecificRoom");
      sKeys.put(11, "newSTwoLocks");
      sKeys.put(12, "objID");
      sKeys.put(13, "newCommunityAdditionalContactCodeItem");
      sKeys.put(14, "announcement");
      sKeys.put(15, "optionFiveIsSelected");
      sKeys.put(16, "msgNewsEventsHelper");
      sKeys.put(17, "deviceType");
      sKeys.put(18, "newsHelper");
      // "submittablFormId" here and "submittableFormId" under 75 are separate entries, and each id
      // returns exactly the string stored for it.
      sKeys.put(19, "submittablFormId");
      sKeys.put(20, "attendees");
      sKeys.put(21, "roomItem");
      sKeys.put(22, "questionName");
      sKeys.put(23, "userPhotos");
      sKeys.put(24, "parseuser");
      sKeys.put(25, "recipients");
      sKeys.put(26, "newCommunityCodeItem");
      // Names are matched by exact spelling, so "bottomSheetRoom" here and "BottomSheetRoom" under
      // 67 are two separate variables with separate ids.
      sKeys.put(27, "bottomSheetRoom");
      sKeys.put(28, "presetTitle");
      sKeys.put(29, "poster");
      sKeys.put(30, "deliveryStatus");
      sKeys.put(31, "optionThreeIsSelected");
      sKeys.put(32, "newCMQMessageItem");
      sKeys.put(33, "answerId");
      sKeys.put(34, "questionId");
      sKeys.put(35, "hasFormStarted");
      sKeys.put(36, "articleURL");
      sKeys.put(37, "formName");
      sKeys.put(38, "parseInstallation");
      sKeys.put(39, "mApartmentId");
      sKeys.put(40, "formPages");
      sKeys.put(41, "photo");
      sKeys.put(42, "url");
      sKeys.put(43, "createdDate");
      sKeys.put(44, "presets");
      sKeys.put(45, "listItemFanPresetForSpecificRoom");
      sKeys.put(46, "contentValue");
      sKeys.put(47, "packageNoti");
      sKeys.put(48, "parseFile");
      sKeys.put(49, "smartHomePinCodes");
      sKeys.put(50, "newCMQEventItem");
      sKeys.put(51, "dueDate");
      sKeys.put(52, "deviceName");
      sKeys.put(53, "roomId");
      sKeys.put(54, "optionFourIsSelected");
      sKeys.put(55, "mode");
      sKeys.put(56, "storedBitmap");
      sKeys.put(57, "pinCodeKey");
      sKeys.put(58, "contactValue");
      sKeys.put(59, "apartmentImage");
      sKeys.put(60, "mCodeValue");
      sKeys.put(61, "dueDateCount");
      sKeys.put(62, "mCodeName");
      sKeys.put(63, "selected");
      sKeys.put(64, "formId");
      sKeys.put(65, "image");
      sKeys.put(66, "parseUser");
      sKeys.put(67, "BottomSheetRoom");
      sKeys.put(68, "mRoomSockets");
      sKeys.put(69, "level");
      sKeys.put(70, "contactName");
      sKeys.put(71, "communityList");
      sKeys.put(72, "roomName");
      sKeys.put(73, "individualRecipient");
      sKeys.put(74, "condition");
      sKeys.put(75, "submittableFormId");
      sKeys.put(76, "parseHelper");
      sKeys.put(77, "displayDate");
      sKeys.put(78, "presetId");
      sKeys.put(79, "pinCodeValue");
      sKeys.put(80, "mRoomLights");
      sKeys.put(81, "title");
      sKeys.put(82, "mApartmentName");
      sKeys.put(83, "mlightsForSpecificRoom");
      sKeys.put(84, "content");
      sKeys.put(85, "submittableFormItem");
      sKeys.put(86, "apartmentID");
      sKeys.put(87, "listItemPresetForSpecificRoom");
      sKeys.put(88, "lastModifiedDate");
      sKeys.put(89, "individualRecipientCallback");
      sKeys.put(90, "optionTwoIsSelected");
      sKeys.put(91, "listItemSocketPresetForSpecificRoom");
      sKeys.put(92, "newCustomLink");
      sKeys.put(93, "allowsPhoto");
      sKeys.put(94, "deviceIdArray");
      sKeys.put(95, "comment");
      sKeys.put(96, "snapPhoto");
      sKeys.put(97, "location");
      sKeys.put(98, "newMsgNewsEventItem");
      sKeys.put(99, "time");
      // 100 is the highest id. Any larger localId, and any negative one, misses the table and
      // makes convertBrIdToString return null.
      sKeys.put(100, "objectID");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, initialized on the first read of
   * sKeys. Keys are the tags a root view carries after inflation, in the form folder/name_0.
   * Values are R.layout ids, so all variants of one layout share a value.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, HashMap rounds the capacity of 155 up to a table of
     * 256 slots, whose resize threshold of 192 exceeds the 155 puts below, so filling the map
     * never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(155);

    static {
      // Example: both "layout-large/activity_choose_forms_0" and "layout/activity_choose_forms_0"
      // map to R.layout.activity_choose_forms, and getDataBinder then tells the two apart again
      // using the same strings.
      sKeys.put("layout-large/activity_choose_forms_0", com.talronia.R.layout.activity_choose_forms);
      sKeys.put("layout/activity_choose_forms_0", com.talronia.R.layout.activity_choose_forms);
      sKeys.put("layout/activity_crop_profile_photo_0", com.talronia.R.layout.activity_crop_profile_photo);
      sKeys.put("layout/activity_form_pages_0", com.talronia.R.layout.activity_form_pages);
      sKeys.put("layout-large/activity_form_pages_0", com.talronia.R.layout.activity_form_pages);
      sKeys.put("layout/activity_forms_by_year_0", com.talronia.R.layout.activity_forms_by_year);
      sKeys.put("layout-large/activity_forms_by_year_0", com.talronia.R.layout.activity_forms_by_year);
      sKeys.put("layout-large/activity_new_account_0", com.talronia.R.layout.activity_new_account);
      sKeys.put("layout/activity_new_account_0", com.talronia.R.layout.activity_new_account);
      sKeys.put("layout/activity_new_add_presets_0", com.talronia.R.layout.activity_new_add_presets);
      sKeys.put("layout-large/activity_new_add_presets_0", com.talronia.R.layout.activity_new_add_presets);
      sKeys.put("layout/activity_new_additional_community_contact_0", com.talronia.R.layout.activity_new_additional_community_contact);
      sKeys.put("layout/activity_new_all_posts_0", com.talronia.R.layout.activity_new_all_posts);
      sKeys.put("layout-large/activity_new_all_posts_0", com.talronia.R.layout.activity_new_all_posts);
      sKeys.put("layout/activity_new_change_password_0", com.talronia.R.layout.activity_new_change_password);
      sKeys.put("layout-large/activity_new_change_password_0", com.talronia.R.layout.activity_new_change_password);
      sKeys.put("layout/activity_new_communities_list_0", com.talronia.R.layout.activity_new_communities_list);
      sKeys.put("layout-large/activity_new_community_code_0", com.talronia.R.layout.activity_new_community_code);
      sKeys.put("layout/activity_new_community_code_0", com.talronia.R.layout.activity_new_community_code);
      sKeys.put("layout/activity_new_community_contact_0", com.talronia.R.layout.activity_new_community_contact);
      sKeys.put("layout-large/activity_new_community_contact_0", com.talronia.R.layout.activity_new_community_contact);
      sKeys.put("layout/activity_new_custom_link_list_0", com.talronia.R.layout.activity_new_custom_link_list);
      sKeys.put("layout/activity_new_edit_profile_0", com.talronia.R.layout.activity_new_edit_profile);
      sKeys.put("layout-large/activity_new_edit_profile_0", com.talronia.R.layout.activity_new_edit_profile);
      sKeys.put("layout/activity_new_event_0", com.talronia.R.layout.activity_new_event);
      sKeys.put("layout-large/activity_new_event_detail_0", com.talronia.R.layout.activity_new_event_detail);
      sKeys.put("layout/activity_new_event_detail_0", com.talronia.R.layout.activity_new_event_detail);
      sKeys.put("layout/activity_new_event_rsvp_0", com.talronia.R.layout.activity_new_event_rsvp);
      sKeys.put("layout/activity_new_login_0", com.talronia.R.layout.activity_new_login);
      sKeys.put("layout/activity_new_menu_0", com.talronia.R.layout.activity_new_menu);
      sKeys.put("layout-large/activity_new_menu_0", com.talronia.R.layout.activity_new_menu);
      sKeys.put("layout-large/activity_new_menu_item_detail_0", com.talronia.R.layout.activity_new_menu_item_detail);
      sKeys.put("layout/activity_new_menu_item_detail_0", com.talronia.R.layout.activity_new_menu_item_detail);
      // activity_new_message has two keys in this table, the layout-v21 tag and the layout-large
      // tag, and no plain layout tag.
      sKeys.put("layout-v21/activity_new_message_0", com.talronia.R.layout.activity_new_message);
      sKeys.put("layout-large/activity_new_message_0", com.talronia.R.layout.activity_new_message);
      sKeys.put("layout-large/activity_new_message_detail_0", com.talronia.R.layout.activity_new_message_detail);
      sKeys.put("layout/activity_new_message_detail_0", com.talronia.R.layout.activity_new_message_detail);
      sKeys.put("layout/activity_new_news_0", com.talronia.R.layout.activity_new_news);
      sKeys.put("layout/activity_new_pay_lease_0", com.talronia.R.layout.activity_new_pay_lease);
      sKeys.put("layout/activity_new_post_0", com.talronia.R.layout.activity_new_post);
      sKeys.put("layout/activity_new_presets_0", com.talronia.R.layout.activity_new_presets);
      sKeys.put("layout/activity_new_scheduled_message_0", com.talronia.R.layout.activity_new_scheduled_message);
      sKeys.put("layout/activity_new_smart_home_0", com.talronia.R.layout.activity_new_smart_home);
      sKeys.put("layout-large/activity_new_smart_home_0", com.talronia.R.layout.activity_new_smart_home);
      sKeys.put("layout-large/activity_new_smart_home_add_pin_codes_0", com.talronia.R.layout.activity_new_smart_home_add_pin_codes);
      sKeys.put("layout/activity_new_smart_home_add_pin_codes_0", com.talronia.R.layout.activity_new_smart_home_add_pin_codes);
      sKeys.put("layout/activity_new_smart_home_controller_0", com.talronia.R.layout.activity_new_smart_home_controller);
      sKeys.put("layout-large/activity_new_smart_home_pin_codes_0", com.talronia.R.layout.activity_new_smart_home_pin_codes);
      sKeys.put("layout/activity_new_smart_home_pin_codes_0", com.talronia.R.layout.activity_new_smart_home_pin_codes);
      sKeys.put("layout-large/activity_new_smart_home_webview_0", com.talronia.R.layout.activity_new_smart_home_webview);
      sKeys.put("layout/activity_new_smart_home_webview_0", com.talronia.R.layout.activity_new_smart_home_webview);
      sKeys.put("layout/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout-large/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout-large/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout-large/activity_package_photo_on_delivery_0", com.talronia.R.layout.activity_package_photo_on_delivery);
      sKeys.put("layout/activity_package_photo_on_delivery_0", com.talronia.R.layout.activity_package_photo_on_delivery);
      sKeys.put("layout-large/activity_packages_0", com.talronia.R.layout.activity_packages);
      // activity_packages likewise has only a layout-large key and a layout-v21 key here, matching
      // the two tags its getDataBinder case accepts.
      sKeys.put("layout-v21/activity_packages_0", com.talronia.R.layout.activity_packages);
      sKeys.put("layout-large/activity_questions_form_0", com.talronia.R.layout.activity_questions_form);
      sKeys.put("layout/activity_questions_form_0", com.talronia.R.layout.activity_questions_form);
      sKeys.put("layout-large/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
      sKeys.put("layout/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
      sKeys.put("layout/activity_specific_room_0", com.talronia.R.layout.activity_specific_room);
      sKeys.put("layout-large/activity_specific_room_0", com.talronia.R.layout.activity_specific_room);
      sKeys.put("layout-large/activity_stwo_lock_0", com.talronia.R.layout.activity_stwo_lock);
      sKeys.put("layout/activity_stwo_lock_0", com.talronia.R.layout.activity_stwo_lock);
      sKeys.put("layout/alert_for_package_0", com.talronia.R.layout.alert_for_package);
      sKeys.put("layout-large/alert_for_package_0", com.talronia.R.layout.alert_for_package);
      sKeys.put("layout/answer_content_item_0", com.talronia.R.layout.answer_content_item);
      sKeys.put("layout-large/answer_content_item_0", com.talronia.R.layout.answer_content_item);
      // bottom_sheet has a single plain key, so "layout-large/bottom_sheet_0" makes getLayoutId
      // return 0.
      sKeys.put("layout/bottom_sheet_0", com.talronia.R.layout.bottom_sheet);
      sKeys.put("layout-large/choose_photo_0", com.talronia.R.layout.choose_photo);
      sKeys.put("layout/choose_photo_0", com.talronia.R.layout.choose_photo);
      sKeys.put("layout/community_info_alert_0", com.talronia.R.layout.community_info_alert);
      sKeys.put("layout-large/community_info_alert_0", com.talronia.R.layout.community_info_alert);
      sKeys.put("layout-large/data_loading_0", com.talronia.R.layout.data_loading);
      sKeys.put("layout/data_loading_0", com.talronia.R.layout.data_loading);
      sKeys.put("layout/data_loading_placeholder_ui_form_0", com.talronia.R.layout.data_loading_placeholder_ui_form);
      sKeys.put("layout/data_placeholder_layout_0", com.talronia.R.layout.data_placeholder_layout);
      sKeys.put("layout-large/dormakaba_alert_0", com.talronia.R.layout.dormakaba_alert);
      sKeys.put("layout/dormakaba_alert_0", com.talronia.R.layout.dormakaba_alert);
      sKeys.put("layout/form_display_question_item_list_0", com.talronia.R.layout.form_display_question_item_list);
      sKeys.put("layout-large/form_display_question_item_list_0", com.talronia.R.layout.form_display_question_item_list);
      sKeys.put("layout/form_item_by_name_0", com.talronia.R.layout.form_item_by_name);
      sKeys.put("layout-large/form_item_by_name_0", com.talronia.R.layout.form_item_by_name);
      sKeys.put("layout-large/form_item_list_0", com.talronia.R.layout.form_item_list);
      sKeys.put("layout/form_item_list_0", com.talronia.R.layout.form_item_list);
      sKeys.put("layout-large/form_pages_list_item_0", com.talronia.R.layout.form_pages_list_item);
      sKeys.put("layout/form_pages_list_item_0", com.talronia.R.layout.form_pages_list_item);
      sKeys.put("layout/fragment_new_door_0", com.talronia.R.layout.fragment_new_door);
      sKeys.put("layout-large/fragment_new_door_0", com.talronia.R.layout.fragment_new_door);
      sKeys.put("layout/fragment_new_room_0", com.talronia.R.layout.fragment_new_room);
      sKeys.put("layout-large/fragment_new_room_0", com.talronia.R.layout.fragment_new_room);
      sKeys.put("layout/fragment_thermostat_0", com.talronia.R.layout.fragment_thermostat);
      sKeys.put("layout-large/fragment_thermostat_0", com.talronia.R.layout.fragment_thermostat);
      sKeys.put("layout-large/list_item_added_preset_0", com.talronia.R.layout.list_item_added_preset);
      sKeys.put("layout/list_item_added_preset_0", com.talronia.R.layout.list_item_added_preset);
      sKeys.put("layout-large/list_item_added_smarthome_pincodes_0", com.talronia.R.layout.list_item_added_smarthome_pincodes);
      sKeys.put("layout/list_item_added_smarthome_pincodes_0", com.talronia.R.layout.list_item_added_smarthome_pincodes);
      sKeys.put("layout/list_item_additional_community_contact_0", com.talronia.R.layout.list_item_additional_community_contact);
      sKeys.put("layout-large/list_item_additional_community_contact_0", com.talronia.R.layout.list_item_additional_community_contact);
      sKeys.put("layout-large/list_item_community_code_0", com.talronia.R.layout.list_item_community_code);
      sKeys.put("layout/list_item_community_code_0", com.talronia.R.layout.list_item_community_code);
      sKeys.put("layout/list_item_custom_link_0", com.talronia.R.layout.list_item_custom_link);
      sKeys.put("layout-large/list_item_custom_link_0", com.talronia.R.layout.list_item_custom_link);
      sKeys.put("layout-large/list_item_event_rsvp_0", com.talronia.R.layout.list_item_event_rsvp);
      sKeys.put("layout/list_item_event_rsvp_0", com.talronia.R.layout.list_item_event_rsvp);
      sKeys.put("layout-large/list_item_fan_preset_for_specific_room_0", com.talronia.R.layout.list_item_fan_preset_for_specific_room);
      sKeys.put("layout/list_item_fan_preset_for_specific_room_0", com.talronia.R.layout.list_item_fan_preset_for_specific_room);
      sKeys.put("layout/list_item_lights_for_specific_room_0", com.talronia.R.layout.list_item_lights_for_specific_room);
      sKeys.put("layout-large/list_item_lights_for_specific_room_0", com.talronia.R.layout.list_item_lights_for_specific_room);
      sKeys.put("layout-large/list_item_new_communities_0", com.talronia.R.layout.list_item_new_communities);
      sKeys.put("layout/list_item_new_communities_0", com.talronia.R.layout.list_item_new_communities);
      sKeys.put("layout/list_item_new_events_0", com.talronia.R.layout.list_item_new_events);
      sKeys.put("layout-large/list_item_new_events_0", com.talronia.R.layout.list_item_new_events);
      sKeys.put("layout-large/list_item_new_message_0", com.talronia.R.layout.list_item_new_message);
      sKeys.put("layout/list_item_new_message_0", com.talronia.R.layout.list_item_new_message);
      sKeys.put("layout/list_item_new_msg_news_events_0", com.talronia.R.layout.list_item_new_msg_news_events);
      sKeys.put("layout-large/list_item_new_msg_news_events_0", com.talronia.R.layout.list_item_new_msg_news_events);
      sKeys.put("layout-large/list_item_new_news_0", com.talronia.R.layout.list_item_new_news);
      sKeys.put("layout/list_item_new_news_0", com.talronia.R.layout.list_item_new_news);
      sKeys.put("layout-large/list_item_new_scheduled_message_0", com.talronia.R.layout.list_item_new_scheduled_message);
      sKeys.put("layout/list_item_new_scheduled_message_0", com.talronia.R.layout.list_item_new_scheduled_message);
      sKeys.put("layout-large/list_item_preset_for_specific_room_0", com.talronia.R.layout.list_item_preset_for_specific_room);
      sKeys.put("layout/list_item_preset_for_specific_room_0", com.talronia.R.layout.list_item_preset_for_specific_room);
      sKeys.put("layout-large/list_item_preset_socket_for_specific_room_0", com.talronia.R.layout.list_item_preset_socket_for_specific_room);
      sKeys.put("layout/list_item_preset_socket_for_specific_room_0", com.talronia.R.layout.list_item_preset_socket_for_specific_room);
      sKeys.put("layout/list_item_room_0", com.talronia.R.layout.list_item_room);
      sKeys.put("layout-large/list_item_room_0", com.talronia.R.layout.list_item_room);
      sKeys.put("layout-large/list_item_room_lights_0", com.talronia.R.layout.list_item_room_lights);
      sKeys.put("layout/list_item_room_lights_0", com.talronia.R.layout.list_item_room_lights);
      sKeys.put("layout-large/list_item_room_sockets_0", com.talronia.R.layout.list_item_room_sockets);
      sKeys.put("layout/list_item_room_sockets_0", com.talronia.R.layout.list_item_room_sockets);
      sKeys.put("layout/list_item_rooms_for_bottom_sheet_0", com.talronia.R.layout.list_item_rooms_for_bottom_sheet);
      sKeys.put("layout-large/list_item_rooms_for_bottom_sheet_0", com.talronia.R.layout.list_item_rooms_for_bottom_sheet);
      sKeys.put("layout/list_item_s_two_locks_0", com.talronia.R.layout.list_item_s_two_locks);
      sKeys.put("layout-large/list_item_s_two_locks_0", com.talronia.R.layout.list_item_s_two_locks);
      sKeys.put("layout/list_item_sockets_for_specific_room_0", com.talronia.R.layout.list_item_sockets_for_specific_room);
      sKeys.put("layout-large/list_item_sockets_for_specific_room_0", com.talronia.R.layout.list_item_sockets_for_specific_room);
      sKeys.put("layout/logout_alert_0", com.talronia.R.layout.logout_alert);
      sKeys.put("layout-large/logout_alert_0", com.talronia.R.layout.logout_alert);
      sKeys.put("layout/menu_header_0", com.talronia.R.layout.menu_header);
      sKeys.put("layout-large/menu_header_0", com.talronia.R.layout.menu_header);
      sKeys.put("layout-large/multiple_choice_answer_content_display_item_0", com.talronia.R.layout.multiple_choice_answer_content_display_item);
      sKeys.put("layout/multiple_choice_answer_content_display_item_0", com.talronia.R.layout.multiple_choice_answer_content_display_item);
      sKeys.put("layout/new_package_delivery_confirmation_alert_0", com.talronia.R.layout.new_package_delivery_confirmation_alert);
      sKeys.put("layout-large/new_package_delivery_confirmation_alert_0", com.talronia.R.layout.new_package_delivery_confirmation_alert);
      // From pin_code_alert on, each layout except submittlable_form_by_year_list has only a plain
      // layout key, so a large-folder tag for any of them gives 0.
      sKeys.put("layout/pin_code_alert_0", com.talronia.R.layout.pin_code_alert);
      sKeys.put("layout/schedule_message_alert_0", com.talronia.R.layout.schedule_message_alert);
      sKeys.put("layout/slider_layout_0", com.talronia.R.layout.slider_layout);
      sKeys.put("layout/submit_form_alert_0", com.talronia.R.layout.submit_form_alert);
      sKeys.put("layout-large/submittlable_form_by_year_list_0", com.talronia.R.layout.submittlable_form_by_year_list);
      sKeys.put("layout/submittlable_form_by_year_list_0", com.talronia.R.layout.submittlable_form_by_year_list);
      // Last of the 155 puts, the number the map's initial capacity was chosen for.
      sKeys.put("layout/thermo_auto_number_picker_0", com.talronia.R.layout.thermo_auto_number_picker);
    }
  }
}
