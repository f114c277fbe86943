/*
 * Holds three fixed int view-tag identifiers, assigned once in a static initializer and exposed as
 * public constants.
 */
package app.viewtags;

public final class ViewTags {
   public static final int fragment_container_view_tag;
   public static final int special_effects_controller_view_tag;
   public static final int visible_removing_fragment_view_tag;

   static {
      fragment_container_view_tag = 2131362109;
      special_effects_controller_view_tag = 2131362406;
      visible_removing_fragment_view_tag = 2131362515;
   }
}
