/*
 * Gathers the resource ids used by the UI components into nested holder classes, each field
 * copying the value of the field of the same name in the app's generated R class. Code in the
 * module reads these constants instead of R directly, so it reaches views, layouts, attribute
 * sets, theme attributes, colours and drawables through one group here each. The holders keep no
 * state beyond these constants and have no behaviour, and each nested class gets its values when
 * it is first used.
 */
package com.dorriza.uicomponents;

import com.torvador.lvnuo.R;

/**
 * This module's names for its resources. They live in the one resource table the app links, so each
 * name stands for the generated id of the same name in com.torvador.lvnuo.R.
 */
public final class AppResources {

    /**
     * The private constructor keeps the class from being instantiated; it only namespaces the
     * nested holders, and the same pattern repeats in each of them.
     */
    private AppResources() {
    }

    /** Ids of the views this module looks up. */
    public static final class Id {
        /**
         * Each value is a view id to pass to findViewById or to compare with View.getId; because
         * it equals the R.id field, a view declared with that id in any layout matches it.
         */
        private Id() {
        }
        public static final int action = R.id.action;
        public static final int actions = R.id.actions;
        public static final int badge = R.id.badge;
        public static final int badge_infinite = R.id.badge_infinite;
        public static final int cancel = R.id.cancel;
        public static final int choices = R.id.choices;
        public static final int end = R.id.end;
        public static final int ic_action = R.id.ic_action;
        public static final int ic_checked = R.id.ic_checked;
        public static final int icon = R.id.icon;
        public static final int ok = R.id.ok;
        public static final int option = R.id.option;
        public static final int pic = R.id.pic;
        public static final int start = R.id.start;
        public static final int subject = R.id.subject;
        public static final int timepicker = R.id.timepicker;
        public static final int title = R.id.title;
        public static final int view_pager = R.id.view_pager;
    }

    /** Layouts this module inflates. */
    public static final class Layout {
        /**
         * Values are layout resource ids for LayoutInflater.inflate; each R.layout field is
         * generated from the layout file of the same name, so renaming a file breaks the line that
         * copies it.
         */
        private Layout() {
        }
        public static final int dialog_action_sheet = R.layout.dialog_action_sheet;
        public static final int dialog_date_picker = R.layout.dialog_date_picker;
        public static final int dialog_multiple_choice = R.layout.dialog_multiple_choice;
        public static final int dialog_option = R.layout.dialog_option;
        public static final int view_badge = R.layout.view_badge;
        public static final int view_cell = R.layout.view_cell;
        public static final int view_divider_action_sheet = R.layout.view_divider_action_sheet;
        public static final int view_divider_cell_group = R.layout.view_divider_cell_group;
        public static final int view_header_cell_group = R.layout.view_header_cell_group;
        public static final int view_item_action_sheet = R.layout.view_item_action_sheet;
        public static final int view_item_nav_grid = R.layout.view_item_nav_grid;
        public static final int view_item_slider = R.layout.view_item_slider;
        public static final int view_item_tab_bar = R.layout.view_item_tab_bar;
        public static final int view_raido_cell = R.layout.view_raido_cell;
        public static final int view_slider = R.layout.view_slider;
    }

