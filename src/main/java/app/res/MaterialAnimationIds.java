/*
 * Holds named integer constants that are only read statically. Some fields get their value inline
 * and the rest are blank finals set in the static initializer. Together the values run
 * consecutively from 2130837504 to 2130837529, except for a gap from 2130837507 through
 * 2130837512.
 */
package app.res;

/**
 * Being abstract, the class cannot be instantiated itself, so callers read its fields through the
 * class name.
 */
public abstract class MaterialAnimationIds {
    /**
     * An inline literal makes this a compile-time constant, so code that reads it gets the number
     * copied in when compiled.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator;
    public static final int linear_indeterminate_line1_tail_interpolator;
    public static final int linear_indeterminate_line2_head_interpolator;
    public static final int linear_indeterminate_line2_tail_interpolator;
    public static final int mtrl_btn_state_list_anim = 2130837517;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
    public static final int mtrl_card_state_list_anim = 2130837519;
    public static final int mtrl_chip_state_list_anim = 2130837520;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 2130837525;
    public static final int mtrl_fab_hide_motion_spec = 2130837526;
    public static final int mtrl_fab_show_motion_spec = 2130837527;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Fields assigned here are not constant variables, so readers load them at run time after
        // class initialization. Each blank final must be assigned exactly once here or the class
        // will not compile.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        linear_indeterminate_line1_head_interpolator = 2130837513;
        linear_indeterminate_line1_tail_interpolator = 2130837514;
        linear_indeterminate_line2_head_interpolator = 2130837515;
        linear_indeterminate_line2_tail_interpolator = 2130837516;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;
        mtrl_extended_fab_hide_motion_spec = 2130837523;
        mtrl_extended_fab_show_motion_spec = 2130837524;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
        mtrl_fab_transformation_sheet_expand_spec = 2130837529;
    }
}
