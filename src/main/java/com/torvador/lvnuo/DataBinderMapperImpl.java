/*
 * Turns Android layout resource ids and root-view tags into binding objects for this module's
 * layouts. It also answers the reverse lookups a DataBinderMapper must support. getDataBinder
 * first maps an R.layout id to a dense internal id from 1 to 108 through LAYOUT_IDS. It then sends
 * that id to one of three helpers, each holding a switch over a block of up to 50 ids. Each case
 * checks that the root view's tag is the exact "layout/<name>_0" string for its layout before
 * building the matching binding. getLayoutId goes from that tag back to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names a variable id through VariableNameHolder. All
 * three maps are static and filled once, so constants, LAYOUT_IDS, switch cases and sKeys must be
 * changed together.
 */
package com.torvador.lvnuo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.binding.AccountBindingImpl;
import com.torvador.lvnuo.binding.AnswerItemBindingImpl;
import com.torvador.lvnuo.binding.ApplyHelpBindingImpl;
import com.torvador.lvnuo.binding.AssistanceInvestigateItemBindingImpl;
import com.torvador.lvnuo.binding.AssistanceStatusPreviewDialogBindingImpl;
import com.torvador.lvnuo.binding.AssistanceStuff2BindingImpl;
import com.torvador.lvnuo.binding.AssistanceStuffBindingImpl;
import com.torvador.lvnuo.binding.AssistanceStuffPictureBindingImpl;
import com.torvador.lvnuo.binding.AssistanceTimeLineBindingImpl;
import com.torvador.lvnuo.binding.BigLayoutBindingImpl;
import com.torvador.lvnuo.binding.CertificateDetailBinding;
import com.torvador.lvnuo.binding.ChannelHeaderBindingImpl;
import com.torvador.lvnuo.binding.ChannelTagBindingImpl;
import com.torvador.lvnuo.binding.ChooseDialogBindingImpl;
import com.torvador.lvnuo.binding.ChooseItemBindingImpl;
import com.torvador.lvnuo.binding.CoinDetailBindingImpl;
import com.torvador.lvnuo.binding.CoinRecordItemBindingImpl;
import com.torvador.lvnuo.binding.CollectMorePhotoBindingImpl;
import com.torvador.lvnuo.binding.CollectNonePhotoBindingImpl;
import com.torvador.lvnuo.binding.CollectOnePhotoBindingImpl;
import com.torvador.lvnuo.binding.CollectTextAndVideoBindingImpl;
import com.torvador.lvnuo.binding.PostCoverItemBinding;
import com.torvador.lvnuo.binding.CommentDetailsHeaderBindingImpl;
import com.torvador.lvnuo.binding.CommentDetailsTopBindingImpl;
import com.torvador.lvnuo.binding.CommentDialogBindingImpl;
import com.torvador.lvnuo.binding.CommentFooterBindingImpl;
import com.torvador.lvnuo.binding.CommentItemBindingImpl;
import com.torvador.lvnuo.binding.DetailsFooterBindingImpl;
import com.torvador.lvnuo.binding.DialogShieldBindingImpl;
import com.torvador.lvnuo.binding.DiscoveryFragmentBindingImpl;
import com.torvador.lvnuo.binding.FollowItemBindingImpl;
import com.torvador.lvnuo.binding.FragmentAboutBindingImpl;
import com.torvador.lvnuo.binding.FragmentAboutUsBindingImpl;
import com.torvador.lvnuo.binding.FragmentPagingTestBindingImpl;
import com.torvador.lvnuo.binding.FragmentQABindingImpl;
import com.torvador.lvnuo.binding.FragmentSearchOfficialBindingImpl;
import com.torvador.lvnuo.binding.FragmentSettingsBindingImpl;
import com.torvador.lvnuo.binding.FragmentSurveyBindingImpl;
import com.torvador.lvnuo.binding.HeaderVideoBindingImpl;
import com.torvador.lvnuo.binding.HelpPublicityBindingImpl;
import com.torvador.lvnuo.binding.HistoryMultiPictureBindingImpl;
import com.torvador.lvnuo.binding.HistoryNonePictureBindingImpl;
import com.torvador.lvnuo.binding.InformationHeaderBindingImpl;
import com.torvador.lvnuo.binding.InviteFriendDialogBindingImpl;
import com.torvador.lvnuo.binding.InvitedFriendsHeaderBindingImpl;
import com.torvador.lvnuo.binding.ItemHistoryBindingImpl;
import com.torvador.lvnuo.binding.ItemHistoryVideoBindingImpl;
import com.torvador.lvnuo.binding.ItemHotBindingImpl;
import com.torvador.lvnuo.binding.ItemTopicBindingImpl;
import com.torvador.lvnuo.binding.ItemUnselectBindingImpl;
import com.torvador.lvnuo.binding.JoinMediaBinding;
import com.torvador.lvnuo.binding.LoginAdBinding;
import com.torvador.lvnuo.binding.MainBinding;
import com.torvador.lvnuo.binding.MainHeaderBinding;
import com.torvador.lvnuo.binding.MessageItemBindingImpl;
import com.torvador.lvnuo.binding.MoreDialogBindingImpl;
import com.torvador.lvnuo.binding.MutualAidIntroImpl;
import com.torvador.lvnuo.binding.MutualAidNoticeBindingImpl;
import com.torvador.lvnuo.binding.MyCommentsItemBindingImpl;
import com.torvador.lvnuo.binding.NonePhotoItemBindingImpl;
import com.torvador.lvnuo.binding.OfficialDetailsActivityBindingImpl;
import com.torvador.lvnuo.binding.OfficialNonePhotoBindingImpl;
import com.torvador.lvnuo.binding.OfficialOnePhotoBindingImpl;
import com.torvador.lvnuo.binding.OfficialTextAndVideoBindingImpl;
import com.torvador.lvnuo.binding.OfficialThreePhotoBindingImpl;
import com.torvador.lvnuo.binding.PhoneBindingFragmentBindingImpl;
import com.torvador.lvnuo.binding.PostCardBindingImpl;
import com.torvador.lvnuo.binding.ProtectionFragmentBinding;
import com.torvador.lvnuo.binding.PublicityUserDetailBindingImpl;
import com.torvador.lvnuo.binding.QaCategoryItemBindingImpl;
import com.torvador.lvnuo.binding.QuestionItemBindingImpl;
import com.torvador.lvnuo.binding.RecyclerContentBindingImpl;
import com.torvador.lvnuo.binding.RecyclerEmptyBinding;
import com.torvador.lvnuo.binding.RecyclerLayoutBindingImpl;
import com.torvador.lvnuo.binding.ReplyItemBindingImpl;
import com.torvador.lvnuo.binding.ReplyReportBinding;
import com.torvador.lvnuo.binding.SearchBindingImpl;
import com.torvador.lvnuo.binding.SearchResultBindingImpl;
import com.torvador.lvnuo.binding.SearchSubscriptionBinding;
import com.torvador.lvnuo.binding.SecondCommentItemBindingImpl;
import com.torvador.lvnuo.binding.SelectItemBindingImpl;
import com.torvador.lvnuo.binding.SplashActivityBindingImpl;
import com.torvador.lvnuo.binding.SubscriptionHeaderBindingImpl;
import com.torvador.lvnuo.binding.SubscriptionItemBindingImpl;
import com.torvador.lvnuo.binding.SubscriptionItemBindingImpl2;
import com.torvador.lvnuo.binding.TabFragmentBindingImpl;
import com.torvador.lvnuo.binding.TabItemBindingImpl;
import com.torvador.lvnuo.binding.TaskLoadingDialogBindingImpl;
import com.torvador.lvnuo.binding.TestViewScrollBindingImpl;
import com.torvador.lvnuo.binding.TextAndVideoItemBindingImpl;
import com.torvador.lvnuo.binding.TitleInVideoItemBindingImpl;
import com.torvador.lvnuo.binding.ToolbarBindingImpl;
import com.torvador.lvnuo.binding.VideoBaseBindingImpl;
import com.torvador.lvnuo.binding.VideoDetailsBinding;
import com.torvador.lvnuo.binding.VideoDetailsHeaderBindingImpl;
import com.torvador.lvnuo.binding.VideoHeaderBindingImpl;
import com.torvador.lvnuo.binding.ViewBottomInvitedFriendsBindingImpl;
import com.torvador.lvnuo.binding.ViewDiscoveryMissionChildBindingImpl;
import com.torvador.lvnuo.binding.ViewDiscoveryMissionGroupBindingImpl;
import com.torvador.lvnuo.binding.ViewHeaderCrystalDetailBindingImpl;
import com.torvador.lvnuo.binding.ViewHeaderDiscoveryBindingImpl;
import com.torvador.lvnuo.binding.ViewHeaderGoldDetailBindingImpl;
import com.torvador.lvnuo.binding.ViewItemMorePhotoBinding;
import com.torvador.lvnuo.binding.ViewItemOnePhotoBindingImpl;
import com.torvador.lvnuo.binding.ViewItemOrderLoadingBindingImpl;
import com.torvador.lvnuo.binding.ViewItemProgressBindingImpl;
import com.torvador.lvnuo.binding.ViewItemQaBindingImpl;
import com.torvador.lvnuo.binding.ViewPagerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table it reads is static, so any number of instances behave the
 * same. Its lookups cover only the 108 layouts registered below. Any other layout id gives null
 * from getDataBinder, and any other tag gives 0 from getLayoutId. The two mappers from
 * collectDependencies are separate objects that this class only creates and returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 108 with no gaps, ordered by layout name. 0 is never used as an id,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats any value not
   * above 0 as an unregistered layout. Keep the numbering contiguous: the helper for an id is (id
   * - 1) / 50. Inserting a layout in the middle shifts every later id by one and can move a layout
   * across a block boundary into a different helper.
   */
  private static final int LAYOUT_ACTIVITYBIGPHOTO = 1;

  private static final int LAYOUT_ACTIVITYCHANNELMANAGEMENT = 2;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSEARCH = 5;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTABFRAGMENT = 8;

  private static final int LAYOUT_ACTIVITYVIDEOBASE = 9;

  /**
   * Id 10. (10 - 1) / 50 is 0, so like every id from 1 to 50 it is handled in
   * internalGetViewDataBinding0. The constant name keeps the layout's own spelling,
   * dialog_assistance_statues_preview, which also appears in its tag string and sKeys key.
   */
  private static final int LAYOUT_DIALOGASSISTANCESTATUESPREVIEW = 10;

  private static final int LAYOUT_DIALOGCHOOSE = 11;

  private static final int LAYOUT_DIALOGINVITEFRIEND = 12;

  private static final int LAYOUT_DIALOGMORE = 13;

  private static final int LAYOUT_DIALOGSHIELD = 14;

  private static final int LAYOUT_DIALOGVIEWCOMMENT = 15;

  private static final int LAYOUT_FRAGMENTABOUT = 16;

  private static final int LAYOUT_FRAGMENTABOUTUS = 17;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGER = 18;

  private static final int LAYOUT_FRAGMENTAPPLYHELP = 19;

  private static final int LAYOUT_FRAGMENTAPPLYHELPASSISTANCE = 20;

  private static final int LAYOUT_FRAGMENTASSITANCEPUBLICITY = 21;

  /**
   * Id 22, again in the first block. The spelling fragment_binding_phoen is the resource name as
   * it stands, and the tag string in its case and in sKeys must use the same spelling or the tag
   * check fails.
   */
  private static final int LAYOUT_FRAGMENTBINDINGPHOEN = 22;

  private static final int LAYOUT_FRAGMENTDIALOGTASKLOADING = 23;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 24;

  private static final int LAYOUT_FRAGMENTHELPDETAIL = 25;

  private static final int LAYOUT_FRAGMENTHISTORY = 26;

  private static final int LAYOUT_FRAGMENTJOINOFFICAL = 27;

  private static final int LAYOUT_FRAGMENTLOGIN = 28;

  private static final int LAYOUT_FRAGMENTMORESUBSCRIPTION = 29;

  private static final int LAYOUT_FRAGMENTPROTECTION = 30;

  private static final int LAYOUT_FRAGMENTQA = 31;

  private static final int LAYOUT_FRAGMENTSEARCHOFFICIAL = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSURVEY = 34;

  private static final int LAYOUT_FRAGMENTTESTPAGGING = 35;

  private static final int LAYOUT_LAYOUTTOOLBAR = 36;

  private static final int LAYOUT_OFFICIALDETAILSACTIVITY = 37;

  private static final int LAYOUT_VIEWBOTTOMINVITEDFRIENDS = 38;

  private static final int LAYOUT_VIEWDISCOVERYMISSIONCHILD = 39;

  private static final int LAYOUT_VIEWDISCOVERYMISSIONGROUP = 40;

  /**
   * Id 41. The name follows the layout view_header_cystal_detail. The binding built for it is
   * ViewHeaderCrystalDetailBindingImpl, so searching by class name alone will not find this
   * constant.
   */
  private static final int LAYOUT_VIEWHEADERCYSTALDETAIL = 41;

  private static final int LAYOUT_VIEWHEADERDISCOVERY = 42;

  private static final int LAYOUT_VIEWHEADERGOLDDETAIL = 43;

  private static final int LAYOUT_VIEWHEADERHOME = 44;

  private static final int LAYOUT_VIEWHEADERINFORMATION = 45;

  private static final int LAYOUT_VIEWHEADERINVITEDFRIENDS = 46;

  private static final int LAYOUT_VIEWHEADERSUBSCRIPTION = 47;

  private static final int LAYOUT_VIEWHEADERVIDEO = 48;

  private static final int LAYOUT_VIEWITEMANSWER = 49;

  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0. The
   * next id, 51, gives 50 / 50 = 1 and belongs to the second helper. A layout added before this
   * one in the ordering would push this layout to 51 and move its case into the other helper.
   */
  private static final int LAYOUT_VIEWITEMASSISTANCEINVESTIGATE = 50;

  /**
   * Id 51 is the first id of the second block: (51 - 1) / 50 is 1, so its case lives in
   * internalGetViewDataBinding1, not in the first helper. Ids 51 through 100 all follow this rule.
   */
  private static final int LAYOUT_VIEWITEMASSISTANCEPUBLICITYUSERDETAIL = 51;

  private static final int LAYOUT_VIEWITEMASSISTANCESTUFF = 52;

  private static final int LAYOUT_VIEWITEMASSISTANCESTUFF2 = 53;

  private static final int LAYOUT_VIEWITEMASSISTANCESTUFFPICTURE = 54;

  private static final int LAYOUT_VIEWITEMASSISTANCETIMELINE = 55;

  private static final int LAYOUT_VIEWITEMBIGLAYOUT = 56;

  private static final int LAYOUT_VIEWITEMCHANNELTITLE = 57;

  private static final int LAYOUT_VIEWITEMCHOOSE = 58;

  private static final int LAYOUT_VIEWITEMCOINDETAIL = 59;

  private static final int LAYOUT_VIEWITEMCOLLECTMOREPHOTO = 60;

  private static final int LAYOUT_VIEWITEMCOLLECTNONEPHOTO = 61;

  private static final int LAYOUT_VIEWITEMCOLLECTONEPHOTO = 62;

  private static final int LAYOUT_VIEWITEMCOLLECTTEXTANDVIDEO = 63;

  private static final int LAYOUT_VIEWITEMCOMMENT = 64;

  private static final int LAYOUT_VIEWITEMCOMMENTAD = 65;

  private static final int LAYOUT_VIEWITEMCOMMENTDETAILS = 66;

  private static final int LAYOUT_VIEWITEMCOMMENTDETAILSHEADER = 67;

  private static final int LAYOUT_VIEWITEMCOMMENTDETAILSTOP = 68;

  private static final int LAYOUT_VIEWITEMCOMMENTFOOTER = 69;

  private static final int LAYOUT_VIEWITEMDETAILSFOOTER = 70;

  private static final int LAYOUT_VIEWITEMHEADERVIDEO = 71;

  private static final int LAYOUT_VIEWITEMHELPPUBLICITY = 72;

  private static final int LAYOUT_VIEWITEMHISTORY = 73;

  /**
   * Ids 74 to 76 keep the layout spelling "picutre" from their resource names. The same spelling
   * must appear in the tag strings that the cases compare against and in the sKeys keys.
   */
  private static final int LAYOUT_VIEWITEMHISTORYARTICLEMULTIPLEPICUTURE = 74;

  private static final int LAYOUT_VIEWITEMHISTORYARTICLENONEPICUTURE = 75;

  private static final int LAYOUT_VIEWITEMHISTORYARTICLESINGLEPICUTURE = 76;

  private static final int LAYOUT_VIEWITEMHISTORYVIDEO = 77;

  private static final int LAYOUT_VIEWITEMHOT = 78;

  private static final int LAYOUT_VIEWITEMINVITEDFRIEND = 79;

  private static final int LAYOUT_VIEWITEMMESSAGES = 80;

  private static final int LAYOUT_VIEWITEMMOREPHOTO = 81;

  private static final int LAYOUT_VIEWITEMMORESUBSCRIPTION = 82;

  private static final int LAYOUT_VIEWITEMMORESUBSCRIPTIONSEARCH = 83;

  private static final int LAYOUT_VIEWITEMMYCOMMENTS = 84;

  private static final int LAYOUT_VIEWITEMNONEPHOTO = 85;

  private static final int LAYOUT_VIEWITEMOFFICIALMOREPHOTO = 86;

  private static final int LAYOUT_VIEWITEMOFFICIALNONEPHOTO = 87;

  private static final int LAYOUT_VIEWITEMOFFICIALONEPHOTO = 88;

  private static final int LAYOUT_VIEWITEMOFFICIALTEXTANDVIDEO = 89;

  private static final int LAYOUT_VIEWITEMONEPHOTO = 90;

  private static final int LAYOUT_VIEWITEMORDERLOADING = 91;

  private static final int LAYOUT_VIEWITEMPROGRESS = 92;

  private static final int LAYOUT_VIEWITEMQA = 93;

  private static final int LAYOUT_VIEWITEMQACATEGORY = 94;

  private static final int LAYOUT_VIEWITEMQUESTION = 95;

  private static final int LAYOUT_VIEWITEMSECONDCOMMENT = 96;

  private static final int LAYOUT_VIEWITEMSELECT = 97;

  private static final int LAYOUT_VIEWITEMSUBSCRIPTION = 98;

  private static final int LAYOUT_VIEWITEMTAB = 99;

  /**
   * Id 100 is the last id of the second block: (100 - 1) / 50 is 1. Id 101 gives 100 / 50 = 2 and
   * goes to the third helper. A layout that moved from 100 to 101 would need its case moved as
   * well, or getDataBinder would return null for it.
   */
  private static final int LAYOUT_VIEWITEMTEXTANDVIDEO = 100;

  /**
   * Id 101 opens the third block, handled by internalGetViewDataBinding2: (101 - 1) / 50 is 2.
   * This block currently holds only ids 101 to 108.
   */
  private static final int LAYOUT_VIEWITEMTITLEINVIDEO = 101;

  private static final int LAYOUT_VIEWITEMUNSELECT = 102;

  private static final int LAYOUT_VIEWITEMVIDEODETAILSHEADER = 103;

  private static final int LAYOUT_VIEWITEMVIDEODETAILSTOP = 104;

  private static final int LAYOUT_VIEWPOPDIALOG = 105;

  private static final int LAYOUT_VIEWTABITEMVIDEO = 106;

  private static final int LAYOUT_VIEWTEST = 107;

  /**
   * Highest id in use, and it must equal the number of entries in LAYOUT_IDS and sKeys. (108 - 1)
   * / 50 is 2. Ids up to 150 would still land in the third helper. Id 151 gives methodIndex 3,
   * which has no case in getDataBinder, so a layout with that id would get null until a fourth
   * helper and case were added.
   */
  private static final int LAYOUT_VIEWTOPINFORMATION = 108;

  /**
   * Maps R.layout resource ids (keys) to the internal ids above (values). The argument 108 is only
   * the starting capacity and equals the entry count, so filling it in the static block does not
   * need to grow the arrays. Reads happen in both getDataBinder overloads. A missing key reads as
   * 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(108);

  static {
    // Runs once, when the class is initialised, and nothing in this class writes to LAYOUT_IDS
    // afterwards. Each put needs three matching pieces elsewhere: a constant above, a case in the
    // helper picked by (id - 1) / 50, and a tag key in InnerLayoutIdLookup. If two puts used the
    // same R.layout key, the later value would silently replace the earlier one.
    LAYOUT_IDS.put(R.layout.activity_big_photo, LAYOUT_ACTIVITYBIGPHOTO);
    LAYOUT_IDS.put(R.layout.activity_channel_management, LAYOUT_ACTIVITYCHANNELMANAGEMENT);
    LAYOUT_IDS.put(R.layout.activity_comment_details, LAYOUT_ACTIVITYCOMMENTDETAILS);
    // Example path: R.layout.activity_main maps to 4. (4 - 1) / 50 is 0, so getDataBinder calls
    // the first helper, whose case 4 builds a MainBinding once the tag equals
    // "layout/activity_main_0".
    LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    LAYOUT_IDS.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    LAYOUT_IDS.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    LAYOUT_IDS.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    LAYOUT_IDS.put(R.layout.activity_tab_fragment, LAYOUT_ACTIVITYTABFRAGMENT);
    LAYOUT_IDS.put(R.layout.activity_video_base, LAYOUT_ACTIVITYVIDEOBASE);
    LAYOUT_IDS.put(R.layout.dialog_assistance_statues_preview, LAYOUT_DIALOGASSISTANCESTATUESPREVIEW);
    LAYOUT_IDS.put(R.layout.dialog_choose, LAYOUT_DIALOGCHOOSE);
    LAYOUT_IDS.put(R.layout.dialog_invite_friend, LAYOUT_DIALOGINVITEFRIEND);
    LAYOUT_IDS.put(R.layout.dialog_more, LAYOUT_DIALOGMORE);
    LAYOUT_IDS.put(R.layout.dialog_shield, LAYOUT_DIALOGSHIELD);
    LAYOUT_IDS.put(R.layout.dialog_view_comment, LAYOUT_DIALOGVIEWCOMMENT);
    LAYOUT_IDS.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    LAYOUT_IDS.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    LAYOUT_IDS.put(R.layout.fragment_account_manager, LAYOUT_FRAGMENTACCOUNTMANAGER);
    LAYOUT_IDS.put(R.layout.fragment_apply_help, LAYOUT_FRAGMENTAPPLYHELP);
    LAYOUT_IDS.put(R.layout.fragment_apply_help_assistance, LAYOUT_FRAGMENTAPPLYHELPASSISTANCE);
    LAYOUT_IDS.put(R.layout.fragment_assitance_publicity, LAYOUT_FRAGMENTASSITANCEPUBLICITY);
    LAYOUT_IDS.put(R.layout.fragment_binding_phoen, LAYOUT_FRAGMENTBINDINGPHOEN);
    LAYOUT_IDS.put(R.layout.fragment_dialog_task_loading, LAYOUT_FRAGMENTDIALOGTASKLOADING);
    LAYOUT_IDS.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    LAYOUT_IDS.put(R.layout.fragment_help_detail, LAYOUT_FRAGMENTHELPDETAIL);
    LAYOUT_IDS.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    LAYOUT_IDS.put(R.layout.fragment_join_offical, LAYOUT_FRAGMENTJOINOFFICAL);
    LAYOUT_IDS.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    LAYOUT_IDS.put(R.layout.fragment_more_subscription, LAYOUT_FRAGMENTMORESUBSCRIPTION);
    LAYOUT_IDS.put(R.layout.fragment_protection, LAYOUT_FRAGMENTPROTECTION);
    LAYOUT_IDS.put(R.layout.fragment_q_a, LAYOUT_FRAGMENTQA);
    LAYOUT_IDS.put(R.layout.fragment_search_official, LAYOUT_FRAGMENTSEARCHOFFICIAL);
    LAYOUT_IDS.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    LAYOUT_IDS.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
    LAYOUT_IDS.put(R.layout.fragment_test_pagging, LAYOUT_FRAGMENTTESTPAGGING);
    LAYOUT_IDS.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    LAYOUT_IDS.put(R.layout.official_details_activity, LAYOUT_OFFICIALDETAILSACTIVITY);
    LAYOUT_IDS.put(R.layout.view_bottom_invited_friends, LAYOUT_VIEWBOTTOMINVITEDFRIENDS);
    LAYOUT_IDS.put(R.layout.view_discovery_mission_child, LAYOUT_VIEWDISCOVERYMISSIONCHILD);
    LAYOUT_IDS.put(R.layout.view_discovery_mission_group, LAYOUT_VIEWDISCOVERYMISSIONGROUP);
    LAYOUT_IDS.put(R.layout.view_header_cystal_detail, LAYOUT_VIEWHEADERCYSTALDETAIL);
    LAYOUT_IDS.put(R.layout.view_header_discovery, LAYOUT_VIEWHEADERDISCOVERY);
    LAYOUT_IDS.put(R.layout.view_header_gold_detail, LAYOUT_VIEWHEADERGOLDDETAIL);
    LAYOUT_IDS.put(R.layout.view_header_home, LAYOUT_VIEWHEADERHOME);
    LAYOUT_IDS.put(R.layout.view_header_information, LAYOUT_VIEWHEADERINFORMATION);
    LAYOUT_IDS.put(R.layout.view_header_invited_friends, LAYOUT_VIEWHEADERINVITEDFRIENDS);
    LAYOUT_IDS.put(R.layout.view_header_subscription, LAYOUT_VIEWHEADERSUBSCRIPTION);
    LAYOUT_IDS.put(R.layout.view_header_video, LAYOUT_VIEWHEADERVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_answer, LAYOUT_VIEWITEMANSWER);
    // Entry for id 50, the last one the first helper covers. Every entry from here to
    // view_item_text_and_video maps to an id the second helper handles.
    LAYOUT_IDS.put(R.layout.view_item_assistance_investigate, LAYOUT_VIEWITEMASSISTANCEINVESTIGATE);
    // First entry of the second block. R.layout.view_item_assistance_publicity_user_detail maps to
    // 51, and getDataBinder computes (51 - 1) / 50 = 1 for it.
    LAYOUT_IDS.put(R.layout.view_item_assistance_publicity_user_detail, LAYOUT_VIEWITEMASSISTANCEPUBLICITYUSERDETAIL);
    LAYOUT_IDS.put(R.layout.view_item_assistance_stuff, LAYOUT_VIEWITEMASSISTANCESTUFF);
    LAYOUT_IDS.put(R.layout.view_item_assistance_stuff2, LAYOUT_VIEWITEMASSISTANCESTUFF2);
    LAYOUT_IDS.put(R.layout.view_item_assistance_stuff_picture, LAYOUT_VIEWITEMASSISTANCESTUFFPICTURE);
    LAYOUT_IDS.put(R.layout.view_item_assistance_time_line, LAYOUT_VIEWITEMASSISTANCETIMELINE);
    LAYOUT_IDS.put(R.layout.view_item_big_layout, LAYOUT_VIEWITEMBIGLAYOUT);
    LAYOUT_IDS.put(R.layout.view_item_channel_title, LAYOUT_VIEWITEMCHANNELTITLE);
    LAYOUT_IDS.put(R.layout.view_item_choose, LAYOUT_VIEWITEMCHOOSE);
    LAYOUT_IDS.put(R.layout.view_item_coin_detail, LAYOUT_VIEWITEMCOINDETAIL);
    LAYOUT_IDS.put(R.layout.view_item_collect_more_photo, LAYOUT_VIEWITEMCOLLECTMOREPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_collect_none_photo, LAYOUT_VIEWITEMCOLLECTNONEPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_collect_one_photo, LAYOUT_VIEWITEMCOLLECTONEPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_collect_text_and_video, LAYOUT_VIEWITEMCOLLECTTEXTANDVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_comment, LAYOUT_VIEWITEMCOMMENT);
    LAYOUT_IDS.put(R.layout.view_item_comment_ad, LAYOUT_VIEWITEMCOMMENTAD);
    LAYOUT_IDS.put(R.layout.view_item_comment_details, LAYOUT_VIEWITEMCOMMENTDETAILS);
    LAYOUT_IDS.put(R.layout.view_item_comment_details_header, LAYOUT_VIEWITEMCOMMENTDETAILSHEADER);
    LAYOUT_IDS.put(R.layout.view_item_comment_details_top, LAYOUT_VIEWITEMCOMMENTDETAILSTOP);
    LAYOUT_IDS.put(R.layout.view_item_comment_footer, LAYOUT_VIEWITEMCOMMENTFOOTER);
    LAYOUT_IDS.put(R.layout.view_item_details_footer, LAYOUT_VIEWITEMDETAILSFOOTER);
    LAYOUT_IDS.put(R.layout.view_item_header_video, LAYOUT_VIEWITEMHEADERVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_help_publicity, LAYOUT_VIEWITEMHELPPUBLICITY);
    LAYOUT_IDS.put(R.layout.view_item_history, LAYOUT_VIEWITEMHISTORY);
    LAYOUT_IDS.put(R.layout.view_item_history_article_multiple_picutre, LAYOUT_VIEWITEMHISTORYARTICLEMULTIPLEPICUTURE);
    LAYOUT_IDS.put(R.layout.view_item_history_article_none_picutre, LAYOUT_VIEWITEMHISTORYARTICLENONEPICUTURE);
    LAYOUT_IDS.put(R.layout.view_item_history_article_single_picutre, LAYOUT_VIEWITEMHISTORYARTICLESINGLEPICUTURE);
    LAYOUT_IDS.put(R.layout.view_item_history_video, LAYOUT_VIEWITEMHISTORYVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_hot, LAYOUT_VIEWITEMHOT);
    LAYOUT_IDS.put(R.layout.view_item_invited_friend, LAYOUT_VIEWITEMINVITEDFRIEND);
    LAYOUT_IDS.put(R.layout.view_item_messages, LAYOUT_VIEWITEMMESSAGES);
    LAYOUT_IDS.put(R.layout.view_item_more_photo, LAYOUT_VIEWITEMMOREPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_more_subscription, LAYOUT_VIEWITEMMORESUBSCRIPTION);
    LAYOUT_IDS.put(R.layout.view_item_more_subscription_search, LAYOUT_VIEWITEMMORESUBSCRIPTIONSEARCH);
    LAYOUT_IDS.put(R.layout.view_item_my_comments, LAYOUT_VIEWITEMMYCOMMENTS);
    LAYOUT_IDS.put(R.layout.view_item_none_photo, LAYOUT_VIEWITEMNONEPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_official_more_photo, LAYOUT_VIEWITEMOFFICIALMOREPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_official_none_photo, LAYOUT_VIEWITEMOFFICIALNONEPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_official_one_photo, LAYOUT_VIEWITEMOFFICIALONEPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_official_text_and_video, LAYOUT_VIEWITEMOFFICIALTEXTANDVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_one_photo, LAYOUT_VIEWITEMONEPHOTO);
    LAYOUT_IDS.put(R.layout.view_item_order_loading, LAYOUT_VIEWITEMORDERLOADING);
    LAYOUT_IDS.put(R.layout.view_item_progress, LAYOUT_VIEWITEMPROGRESS);
    LAYOUT_IDS.put(R.layout.view_item_q_a, LAYOUT_VIEWITEMQA);
    LAYOUT_IDS.put(R.layout.view_item_q_a_category, LAYOUT_VIEWITEMQACATEGORY);
    LAYOUT_IDS.put(R.layout.view_item_question, LAYOUT_VIEWITEMQUESTION);
    LAYOUT_IDS.put(R.layout.view_item_second_comment, LAYOUT_VIEWITEMSECONDCOMMENT);
    LAYOUT_IDS.put(R.layout.view_item_select, LAYOUT_VIEWITEMSELECT);
    LAYOUT_IDS.put(R.layout.view_item_subscription, LAYOUT_VIEWITEMSUBSCRIPTION);
    LAYOUT_IDS.put(R.layout.view_item_tab, LAYOUT_VIEWITEMTAB);
    // Entry for id 100. The following entries map to 101 through 108, the third helper's range.
    LAYOUT_IDS.put(R.layout.view_item_text_and_video, LAYOUT_VIEWITEMTEXTANDVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_title_in_video, LAYOUT_VIEWITEMTITLEINVIDEO);
    LAYOUT_IDS.put(R.layout.view_item_unselect, LAYOUT_VIEWITEMUNSELECT);
    LAYOUT_IDS.put(R.layout.view_item_video_details_header, LAYOUT_VIEWITEMVIDEODETAILSHEADER);
    LAYOUT_IDS.put(R.layout.view_item_video_details_top, LAYOUT_VIEWITEMVIDEODETAILSTOP);
    LAYOUT_IDS.put(R.layout.view_pop_dialog, LAYOUT_VIEWPOPDIALOG);
    LAYOUT_IDS.put(R.layout.view_tab_item_video, LAYOUT_VIEWTABITEMVIDEO);
    LAYOUT_IDS.put(R.layout.view_test, LAYOUT_VIEWTEST);
    // Last entry. LAYOUT_IDS now holds 108 keys, one per constant, and getDataBinder only reads it
    // from here on.
    LAYOUT_IDS.put(R.layout.view_top_information, LAYOUT_VIEWTOPINFORMATION);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag string for its layout,
   * formed as "layout/" plus the layout name plus "_0". Calling equals on the string literal means
   * a tag that is not a String also counts as a mismatch and leads to the throw. Every case block
   * ends in return or throw, so no case falls through into the next. The binding class is chosen
   * by hand in each case and often does not share the layout's name.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.activity_big_photo gives 1, (1 - 1) / 50 = 0, so this case runs. The tag
      // must be exactly "layout/activity_big_photo_0", and the object returned is a
      // ViewPagerBinding. Code that casts the result must cast to that class, not to one named
      // after the layout.
      case LAYOUT_ACTIVITYBIGPHOTO: {
        if ("layout/activity_big_photo_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        // A wrong tag stops here with the received value in the message, rather than trying other
        // cases. This distinguishes a view inflated from a different layout, or a tag changed
        // after inflation, from a view with no tag at all. getDataBinder reports the no-tag case
        // itself, before this helper is called.
        throw new IllegalArgumentException("The tag for activity_big_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANNELMANAGEMENT: {
        if ("layout/activity_channel_management_0".equals(tag)) {
          return new RecyclerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_management is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMENTDETAILS: {
        if ("layout/activity_comment_details_0".equals(tag)) {
          return new RecyclerContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_details is invalid. Received: " + tag);
      }
      // Builds MainBinding, one of several classes here without the Impl suffix. All of them are
      // created with the same two arguments as every other case, so each class needs a constructor
      // taking a DataBindingComponent and the root View.
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new SearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTABFRAGMENT: {
        if ("layout/activity_tab_fragment_0".equals(tag)) {
          return new TabFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIDEOBASE: {
        if ("layout/activity_video_base_0".equals(tag)) {
          return new VideoBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_base is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGASSISTANCESTATUESPREVIEW: {
        if ("layout/dialog_assistance_statues_preview_0".equals(tag)) {
          return new AssistanceStatusPreviewDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_assistance_statues_preview is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHOOSE: {
        if ("layout/dialog_choose_0".equals(tag)) {
          return new ChooseDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINVITEFRIEND: {
        if ("layout/dialog_invite_friend_0".equals(tag)) {
          return new InviteFriendDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_friend is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMORE: {
        if ("layout/dialog_more_0".equals(tag)) {
          return new MoreDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHIELD: {
        if ("layout/dialog_shield_0".equals(tag)) {
          return new DialogShieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shield is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVIEWCOMMENT: {
        if ("layout/dialog_view_comment_0".equals(tag)) {
          return new CommentDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_comment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      // fragment_account_manager is bound to AccountBindingImpl. The class name drops part of the
      // layout name, so this case is the place to look when tracing which binding a layout gets.
      case LAYOUT_FRAGMENTACCOUNTMANAGER: {
        if ("layout/fragment_account_manager_0".equals(tag)) {
          return new AccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_manager is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPLYHELP: {
        if ("layout/fragment_apply_help_0".equals(tag)) {
          return new ApplyHelpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_help is invalid. Received: " + tag);
      }
      // fragment_apply_help_assistance is bound to MutualAidIntroImpl, and
      // fragment_assitance_publicity below to MutualAidNoticeBindingImpl. Each tag string repeats
      // its layout name exactly, including the "assitance" spelling.
      case LAYOUT_FRAGMENTAPPLYHELPASSISTANCE: {
        if ("layout/fragment_apply_help_assistance_0".equals(tag)) {
          return new MutualAidIntroImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_help_assistance is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTASSITANCEPUBLICITY: {
        if ("layout/fragment_assitance_publicity_0".equals(tag)) {
          return new MutualAidNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assitance_publicity is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBINDINGPHOEN: {
        if ("layout/fragment_binding_phoen_0".equals(tag)) {
          return new PhoneBindingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_phoen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDIALOGTASKLOADING: {
        if ("layout/fragment_dialog_task_loading_0".equals(tag)) {
          return new TaskLoadingDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_task_loading is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new DiscoveryFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      // fragment_help_detail is bound to CertificateDetailBinding. Likewise fragment_history gets
      // RecyclerEmptyBinding and fragment_login gets LoginAdBinding. Each pairing comes only from
      // its case here.
      case LAYOUT_FRAGMENTHELPDETAIL: {
        if ("layout/fragment_help_detail_0".equals(tag)) {
          return new CertificateDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new RecyclerEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      // The tag keeps the spelling "join_offical" from the layout name. The class built is
      // JoinMediaBinding.
      case LAYOUT_FRAGMENTJOINOFFICAL: {
        if ("layout/fragment_join_offical_0".equals(tag)) {
          return new JoinMediaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_offical is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMORESUBSCRIPTION: {
        if ("layout/fragment_more_subscription_0".equals(tag)) {
          return new SearchSubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPROTECTION: {
        if ("layout/fragment_protection_0".equals(tag)) {
          return new ProtectionFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_protection is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTQA: {
        if ("layout/fragment_q_a_0".equals(tag)) {
          return new FragmentQABindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_a is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHOFFICIAL: {
        if ("layout/fragment_search_official_0".equals(tag)) {
          return new FragmentSearchOfficialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_official is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSURVEY: {
        if ("layout/fragment_survey_0".equals(tag)) {
          return new FragmentSurveyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTESTPAGGING: {
        if ("layout/fragment_test_pagging_0".equals(tag)) {
          return new FragmentPagingTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_pagging is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_OFFICIALDETAILSACTIVITY: {
        if ("layout/official_details_activity_0".equals(tag)) {
          return new OfficialDetailsActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for official_details_activity is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWBOTTOMINVITEDFRIENDS: {
        if ("layout/view_bottom_invited_friends_0".equals(tag)) {
          return new ViewBottomInvitedFriendsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_invited_friends is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWDISCOVERYMISSIONCHILD: {
        if ("layout/view_discovery_mission_child_0".equals(tag)) {
          return new ViewDiscoveryMissionChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_discovery_mission_child is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWDISCOVERYMISSIONGROUP: {
        if ("layout/view_discovery_mission_group_0".equals(tag)) {
          return new ViewDiscoveryMissionGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_discovery_mission_group is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERCYSTALDETAIL: {
        if ("layout/view_header_cystal_detail_0".equals(tag)) {
          return new ViewHeaderCrystalDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_cystal_detail is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERDISCOVERY: {
        if ("layout/view_header_discovery_0".equals(tag)) {
          return new ViewHeaderDiscoveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_discovery is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERGOLDDETAIL: {
        if ("layout/view_header_gold_detail_0".equals(tag)) {
          return new ViewHeaderGoldDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_gold_detail is invalid. Received: " + tag);
      }
      // view_header_home maps to id 44 and builds MainHeaderBinding. The round trip works both
      // ways: sKeys maps the tag "layout/view_header_home_0" back to R.layout.view_header_home,
      // and LAYOUT_IDS maps that to 44 again.
      case LAYOUT_VIEWHEADERHOME: {
        if ("layout/view_header_home_0".equals(tag)) {
          return new MainHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_home is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERINFORMATION: {
        if ("layout/view_header_information_0".equals(tag)) {
          return new InformationHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_information is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERINVITEDFRIENDS: {
        if ("layout/view_header_invited_friends_0".equals(tag)) {
          return new InvitedFriendsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_invited_friends is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERSUBSCRIPTION: {
        if ("layout/view_header_subscription_0".equals(tag)) {
          return new SubscriptionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHEADERVIDEO: {
        if ("layout/view_header_video_0".equals(tag)) {
          return new VideoHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_video is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMANSWER: {
        if ("layout/view_item_answer_0".equals(tag)) {
          return new AnswerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_answer is invalid. Received: " + tag);
      }
      // Last case in this switch, id 50. Through getDataBinder this helper only ever receives ids
      // from 1 to 50, so every call that reaches the switch hits a case.
      case LAYOUT_VIEWITEMASSISTANCEINVESTIGATE: {
        if ("layout/view_item_assistance_investigate_0".equals(tag)) {
          return new AssistanceInvestigateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_assistance_investigate is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch, that is, outside 1 to 50.
    // getDataBinder's (id - 1) / 50 split never sends such an id here, so this return matters only
    // if the split or the numbering changes.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, with the same tag rule as the first helper. Example:
   * R.layout.view_item_assistance_stuff gives 52, (52 - 1) / 50 = 1, and its case below builds
   * AssistanceStuffBindingImpl if the tag is "layout/view_item_assistance_stuff_0". Any other
   * non-null tag throws IllegalArgumentException naming view_item_assistance_stuff.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the smallest this helper accepts. A case for an id outside 51 to 100 placed in this
      // switch would never be reached, because getDataBinder would call a different helper for it.
      case  LAYOUT_VIEWITEMASSISTANCEPUBLICITYUSERDETAIL: {
        if ("layout/view_item_assistance_publicity_user_detail_0".equals(tag)) {
          return new PublicityUserDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_assistance_publicity_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMASSISTANCESTUFF: {
        if ("layout/view_item_assistance_stuff_0".equals(tag)) {
          return new AssistanceStuffBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_assistance_stuff is invalid. Received: " + tag);
      }
      // view_item_assistance_stuff2 and view_item_assistance_stuff have separate tags and separate
      // classes. "layout/view_item_assistance_stuff_0" matches only the case above, never this
      // one, because the comparison is exact string equality, not a prefix test.
      case  LAYOUT_VIEWITEMASSISTANCESTUFF2: {
        if ("layout/view_item_assistance_stuff2_0".equals(tag)) {
          return new AssistanceStuff2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_assistance_stuff2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMASSISTANCESTUFFPICTURE: {
        if ("layout/view_item_assistance_stuff_picture_0".equals(tag)) {
          return new AssistanceStuffPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_assistance_stuff_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMASSISTANCETIMELINE: {
        if ("layout/view_item_assistance_time_line_0".equals(tag)) {
          return new AssistanceTimeLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_assistance_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMBIGLAYOUT: {
        if ("layout/view_item_big_layout_0".equals(tag)) {
          return new BigLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_big_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCHANNELTITLE: {
        if ("layout/view_item_channel_title_0".equals(tag)) {
          return new ChannelHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_channel_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCHOOSE: {
        if ("layout/view_item_choose_0".equals(tag)) {
          return new ChooseItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOINDETAIL: {
        if ("layout/view_item_coin_detail_0".equals(tag)) {
          return new CoinDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_coin_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOLLECTMOREPHOTO: {
        if ("layout/view_item_collect_more_photo_0".equals(tag)) {
          return new CollectMorePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_collect_more_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOLLECTNONEPHOTO: {
        if ("layout/view_item_collect_none_photo_0".equals(tag)) {
          return new CollectNonePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_collect_none_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOLLECTONEPHOTO: {
        if ("layout/view_item_collect_one_photo_0".equals(tag)) {
          return new CollectOnePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_collect_one_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOLLECTTEXTANDVIDEO: {
        if ("layout/view_item_collect_text_and_video_0".equals(tag)) {
          return new CollectTextAndVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_collect_text_and_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOMMENT: {
        if ("layout/view_item_comment_0".equals(tag)) {
          return new CommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment is invalid. Received: " + tag);
      }
      // view_item_comment_ad builds PostCoverItemBinding. The class has no Impl suffix and its
      // name does not follow the layout name, so callers that receive this binding must expect
      // that type.
      case  LAYOUT_VIEWITEMCOMMENTAD: {
        if ("layout/view_item_comment_ad_0".equals(tag)) {
          return new PostCoverItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment_ad is invalid. Received: " + tag);
      }
      // view_item_comment_details builds ReplyItemBindingImpl. The header and top variants that
      // follow each have their own layout, tag and binding class.
      case  LAYOUT_VIEWITEMCOMMENTDETAILS: {
        if ("layout/view_item_comment_details_0".equals(tag)) {
          return new ReplyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOMMENTDETAILSHEADER: {
        if ("layout/view_item_comment_details_header_0".equals(tag)) {
          return new CommentDetailsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOMMENTDETAILSTOP: {
        if ("layout/view_item_comment_details_top_0".equals(tag)) {
          return new CommentDetailsTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment_details_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCOMMENTFOOTER: {
        if ("layout/view_item_comment_footer_0".equals(tag)) {
          return new CommentFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMDETAILSFOOTER: {
        if ("layout/view_item_details_footer_0".equals(tag)) {
          return new DetailsFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_details_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHEADERVIDEO: {
        if ("layout/view_item_header_video_0".equals(tag)) {
          return new HeaderVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_header_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHELPPUBLICITY: {
        if ("layout/view_item_help_publicity_0".equals(tag)) {
          return new HelpPublicityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_help_publicity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHISTORY: {
        if ("layout/view_item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHISTORYARTICLEMULTIPLEPICUTURE: {
        if ("layout/view_item_history_article_multiple_picutre_0".equals(tag)) {
          return new HistoryMultiPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history_article_multiple_picutre is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHISTORYARTICLENONEPICUTURE: {
        if ("layout/view_item_history_article_none_picutre_0".equals(tag)) {
          return new HistoryNonePictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history_article_none_picutre is invalid. Received: " + tag);
      }
      // view_item_history_article_single_picutre builds ItemTopicBindingImpl. Its two siblings,
      // multiple and none, build HistoryMultiPictureBindingImpl and HistoryNonePictureBindingImpl.
      // The three differ only in the middle word of their tag strings.
      case  LAYOUT_VIEWITEMHISTORYARTICLESINGLEPICUTURE: {
        if ("layout/view_item_history_article_single_picutre_0".equals(tag)) {
          return new ItemTopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history_article_single_picutre is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHISTORYVIDEO: {
        if ("layout/view_item_history_video_0".equals(tag)) {
          return new ItemHistoryVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_history_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMHOT: {
        if ("layout/view_item_hot_0".equals(tag)) {
          return new ItemHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_hot is invalid. Received: " + tag);
      }
      // view_item_invited_friend builds CoinRecordItemBindingImpl. The pairing is fixed only by
      // this case, so renaming either the layout or the class means editing the tag string,
      // LAYOUT_IDS, sKeys and this line together.
      case  LAYOUT_VIEWITEMINVITEDFRIEND: {
        if ("layout/view_item_invited_friend_0".equals(tag)) {
          return new CoinRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_invited_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMMESSAGES: {
        if ("layout/view_item_messages_0".equals(tag)) {
          return new MessageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMMOREPHOTO: {
        if ("layout/view_item_more_photo_0".equals(tag)) {
          return new ViewItemMorePhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_more_photo is invalid. Received: " + tag);
      }
      // view_item_more_subscription builds SubscriptionItemBindingImpl, while
      // view_item_subscription further down builds SubscriptionItemBindingImpl2. The two class
      // names differ only by the trailing 2, so swapping them would compile and bind each layout
      // with the other's class.
      case  LAYOUT_VIEWITEMMORESUBSCRIPTION: {
        if ("layout/view_item_more_subscription_0".equals(tag)) {
          return new SubscriptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_more_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMMORESUBSCRIPTIONSEARCH: {
        if ("layout/view_item_more_subscription_search_0".equals(tag)) {
          return new FollowItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_more_subscription_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMMYCOMMENTS: {
        if ("layout/view_item_my_comments_0".equals(tag)) {
          return new MyCommentsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_my_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMNONEPHOTO: {
        if ("layout/view_item_none_photo_0".equals(tag)) {
          return new NonePhotoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_none_photo is invalid. Received: " + tag);
      }
      // view_item_official_more_photo builds OfficialThreePhotoBindingImpl. The class name says
      // three where the layout says more, so the official one-, none- and more-photo cases cannot
      // be matched to their classes by pattern alone.
      case  LAYOUT_VIEWITEMOFFICIALMOREPHOTO: {
        if ("layout/view_item_official_more_photo_0".equals(tag)) {
          return new OfficialThreePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_official_more_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMOFFICIALNONEPHOTO: {
        if ("layout/view_item_official_none_photo_0".equals(tag)) {
          return new OfficialNonePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_official_none_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMOFFICIALONEPHOTO: {
        if ("layout/view_item_official_one_photo_0".equals(tag)) {
          return new OfficialOnePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_official_one_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMOFFICIALTEXTANDVIDEO: {
        if ("layout/view_item_official_text_and_video_0".equals(tag)) {
          return new OfficialTextAndVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_official_text_and_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMONEPHOTO: {
        if ("layout/view_item_one_photo_0".equals(tag)) {
          return new ViewItemOnePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_one_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMORDERLOADING: {
        if ("layout/view_item_order_loading_0".equals(tag)) {
          return new ViewItemOrderLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_order_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMPROGRESS: {
        if ("layout/view_item_progress_0".equals(tag)) {
          return new ViewItemProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMQA: {
        if ("layout/view_item_q_a_0".equals(tag)) {
          return new ViewItemQaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_q_a is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMQACATEGORY: {
        if ("layout/view_item_q_a_category_0".equals(tag)) {
          return new QaCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_q_a_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMQUESTION: {
        if ("layout/view_item_question_0".equals(tag)) {
          return new QuestionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSECONDCOMMENT: {
        if ("layout/view_item_second_comment_0".equals(tag)) {
          return new SecondCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_second_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSELECT: {
        if ("layout/view_item_select_0".equals(tag)) {
          return new SelectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_select is invalid. Received: " + tag);
      }
      // Id 98, view_item_subscription, builds SubscriptionItemBindingImpl2, not the
      // SubscriptionItemBindingImpl used for view_item_more_subscription at id 82.
      case  LAYOUT_VIEWITEMSUBSCRIPTION: {
        if ("layout/view_item_subscription_0".equals(tag)) {
          return new SubscriptionItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMTAB: {
        if ("layout/view_item_tab_0".equals(tag)) {
          return new TabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_tab is invalid. Received: " + tag);
      }
      // Id 100, last case of this helper: (100 - 1) / 50 is 1. The next layout,
      // view_item_title_in_video at 101, is in the third helper.
      case  LAYOUT_VIEWITEMTEXTANDVIDEO: {
        if ("layout/view_item_text_and_video_0".equals(tag)) {
          return new TextAndVideoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_text_and_video is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never passes here.
    return null;
  }

  /**
   * Handles the remaining ids, 101 to 108. The switch has room for ids up to 150 under the same
   * division rule, so the next 42 layouts added at the end of the ordering would go here without a
   * new helper.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWITEMTITLEINVIDEO: {
        if ("layout/view_item_title_in_video_0".equals(tag)) {
          return new TitleInVideoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_title_in_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMUNSELECT: {
        if ("layout/view_item_unselect_0".equals(tag)) {
          return new ItemUnselectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_unselect is invalid. Received: " + tag);
      }
      // Ids 103 and 104 come from the same video-details family of layouts but build different
      // classes: VideoDetailsHeaderBindingImpl for the header and VideoDetailsBinding for the top.
      case  LAYOUT_VIEWITEMVIDEODETAILSHEADER: {
        if ("layout/view_item_video_details_header_0".equals(tag)) {
          return new VideoDetailsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_video_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMVIDEODETAILSTOP: {
        if ("layout/view_item_video_details_top_0".equals(tag)) {
          return new VideoDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_video_details_top is invalid. Received: " + tag);
      }
      // view_pop_dialog builds ReplyReportBinding, and view_tab_item_video below builds
      // ChannelTagBindingImpl. As elsewhere, only these cases define the pairing.
      case  LAYOUT_VIEWPOPDIALOG: {
        if ("layout/view_pop_dialog_0".equals(tag)) {
          return new ReplyReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pop_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABITEMVIDEO: {
        if ("layout/view_tab_item_video_0".equals(tag)) {
          return new ChannelTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEST: {
        if ("layout/view_test_0".equals(tag)) {
          return new TestViewScrollBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_test is invalid. Received: " + tag);
      }
      // Id 108, the highest registered: (108 - 1) / 50 = 2. It builds PostCardBindingImpl when the
      // tag is "layout/view_top_information_0".
      case  LAYOUT_VIEWTOPINFORMATION: {
        if ("layout/view_top_information_0".equals(tag)) {
          return new PostCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_information is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 108, which getDataBinder never sends here.
    return null;
  }

  /**
   * Entry point for layouts with a single root view. There are three outcomes. It returns null
   * when layoutId is not one of the 108 registered here. It throws RuntimeException when the root
   * view has no tag. Otherwise the chosen helper either returns a new binding or throws
   * IllegalArgumentException because the tag names a different layout. Each successful call
   * constructs a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, so any layout id from another module,
    // or any arbitrary int, becomes 0 here.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only the registered ids 1 to 108 pass this test. Everything else goes straight to the final
    // return null without reading the view's tag.
    if (localizedLayoutId > 0) {
      // The tag is read once and that same object is passed to the helper, so the check and the
      // error message both use one value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag is reported here with its own message. The
        // helpers therefore only see non-null tags, and their IllegalArgumentException always
        // means a wrong tag rather than a missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids start at 1 and are split into groups of 50, one helper per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id
      // 100 gives 99 / 50 = 1, id 101 gives 100 / 50 = 2, id 108 gives 107 / 50 = 2. Integer
      // division truncates, which is what keeps each block at exactly 50 ids.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts, and for any methodIndex without a case. With ids capped at
    // 108, methodIndex is at most 2, so only the first situation occurs today.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. Checked path by path, it never builds a
   * binding. It returns null for a null or empty array, for an unregistered layout id, and after
   * the tag check passes. Its only other outcome is the RuntimeException when the first view has
   * no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // The <= 0 test covers the 0 that SparseIntArray.get returns for a missing key. It matches the
    // > 0 test in the single-view overload.
    if (localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is examined; the other views in the array are not read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id. Example:
   * "layout/view_item_hot_0" gives R.layout.view_item_hot. A null tag, or any string not in sKeys,
   * gives 0. That includes a well-formed tag for a layout that is not among the 108 registered
   * here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so InnerLayoutIdLookup is not initialised for
    // this case.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser, under
    // Java's rules for initialising a nested class on first use. The 108-entry map is therefore
    // built only when a tag lookup actually happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a tag that is not in the map yields 0 and
    // cannot throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 7 gives "vm", 3 gives "item", 0 gives "_all". Ids
   * without an entry, such as 48 or any negative number, make SparseArray.get return null, so
   * callers must allow for a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises VariableNameHolder and builds NAMES. Later calls only read it.
    return VariableNameHolder.NAMES.get(localId);
  }

  /**
   * Returns the mappers this one depends on. Each call builds a new list containing new mapper
   * instances, so no list or mapper is shared between callers. Nothing in this class adds to or
   * reads the returned list after returning it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package. It is listed first, and the
    // second mapper follows it in the returned list.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the com.dorriza.base module, which this module's layouts may build on.
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    // The list holds exactly two entries in a fixed order: the base adapters mapper, then the
    // second module's mapper.
    return result;
  }

  /**
   * Kept as a separate holder class so NAMES is built on the first convertBrIdToString call, not
   * when DataBinderMapperImpl itself is initialised. Code that never asks for a variable name
   * never builds this map.
   */
  private static class VariableNameHolder {
    /**
     * 49 is the starting capacity. The static block adds 48 entries, ids 0 through 47, so the
     * arrays never need to grow.
     */
    private static final SparseArray<String> NAMES = new SparseArray<String>(49);

    static {
      // Id 0 is the library's "_all" id, which stands for every property of an object at once. Ids
      // 1 to 47 each name one binding variable.
      NAMES.put(0, "_all");
      NAMES.put(1, "rightText");
      NAMES.put(2, "rightIcon");
      // Each number must agree with the variable id the binding classes use for that name, because
      // lookups go by number alone. If two bindings numbered "item" differently, at most one of
      // them would get the right name back.
      NAMES.put(3, "item");
      NAMES.put(4, "showHeader");
      NAMES.put(5, "background");
      NAMES.put(6, "leftIcon");
      NAMES.put(7, "vm");
      NAMES.put(8, "message");
      NAMES.put(9, "title");
      NAMES.put(10, "showRight");
      NAMES.put(11, "showLeft");
      NAMES.put(12, "helpUser");
      NAMES.put(13, "reason");
      NAMES.put(14, "clickHandler");
      NAMES.put(15, "isClear");
      NAMES.put(16, "cover");
      NAMES.put(17, "total");
      NAMES.put(18, "expanded");
      // The photo variables are not consecutive: pic1 is 19, pic2 is 22 and pic3 is 23, with other
      // names in between. Ids carry no grouping by meaning, so one id cannot be derived from
      // another.
      NAMES.put(19, "pic1");
      NAMES.put(20, "isAcceptedProtocol");
      NAMES.put(21, "model");
      NAMES.put(22, "pic2");
      NAMES.put(23, "pic3");
      NAMES.put(24, "elevation");
      NAMES.put(25, "wallet");
      NAMES.put(26, "ad");
      NAMES.put(27, "question");
      NAMES.put(28, "presenter");
      NAMES.put(29, "todayIncomeCoin");
      NAMES.put(30, "textScaleStyle");
      NAMES.put(31, "helpInfo");
      NAMES.put(32, "totalInvitedFriend");
      // title1, title2 and title3 are 33, 35 and 36, separate from plain "title" at 9. Each is its
      // own variable with its own id.
      NAMES.put(33, "title1");
      NAMES.put(34, "textScale");
      NAMES.put(35, "title2");
      NAMES.put(36, "title3");
      NAMES.put(37, "cacheUser");
      NAMES.put(38, "isChecked");
      NAMES.put(39, "article");
      NAMES.put(40, "layout");
      NAMES.put(41, "showDivider");
      NAMES.put(42, "size");
      NAMES.put(43, "grade");
      NAMES.put(44, "position");
      NAMES.put(45, "hideNavIcon");
      NAMES.put(46, "user");
      // Highest id, 47. convertBrIdToString(48) returns null.
      NAMES.put(47, "topModel");
    }
  }

  /**
   * Holder class read only by getLayoutId. Like VariableNameHolder, its map is built the first
   * time sKeys is accessed, not when the outer class is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 108 is the initial capacity given to HashMap. The table starts at 128 slots, which with the
     * default load factor of 0.75 allows 96 entries before resizing. Adding 108 keys therefore
     * resizes the table once, to 256, while the static block runs.
     */
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

    static {
      // Each key is the exact string one helper case compares against, and each value is the
      // R.layout id that LAYOUT_IDS maps back to an internal id. A key that differed from its case
      // by a single character would let getLayoutId succeed for a tag that getDataBinder then
      // rejects.
      sKeys.put("layout/activity_big_photo_0", R.layout.activity_big_photo);
      sKeys.put("layout/activity_channel_management_0", R.layout.activity_channel_management);
      sKeys.put("layout/activity_comment_details_0", R.layout.activity_comment_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tab_fragment_0", R.layout.activity_tab_fragment);
      sKeys.put("layout/activity_video_base_0", R.layout.activity_video_base);
      sKeys.put("layout/dialog_assistance_statues_preview_0", R.layout.dialog_assistance_statues_preview);
      sKeys.put("layout/dialog_choose_0", R.layout.dialog_choose);
      sKeys.put("layout/dialog_invite_friend_0", R.layout.dialog_invite_friend);
      sKeys.put("layout/dialog_more_0", R.layout.dialog_more);
      sKeys.put("layout/dialog_shield_0", R.layout.dialog_shield);
      sKeys.put("layout/dialog_view_comment_0", R.layout.dialog_view_comment);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_manager_0", R.layout.fragment_account_manager);
      sKeys.put("layout/fragment_apply_help_0", R.layout.fragment_apply_help);
      // The keys for fragment_apply_help and fragment_apply_help_assistance differ only in the
      // suffix. HashMap matches whole strings, so neither key can be found through the other.
      sKeys.put("layout/fragment_apply_help_assistance_0", R.layout.fragment_apply_help_assistance);
      sKeys.put("layout/fragment_assitance_publicity_0", R.layout.fragment_assitance_publicity);
      sKeys.put("layout/fragment_binding_phoen_0", R.layout.fragment_binding_phoen);
      sKeys.put("layout/fragment_dialog_task_loading_0", R.layout.fragment_dialog_task_loading);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_help_detail_0", R.layout.fragment_help_detail);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_join_offical_0", R.layout.fragment_join_offical);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_more_subscription_0", R.layout.fragment_more_subscription);
      sKeys.put("layout/fragment_protection_0", R.layout.fragment_protection);
      sKeys.put("layout/fragment_q_a_0", R.layout.fragment_q_a);
      sKeys.put("layout/fragment_search_official_0", R.layout.fragment_search_official);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_survey_0", R.layout.fragment_survey);
      sKeys.put("layout/fragment_test_pagging_0", R.layout.fragment_test_pagging);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/official_details_activity_0", R.layout.official_details_activity);
      sKeys.put("layout/view_bottom_invited_friends_0", R.layout.view_bottom_invited_friends);
      sKeys.put("layout/view_discovery_mission_child_0", R.layout.view_discovery_mission_child);
      sKeys.put("layout/view_discovery_mission_group_0", R.layout.view_discovery_mission_group);
      sKeys.put("layout/view_header_cystal_detail_0", R.layout.view_header_cystal_detail);
      sKeys.put("layout/view_header_discovery_0", R.layout.view_header_discovery);
      sKeys.put("layout/view_header_gold_detail_0", R.layout.view_header_gold_detail);
      // Round-trip example: this key gives R.layout.view_header_home. LAYOUT_IDS turns that into
      // 44, (44 - 1) / 50 = 0, and the first helper builds MainHeaderBinding when the view's tag
      // equals this same key.
      sKeys.put("layout/view_header_home_0", R.layout.view_header_home);
      sKeys.put("layout/view_header_information_0", R.layout.view_header_information);
      sKeys.put("layout/view_header_invited_friends_0", R.layout.view_header_invited_friends);
      sKeys.put("layout/view_header_subscription_0", R.layout.view_header_subscription);
      sKeys.put("layout/view_header_video_0", R.layout.view_header_video);
      sKeys.put("layout/view_item_answer_0", R.layout.view_item_answer);
      sKeys.put("layout/view_item_assistance_investigate_0", R.layout.view_item_assistance_investigate);
      // First key whose layout maps to the second block, id 51. The order of puts in a HashMap has
      // no effect on lookups, but here it mirrors LAYOUT_IDS line for line, which makes the tables
      // easy to compare.
      sKeys.put("layout/view_item_assistance_publicity_user_detail_0", R.layout.view_item_assistance_publicity_user_detail);
      sKeys.put("layout/view_item_assistance_stuff_0", R.layout.view_item_assistance_stuff);
      sKeys.put("layout/view_item_assistance_stuff2_0", R.layout.view_item_assistance_stuff2);
      sKeys.put("layout/view_item_assistance_stuff_picture_0", R.layout.view_item_assistance_stuff_picture);
      sKeys.put("layout/view_item_assistance_time_line_0", R.layout.view_item_assistance_time_line);
      sKeys.put("layout/view_item_big_layout_0", R.layout.view_item_big_layout);
      sKeys.put("layout/view_item_channel_title_0", R.layout.view_item_channel_title);
      sKeys.put("layout/view_item_choose_0", R.layout.view_item_choose);
      sKeys.put("layout/view_item_coin_detail_0", R.layout.view_item_coin_detail);
      sKeys.put("layout/view_item_collect_more_photo_0", R.layout.view_item_collect_more_photo);
      sKeys.put("layout/view_item_collect_none_photo_0", R.layout.view_item_collect_none_photo);
      sKeys.put("layout/view_item_collect_one_photo_0", R.layout.view_item_collect_one_photo);
      sKeys.put("layout/view_item_collect_text_and_video_0", R.layout.view_item_collect_text_and_video);
      sKeys.put("layout/view_item_comment_0", R.layout.view_item_comment);
      sKeys.put("layout/view_item_comment_ad_0", R.layout.view_item_comment_ad);
      sKeys.put("layout/view_item_comment_details_0", R.layout.view_item_comment_details);
      sKeys.put("layout/view_item_comment_details_header_0", R.layout.view_item_comment_details_header);
      sKeys.put("layout/view_item_comment_details_top_0", R.layout.view_item_comment_details_top);
      sKeys.put("layout/view_item_comment_footer_0", R.layout.view_item_comment_footer);
      sKeys.put("layout/view_item_details_footer_0", R.layout.view_item_details_footer);
      sKeys.put("layout/view_item_header_video_0", R.layout.view_item_header_video);
      sKeys.put("layout/view_item_help_publicity_0", R.layout.view_item_help_publicity);
      sKeys.put("layout/view_item_history_0", R.layout.view_item_history);
      sKeys.put("layout/view_item_history_article_multiple_picutre_0", R.layout.view_item_history_article_multiple_picutre);
      sKeys.put("layout/view_item_history_article_none_picutre_0", R.layout.view_item_history_article_none_picutre);
      sKeys.put("layout/view_item_history_article_single_picutre_0", R.layout.view_item_history_article_single_picutre);
      sKeys.put("layout/view_item_history_video_0", R.layout.view_item_history_video);
      sKeys.put("layout/view_item_hot_0", R.layout.view_item_hot);
      sKeys.put("layout/view_item_invited_friend_0", R.layout.view_item_invited_friend);
      sKeys.put("layout/view_item_messages_0", R.layout.view_item_messages);
      sKeys.put("layout/view_item_more_photo_0", R.layout.view_item_more_photo);
      sKeys.put("layout/view_item_more_subscription_0", R.layout.view_item_more_subscription);
      sKeys.put("layout/view_item_more_subscription_search_0", R.layout.view_item_more_subscription_search);
      sKeys.put("layout/view_item_my_comments_0", R.layout.view_item_my_comments);
      sKeys.put("layout/view_item_none_photo_0", R.layout.view_item_none_photo);
      sKeys.put("layout/view_item_official_more_photo_0", R.layout.view_item_official_more_photo);
      sKeys.put("layout/view_item_official_none_photo_0", R.layout.view_item_official_none_photo);
      sKeys.put("layout/view_item_official_one_photo_0", R.layout.view_item_official_one_photo);
      sKeys.put("layout/view_item_official_text_and_video_0", R.layout.view_item_official_text_and_video);
      sKeys.put("layout/view_item_one_photo_0", R.layout.view_item_one_photo);
      sKeys.put("layout/view_item_order_loading_0", R.layout.view_item_order_loading);
      sKeys.put("layout/view_item_progress_0", R.layout.view_item_progress);
      sKeys.put("layout/view_item_q_a_0", R.layout.view_item_q_a);
      sKeys.put("layout/view_item_q_a_category_0", R.layout.view_item_q_a_category);
      sKeys.put("layout/view_item_question_0", R.layout.view_item_question);
      sKeys.put("layout/view_item_second_comment_0", R.layout.view_item_second_comment);
      sKeys.put("layout/view_item_select_0", R.layout.view_item_select);
      // Key for view_item_subscription, id 98. It is distinct from
      // "layout/view_item_more_subscription_0" at id 82, and the two lead to the two
      // SubscriptionItemBindingImpl classes.
      sKeys.put("layout/view_item_subscription_0", R.layout.view_item_subscription);
      sKeys.put("layout/view_item_tab_0", R.layout.view_item_tab);
      sKeys.put("layout/view_item_text_and_video_0", R.layout.view_item_text_and_video);
      sKeys.put("layout/view_item_title_in_video_0", R.layout.view_item_title_in_video);
      sKeys.put("layout/view_item_unselect_0", R.layout.view_item_unselect);
      sKeys.put("layout/view_item_video_details_header_0", R.layout.view_item_video_details_header);
      sKeys.put("layout/view_item_video_details_top_0", R.layout.view_item_video_details_top);
      sKeys.put("layout/view_pop_dialog_0", R.layout.view_pop_dialog);
      sKeys.put("layout/view_tab_item_video_0", R.layout.view_tab_item_video);
      sKeys.put("layout/view_test_0", R.layout.view_test);
      // Last key, for id 108. After this block sKeys holds 108 entries, matching LAYOUT_IDS, and
      // nothing in this class changes it afterwards.
      sKeys.put("layout/view_top_information_0", R.layout.view_top_information);
    }
  }
}
