/*
 * Exposes the view_tree_view_model_store_owner resource id as one static compile-time int.
 */
package app.viewmodel;

public abstract class ViewModelStoreOwnerIds
{
    public static final int view_tree_view_model_store_owner = 2131362399;
}
