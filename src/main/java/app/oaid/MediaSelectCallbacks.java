package app.oaid;

/**
 * Callbacks of the media picker.
 */
public final class MediaSelectCallbacks {

    /**
     * A click on the item at position of a picker page.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object entity);
    }
}
