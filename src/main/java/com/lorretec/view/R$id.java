package com.lorretec.view;

/**
 * Holds one int constant per named id, all public static final. The values are compile-time
 * constants, so Java copies them into every class that reads them. Changing a value here has no
 * effect on callers until those callers are recompiled too.
 */
public final class R$id {
    /**
     * Values rise strictly in the ASCII order of the field names, so every upper-case name comes
     * before every lower-case one. For example, CLOCK is 2131230728 and ChartRectBuilder is
     * 2131230730, because 'L' sorts before 'h'.
     */
    public static final int BLOCK = 2131230721;
    public static final int BOTH = 2131230722;
    /**
     * BOTTOM (2131230723) and bottom (2131230941) are separate fields with separate values, since
     * Java names are case-sensitive. Passing one where the other is expected matches a different
     * id and raises no error.
     */
    public static final int BOTTOM = 2131230723;
    public static final int BOTTOM_END = 2131230724;
    public static final int BOTTOM_START = 2131230725;
    public static final int CHART_RECT = 2131230726;
    /**
     * CIRCLE and CircleBuilder are distinct ids (2131230727 and 2131230731). The same holds for
     * each upper-case name and its ...Builder partner below, so one cannot be used in place of the
     * other.
     */
    public static final int CIRCLE = 2131230727;
    public static final int CLOCK = 2131230728;
    /**
     * The numbers are not contiguous. 2131230729 falls between CLOCK and ChartRectBuilder but no
     * field here has it. Never derive one id from another by adding an offset; always refer to the
     * named field.
     */
    public static final int ChartRectBuilder = 2131230730;
    public static final int CircleBuilder = 2131230731;
    public static final int ClockBuilder = 2131230732;
    public static final int DOUBLE_CIRCLE = 2131230733;
    public static final int DoubleCircleBuilder = 2131230734;
    public static final int ELASTIC_BALL = 2131230735;
    public static final int ElasticBallBuilder = 2131230736;
    public static final int FixedBehind = 2131230738;
    public static final int FixedFront = 2131230739;
    public static final int INFECTION_BALL = 2131230740;
    public static final int INTERTWINE = 2131230741;
    public static final int InfectionBallBuilder = 2131230742;
    public static final int IntertwineBuilder = 2131230743;
    public static final int LEAF_ROTATE = 2131230744;
    /**
     * LEFT differs from left (2131231234), just as BOTTOM differs from bottom.
     */
    public static final int LEFT = 2131230745;
    public static final int LeafBuilder = 2131230746;
    public static final int MUSIC_PATH = 2131230748;
    public static final int MatchLayout = 2131230749;
    public static final int MusicPathBuilder = 2131230750;
    /**
     * NONE (2131230751) and none (2131231364) are different values.
     */
    public static final int NONE = 2131230751;
    /**
     * NORMAL (2131230752) and normal (2131231365) are different values.
     */
    public static final int NORMAL = 2131230752;
    public static final int NO_DEBUG = 2131230753;
    public static final int PAC_MAN = 2131230754;
    public static final int PacManBuilder = 2131230755;
    /**
     * RIGHT (2131230756) and right (2131231433) are different values.
     */
    public static final int RIGHT = 2131230756;
    public static final int ROTATE_CIRCLE = 2131230757;
    public static final int RotateCircleBuilder = 2131230758;
    public static final int SEARCH_PATH = 2131230759;
    public static final int SELECT = 2131230760;
    public static final int SHOW_ALL = 2131230762;
    public static final int SHOW_PATH = 2131230763;
    public static final int SHOW_PROGRESS = 2131230764;
    public static final int SINGLE_CIRCLE = 2131230765;
    public static final int SNAKE_CIRCLE = 2131230766;
    public static final int STAIRS_PATH = 2131230767;
    public static final int STAIRS_RECT = 2131230768;
    public static final int STAR_LOADING = 2131230769;
    /**
     * Scale (2131230771) and scale (2131231453) differ only in the case of their first letter, and
     * their values differ too.
     */
    public static final int Scale = 2131230771;
    public static final int SearchPathBuilder = 2131230772;
    public static final int SingleCircleBuilder = 2131230773;
    public static final int SnakeCircleBuilder = 2131230774;
    public static final int StairsPathBuilder = 2131230775;
    public static final int StairsRectBuilder = 2131230776;
    public static final int StarBuilder = 2131230777;
    public static final int TEXT = 2131230778;
    /**
     * TOP (2131230779) and top (2131231583) are different values.
     */
    public static final int TOP = 2131230779;
    public static final int TOP_END = 2131230780;
    public static final int TOP_START = 2131230781;
    /**
     * TRIANGLE (2131230782) and triangle (2131231593) are different values.
     */
    public static final int TRIANGLE = 2131230782;
    public static final int TextBuilder = 2131230783;
    public static final int Translate = 2131230784;
    /**
     * accelerate is 2131230787 while Translate is 2131230784, so two numbers are skipped where the
     * upper-case block ends. The gap is not an id declared in this class.
     */
    public static final int accelerate = 2131230787;
    public static final int accessibility_action_clickable_span = 2131230788;
    /**
     * The numeric suffixes 0 to 31 do not track the values, because names sort as text.
     * accessibility_custom_action_1 is 2131230790, _10 is 2131230791, and _2 is 2131230801. A loop
     * that computes action N as the value of _0 plus N picks the wrong field for every N above 1.
     */
    public static final int accessibility_custom_action_0 = 2131230789;
    public static final int accessibility_custom_action_1 = 2131230790;
    /**
     * Here _10 through _19 sit between _1 and _2 because of text ordering. Look up each action by
     * its field name.
     */
    public static final int accessibility_custom_action_10 = 2131230791;
    public static final int accessibility_custom_action_11 = 2131230792;
    public static final int accessibility_custom_action_12 = 2131230793;
    public static final int accessibility_custom_action_13 = 2131230794;
    public static final int accessibility_custom_action_14 = 2131230795;
    public static final int accessibility_custom_action_15 = 2131230796;
    public static final int accessibility_custom_action_16 = 2131230797;
    public static final int accessibility_custom_action_17 = 2131230798;
    public static final int accessibility_custom_action_18 = 2131230799;
    public static final int accessibility_custom_action_19 = 2131230800;
    /**
     * The value of _2 is 2131230801, eleven above _1, not one above it.
     */
    public static final int accessibility_custom_action_2 = 2131230801;
    public static final int accessibility_custom_action_20 = 2131230802;
    public static final int accessibility_custom_action_21 = 2131230803;
    public static final int accessibility_custom_action_22 = 2131230804;
    public static final int accessibility_custom_action_23 = 2131230805;
    public static final int accessibility_custom_action_24 = 2131230806;
    public static final int accessibility_custom_action_25 = 2131230807;
    public static final int accessibility_custom_action_26 = 2131230808;
    public static final int accessibility_custom_action_27 = 2131230809;
    public static final int accessibility_custom_action_28 = 2131230810;
    public static final int accessibility_custom_action_29 = 2131230811;
    public static final int accessibility_custom_action_3 = 2131230812;
    public static final int accessibility_custom_action_30 = 2131230813;
    public static final int accessibility_custom_action_31 = 2131230814;
    public static final int accessibility_custom_action_4 = 2131230815;
    public static final int accessibility_custom_action_5 = 2131230816;
    public static final int accessibility_custom_action_6 = 2131230817;
    public static final int accessibility_custom_action_7 = 2131230818;
    public static final int accessibility_custom_action_8 = 2131230819;
    public static final int accessibility_custom_action_9 = 2131230820;
    public static final int action0 = 2131230821;
    public static final int actionDown = 2131230822;
    public static final int actionDownUp = 2131230823;
    public static final int actionUp = 2131230824;
    public static final int action_bar = 2131230825;
    public static final int action_bar_activity_content = 2131230826;
    public static final int action_bar_container = 2131230827;
    public static final int action_bar_root = 2131230828;
    public static final int action_bar_spinner = 2131230829;
    public static final int action_bar_subtitle = 2131230830;
    public static final int action_bar_title = 2131230831;
    public static final int action_container = 2131230832;
    public static final int action_context_bar = 2131230833;
    public static final int action_divider = 2131230834;
    public static final int action_image = 2131230835;
    public static final int action_menu_divider = 2131230836;
    public static final int action_menu_presenter = 2131230837;
    public static final int action_mode_bar = 2131230838;
    public static final int action_mode_bar_stub = 2131230839;
    public static final int action_mode_close_button = 2131230840;
    public static final int action_text = 2131230841;
    public static final int actions = 2131230842;
    public static final int activity_chooser_view_content = 2131230843;
    public static final int ad_frame_easy_photos = 2131230845;
    public static final int add = 2131230846;
    public static final int alertTitle = 2131230868;
    public static final int aligned = 2131230869;
    public static final int allStates = 2131230871;
    public static final int animateToEnd = 2131230873;
    public static final int animateToStart = 2131230874;
    public static final int antiClockwise = 2131230875;
    public static final int anticipate = 2131230876;
    public static final int arc = 2131230884;
    public static final int asConfigured = 2131230885;
    public static final int async = 2131230886;
    public static final int auto = 2131230887;
    public static final int autoComplete = 2131230888;
    public static final int autoCompleteToEnd = 2131230889;
    public static final int autoCompleteToStart = 2131230890;
    public static final int barrier = 2131230934;
    public static final int baseline = 2131230935;
    public static final int bestChoice = 2131230938;
    public static final int bgaqrcode_camera_preview = 2131230939;
    public static final int blocking = 2131230940;
    /**
     * bottom is the lower-case counterpart of BOTTOM and carries its own value. Lookups by this
     * field never match a view tagged with BOTTOM.
     */
    public static final int bottom = 2131230941;
    public static final int bounce = 2131230942;
    public static final int buttonPanel = 2131230948;
    public static final int camera_cancel = 2131230950;
    public static final int camera_rv = 2131230951;
    public static final int cancel_action = 2131230952;
    public static final int cancel_button = 2131230953;
    public static final int carryVelocity = 2131230954;
    public static final int center = 2131230955;
    public static final int chain = 2131230958;
    public static final int checkbox = 2131230961;
    public static final int checked = 2131230962;
    public static final int chip = 2131230963;
    /**
     * chip1, chip2 and chip3 happen to be consecutive (2131230964 to 2131230966). That follows
     * from the sort order alone and is not a rule; new names inserted between them would break the
     * run.
     */
    public static final int chip1 = 2131230964;
    public static final int chip2 = 2131230965;
    public static final int chip3 = 2131230966;
    public static final int chip_group = 2131230967;
    public static final int chronometer = 2131230968;
    public static final int circle_center = 2131230969;
    public static final int clear_text = 2131230970;
    public static final int clockwise = 2131230973;
    public static final int closest = 2131230974;
    public static final int confirm_button = 2131230976;
    public static final int constraint = 2131230977;
    public static final int container = 2131230978;
    public static final int content = 2131230979;
    public static final int contentPanel = 2131230980;
    public static final int contiguous = 2131230982;
    public static final int continuousVelocity = 2131230983;
    public static final int coordinator = 2131230991;
    public static final int cos = 2131230992;
    public static final int counterclockwise = 2131230993;
    public static final int currentState = 2131230994;
    public static final int custom = 2131231000;
    public static final int customPanel = 2131231001;
    public static final int cut = 2131231002;
    public static final int date_picker_actions = 2131231003;
    public static final int decelerate = 2131231005;
    public static final int decelerateAndComplete = 2131231006;
    public static final int decor_content_parent = 2131231007;
    public static final int default_activity_button = 2131231008;
    public static final int degree_seek_bar = 2131231009;
    public static final int deltaRelative = 2131231010;
    public static final int design_bottom_sheet = 2131231012;
    public static final int design_menu_item_action_area = 2131231013;
    public static final int design_menu_item_action_area_stub = 2131231014;
    public static final int design_menu_item_text = 2131231015;
    public static final int design_navigation_view = 2131231016;
    public static final int dialog_affirm = 2131231040;
    public static final int dialog_button = 2131231041;
    public static final int dialog_content = 2131231042;
    public static final int dialog_frame = 2131231043;
    public static final int dialog_item = 2131231046;
    public static final int dialog_quit = 2131231050;
    public static final int dialog_timing_animation = 2131231053;
    public static final int dialog_title = 2131231054;
    public static final int dialog_v1 = 2131231055;
    public static final int disjoint = 2131231063;
    public static final int dragAnticlockwise = 2131231064;
    public static final int dragClockwise = 2131231065;
    public static final int dragDown = 2131231066;
    public static final int dragEnd = 2131231067;
    public static final int dragLeft = 2131231068;
    public static final int dragRight = 2131231069;
    public static final int dragStart = 2131231070;
    public static final int dragUp = 2131231071;
    public static final int dropdown_menu = 2131231072;
    public static final int easeIn = 2131231073;
    public static final int easeInOut = 2131231074;
    public static final int easeOut = 2131231075;
    public static final int east = 2131231076;
    public static final int edit_query = 2131231077;
    public static final int elastic = 2131231078;
    public static final int end = 2131231079;
    public static final int endToStart = 2131231080;
    public static final int end_padder = 2131231081;
    public static final int et = 2131231088;
    public static final int expand_activities_button = 2131231090;
    public static final int expanded_menu = 2131231091;
    public static final int fab = 2131231092;
    public static final int fab_camera = 2131231093;
    public static final int fade = 2131231099;
    public static final int fill = 2131231105;
    public static final int filled = 2131231108;
    public static final int first = 2131231109;
    public static final int fixed = 2131231111;
    public static final int fl_camera = 2131231112;
    public static final int fl_fragment = 2131231113;
    public static final int flip = 2131231114;
    public static final int floating = 2131231115;
    public static final int forever = 2131231116;
    public static final int fourthly = 2131231123;
    public static final int fragment_container_view_tag = 2131231124;
    public static final int fragment_preview = 2131231125;
    public static final int frost = 2131231126;
    public static final int ghost_view = 2131231127;
    public static final int ghost_view_holder = 2131231128;
    public static final int glide_custom_view_target_tag = 2131231129;
    public static final int gone = 2131231130;
    public static final int group_divider = 2131231133;
    public static final int guideline = 2131231136;
    /**
     * guideline2 and guideline3 follow guideline by one each. The numeric suffix still does not
     * define the value.
     */
    public static final int guideline2 = 2131231137;
    public static final int guideline3 = 2131231138;
    public static final int header_title = 2131231139;
    public static final int home = 2131231158;
    public static final int honorRequest = 2131231160;
    public static final int horizontal_only = 2131231161;
    public static final int icon = 2131231163;
    public static final int icon_group = 2131231164;
    public static final int ignore = 2131231166;
    public static final int ignoreRequest = 2131231167;
    public static final int image = 2131231168;
    public static final int immediateStop = 2131231169;
    public static final int included = 2131231175;
    public static final int indicator = 2131231176;
    public static final int info = 2131231177;
    public static final int inside = 2131231178;
    public static final int invisible = 2131231179;
    public static final int inward = 2131231180;
    public static final int italic = 2131231181;
    /**
     * item1 to item4 are consecutive here (2131231182 to 2131231185) only because no other name
     * sorts between them. Do not index them by arithmetic.
     */
    public static final int item1 = 2131231182;
    public static final int item2 = 2131231183;
    public static final int item3 = 2131231184;
    public static final int item4 = 2131231185;
    public static final int item_dialog_camera_layout = 2131231197;
    public static final int item_touch_helper_previous_elevation = 2131231198;
    public static final int iv_album_cover = 2131231199;
    public static final int iv_album_items = 2131231200;
    public static final int iv_back = 2131231201;
    public static final int iv_black = 2131231202;
    public static final int iv_blue = 2131231203;
    public static final int iv_clear = 2131231204;
    public static final int iv_corner = 2131231205;
    public static final int iv_cyan = 2131231206;
    public static final int iv_delete = 2131231207;
    public static final int iv_flip = 2131231208;
    public static final int iv_gray = 2131231209;
    public static final int iv_green = 2131231210;
    public static final int iv_long_photo = 2131231211;
    public static final int iv_mirror = 2131231212;
    public static final int iv_orange = 2131231213;
    public static final int iv_padding = 2131231214;
    public static final int iv_photo = 2131231215;
    public static final int iv_photo_view = 2131231216;
    public static final int iv_play = 2131231217;
    public static final int iv_purple = 2131231218;
    public static final int iv_red = 2131231219;
    public static final int iv_replace = 2131231220;
    public static final int iv_rotate = 2131231221;
    public static final int iv_second_menu = 2131231222;
    public static final int iv_selected = 2131231223;
    public static final int iv_selector = 2131231224;
    public static final int iv_tab_icon = 2131231225;
    public static final int iv_white = 2131231226;
    public static final int iv_yellow = 2131231227;
    public static final int jumpToEnd = 2131231228;
    public static final int jumpToStart = 2131231229;
    public static final int labeled = 2131231230;
    /**
     * layer1 and layer2 are adjacent values only because of their position in the sort order.
     */
    public static final int layer1 = 2131231231;
    public static final int layer2 = 2131231232;
    public static final int layout = 2131231233;
    /**
     * left is distinct from LEFT (2131230745).
     */
    public static final int left = 2131231234;
    public static final int leftToRight = 2131231235;
    /**
     * line1 is 2131231237 and line3 is 2131231238, so the suffix numbers and the value steps do
     * not match. Line3 is not line1 plus 2.
     */
    public static final int line1 = 2131231237;
    public static final int line3 = 2131231238;
    public static final int linear = 2131231239;
    public static final int linearLayoutCompat = 2131231240;
    public static final int listMode = 2131231252;
    public static final int list_item = 2131231253;
    public static final int ll_color = 2131231254;
    public static final int ll_menu = 2131231255;
    public static final int ll_tap = 2131231256;
    public static final int m_back_line = 2131231268;
    public static final int m_bar_root_view = 2131231269;
    public static final int m_bottom_bar = 2131231270;
    public static final int m_bottom_layout = 2131231271;
    public static final int m_root_view = 2131231272;
    public static final int m_second_level_menu = 2131231273;
    public static final int m_seek_bar = 2131231274;
    public static final int m_selector = 2131231275;
    public static final int m_selector_root = 2131231276;
    public static final int m_tool_bar = 2131231277;
    public static final int m_tool_bar_bottom_line = 2131231278;
    public static final int m_top_bar = 2131231279;
    public static final int m_top_bar_layout = 2131231280;
    public static final int masked = 2131231290;
    public static final int match_constraint = 2131231291;
    public static final int match_parent = 2131231292;
    public static final int material_clock_display = 2131231293;
    public static final int material_clock_face = 2131231294;
    public static final int material_clock_hand = 2131231295;
    public static final int material_clock_period_am_button = 2131231296;
    public static final int material_clock_period_pm_button = 2131231297;
    public static final int material_clock_period_toggle = 2131231298;
    public static final int material_hour_text_input = 2131231299;
    public static final int material_hour_tv = 2131231300;
    public static final int material_label = 2131231301;
    public static final int material_minute_text_input = 2131231302;
    public static final int material_minute_tv = 2131231303;
    public static final int material_textinput_timepicker = 2131231304;
    public static final int material_timepicker_cancel_button = 2131231305;
    public static final int material_timepicker_container = 2131231306;
    public static final int material_timepicker_edit_text = 2131231307;
    public static final int material_timepicker_mode_button = 2131231308;
    public static final int material_timepicker_ok_button = 2131231309;
    public static final int material_timepicker_view = 2131231310;
    public static final int material_value_index = 2131231311;
    public static final int media_actions = 2131231312;
    public static final int message = 2131231313;
    public static final int middle = 2131231314;
    public static final int mini = 2131231316;
    public static final int month_grid = 2131231318;
    public static final int month_navigation_bar = 2131231319;
    public static final int month_navigation_fragment_toggle = 2131231320;
    public static final int month_navigation_next = 2131231321;
    public static final int month_navigation_previous = 2131231322;
    public static final int month_title = 2131231323;
    public static final int motion_base = 2131231324;
    public static final int mtrl_anchor_parent = 2131231325;
    public static final int mtrl_calendar_day_selector_frame = 2131231326;
    public static final int mtrl_calendar_days_of_week = 2131231327;
    public static final int mtrl_calendar_frame = 2131231328;
    public static final int mtrl_calendar_main_pane = 2131231329;
    public static final int mtrl_calendar_months = 2131231330;
    public static final int mtrl_calendar_selection_frame = 2131231331;
    public static final int mtrl_calendar_text_input_frame = 2131231332;
    public static final int mtrl_calendar_year_selector_frame = 2131231333;
    public static final int mtrl_card_checked_layer_id = 2131231334;
    public static final int mtrl_child_content_container = 2131231335;
    public static final int mtrl_internal_children_alpha_tag = 2131231336;
    public static final int mtrl_motion_snapshot_view = 2131231337;
    public static final int mtrl_picker_fullscreen = 2131231338;
    public static final int mtrl_picker_header = 2131231339;
    public static final int mtrl_picker_header_selection_text = 2131231340;
    public static final int mtrl_picker_header_title_and_selection = 2131231341;
    public static final int mtrl_picker_header_toggle = 2131231342;
    public static final int mtrl_picker_text_input_date = 2131231343;
    public static final int mtrl_picker_text_input_range_end = 2131231344;
    public static final int mtrl_picker_text_input_range_start = 2131231345;
    public static final int mtrl_picker_title_text = 2131231346;
    public static final int mtrl_view_tag_bottom_padding = 2131231347;
    public static final int multiply = 2131231348;
    public static final int nav_controller_view_tag = 2131231349;
    public static final int nav_frame = 2131231350;
    public static final int nav_host_fragment_container = 2131231351;
    public static final int nav_layout = 2131231352;
    public static final int nav_view = 2131231353;
    public static final int navigation_bar_item_icon_view = 2131231354;
    public static final int navigation_bar_item_labels_group = 2131231355;
    public static final int navigation_bar_item_large_label_view = 2131231356;
    public static final int navigation_bar_item_small_label_view = 2131231357;
    public static final int navigation_header_container = 2131231358;
    public static final int neverCompleteToEnd = 2131231360;
    public static final int neverCompleteToStart = 2131231361;
    public static final int noState = 2131231363;
    /**
     * none is distinct from NONE (2131230751).
     */
    public static final int none = 2131231364;
    /**
     * normal is distinct from NORMAL (2131230752).
     */
    public static final int normal = 2131231365;
    public static final int north = 2131231366;
    public static final int notification_background = 2131231368;
    public static final int notification_main_column = 2131231369;
    public static final int notification_main_column_container = 2131231370;
    public static final int off = 2131231371;
    public static final int on = 2131231372;
    public static final int outline = 2131231377;
    public static final int outward = 2131231379;
    public static final int overshoot = 2131231380;
    public static final int packed = 2131231381;
    public static final int pagination = 2131231382;
    public static final int parallax = 2131231383;
    public static final int parent = 2131231384;
    public static final int parentPanel = 2131231385;
    public static final int parentRelative = 2131231386;
    public static final int parent_matrix = 2131231387;
    public static final int password_toggle = 2131231388;
    public static final int path = 2131231389;
    public static final int pathRelative = 2131231390;
    public static final int percent = 2131231392;
    public static final int pin = 2131231399;
    public static final int position = 2131231400;
    public static final int postLayout = 2131231401;
    public static final int progress = 2131231404;
    public static final int progress_circular = 2131231405;
    public static final int progress_frame = 2131231406;
    public static final int progress_horizontal = 2131231407;
    public static final int puzzle = 2131231408;
    public static final int puzzle_view = 2131231409;
    public static final int radio = 2131231410;
    public static final int rectangles = 2131231412;
    public static final int recycler_list = 2131231413;
    public static final int recycler_refresh = 2131231414;
    public static final int reverseSawtooth = 2131231432;
    /**
     * right is distinct from RIGHT (2131230756).
     */
    public static final int right = 2131231433;
    public static final int rightToLeft = 2131231436;
    public static final int right_icon = 2131231438;
    public static final int right_side = 2131231439;
    public static final int rl_permissions_view = 2131231440;
    public static final int root_view_album_items = 2131231441;
    public static final int rounded = 2131231442;
    public static final int row_index_key = 2131231443;
    public static final int rtv_msg_tip = 2131231444;
    public static final int rv_album_items = 2131231445;
    public static final int rv_photos = 2131231446;
    public static final int rv_preview_selected_photos = 2131231447;
    public static final int rv_puzzle_template = 2131231448;
    public static final int save_non_transition_alpha = 2131231450;
    public static final int save_overlay_view = 2131231451;
    public static final int sawtooth = 2131231452;
    /**
     * scale is distinct from Scale (2131230771).
     */
    public static final int scale = 2131231453;
    public static final int screen = 2131231454;
    public static final int scrollIndicatorDown = 2131231456;
    public static final int scrollIndicatorUp = 2131231457;
    public static final int scrollView = 2131231458;
    public static final int scrollable = 2131231459;
    public static final int search_badge = 2131231460;
    public static final int search_bar = 2131231461;
    public static final int search_button = 2131231462;
    public static final int search_close_btn = 2131231463;
    public static final int search_edit_frame = 2131231464;
    public static final int search_go_btn = 2131231465;
    public static final int search_mag_icon = 2131231466;
    public static final int search_plate = 2131231467;
    public static final int search_src_text = 2131231468;
    public static final int search_voice_btn = 2131231469;
    public static final int second = 2131231470;
    public static final int select_dialog_listview = 2131231471;
    public static final int selected = 2131231472;
    public static final int selection_type = 2131231473;
    public static final int sharedValueSet = 2131231482;
    public static final int sharedValueUnset = 2131231483;
    public static final int shortcut = 2131231484;
    public static final int sin = 2131231488;
    public static final int skipped = 2131231490;
    public static final int slide = 2131231491;
    public static final int snackbar_action = 2131231492;
    public static final int snackbar_text = 2131231493;
    public static final int south = 2131231496;
    public static final int spacer = 2131231497;
    public static final int special_effects_controller_view_tag = 2131231498;
    public static final int spline = 2131231499;
    public static final int split_action_bar = 2131231500;
    public static final int spread = 2131231501;
    public static final int spread_inside = 2131231502;
    public static final int spring = 2131231503;
    public static final int square = 2131231504;
    public static final int src_atop = 2131231505;
    public static final int src_in = 2131231506;
    public static final int src_over = 2131231507;
    public static final int srl_classics_arrow = 2131231508;
    public static final int srl_classics_center = 2131231509;
    public static final int srl_classics_progress = 2131231510;
    public static final int srl_classics_title = 2131231511;
    public static final int srl_classics_update = 2131231512;
    public static final int srl_tag = 2131231513;
    public static final int standard = 2131231514;
    public static final int start = 2131231515;
    public static final int startHorizontal = 2131231516;
    public static final int startToEnd = 2131231517;
    public static final int startVertical = 2131231518;
    public static final int staticLayout = 2131231519;
    public static final int staticPostLayout = 2131231520;
    public static final int status_bar_latest_event_content = 2131231521;
    public static final int stop = 2131231522;
    public static final int stretch = 2131231523;
    public static final int submenuarrow = 2131231524;
    public static final int submit_area = 2131231525;
    public static final int tabMode = 2131231527;
    public static final int tag_accessibility_actions = 2131231528;
    public static final int tag_accessibility_clickable_spans = 2131231529;
    public static final int tag_accessibility_heading = 2131231530;
    public static final int tag_accessibility_pane_title = 2131231531;
    public static final int tag_on_apply_window_listener = 2131231532;
    public static final int tag_on_receive_content_listener = 2131231533;
    public static final int tag_on_receive_content_mime_types = 2131231534;
    public static final int tag_screen_reader_focusable = 2131231535;
    public static final int tag_state_description = 2131231536;
    public static final int tag_transition_group = 2131231537;
    public static final int tag_unhandled_key_event_manager = 2131231538;
    public static final int tag_unhandled_key_listeners = 2131231539;
    public static final int tag_window_insets_animation_callback = 2131231540;
    public static final int test_checkbox_android_button_tint = 2131231541;
    public static final int test_checkbox_app_button_tint = 2131231542;
    public static final int test_radiobutton_android_button_tint = 2131231543;
    public static final int test_radiobutton_app_button_tint = 2131231544;
    /**
     * text and text2 are adjacent (2131231545 and 2131231546). textSpacerNoButtons comes two steps
     * later at 2131231548.
     */
    public static final int text = 2131231545;
    public static final int text2 = 2131231546;
    public static final int textSpacerNoButtons = 2131231548;
    public static final int textSpacerNoTitle = 2131231549;
    public static final int text_input_end_icon = 2131231552;
    public static final int text_input_error_icon = 2131231553;
    public static final int text_input_start_icon = 2131231554;
    public static final int textinput_counter = 2131231556;
    public static final int textinput_error = 2131231557;
    public static final int textinput_helper_text = 2131231558;
    public static final int textinput_placeholder = 2131231559;
    public static final int textinput_prefix_text = 2131231560;
    public static final int textinput_suffix_text = 2131231561;
    public static final int thirdly = 2131231562;
    public static final int time = 2131231563;
    public static final int title = 2131231567;
    public static final int titleDividerNoCustom = 2131231568;
    public static final int title_layout = 2131231570;
    public static final int title_more = 2131231571;
    public static final int title_template = 2131231578;
    public static final int toast_icon = 2131231579;
    public static final int toast_root = 2131231580;
    public static final int toast_text = 2131231581;
    /**
     * top is distinct from TOP (2131230779).
     */
    public static final int top = 2131231583;
    public static final int topPanel = 2131231584;
    public static final int touch_outside = 2131231585;
    public static final int transition_current_scene = 2131231588;
    public static final int transition_layout_save = 2131231589;
    public static final int transition_position = 2131231590;
    public static final int transition_scene_layoutid_cache = 2131231591;
    public static final int transition_transform = 2131231592;
    /**
     * triangle is distinct from TRIANGLE (2131230782).
     */
    public static final int triangle = 2131231593;
    public static final int tv_album_items = 2131231595;
    public static final int tv_album_name = 2131231596;
    public static final int tv_album_photos_count = 2131231597;
    public static final int tv_back = 2131231598;
    public static final int tv_clear = 2131231599;
    public static final int tv_done = 2131231600;
    public static final int tv_edit = 2131231601;
    public static final int tv_message = 2131231602;
    public static final int tv_number = 2131231603;
    public static final int tv_original = 2131231604;
    public static final int tv_permission = 2131231605;
    public static final int tv_preview = 2131231606;
    public static final int tv_puzzle = 2131231607;
    public static final int tv_sample = 2131231608;
    public static final int tv_selector = 2131231609;
    public static final int tv_tab_title = 2131231610;
    public static final int tv_template = 2131231611;
    public static final int tv_text_sticker = 2131231612;
    public static final int tv_title = 2131231613;
    public static final int tv_type = 2131231614;
    public static final int unchecked = 2131231615;
    public static final int uniform = 2131231616;
    public static final int unlabeled = 2131231617;
    public static final int up = 2131231618;
    public static final int v_selector = 2131231626;
    public static final int vertical_only = 2131231637;
    public static final int view_offset_helper = 2131231643;
    public static final int view_transition = 2131231644;
    public static final int view_tree_lifecycle_owner = 2131231645;
    public static final int view_tree_saved_state_registry_owner = 2131231646;
    public static final int view_tree_view_model_store_owner = 2131231647;
    public static final int visible = 2131231648;
    public static final int visible_removing_fragment_view_tag = 2131231649;
    public static final int west = 2131231651;
    public static final int withinBounds = 2131231653;
    public static final int wrap = 2131231654;
    public static final int wrap_content = 2131231655;
    public static final int wrap_content_constrained = 2131231656;
    public static final int x_left = 2131231657;
    public static final int x_right = 2131231658;
    public static final int zero_corner_chip = 2131231660;
    public static final int zx_photo = 2131231661;
    public static final int zx_return = 2131231662;
    /**
     * zx_view has the highest value in the class, 2131231663. Every value fits well inside the
     * positive int range, so sign-sensitive comparisons and sorting treat all of them as positive.
     */
    public static final int zx_view = 2131231663;

    /**
     * The private constructor, together with the final class, means no instance of this type can
     * be created or subclassed. The class exists only to hold the static constants above.
     */
    private R$id() {
    }
}
