/*
 * Abstract state that reports only the total adapter item count.
 */
package recycler;

public abstract class RecyclerState {
    public abstract int getItemCount();
}
