/*
 * Maps style and theme names to int ids through static fields on an abstract class that has no
 * other members. The ids are read through the class name, never through an instance.
 */
package app.resources;

/**
 * Being abstract only blocks direct instantiation. Every member is static, so no instance is ever
 * needed to read an id.
 */
public abstract class StyleIds {
    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot
     * appear as switch case labels, and every use reads the field at run time instead of having
     * the value copied into the caller.
     */
    public static int ActionBarTabTextTheme = 2132017152;
    public static int ActionBarTabTheme = 2132017153;
    public static int ActionBarTheme = 2132017154;
    public static int ActionBarTheme_FadingTitle = 2132017155;
    public static int ActionBarTheme_FadingTitle_Overlay = 2132017156;
    public static int ActionBarTheme_Main = 2132017157;
    public static int ActionBarTitleTheme = 2132017158;
    /**
     * Ids are not contiguous: 2132017158 is followed by 2132017161 and then 2132017171. No id can
     * be derived from a neighbour by adding a fixed offset; each must be read from its own field.
     */
    public static int AltText = 2132017161;
    public static int AuthActivityTheme = 2132017171;
    public static int AuthLoginButton = 2132017172;
    public static int BlockPageActivityTheme = 2132017445;
    public static int BottomNavigationView_Item_Text_Active = 2132017446;
    public static int BottomNavigationView_Item_Text_Inactive = 2132017447;
    public static int BottomSheetListView = 2132017448;
    /**
     * Fields are ordered by name, and '_' sorts after letters. So ButtonText, at 2132017451, comes
     * before Button_Base, at 2132017449, even though its id is larger.
     */
    public static int ButtonText = 2132017451;
    public static int Button_Base = 2132017449;
    public static int Button_Base_AppCompat_Button_Colored = 2132017450;
    public static int ClickableFrameLayout = 2132017460;
    public static int ConnectionBarButton = 2132017461;
    public static int CoordinatorLayoutActivityTheme = 2132017462;
    public static int DebugButtonText = 2132017464;
    /**
     * The same ordering places Default (2132017465) first, then the Default-prefixed names at
     * 2132017468 to 2132017470, and only then Default_ListView at 2132017466. Id order and field
     * order therefore differ.
     */
    public static int Default = 2132017465;
    public static int DefaultActivityTheme = 2132017468;
    public static int DefaultMediaRouteButtonStyle = 2132017469;
    public static int DefaultMediaRouterTheme = 2132017470;
    public static int Default_ListView = 2132017466;
    public static int Default_ListView_RippleCompat = 2132017467;
    public static int DetailHeaderOverlayText = 2132017471;
    public static int DetailHeaderTitle = 2132017472;
    public static int ErrorText = 2132017475;
    public static int ErrorTitle = 2132017476;
    public static int EventDetailHeaderSubtitle = 2132017477;
    public static int EventDetailHeaderTime = 2132017478;
    public static int FullscreenActivityTheme = 2132017512;
    public static int GenericContentContainer = 2132017513;
    public static int GridIndicatorOverlayText = 2132017514;
    public static int GridItemTitle = 2132017515;
    public static int InboxActivityTheme = 2132017516;
    public static int InboxAltText = 2132017517;
    public static int InboxButton = 2132017518;
    public static int InboxButton_FlexibleWidthOnTablet = 2132017519;
    public static int InboxDetailButton = 2132017520;
    public static int InboxErrorSubtitleText = 2132017521;
    public static int InboxErrorTitleText = 2132017522;
    public static int InboxRowTitle = 2132017523;
    public static int InboxRowTitle_Unread = 2132017524;
    public static int LightGrayButton = 2132017525;
    public static int ListRowAlt = 2132017526;
    public static int ListRowTitle = 2132017527;
    public static int LocationAddress = 2132017528;
    public static int LocationDetailHeaderAddress = 2132017529;
    public static int LocationDistance = 2132017530;
    public static int LocationNearbyAddress = 2132017531;
    public static int LocationNearbyDistance = 2132017532;
    public static int LocationNearbyTitle = 2132017533;
    public static int LocationPopup = 2132017534;
    public static int LocationPopupAddress = 2132017535;
    public static int LocationPopupDistance = 2132017536;
    public static int LocationPopupTitle = 2132017537;
    public static int LocationTitle = 2132017538;
    public static int LocationsNearbyList = 2132017539;
    public static int LocationsNearbyList_Core = 2132017540;
    public static int MainActivityTheme = 2132017541;
    public static int MediaDetailActivityTheme = 2132017562;
    public static int MediaDownloadsItemSubtitleText = 2132017563;
    public static int NoteListEmptyStateSubtitleText = 2132017564;
    public static int NoteListEmptyStateTitleText = 2132017565;
    public static int NoteListRowAlt = 2132017566;
    public static int NoteListRowDate = 2132017567;
    public static int NoteListRowTitle = 2132017568;
    public static int Notification_ImageButton = 2132017569;
    public static int NowPlayingBottomControlButton = 2132017570;
    public static int NowPlayingBottomControlButton_LiveBadge = 2132017571;
    public static int NowPlayingScrubText = 2132017572;
    public static int NowPlayingTheme = 2132017573;
    public static int NowPlayingTopControlButton = 2132017574;
    public static int OtherFieldsListView = 2132017575;
    public static int OverflowMenuButton = 2132017576;
    public static int ParagraphText = 2132017577;
    public static int PhotoGalleryDescriptionText = 2132017578;
    public static int PlainListView = 2132017579;
    /**
     * Another gap: PlainListView ends at 2132017579 and this field starts at 2132017594.
     */
    public static int ReactModalFragmentHostActivityTheme = 2132017594;
    public static int ReactNativeActivityTheme_Dark = 2132017595;
    public static int ReactNativeActivityTheme_Light = 2132017596;
    public static int ReactNativeDatePickerDialogTheme_Dark = 2132017597;
    public static int ReactNativeDatePickerDialogTheme_Light = 2132017598;
    public static int ReaderPostActivityTheme = 2132017599;
    public static int SettingsListView = 2132017617;
    public static int SettingsRowAlt = 2132017618;
    public static int SettingsRowTitle = 2132017619;
    public static int SettingsToggleRowAlt = 2132017620;
    public static int ShowcaseContent = 2132017680;
    public static int SpinnerTimePickerDialog = 2132017684;
    public static int SpinnerTimePickerDialogBase = 2132017685;
    public static int SplashActivityTheme = 2132017687;
    public static int SubtabTextTheme = 2132017688;
    public static int SubtitleText = 2132017689;
    public static int TabLayout_Tab_Text = 2132017690;
    public static int TableGridListView = 2132017691;
    /**
     * The jump from 2132017691 to 2132017865 is the widest gap between neighbouring fields before
     * the final group.
     */
    public static int Theme_FullScreenDialog = 2132017865;
    /**
     * The last four fields run from 2132018062 to 2132018065. No two fields anywhere in the class
     * share a value, so a lookup from id back to name is unambiguous.
     */
    public static int TimePickerDialogStyle = 2132018062;
    public static int TitleText = 2132018063;
    public static int TransparentTheme = 2132018064;
    /**
     * The largest value, 2132018065, is below Integer.MAX_VALUE (2147483647), so every id here is
     * a positive int.
     */
    public static int TransparentTheme_NoWindowAnimation = 2132018065;
}
