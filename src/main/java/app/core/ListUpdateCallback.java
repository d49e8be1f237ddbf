package app.core;

import androidx.recyclerview.widget.SortedList;

/**
 * RecyclerView's sorted-list callback under the project's name.
 */
public abstract class ListUpdateCallback extends SortedList.Callback<Object> {
}