    /** Attribute sets of the custom views; each index is the position in its set. */
    public static final class Styleable {
        /**
         * Each int[] below is the same array object as its R.styleable field, not a copy, and the
         * int fields that follow it are positions in that array.
         */
        private Styleable() {
        }
        /**
         * Pass this array to obtainStyledAttributes, then read the returned TypedArray with the
         * Cell_ indexes below; writing into the array would change the attribute set that every
         * reader of R.styleable.Cell sees.
         */
        public static final int[] Cell = R.styleable.Cell;
        /**
         * TypedArray getters take this index as their first argument, so
         * getBoolean(Cell_cellFitIcon, false) reads the layout's cellFitIcon value, or returns
         * false when the layout leaves it out.
         */
        public static final int Cell_cellFitIcon = R.styleable.Cell_cellFitIcon;
        public static final int Cell_cellIcon = R.styleable.Cell_cellIcon;
        public static final int Cell_cellShowAction = R.styleable.Cell_cellShowAction;
        public static final int Cell_cellSubject = R.styleable.Cell_cellSubject;
        public static final int Cell_cellTitle = R.styleable.Cell_cellTitle;
        public static final int[] CellGroup = R.styleable.CellGroup;
        public static final int CellGroup_cellGroupTitle = R.styleable.CellGroup_cellGroupTitle;
        /**
         * The JButton_ indexes belong to this array only; using one with a TypedArray obtained for
         * another set reads whatever attribute sits at that position there.
         */
        public static final int[] JButton = R.styleable.JButton;
        public static final int JButton_jButtonBold = R.styleable.JButton_jButtonBold;
        public static final int JButton_jButtonColor = R.styleable.JButton_jButtonColor;
        public static final int JButton_jButtonDisableColor = R.styleable.JButton_jButtonDisableColor;
        public static final int JButton_jButtonDisableIcon = R.styleable.JButton_jButtonDisableIcon;
        public static final int JButton_jButtonDisableStrokeColor = R.styleable.JButton_jButtonDisableStrokeColor;
        public static final int JButton_jButtonDisableTextColor = R.styleable.JButton_jButtonDisableTextColor;
        public static final int JButton_jButtonEnable = R.styleable.JButton_jButtonEnable;
        public static final int JButton_jButtonHPadding = R.styleable.JButton_jButtonHPadding;
        public static final int JButton_jButtonIcon = R.styleable.JButton_jButtonIcon;
        public static final int JButton_jButtonIconGravity = R.styleable.JButton_jButtonIconGravity;
        public static final int JButton_jButtonInsetPadding = R.styleable.JButton_jButtonInsetPadding;
        public static final int JButton_jButtonRadius = R.styleable.JButton_jButtonRadius;
        public static final int JButton_jButtonShape = R.styleable.JButton_jButtonShape;
        public static final int JButton_jButtonSize = R.styleable.JButton_jButtonSize;
        public static final int JButton_jButtonStrokeColor = R.styleable.JButton_jButtonStrokeColor;
        public static final int JButton_jButtonStyle = R.styleable.JButton_jButtonStyle;
        public static final int JButton_jButtonTextColor = R.styleable.JButton_jButtonTextColor;
        public static final int JButton_jButtonTextSize = R.styleable.JButton_jButtonTextSize;
        public static final int JButton_jButtonTitle = R.styleable.JButton_jButtonTitle;
        public static final int JButton_jButtonVPadding = R.styleable.JButton_jButtonVPadding;
        /**
         * NavGrid and NavGridItem are separate sets, so the grid's attributes and each item's
         * attributes come from different TypedArrays.
         */
        public static final int[] NavGrid = R.styleable.NavGrid;
        public static final int NavGrid_navGridRowNumber = R.styleable.NavGrid_navGridRowNumber;
        public static final int NavGrid_navGridShowDivider = R.styleable.NavGrid_navGridShowDivider;
        public static final int[] NavGridItem = R.styleable.NavGridItem;
        public static final int NavGridItem_navGridItemIcon = R.styleable.NavGridItem_navGridItemIcon;
        public static final int NavGridItem_navGridItemTextSize = R.styleable.NavGridItem_navGridItemTextSize;
        public static final int NavGridItem_navGridItemTitle = R.styleable.NavGridItem_navGridItemTitle;
        public static final int[] RadioCell = R.styleable.RadioCell;
        public static final int RadioCell_radioCellOn = R.styleable.RadioCell_radioCellOn;
        public static final int RadioCell_radioCellOnColor = R.styleable.RadioCell_radioCellOnColor;
        public static final int RadioCell_radioCellTitle = R.styleable.RadioCell_radioCellTitle;
        public static final int[] TabBarItem = R.styleable.TabBarItem;
        public static final int TabBarItem_tabBarItemIcon = R.styleable.TabBarItem_tabBarItemIcon;
        public static final int TabBarItem_tabBarItemSelectedIcon = R.styleable.TabBarItem_tabBarItemSelectedIcon;
        public static final int TabBarItem_tabBarItemTitle = R.styleable.TabBarItem_tabBarItemTitle;
        /**
         * The WaveView_ indexes count from the start of this array, like every other set here.
         */
        public static final int[] WaveView = R.styleable.WaveView;
        public static final int WaveView_waveViewDuration = R.styleable.WaveView_waveViewDuration;
        public static final int WaveView_waveViewHorizon = R.styleable.WaveView_waveViewHorizon;
        public static final int WaveView_waveViewPhase = R.styleable.WaveView_waveViewPhase;
        public static final int WaveView_waveViewTop = R.styleable.WaveView_waveViewTop;
    }

    /** Theme attributes read by ThemeAttrs. */
    public static final class AttrIds {
        /**
         * These are attribute ids, not colours or strings; they give a usable value only after
         * being resolved against a theme, for example with Theme.resolveAttribute.
         */
        private AttrIds() {
        }
        public static final int jColorPrimary = R.attr.jColorPrimary;
        public static final int jDialogButtonCancel = R.attr.jDialogButtonCancel;
        public static final int jDialogButtonCancelColor = R.attr.jDialogButtonCancelColor;
        public static final int jDialogButtonOk = R.attr.jDialogButtonOk;
        public static final int jDialogButtonOkColor = R.attr.jDialogButtonOkColor;
    }

    /** Colours of JButton. */
    public static final class Color {
        private Color() {
        }
        /**
         * colorTextDark here, in Color2 and in Colors all copy R.color.colorTextDark, so the three
         * fields hold the same id and changing that colour resource changes every user at once.
         */
        public static final int colorForeground = R.color.colorForeground;
        public static final int colorLine = R.color.colorLine;
        public static final int colorTextDark = R.color.colorTextDark;
        public static final int colorTextLightGray = R.color.colorTextLightGray;
    }

    /** Colours of NavGrid, RadioCell and TabBarItem. */
    public static final class Color2 {
        private Color2() {
        }
        /**
         * These are colour resource ids, not ARGB values; they must go through Resources.getColor
         * or a similar call to yield the colour itself.
         */
        public static final int colorBackground = R.color.colorBackground;
        public static final int colorTextDark = R.color.colorTextDark;
        public static final int colorTextGray = R.color.colorTextGray;
    }

    /** Colours ThemeAttrs falls back to. */
    public static final class Colors {
        private Colors() {
        }
        public static final int colorTextDark = R.color.colorTextDark;
        /**
         * This is a colour resource, while AttrIds.jColorPrimary is a theme attribute with the
         * same name; the two ids differ and cannot be swapped for each other.
         */
        public static final int jColorPrimary = R.color.jColorPrimary;
    }

    /** Icons of RadioCell. */
    public static final class DrawableRes2 {
        private DrawableRes2() {
        }
        /**
         * Drawable resource ids, to pass to setImageResource or Resources.getDrawable.
         */
        public static final int ic_radio_off = R.drawable.ic_radio_off;
        public static final int ic_radio_on = R.drawable.ic_radio_on;
    }
}
