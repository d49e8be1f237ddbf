/*
 * A callback that receives each ClickEvent, with its kind and the clicked view.
 */
package app.core;

public interface ClickListener {
    void onClick(ClickEvent event);
}
